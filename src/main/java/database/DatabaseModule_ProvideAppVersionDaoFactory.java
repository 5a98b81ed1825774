/*
 * Supplies the database's AppVersionDao through Dagger. create stores the database provider, and
 * get resolves the database and hands it to the static provideAppVersionDao, which can also be
 * called directly with a database.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.appversion.AppVersionDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's AppVersionDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideAppVersionDaoFactory implements Factory<AppVersionDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideAppVersionDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideAppVersionDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideAppVersionDaoFactory(databaseProvider);
    }

    public static AppVersionDao provideAppVersionDao(AppDatabase database) {
        // If the database returns null, checkNotNull throws a NullPointerException with this
        // message instead of passing null on.
        return Preconditions.checkNotNull(database.appVersionDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppVersionDao get() {
        return provideAppVersionDao(databaseProvider.get());
    }
}
