/*
 * Hands the OfferOrderDaoBase to the injection graph: get() resolves the database through the
 * stored provider and provideOfferOrderDao returns its offerOrderDao(); create() is the
 * constructor in static form.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.offer.OfferOrderDaoBase;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's OfferOrderDaoBase. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideOfferOrderDaoFactory implements Factory<OfferOrderDaoBase> {
    /**
     * Asked on every get(); no DAO is cached.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideOfferOrderDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideOfferOrderDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideOfferOrderDaoFactory(databaseProvider);
    }

    public static OfferOrderDaoBase provideOfferOrderDao(AppDatabase database) {
        // A null from offerOrderDao() becomes a NullPointerException with this message rather than
        // a null injected value.
        return Preconditions.checkNotNull(database.offerOrderDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OfferOrderDaoBase get() {
        return provideOfferOrderDao(databaseProvider.get());
    }
}
