/*
 * Routes single-record sync updates to the repository registered for the record's table class, and
 * resets every repository by sending it null.
 */
package app.sync;

import java.util.Map;

import store.SyncRegistry;

public class SyncRepositoryRegistry implements SyncRegistry {

    private final Map<Class<?>, SingleUpdateRepository> repositories;


    public SyncRepositoryRegistry(Map<Class<?>, SingleUpdateRepository> repositories) {
        this.repositories = repositories;
    }

    @Override
    public void resetAll() {
        for (SingleUpdateRepository repo : repositories.values()) {
            repo.applyUpdate(null);
        }
    }

    @Override
    public <T> void notifyUpdate(Class<T> table, T value) {
        // Looks up by exact Class equality, so a subclass of a registered table is rejected as
        // well.
        if (!repositories.containsKey(table)) {
            throw new RuntimeException("No SingleUpdateSynchronizationRepository available for " + table.getName());
        }

        repositories.get(table).applyUpdate(value);
    }
}
