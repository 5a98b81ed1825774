package engine;

import de.miritra.qnect.sync.domain.model.SyncState;

import io.reactivex.Observable;

/**
 * Runs syncs; each returned Observable runs one sync when subscribed and completes with it.
 */
public interface SyncFacade {

    /**
     * Runs a sync with the stored settings.
     */
    Observable<SyncState> synchronize();

    /**
     * Runs a sync; forceUser makes the server send the user data even when unchanged.
     */
    Observable<SyncState> sync(boolean forceUser);

    /**
     * Emits SyncState values separately from the Observable that a single sync returns.
     */
    Observable<SyncState> observeState();
}
