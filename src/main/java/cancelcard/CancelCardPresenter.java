/*
 * Cancels the physical card as a restartable completable job, registered in onCreate and started
 * by cancelCard under the same id. The repository call is delivered on the main thread. onProgress
 * toggles loading and shows the cancelled state whenever it gets false. onError hides loading and
 * picks the network or general error screen. The navigator is Lazy and only resolved when a screen
 * is opened.
 */
package cancelcard;

import android.os.Bundle;

import api.NetworkException;

import app.di.Navigator;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

import settings.SettingsRepository;

/**
 * Cancels the user's physical card at the server.
 */
public class CancelCardPresenter extends BasePresenter<CancelCardView> {

    private static final int CANCEL_CARD = 1;

    private final SettingsRepository settings;
    private final Lazy<Navigator> navigator;

    public CancelCardPresenter(final SettingsRepository settings, final Lazy<Navigator> navigator) {
        this.settings = settings;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        restartableCompletable(CANCEL_CARD, this::cancel, CancelCardPresenter::onProgress, this::onError);
    }

    public void cancelCard() {
        start(CANCEL_CARD);
    }

    public void goToDashboard() {
        navigator.get().openStart();
    }

    private Completable cancel() {
        return settings.cancelPhysicalCard().observeOn(AndroidSchedulers.mainThread());
    }

    private static void onProgress(final CancelCardView view, final Boolean running) {
        view.showLoading(running);
        if (!running) {
            view.showCanceled();
        }
    }

    private void onError(final CancelCardView view, final Throwable error) {
        view.showLoading(false);
        // Only NetworkException and its subclasses open the network error screen; any other
        // throwable gets the general one.
        if (error instanceof NetworkException) {
            navigator.get().showNetworkError();
        } else {
            navigator.get().showGeneralError();
        }
    }
}
