/*
 * Hands the TriggeredCompanyLocationDao to the injection graph under the method name
 * provideCompanyLocationOfferDao: get() resolves the database from the stored provider and returns
 * its triggeredCompanyLocationDao(). create() is the same as calling the constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import company.TriggeredCompanyLocationDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's TriggeredCompanyLocationDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideCompanyLocationOfferDaoFactory implements Factory<TriggeredCompanyLocationDao> {
    /**
     * Asked again on each get(); nothing is cached here.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideCompanyLocationOfferDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideCompanyLocationOfferDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideCompanyLocationOfferDaoFactory(databaseProvider);
    }

    public static TriggeredCompanyLocationDao provideCompanyLocationOfferDao(AppDatabase database) {
        // A null from triggeredCompanyLocationDao() is not passed on; checkNotNull throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(database.triggeredCompanyLocationDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TriggeredCompanyLocationDao get() {
        return provideCompanyLocationOfferDao(databaseProvider.get());
    }
}
