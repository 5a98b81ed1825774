/*
 * Hands the OfferDao to the injection graph: get() asks the stored provider for the database and
 * provideOfferDao returns database.offerDao(); the DAO is not kept between calls.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.picapica.offer.OfferDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's OfferDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideOfferDaoFactory implements Factory<OfferDao> {
    /**
     * Held for the factory's lifetime.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideOfferDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideOfferDaoFactory(databaseProvider);
    }

    public static OfferDao provideOfferDao(AppDatabase database) {
        // checkNotNull lets the DAO through unchanged or, when offerDao() gives null, throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(database.offerDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OfferDao get() {
        return provideOfferDao(databaseProvider.get());
    }
}
