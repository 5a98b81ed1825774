/*
 * Dagger factory that builds a new SyncRepositoryRegistry on each get() from the provider's map of
 * table classes to single-update repositories.
 */
package app.sync;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class RegistryFactory implements Factory<SyncRepositoryRegistry> {

    private final Provider<Map<Class<?>, SingleUpdateRepository>> repositoriesProvider;

    public RegistryFactory(Provider<Map<Class<?>, SingleUpdateRepository>> repositoriesProvider) {
        this.repositoriesProvider = repositoriesProvider;
    }

    public static RegistryFactory create(Provider<Map<Class<?>, SingleUpdateRepository>> repositoriesProvider) {
        return new RegistryFactory(repositoriesProvider);
    }

    @Override
    public SyncRepositoryRegistry get() {
        // The map is fetched from its provider on every call, not stored at construction.
        return new SyncRepositoryRegistry(repositoriesProvider.get());
    }
}
