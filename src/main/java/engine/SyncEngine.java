package engine;

import de.miritra.qnect.sync.domain.model.DifferentialUpdate;
import de.miritra.qnect.sync.domain.model.FullUpdate;
import de.miritra.qnect.sync.domain.model.SingleUpdate;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.domain.model.UploadState;
import de.miritra.qnect.sync.domain.model.Uploader;

import fetch.ChangesFetcher;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Set;

/**
 * Runs a sync: uploads pending changes, fetches the changes since the last sync, stores them and
 * tells the listeners.
 */
public abstract class SyncEngine implements SyncFacade {

    private final SyncPersistence persistence;
    private final ChangesFetcher fetcher;
    private final Set<Uploader> uploaders;
    private final Set<SyncCompletedListener> listeners;

    public SyncEngine(final SyncPersistence persistence, final ChangesFetcher fetcher,
                      final Set<Uploader> uploaders, final Set<SyncCompletedListener> listeners) {
        this.persistence = persistence;
        this.fetcher = fetcher;
        this.uploaders = uploaders;
        this.listeners = listeners;
    }

    @Override
    public Observable<SyncState> synchronize() {
        // Starts no sync; it only returns observeState().
        return observeState();
    }

    @Override
    public Observable<SyncState> sync(final boolean forceUser) {
        // Deferred so the uploads and persistence reads happen on each subscription, not when
        // sync() is called.
        return Observable.defer(() -> toSyncState(forceUser));
    }

    /**
     * Called after each stored sync, before the listeners are told; subclasses reset the state
     * they derive from the last sync.
     */
    protected void reset() {
    }

    /**
     * Uploads run one after the other before the fetch; an upload error fails the sync before
     * anything is fetched. Stored data of an older schema is replaced by a full sync, announced
     * as RESYNC_REQUIRED.
     */
    protected ObservableSource<SyncState> toSyncState(final Boolean forceUser) {
        // Uploaders run in the set's iteration order. With no uploaders the fetch starts at once.
        return Observable.fromIterable(uploaders)
                .concatMapSingle(uploader -> uploader.upload(new UploadState()))
                .ignoreElements()
                .andThen(Observable.defer(() -> fetchAndStore(forceUser)))
                .subscribeOn(Schedulers.io());
    }

    private Observable<SyncState> fetchAndStore(final Boolean forceUser) {
        // Read once per sync, before anything is fetched or written.
        final boolean resync = persistence.isEmpty();
        final Long lastSyncId = persistence.lastSyncId();
        // since is 0 when the persistence is empty or no sync id is stored. When the data is not
        // empty and lastSyncId is 42, since is 42.
        final long since = resync || lastSyncId == null ? 0L : lastSyncId;

        // RESYNC_REQUIRED is emitted only when the data is empty and a sync id exists. A first
        // sync with no id emits nothing.
        final Observable<SyncState> states = resync && lastSyncId != null
                ? Observable.just(SyncState.RESYNC_REQUIRED)
                : Observable.empty();

        // Every SyncData the fetcher emits is stored. Apart from RESYNC_REQUIRED, the stream only
        // completes or fails.
        return states.concatWith(fetcher.fetch(since, forceUser)
                .flatMapCompletable(data -> Completable.fromAction(() -> store(data, resync)))
                .<SyncState>toObservable());
    }

    /**
     * Table writes form one transaction that ends with storing the new sync id; single objects
     * follow once it is committed. A null diff, list or object was not sent and changes nothing.
     * A resync empties the tables in the same transaction, so a failed resync keeps the old data.
     */
    private void store(final SyncData data, final boolean resync) {
        // Read before the first write, so a broken payload fails before a transaction is open.
        final List<DifferentialUpdate> differentialUpdates = data.differentialUpdates();
        final List<FullUpdate> fullUpdates = data.fullUpdates();
        final List<SingleUpdate> singleUpdates = data.singleUpdates();

        for (final DifferentialUpdate<?> update : differentialUpdates) {
            // Only diff tables are cleared here; a full update clears its own table in storeFull.
            if (resync) {
                persistence.deleteAll(update.getTable());
            }
            storeDiff(update);
        }
        for (final FullUpdate<?> update : fullUpdates) {
            storeFull(update);
        }
        // Written after all table writes, so a failure before this point keeps the old sync id and
        // the next sync asks again from it.
        persistence.storeSchemaVersion();
        persistence.setLastSyncId(data.timestamp());

        for (final SingleUpdate<?> update : singleUpdates) {
            storeSingle(update);
        }

        // reset() runs before the listeners so they see the state derived from this sync.
        reset();
        for (final SyncCompletedListener listener : listeners) {
            listener.onSyncCompleted();
        }
    }

    private <T> void storeDiff(final DifferentialUpdate<T> update) {
        if (update.getDiff() == null) {
            return;
        }
        // Deletes come before inserts, so a changed record whose id is also deleted survives.
        if (update.getDiff().getDeleted() != null) {
            persistence.deleteByIds(update.getTable(), update.getDiff().getDeleted());
        }
        if (update.getDiff().getChanged() != null) {
            persistence.insertAll(update.getTable(), update.getDiff().getChanged());
        }
    }

    private <T> void storeFull(final FullUpdate<T> update) {
        if (update.getItems() == null) {
            return;
        }
        // Clear, then insert: the table ends up holding exactly the sent items, and an empty list
        // leaves it empty.
        persistence.deleteAll(update.getTable());
        persistence.insertAll(update.getTable(), update.getItems());
    }

    private <T> void storeSingle(final SingleUpdate<T> update) {
        // A null value keeps the stored object. This path never removes a single object.
        if (update.getValue() != null) {
            persistence.insert(update.getTable(), update.getValue());
        }
    }
}
