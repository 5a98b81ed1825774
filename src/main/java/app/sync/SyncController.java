/*
 * Sync facade extended with observable full-sync and first-sync checks and a Completable that
 * requests a forced sync.
 */
package app.sync;

import engine.SyncFacade;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface SyncController extends SyncFacade {
    Observable<Boolean> needsFullSync();
    Observable<Boolean> isFirstSync();
    Completable forceSync();
}
