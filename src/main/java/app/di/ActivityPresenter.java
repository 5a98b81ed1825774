package app.di;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import pushmessages.PushMessageManager;

import presenter.BasePresenter;

import pushdialog.PushMessageDialogFragment;

/**
 * Presenter of an activity. Loaders are bound under an id in onCreate and run by load(id); they
 * follow the rules of BasePresenter: results reach the view only while it is attached, loaders
 * running when the state was saved run again after a restore, and all are disposed on destroy.
 * A push message that arrives is shown over the activity while it is resumed.
 */
public class ActivityPresenter<V> extends BasePresenter<V> {

    /**
     * The push-message side, for the activity's push handling.
     */
    protected final PushMessageManager pushMessageManager;

    /**
     * Negative so it cannot clash with the loader ids of subclasses; subclasses must not use -1.
     */
    private static final int PUSH_MESSAGES = -1;

    public ActivityPresenter(final PushMessageManager pushMessageManager) {
        this.pushMessageManager = pushMessageManager;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // Bound before any start, since start(id) needs a loader bound under that id.
        restartableObservable(PUSH_MESSAGES, pushMessageManager::observeMessages,
                (view, message) -> PushMessageDialogFragment.show((FragmentActivity) view, message));
        // After a restore, BasePresenter restarts the loader if it was running. Starting it here
        // as well would begin a second run.
        if (savedState == null) {
            start(PUSH_MESSAGES);
        }
    }

    /**
     * Every value reaches the view; the latest one again after the view is re-attached.
     */
    protected <T> void bindLoader(final int id, final Callable<Observable<T>> loader, final BiConsumer<V, T> onResult) {
        restartableObservable(id, loader, onResult);
    }

    /**
     * Like bindLoader, for a Flowable.
     */
    protected <T> void bindSimpleLoader(final int id, final Callable<Flowable<T>> loader, final BiConsumer<V, T> onResult) {
        restartableFlowable(id, loader, onResult);
    }

    /**
     * Only the first value of each load reaches the view, once.
     */
    protected <T> void bindResultLoader(final int id, final Callable<Observable<T>> loader, final BiConsumer<V, T> onResult) {
        // BUFFER keeps values until they are taken, but only the first one reaches the view.
        restartableFlowableFirst(id, () -> loader.call().toFlowable(BackpressureStrategy.BUFFER), onResult);
    }

    /**
     * Work whose result the view does not need.
     */
    protected void bindDisposableLoader(final int id, final Callable<Disposable> loader) {
        // Runs as a restartable, so it is redone after a restore if it was running when the state
        // was saved.
        restartable(id, loader);
    }

    /**
     * Runs the loader of the id, stopping a run still going.
     */
    protected void load(final int id) {
        // Ids must have been bound in onCreate before load is called.
        start(id);
    }
}
