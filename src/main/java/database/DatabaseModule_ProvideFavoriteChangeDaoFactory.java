/*
 * Hands the ChangeFavoriteDao to the injection graph: get() takes the database from the stored
 * provider and passes it to provideFavoriteChangeDao, which returns changeFavoriteDao(); create()
 * only wraps the constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.favorite.ChangeFavoriteDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's ChangeFavoriteDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideFavoriteChangeDaoFactory implements Factory<ChangeFavoriteDao> {
    /**
     * Consulted on every get(), so the DAO comes from whatever database the provider returns at
     * that moment.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideFavoriteChangeDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideFavoriteChangeDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideFavoriteChangeDaoFactory(databaseProvider);
    }

    public static ChangeFavoriteDao provideFavoriteChangeDao(AppDatabase database) {
        // A null DAO throws NullPointerException here.
        return Preconditions.checkNotNull(database.changeFavoriteDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChangeFavoriteDao get() {
        return provideFavoriteChangeDao(databaseProvider.get());
    }
}
