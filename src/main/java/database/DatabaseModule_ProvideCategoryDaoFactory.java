/*
 * Supplies the database's CategoryDao through Dagger. create only stores the provider, and get
 * resolves the database and passes it to the static provideCategoryDao, usable without a factory
 * instance.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.category.CategoryDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's CategoryDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideCategoryDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideCategoryDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideCategoryDaoFactory(databaseProvider);
    }

    public static CategoryDao provideCategoryDao(AppDatabase database) {
        // A null DAO from the database makes checkNotNull throw a NullPointerException carrying
        // this message, so callers never receive null.
        return Preconditions.checkNotNull(database.categoryDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoryDao get() {
        return provideCategoryDao(databaseProvider.get());
    }
}
