package presenter;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import app.di.Optional;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Presenter of one screen. Work is registered under an id ("restartable") in onCreate and run by
 * start(id). Results reach the view only while one is attached; the latest result is kept and
 * handed to a view that attaches later. The ids that were started are saved with the state, so a
 * presenter created again from that state runs them again when they are registered. destroy()
 * disposes everything.
 */
public class BasePresenter<V> {

    /**
     * This key lives in the presenter's own bundle, next to what onSave writes.
     */
    private static final String REQUESTED_KEY = "presenter.requested";

    /**
     * Starting with empty lets combineLatest pair results with the view state right away.
     * Subscribers get the current view replayed.
     */
    private final BehaviorSubject<Optional<V>> views = BehaviorSubject.createDefault(Optional.<V>empty());
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Map<Integer, Callable<Disposable>> restartables = new HashMap<>();
    private final Map<Integer, Disposable> running = new HashMap<>();
    /**
     * These are the ids started and not stopped. start removes an id before adding it, so each id
     * appears once.
     */
    private final ArrayList<Integer> requested = new ArrayList<>();

    /**
     * Called once when the presenter is created; savedState is null on a fresh start.
     */
    protected void onCreate(final Bundle savedState) {
    }

    /**
     * Lets the presenter write its state before the screen may be destroyed.
     */
    protected void onSave(final Bundle state) {
    }

    public final void create(final Bundle savedState) {
        if (savedState != null && savedState.getIntegerArrayList(REQUESTED_KEY) != null) {
            requested.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
        // requested is filled before onCreate, so restartable() calls made there see the saved
        // ids.
        onCreate(savedState);
    }

    public final void save(final Bundle state) {
        onSave(state);
        // A copy is stored, so later starts and stops do not change the saved state.
        state.putIntegerArrayList(REQUESTED_KEY, new ArrayList<>(requested));
    }

    public final void takeView(final V view) {
        // Every delivery pairs with the new view. deliverLatest hands its latest result to it
        // again.
        views.onNext(Optional.of(view));
    }

    public final void dropView() {
        // While empty, results are held by combineLatest and delivered when a view attaches.
        views.onNext(Optional.<V>empty());
    }

    /**
     * Disposes all running work; the presenter is not used afterwards.
     */
    public final void destroy() {
        for (final Disposable disposable : running.values()) {
            disposable.dispose();
        }
        running.clear();
        // The composite stays disposed, so a runOnView added after destroy is disposed at once.
        disposables.dispose();
    }

    /**
     * Keeps the disposable until destroy().
     */
    protected void add(final Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Runs the action with the view, at once if one is attached, else when the next attaches.
     */
    protected void runOnView(final Consumer<V> action) {
        // Only one view receives the action. If none ever attaches, it stays pending until
        // destroy.
        add(views.filter(Optional::isPresent).take(1).subscribe(view -> action.accept(view.get())));
    }

    /**
     * Registers work under an id. If the id was running when the state was saved, it runs again
     * (once: registering it again later does not start it).
     */
    protected void restartable(final int id, final Callable<Disposable> factory) {
        // A new factory replaces the old one, but a running run keeps going. A finished run stays
        // in running, so re-registering does not restart it.
        restartables.put(id, factory);
        if (requested.contains(id) && !running.containsKey(id)) {
            start(id);
        }
    }

    /**
     * Runs the work of the id, first stopping a run still going.
     */
    protected void start(final int id) {
        stop(id);
        requested.add(id);
        try {
            // Starting an id that was never registered fails with an IllegalStateException
            // wrapping the NullPointerException.
            running.put(id, restartables.get(id).call());
        } catch (final Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected void stop(final int id) {
        // The Integer cast selects remove(Object). Without it, remove(int) would remove by index.
        requested.remove((Integer) id);
        final Disposable disposable = running.remove(id);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * True when the work of the id is not running (never started, stopped or finished).
     */
    protected boolean isStopped(final int id) {
        // A deliverLatest run never ends on its own, because views never completes, so it counts
        // as stopped only after stop(). deliverFirst runs end after their one delivery.
        final Disposable disposable = running.get(id);
        return disposable == null || disposable.isDisposed();
    }

    /**
     * Every emission reaches the view; the latest one is handed again to a view that attaches
     * later.
     */
    protected <T> void restartableObservable(final int id, final Callable<Observable<T>> factory,
                                          final BiConsumer<V, T> onNext) {
        restartable(id, () -> deliverLatest(factory.call(), onNext, null));
    }

    protected <T> void restartableFlowable(final int id, final Callable<Flowable<T>> factory,
                                        final BiConsumer<V, T> onNext) {
        restartable(id, () -> deliverLatest(factory.call().toObservable(), onNext, null));
    }

    protected <T> void restartableFlowable(final int id, final Callable<Flowable<T>> factory,
                                        final BiConsumer<V, T> onNext, final BiConsumer<V, Throwable> onError) {
        restartable(id, () -> deliverLatest(factory.call().toObservable(), onNext, onError));
    }

    /**
     * Only the first emission reaches the view, once.
     */
    protected <T> void restartableFlowableFirst(final int id, final Callable<Flowable<T>> factory,
                                             final BiConsumer<V, T> onNext) {
        restartable(id, () -> deliverFirst(factory.call().toObservable(), onNext, null));
    }

    protected <T> void restartableSingle(final int id, final Callable<Single<T>> factory,
                                      final BiConsumer<V, T> onSuccess) {
        restartable(id, () -> deliverFirst(factory.call().toObservable(), onSuccess, null));
    }

    /**
     * The view is called once the Completable completes.
     */
    protected void restartableCompletable(final int id, final Callable<Completable> factory,
                                       final Consumer<V> onComplete) {
        // toSingleDefault turns completion into a value so it can be delivered. An error with no
        // onError throws.
        restartable(id, () -> deliverFirst(factory.call().toSingleDefault(true).toObservable(),
                (view, done) -> onComplete.accept(view), null));
    }

    /**
     * The view gets true when the work starts and false when it completes, or the error.
     */
    protected void restartableCompletable(final int id, final Callable<Completable> factory,
                                       final BiConsumer<V, Boolean> onProgress, final BiConsumer<V, Throwable> onError) {
        // startWith emits true at once. Completion becomes false; an error becomes the error
        // delivery.
        restartable(id, () -> deliverLatest(factory.call().toSingleDefault(false).toObservable().startWith(true),
                onProgress, onError));
    }

    private <T> Disposable deliverLatest(final Observable<T> source, final BiConsumer<V, T> onNext,
                                         final BiConsumer<V, Throwable> onError) {
        // materialize turns an error into an item, so it reaches the view and is handed again to
        // each view that attaches. Completion is dropped, leaving the last value to deliver.
        return Observable.combineLatest(views, source.materialize().filter(n -> !n.isOnComplete()), Delivery<V, T>::new)
                .filter(delivery -> delivery.view.isPresent())
                .subscribe(delivery -> delivery.deliver(onNext, onError));
    }

    private <T> Disposable deliverFirst(final Observable<T> source, final BiConsumer<V, T> onNext,
                                        final BiConsumer<V, Throwable> onError) {
        // The first take(1) keeps only the source's first value. The second take(1) ends the run
        // after one delivery. A source that completes empty delivers nothing.
        return Observable.combineLatest(views, source.take(1).materialize().filter(n -> !n.isOnComplete()), Delivery<V, T>::new)
                .filter(delivery -> delivery.view.isPresent())
                .take(1)
                .subscribe(delivery -> delivery.deliver(onNext, onError));
    }

    /**
     * A result together with the view it goes to.
     */
    private static final class Delivery<V, T> {

        private final Optional<V> view;
        private final Notification<T> notification;

        Delivery(final Optional<V> view, final Notification<T> notification) {
            this.view = view;
            this.notification = notification;
        }

        void deliver(final BiConsumer<V, T> onNext, final BiConsumer<V, Throwable> onError) throws Exception {
            if (notification.isOnNext()) {
                // view is present here, because deliveries without a view are filtered out.
                onNext.accept(view.get(), notification.getValue());
            } else if (onError != null) {
                onError.accept(view.get(), notification.getError());
            } else {
                // Thrown inside the subscriber, this ends the run and goes on to
                // RxJavaPlugins.onError.
                throw new OnErrorNotImplementedException(notification.getError());
            }
        }
    }

    /**
     * Keeps a screen's presenter while the screen is only recreated (rotation); destroys it when
     * the screen goes for good.
     */
    public static final class Holder extends ViewModel {

        private BasePresenter<?> presenter;

        @Override
        protected void onCleared() {
            // This runs when the owner is finally destroyed, not on a configuration change.
            presenter.destroy();
        }
    }

    /**
     * Returns the presenter kept for the owner, or creates the given one from the saved state and
     * keeps it.
     */
    @SuppressWarnings("unchecked")
    public static <P extends BasePresenter<?>> P retain(final ViewModelStoreOwner owner, final P presenter,
                                                        final Bundle savedState) {
        // There is one Holder, and so one presenter, per owner.
        final Holder holder = new ViewModelProvider(owner).get(Holder.class);
        // Only the first call keeps and creates the given presenter. Later calls ignore both the
        // new presenter and savedState.
        if (holder.presenter == null) {
            holder.presenter = presenter;
            presenter.create(savedState);
        }
        return (P) holder.presenter;
    }
}
