/*
 * Hands the RedeemedCouponDaoBase to the injection graph: get() resolves the database through the
 * stored provider, and provideRedeemedCouponDao returns that database's redeemedCouponDao();
 * create() only wraps the constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.offer.RedeemedCouponDaoBase;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's RedeemedCouponDaoBase. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideRedeemedCouponDaoFactory implements Factory<RedeemedCouponDaoBase> {
    /**
     * Consulted on each get(), so this factory keeps no DAO.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideRedeemedCouponDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideRedeemedCouponDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideRedeemedCouponDaoFactory(databaseProvider);
    }

    public static RedeemedCouponDaoBase provideRedeemedCouponDao(AppDatabase database) {
        // A null DAO does not reach the injection target: checkNotNull throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(database.redeemedCouponDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RedeemedCouponDaoBase get() {
        return provideRedeemedCouponDao(databaseProvider.get());
    }
}
