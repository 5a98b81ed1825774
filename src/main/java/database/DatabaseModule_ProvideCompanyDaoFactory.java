/*
 * Hands the CompanyDao to the injection graph: get() asks the stored provider for the database and
 * passes it to the static provideCompanyDao, which returns the database's companyDao().
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import company.db.CompanyDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's CompanyDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideCompanyDaoFactory implements Factory<CompanyDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideCompanyDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideCompanyDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideCompanyDaoFactory(databaseProvider);
    }

    /**
     * Static, so a caller that already holds the database can use it without a factory; a null DAO
     * throws NullPointerException with the message below.
     */
    public static CompanyDao provideCompanyDao(AppDatabase database) {
        return Preconditions.checkNotNull(database.companyDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CompanyDao get() {
        return provideCompanyDao(databaseProvider.get());
    }
}
