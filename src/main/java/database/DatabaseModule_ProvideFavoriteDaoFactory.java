/*
 * Hands the FavoriteDaoBase to the injection graph: get() resolves the database through the stored
 * provider and provideFavoriteDao returns its favoriteDao(); create() only wraps the constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.favorite.FavoriteDaoBase;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's FavoriteDaoBase. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideFavoriteDaoFactory implements Factory<FavoriteDaoBase> {
    /**
     * Read on each get().
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideFavoriteDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideFavoriteDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideFavoriteDaoFactory(databaseProvider);
    }

    /**
     * Usable without a factory instance when the database is at hand; a null favoriteDao() ends in
     * NullPointerException with the message below.
     */
    public static FavoriteDaoBase provideFavoriteDao(AppDatabase database) {
        return Preconditions.checkNotNull(database.favoriteDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavoriteDaoBase get() {
        return provideFavoriteDao(databaseProvider.get());
    }
}
