/*
 * Hands the SavingRepository to the injection graph through provideSavingDao: get() resolves the
 * database from the stored provider and returns its savingRepository(); create() simply calls the
 * constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.saving.SavingRepository;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's SavingRepository. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideSavingDaoFactory implements Factory<SavingRepository> {
    /**
     * Asked again on each get().
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideSavingDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideSavingDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideSavingDaoFactory(databaseProvider);
    }

    /**
     * Static, so a caller holding the database can use it without the factory.
     */
    public static SavingRepository provideSavingDao(AppDatabase database) {
        // A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(database.savingRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SavingRepository get() {
        return provideSavingDao(databaseProvider.get());
    }
}
