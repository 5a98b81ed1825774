/*
 * Abstract Room database whose abstract methods each return one DAO or repository, with their
 * bodies supplied by Room. The class holds no fields; callers reach every table through these
 * accessors, and savings are split between pending changes and the server's records.
 */
package de.miritra.picapica.persistence;

import androidx.room.RoomDatabase;

import app.appversion.AppVersionDao;
import app.category.CategoryDao;
import app.favorite.ChangeFavoriteDao;
import app.favorite.FavoriteDaoBase;
import app.offer.OfferOrderDaoBase;
import app.offer.RedeemedCouponDaoBase;
import app.raffle.RaffleDao;
import app.saving.SavingDao;
import app.saving.SavingRepository;
import app.webview.WebviewContentDao;

import company.TriggeredCompanyLocationDao;
import company.db.CompanyDao;
import company.db.CompanyLocationDao;

import data.slider.SliderItemDao;
import data.slider.SliderItemOrderDao;

import de.miritra.picapica.offer.OfferDao;

/**
 * The app's Room database; Room builds it as {@link AppDatabase_Impl}, found by name in this
 * package.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Accessors take no arguments and return their DAO type; Room provides the implementation, so
     * none has a body here.
     */
    public abstract AppVersionDao appVersionDao();

    public abstract CategoryDao categoryDao();

    public abstract CompanyDao companyDao();

    public abstract CompanyLocationDao companyLocationDao();

    public abstract ChangeFavoriteDao changeFavoriteDao();

    /**
     * The pending saving changes not yet sent.
     */
    public abstract SavingDao savingDao();

    public abstract FavoriteDaoBase favoriteDao();

    public abstract OfferDao offerDao();

    public abstract OfferOrderDaoBase offerOrderDao();

    public abstract RaffleDao raffleDao();

    public abstract RedeemedCouponDaoBase redeemedCouponDao();

    /**
     * The savings of the server.
     */
    public abstract SavingRepository savingRepository();

    public abstract SliderItemDao sliderItemDao();

    public abstract SliderItemOrderDao sliderItemOrderDao();

    public abstract TriggeredCompanyLocationDao triggeredCompanyLocationDao();

    public abstract WebviewContentDao webviewContentDao();
}
