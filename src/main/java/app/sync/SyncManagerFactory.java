/*
 * Dagger factory for SyncManager. It holds one provider per constructor argument: persistence, the
 * changes API, the uploader and completion-listener sets, and preferences. Every get() pulls a
 * fresh value from each provider and constructs a new manager, so any sharing of instances is
 * decided by the providers.
 */
package app.sync;

import dagger.internal.Factory;

import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.Uploader;

import engine.SyncPersistence;

import java.util.Set;

import javax.inject.Provider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

public final class SyncManagerFactory implements Factory<SyncManager> {

    private final Provider<SyncPersistence> persistenceProvider;

    private final Provider<ChangesApi> changesProvider;

    private final Provider<Set<Uploader>> uploadersProvider;

    private final Provider<Set<SyncCompletedListener>> listenersProvider;

    private final Provider<RxSharedPreferences> prefsProvider;

    public SyncManagerFactory(Provider<SyncPersistence> persistenceProvider, Provider<ChangesApi> changesProvider, Provider<Set<Uploader>> uploadersProvider, Provider<Set<SyncCompletedListener>> listenersProvider, Provider<RxSharedPreferences> prefsProvider) {
        this.persistenceProvider = persistenceProvider;
        this.changesProvider = changesProvider;
        this.uploadersProvider = uploadersProvider;
        this.listenersProvider = listenersProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static SyncManagerFactory create(Provider<SyncPersistence> persistenceProvider, Provider<ChangesApi> changesProvider, Provider<Set<Uploader>> uploadersProvider, Provider<Set<SyncCompletedListener>> listenersProvider, Provider<RxSharedPreferences> prefsProvider) {
        return new SyncManagerFactory(persistenceProvider, changesProvider, uploadersProvider, listenersProvider, prefsProvider);
    }

    @Override
    public SyncManager get() {
        // Arguments follow the constructor's order; inside SyncManager the changes API becomes the
        // engine's fetcher.
        return new SyncManager(persistenceProvider.get(), changesProvider.get(), uploadersProvider.get(), listenersProvider.get(), prefsProvider.get());
    }
}
