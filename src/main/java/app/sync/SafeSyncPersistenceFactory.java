/*
 * Dagger factory that creates a new SafeSyncPersistence from the current delegate and database on
 * each get(); it holds only providers, so both are resolved per call.
 */
package app.sync;

import dagger.internal.Factory;

import de.miritra.picapica.persistence.AppDatabase;

import javax.inject.Provider;

import store.SyncDelegate;

public final class SafeSyncPersistenceFactory implements Factory<SafeSyncPersistence> {

    private final Provider<SyncDelegate> delegateProvider;

    private final Provider<AppDatabase> databaseProvider;

    public SafeSyncPersistenceFactory(Provider<SyncDelegate> delegateProvider, Provider<AppDatabase> databaseProvider) {
        this.delegateProvider = delegateProvider;
        this.databaseProvider = databaseProvider;
    }

    public static SafeSyncPersistenceFactory create(Provider<SyncDelegate> delegateProvider, Provider<AppDatabase> databaseProvider) {
        return new SafeSyncPersistenceFactory(delegateProvider, databaseProvider);
    }

    @Override
    public SafeSyncPersistence get() {
        // Delegate first, database second, as the constructor expects.
        return new SafeSyncPersistence(delegateProvider.get(), databaseProvider.get());
    }
}
