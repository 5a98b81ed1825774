/*
 * Drives the startup screen that chooses between syncing, a login or offline notice, a forced app
 * update, and moving on to the main screen. Restartable id 1 combines eight sources into a
 * SyncSnapshot, and handleSyncState stores it in state and picks one view or navigation outcome.
 * Restartable id 2 runs syncController.synchronize, whose lifecycle pushes SYNCHRONIZING,
 * RESYNCHRONIZING and IDLE into syncStatusSubject, which feeds back into id 1. The positive and
 * negative actions read the last stored state; the negative action changes the next snapshot by
 * pushing into loginSkipped or ignoreOldData.
 */
package app.sync;

import android.os.Bundle;
import android.util.Log;

import de.miritra.picapica.start.appversion.AppVersion;
import de.miritra.qnect.sync.domain.model.SyncState;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Collections;
import java.util.List;

import presenter.BasePresenter;

import tutorial.TutorialType;
import app.prefs.PreferenceStore;

import settings.SettingsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import app.appversion.AppVersionDataSource;
import app.di.Navigator;

public class SyncPresenter extends BasePresenter<SyncView> {
    /**
     * Both subjects are created in onCreate, from saved state or as false, and onSave reads their
     * current values, so onCreate must run before onSave.
     */
    private BehaviorSubject<Boolean> ignoreOldData;
    private BehaviorSubject<Boolean> loginSkipped;
    private final NetworkChecker networkChecker;
    private final Navigator navigator;
    /**
     * A publish subject, so statuses pushed before id 1 subscribes are lost; versionStateStream
     * seeds it with IDLE.
     */
    private PublishSubject<SyncStatus> syncStatusSubject = PublishSubject.create();
    private final SyncController syncController;
    /**
     * Makes sure the first-start tutorial opens at most once per screen, including across
     * recreation through the saved Bundle.
     */
    private boolean tutorialOpened = false;
    /**
     * Last snapshot seen by handleSyncState; it stays null until id 1 first emits.
     */
    private SyncSnapshot state;
    private final PreferenceStore preferenceStore;
    private final AppVersionDataSource versionRepository;
    private final SettingsRepository settingsRepository;

    static class SyncSnapshot {
        private final boolean firstStart;
        private final boolean ignoreOldData;
        private final boolean loginSkipped;
        private final boolean hasLocalData;
        private final boolean hasRemoteData;
        private final boolean resyncRequested;
        private final SyncStatus status;
        private final List<AppVersion> versions;

        SyncSnapshot(boolean hasLocalData, boolean loginSkipped, boolean resyncRequested, boolean firstStart, SyncStatus status, boolean hasRemoteData, boolean ignoreOldData, List<AppVersion> versions) {
            this.hasLocalData = hasLocalData;
            this.loginSkipped = loginSkipped;
            this.resyncRequested = resyncRequested;
            this.firstStart = firstStart;
            this.status = status;
            this.hasRemoteData = hasRemoteData;
            this.ignoreOldData = ignoreOldData;
            this.versions = versions;
        }

        /**
         * Given the source order, the loginSkipped field carries isRegistered. This is therefore
         * true when the loginSkipped subject is false and isRegistered emitted false.
         */
        boolean isOffline() {
            return !this.hasRemoteData && !this.loginSkipped;
        }

        /**
         * Given the source order, firstStart carries needsFullSync, so this is true when old data
         * is not being ignored and a full sync is needed.
         */
        boolean needsSync() {
            return !this.ignoreOldData && this.firstStart;
        }
    }

    public SyncPresenter(SettingsRepository settingsRepository, SyncController syncController, PreferenceStore preferenceStore, AppVersionDataSource versionRepository, Navigator navigator, NetworkChecker networkChecker) {
        this.settingsRepository = settingsRepository;
        this.syncController = syncController;
        this.preferenceStore = preferenceStore;
        this.versionRepository = versionRepository;
        this.navigator = navigator;
        this.networkChecker = networkChecker;
    }

    /**
     * The local version string has no '-', so split keeps all of "3.1.2172081". Against versions
     * ["3.0", "3.1"], "3.1" matches as a prefix and no update is required; against ["3.0"] nothing
     * matches and the result is true. An empty list never requires an update.
     */
    private boolean isUpdateRequired() {
        boolean updateRequired;
        String currentVersion = "3.1.2172081".split("-")[0];
        if (this.state.versions.size() != 0) {
            updateRequired = true;
            for (int index = 0; index < this.state.versions.size(); index++) {
                if (currentVersion.startsWith(this.state.versions.get(index).versionName)) {
                    updateRequired = false;
                }
            }
        } else {
            updateRequired = false;
        }
        return updateRequired;
    }

    /**
     * Turns a version-fetch failure into an empty list so combineLatest keeps emitting;
     * isUpdateRequired then returns false.
     */
    private static List logVersionError(Throwable error) throws Exception {
        Log.d("Error", error.getMessage() + "");
        return Collections.emptyList();
    }

    private static void logSyncError(Observer observer) {
        Log.d("Error Sync", "throw");
    }

    /**
     * When the sync stream completes, the status goes back to IDLE so handleSyncState can fall
     * through to opening main.
     */
    private void onSyncCompleted() throws Exception {
        this.syncStatusSubject.onNext(SyncStatus.IDLE);
    }

    /**
     * Only RESYNC_REQUIRED changes the status; other sync states leave it as is.
     */
    private void onSyncStateChanged(SyncState syncState) throws Exception {
        if (syncState == SyncState.RESYNC_REQUIRED) {
            this.syncStatusSubject.onNext(SyncStatus.RESYNCHRONIZING);
        }
    }

    private Observable<SyncSnapshot> versionStateStream() {
        // combineLatest emits only after every source has emitted once, hence startWith(IDLE) and
        // onErrorReturn on the versions. Sources map by position to StateCombiner.apply: the
        // FIRST_START preference feeds hasLocalData, and this.loginSkipped feeds hasRemoteData.
        return Observable.combineLatest(this.preferenceStore.observe(TutorialType.FIRST_START), this.settingsRepository.isRegistered(), this.syncController.isFirstSync(), this.syncController.needsFullSync(), this.syncStatusSubject.startWith(SyncStatus.IDLE), this.loginSkipped, this.ignoreOldData, this.versionRepository.getVersions().toObservable().onErrorReturn(error -> logVersionError(error)), StateCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With an update required, declining closes the screen and the app. Otherwise an offline
     * decline sets loginSkipped and a pending-sync decline sets ignoreOldData; either push makes
     * id 1 emit a new snapshot.
     */
    public void onNegativeAction() {
        if (isUpdateRequired()) {
            this.navigator.closeCurrent();
            this.navigator.finishApp();
            return;
        }
        if (this.state.isOffline()) {
            this.loginSkipped.onNext(Boolean.TRUE);
        } else if (this.state.needsSync()) {
            this.ignoreOldData.onNext(Boolean.TRUE);
        }
    }

    /**
     * With an update required, accepting opens the store page. Otherwise an offline accept opens
     * login; with a pending or requested sync, id 2 is started when a network is available, and
     * the view shows a no-internet error when it is not.
     */
    public void onPositiveAction() {
        if (isUpdateRequired()) {
            this.navigator.openUrl("http://play.google.com/store/apps/details?id=com.example.mobileapp");
            return;
        }
        if (this.state.isOffline()) {
            this.navigator.openLogin();
        } else if (this.state.needsSync() || this.state.resyncRequested) {
            if (this.networkChecker.isNetworkAvailable()) {
                start(2);
            } else {
                runOnView(SyncView::showNoInternetError);
            }
        }
    }

    /**
     * A failed sync stops the loading and offers the sync again.
     */
    private void onSyncFailed(Throwable error) throws Exception {
        runOnView(view -> {
            view.showLogoAnimation(false);
            view.showOfflineFirstStart();
        });
    }

    private Disposable subscribeToSync() {
        // Subscribing sets SYNCHRONIZING, each RESYNC_REQUIRED sets RESYNCHRONIZING, and
        // completion sets IDLE. doOnError sits after observeOn so onSyncFailed touches the view on
        // the main thread, and onErrorResumeNext swaps the failure for another source so the bare
        // subscribe() does not receive the error.
        return this.syncController.synchronize().doOnSubscribe(disposable -> onSyncSubscribed(disposable)).doOnComplete(() -> onSyncCompleted()).doOnNext(syncState -> onSyncStateChanged(syncState)).observeOn(AndroidSchedulers.mainThread()).doOnError(error -> onSyncFailed(error)).onErrorResumeNext(observer -> {
            logSyncError(observer);
        }).subscribe();
    }

    /**
     * Status values that the sync stream's lifecycle pushes into syncStatusSubject.
     */
    enum SyncStatus {
        IDLE,
        SYNCHRONIZING,
        RESYNCHRONIZING
    }

    /**
     * Branch order sets the priority: update required (unless a resync was requested), first-start
     * tutorial, offline login notice, requested resync, running resync, offline with a pending
     * sync, running sync, and otherwise close and open main. For example, a snapshot that is not
     * offline, has no resync requested, has status IDLE, needs a sync and has a network skips
     * every branch up to the last and opens main.
     */
    private void handleSyncState(SyncView view, SyncSnapshot syncSnapshot) throws Exception {
        this.state = syncSnapshot;
        boolean isUpdateRequired = isUpdateRequired();
        if (syncSnapshot.loginSkipped) {
            // Runs on every snapshot whose loginSkipped field is true, which by source order is
            // isRegistered, and does the increment on the io scheduler.
            this.settingsRepository.incrementAppStartupCount().subscribeOn(Schedulers.io()).subscribe();
        }
        if (isUpdateRequired && !syncSnapshot.resyncRequested) {
            view.showOldAppVersion();
            return;
        }
        if (syncSnapshot.hasLocalData) {
            if (!this.tutorialOpened) {
                this.navigator.openTutorial(TutorialType.FIRST_START, false);
                this.tutorialOpened = true;
            }
        } else if (syncSnapshot.isOffline()) {
            view.showLoginNotice();
        } else if (syncSnapshot.resyncRequested) {
            if (this.networkChecker.isNetworkAvailable()) {
                view.showLogoAnimation(true);
                view.showFirstStart();
            } else {
                view.showLogoAnimation(false);
                view.showOfflineFirstStart();
            }
        } else if (syncSnapshot.status == SyncStatus.RESYNCHRONIZING) {
            if (this.networkChecker.isNetworkAvailable()) {
                view.showLogoAnimation(true);
                view.showUpdateStart();
            } else {
                view.showLogoAnimation(false);
                view.showUpdateStartOffline();
            }
        } else if (!this.networkChecker.isNetworkAvailable() && syncSnapshot.needsSync()) {
            view.showOldData();
        } else if (syncSnapshot.status == SyncStatus.SYNCHRONIZING && syncSnapshot.needsSync()) {
            view.showLogoAnimation(true);
            view.showSynchronizing();
        } else {
            this.navigator.closeCurrent();
            this.navigator.openMain();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Keys must match those written in onSave. Without saved state, both start false.
            this.loginSkipped = BehaviorSubject.createDefault(bundle.getBoolean("loginSkipped"));
            this.ignoreOldData = BehaviorSubject.createDefault(bundle.getBoolean("ignoreOldData"));
            this.tutorialOpened = bundle.getBoolean("tutorialOpened");
        } else {
            Boolean initialValue = Boolean.FALSE;
            this.loginSkipped = BehaviorSubject.createDefault(initialValue);
            this.ignoreOldData = BehaviorSubject.createDefault(initialValue);
        }
        restartableObservable(1, () -> versionStateStream(), (view, snapshot) -> handleSyncState(view, snapshot));
        // Id 2 is also started from onPositiveAction when the user asks for a sync.
        restartable(2, () -> subscribeToSync());
        // start is called only when there is no saved state, and for id 2 only when a network is
        // available.
        if (bundle == null) {
            start(1);
            if (this.networkChecker.isNetworkAvailable()) {
                start(2);
                this.syncController.synchronize();
            }
        }
    }

    @Override
    protected void onSave(Bundle bundle) {
        super.onSave(bundle);
        // getValue is non-null here because onCreate creates both subjects with a default value.
        bundle.putBoolean("loginSkipped", this.loginSkipped.getValue().booleanValue());
        bundle.putBoolean("ignoreOldData", this.ignoreOldData.getValue().booleanValue());
        bundle.putBoolean("tutorialOpened", this.tutorialOpened);
    }

    /**
     * Called when id 2 subscribes to the sync stream, so the status is SYNCHRONIZING before any
     * sync state arrives.
     */
    private void onSyncSubscribed(Disposable disposable) throws Exception {
        this.syncStatusSubject.onNext(SyncStatus.SYNCHRONIZING);
    }
}
