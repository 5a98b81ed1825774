/*
 * Screen contract SyncPresenter drives: one method for each startup outcome, plus a switch for the
 * logo animation shown during running syncs.
 */
package app.sync;

public interface SyncView {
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
