/*
 * Hands the SavingDao to the injection graph through provideSavingChangeDao: get() takes the
 * database from the stored provider and returns its savingDao(). create() simply calls the
 * constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.saving.SavingDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's SavingDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideSavingChangeDaoFactory implements Factory<SavingDao> {
    /**
     * Read on every get(); nothing is cached.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideSavingChangeDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideSavingChangeDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideSavingChangeDaoFactory(databaseProvider);
    }

    public static SavingDao provideSavingChangeDao(AppDatabase database) {
        // checkNotNull passes a non-null DAO through and throws NullPointerException with this
        // message on null.
        return Preconditions.checkNotNull(database.savingDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SavingDao get() {
        return provideSavingChangeDao(databaseProvider.get());
    }
}
