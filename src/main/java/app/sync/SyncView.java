package app.sync;

/**
 * SyncPresenter calls these after each state snapshot and on button clicks.
 */
public interface SyncView {
    void openMainScreen();
    void openStore();

    void showResyncing();
    void showSyncing();
    void showResyncFailed();
    void showSyncFailed();
    void showSyncCompleted();
    void showSyncSkipped();
    void showUpdateRequired();

    void setLoading(boolean loading);

    // The start screen's names for the states above.
    void showSynchronizing();
    void showFirstStart();
    void showUpdateStart();
    void showOfflineFirstStart();
    void showUpdateStartOffline();
    void showOldData();
    void showOldAppVersion();
    void showLoginNotice();
    void showNoInternetError();
    void showLogoAnimation(boolean show);
}
