package de.miritra.picapica.offer;

import androidx.sqlite.db.SupportSQLiteQuery;

import app.category.CategoryItem;
import app.offer.OfferRecord;
import app.offer.RankedOfferRecord;
import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.Date;
import java.util.List;

/**
 * Room DAO for offers and the list queries that join them with companies, branches, categories,
 * favorites and redeemed coupons. List queries give one row per offer and branch.
 */
public abstract class OfferDao extends IdDiffSynchronizedRepository<Offer> {

    /**
     * Counts the available offers that are still new at the given time.
     */
    public abstract Flowable<Integer> countNewOffers(Date now);

    /**
     * Deletes the offers with the given ids.
     */
    public abstract void deleteOffers(List<Long> ids);

    /**
     * Deletes the pending favorite changes of the given offers.
     */
    abstract void deleteChangeFavorites(List<Long> offerIds);

    /**
     * Deletes the pending savings of the given offers.
     */
    abstract void deleteCreateSavings(List<Long> offerIds);

    /**
     * Deletes the favorites of the given offers.
     */
    abstract void deleteFavorites(List<Long> offerIds);

    /**
     * Ordered offers available at the given time, with their category.
     */
    public abstract Flowable<List<CategoryItem>> getOffersWithCategory(Date date);

    /**
     * Offers with their category, read by a query built by the caller.
     */
    public abstract Flowable<List<CategoryItem>> queryOffersWithCategory(SupportSQLiteQuery query);

    /**
     * Favorite offers available at the given time.
     */
    public abstract Flowable<List<OfferRecord>> getFavoriteOffers(Date date);

    /**
     * The images of all offers.
     */
    public abstract List<String> getAllImages();

    /**
     * Coupon offers available at the given time.
     */
    public abstract Flowable<List<OfferRecord>> getCouponOffers(Date date);

    /**
     * Offers available at the given time whose company, category, tags or description match the
     * LIKE pattern, ranked by where the keyword occurs.
     */
    public abstract Flowable<List<RankedOfferRecord>> searchOffers(String pattern, String keyword, Date now);

    /**
     * The full offer with the given id; completes empty when there is none.
     */
    public abstract Maybe<Offer> getOfferById(long offerId);

    /**
     * The id of the offer given at the company location, or 0 when there is none.
     */
    public abstract long getOfferIdAtLocation(long locationId);

    /**
     * The offer with the given id when it is available at the given time, one row per branch.
     */
    public abstract Flowable<List<OfferRecord>> getAvailableOffer(long offerId, Date date);

    /**
     * Deletes the offers and first the rows that refer to them; pending favorite changes and
     * savings check their offer at once, so they must go before the offer.
     */
    @Override
    public void deleteByIds(final List<Long> ids) {
        // Unless the caller holds a transaction, each of the four deletes commits on its own. A
        // failure in a later one leaves the earlier deletes in place.
        deleteChangeFavorites(ids);
        deleteCreateSavings(ids);
        // Null ids delete nothing, and the same ids are bound to each of the four statements.
        deleteFavorites(ids);
        // Last, so no row that refers to an offer is left when the offer goes.
        deleteOffers(ids);
    }
}
