/*
 * Decides whether the readiness screen should close or show itself, from three boolean streams of
 * SettingsRepository. onCreate registers restartable 1, which combines them into a CombinedState
 * on the main thread, and starts it only on a fresh creation. applyCombinedState then either
 * navigates back or calls onReady.
 */
package app.ralnevio;

import android.os.Bundle;

import io.reactivex.Observable;

import presenter.BasePresenter;

import app.di.Navigator;

import io.reactivex.android.schedulers.AndroidSchedulers;

import settings.SettingsRepository;

/**
 * Presenter for the readiness screen.
 */
public class ReadinessPresenter extends BasePresenter<ReadinessView> {

    private final SettingsRepository statusSource;
    private final Navigator navigator;

    public ReadinessPresenter(SettingsRepository statusSource, Navigator navigator) {
        this.statusSource = statusSource;
        this.navigator = navigator;
    }

    private Observable buildCombinedState() {
        // combineLatest waits until each stream has emitted once, then rebuilds the state on every
        // change; values pass in order, so isRegistered becomes isReady,
        // isRalneVioSwitchUnavailable isPrimary and isFamilyMember isBackup.
        return Observable.combineLatest(
                statusSource.isRegistered(),
                statusSource.isRalneVioSwitchUnavailable(),
                statusSource.isFamilyMember(),
                CombinedState::new
        ).observeOn(AndroidSchedulers.mainThread());
    }

    private void applyCombinedState(ReadinessView view, CombinedState combinedState) throws Exception {
        // For example (true, false, true) navigates back, while (false, true, true) calls onReady.
        if (combinedState.isReady && (combinedState.isPrimary || combinedState.isBackup)) {
            navigator.navigateBack();
        } else {
            view.onReady();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restartableObservable(
                1,
                this::buildCombinedState,
                this::applyCombinedState
        );
        if (savedInstanceState == null) {
            start(1);
        }
    }

    public void goBack() {
        navigator.navigateBack();
    }

    public void goNext() {
        navigator.navigateNext();
    }

    private static class CombinedState {
        private final boolean isReady;
        private final boolean isPrimary;
        private final boolean isBackup;

        CombinedState(boolean isReady, boolean isPrimary, boolean isBackup) {
            this.isReady = isReady;
            this.isPrimary = isPrimary;
            this.isBackup = isBackup;
        }
    }
}
