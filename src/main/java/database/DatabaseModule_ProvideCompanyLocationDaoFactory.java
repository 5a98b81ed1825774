/*
 * Hands the CompanyLocationDao to the injection graph: create() or the constructor stores the
 * database provider, and get() resolves the database and lets provideCompanyLocationDao read
 * companyLocationDao() from it.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import company.db.CompanyLocationDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's CompanyLocationDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideCompanyLocationDaoFactory implements Factory<CompanyLocationDao> {
    /**
     * Queried on every get(); this class keeps no DAO of its own.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideCompanyLocationDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideCompanyLocationDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideCompanyLocationDaoFactory(databaseProvider);
    }

    public static CompanyLocationDao provideCompanyLocationDao(AppDatabase database) {
        // Fails with a NullPointerException carrying this message when the database returns null.
        return Preconditions.checkNotNull(database.companyLocationDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompanyLocationDao get() {
        return provideCompanyLocationDao(databaseProvider.get());
    }
}
