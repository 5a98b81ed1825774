/*
 * Sync engine wired to a Retrofit changes fetcher. needsFullSync and isFirstSync read the last
 * sync id from persistence on subscription and again after each reset. forceSync only sets a
 * persisted force_user flag, and reset clears it. observeState reads that flag once on the io
 * scheduler and hands it to the engine's state mapping.
 */
package app.sync;

import de.miritra.picapica.sync.Changes;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;
import de.miritra.qnect.sync.domain.model.SyncData;
import de.miritra.qnect.sync.domain.model.SyncState;
import de.miritra.qnect.sync.domain.model.Uploader;

import engine.SyncEngine;
import engine.SyncPersistence;

import fetch.ChangesFetcher;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class SyncManager extends SyncEngine implements SyncController {


    /**
     * Each value pushed here makes every observeSinceId subscriber read the last sync id again;
     * the value itself is ignored.
     */
    private final PublishSubject<Boolean> forceUserSubject = PublishSubject.create();

    private final SyncPersistence persistence;
    private final RxSharedPreferences prefs;

    public SyncManager(SyncPersistence persistence, ChangesApi changes, Set<Uploader> uploaders,
                       Set<SyncCompletedListener> listeners, RxSharedPreferences prefs) {
        super(persistence, createFetcher(changes), uploaders, listeners);
        this.persistence = persistence;
        this.prefs = prefs;
    }



    private Preference<Boolean> forceUserPref() {
        return prefs.getBoolean("force_user", Boolean.FALSE);
    }

    private void setForceUser() throws Exception {
        forceUserPref().set(true);
    }

    @Override
    protected void reset() {
        // Makes observers of the last sync id re-read it
        forceUserSubject.onNext(true);
        forceUserPref().set(false);

        super.reset();
    }

    /**
     * loadLastSyncId already maps a null id to 0, so a store without a last id counts as a first
     * sync.
     */
    private static Boolean isZeroId(Long value) throws Exception {
        return value == 0L;
    }

    /**
     * Treats the id as Unix seconds. Example: with now = 3,000,000 the cutoff is 3,000,000 −
     * 2,592,000 = 408,000, so id 400,000 needs a full sync and 500,000 does not.
     */
    private static Boolean isOlderThanMonth(Long value) throws Exception {
        long ts = System.currentTimeMillis() / 1000L;
        long month = 30L * 24L * 60L * 60L;

        return value < ts - month;
    }

    @Override
    public Observable<Boolean> needsFullSync() {
        return observeSinceId().map(SyncManager::isOlderThanMonth);
    }

    @Override
    public Observable<Boolean> isFirstSync() {
        return observeSinceId().map(SyncManager::isZeroId);
    }

    @Override
    public Completable forceSync() {
        return Completable.fromAction(this::setForceUser);
    }

    private Long loadLastSyncId(Boolean forceUser) throws Exception {
        Long value = persistence.lastSyncId();

        // The ternary unboxes to long and boxes back, so a missing id becomes 0L.
        return (value == null) ? 0 : value;
    }

    private static SyncData toSyncData(Changes changes) throws Exception {
        return changes;
    }

    private static Single<SyncData> fetchChanges(ChangesApi api, Long since, boolean forceUser) {
        return api.fetchChanges(since, forceUser).map(SyncManager::toSyncData);
    }

    private Observable<Long> observeSinceId() {
        // startWith(true) gives each subscriber one immediate read before any reset.
        return forceUserSubject.startWith(true).map(this::loadLastSyncId);
    }

    private static ChangesFetcher createFetcher(ChangesApi api) {
        // Adapts ChangesApi to the engine's fetcher interface; the boolean is boxed into the
        // force-user query value.
        return (since, forceUser) -> fetchChanges(api, since, forceUser);
    }

    @Override
    public Observable<SyncState> observeState() {
        // firstOrError takes the flag's current value once and ignores any later change.
        return forceUserPref().asObservable()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .flatMapObservable(this::toSyncState);
    }
}
