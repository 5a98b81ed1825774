package app.sync;

import dagger.internal.Factory;

import de.miritra.picapica.persistence.AppDatabase;

import javax.inject.Provider;

import store.SyncDelegate;

/**
 * Creates a new SafeSyncPersistence on every get call.
 */
public final class SafeSyncPersistenceFactory implements Factory<SafeSyncPersistence> {

    /**
     * Supplies the SyncDelegate that receives the actual writes.
     */
    private final Provider<SyncDelegate> fetcherProvider;

    private final Provider<AppDatabase> databaseProvider;

    /**
     * Keeps the providers; nothing is resolved until get is called.
     */
    public SafeSyncPersistenceFactory(Provider<SyncDelegate> fetcherProvider, Provider<AppDatabase> databaseProvider) {
        this.fetcherProvider = fetcherProvider;
        this.databaseProvider = databaseProvider;
    }

    public static SafeSyncPersistenceFactory create(Provider<SyncDelegate> fetcherProvider, Provider<AppDatabase> databaseProvider) {
        return new SafeSyncPersistenceFactory(fetcherProvider, databaseProvider);
    }

    @Override
    public SafeSyncPersistence get() {
        return new SafeSyncPersistence(fetcherProvider.get(), databaseProvider.get());
    }
}
