/*
 * Hands the RaffleDao to the injection graph: get() asks the stored provider for the database each
 * time and provideRaffleDao returns its raffleDao().
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.raffle.RaffleDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's RaffleDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideRaffleDaoFactory implements Factory<RaffleDao> {
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideRaffleDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    /**
     * Same as the constructor.
     */
    public static DatabaseModule_ProvideRaffleDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideRaffleDaoFactory(databaseProvider);
    }

    /**
     * Also callable directly with a database in hand; if raffleDao() returns null, checkNotNull
     * throws NullPointerException with the message below.
     */
    public static RaffleDao provideRaffleDao(AppDatabase database) {
        return Preconditions.checkNotNull(database.raffleDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RaffleDao get() {
        return provideRaffleDao(databaseProvider.get());
    }
}
