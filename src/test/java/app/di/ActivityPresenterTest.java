/*
 * Tests the loader behaviour of ActivityPresenter, with a PublishSubject as the data source and a
 * plain list as the view that each delivered item is appended to. A counter of subscriptions to
 * the source shows whether a loader was started again or kept running. A ViewModelStore together
 * with retain models a screen that is recreated or left.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import presenter.BasePresenter;

/**
 * The loader rules the screens rest on: results reach the view only while it is attached, a
 * recreated screen keeps its presenter and running loaders, and leaving the screen disposes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPresenterTest {

    private final PublishSubject<String> source = PublishSubject.create();
    /**
     * Counts subscriptions to source within one test; a count of 1 means the first load is still
     * the one running.
     */
    private int subscriptions;

    /**
     * Binds loader 1 to the source and loader 2 to a second one, as a presenter's onCreate does.
     */
    private class LoaderPresenter extends ActivityPresenter<List<String>> {

        LoaderPresenter() {
            super(null);
        }

        @Override
        protected void onCreate(final Bundle savedState) {
            bindLoader(1, () -> source.doOnSubscribe(d -> subscriptions++), List::add);
            bindLoader(2, () -> Observable.just("other"), List::add);
            // Loader 1 is started here only on a fresh create. With saved state, the tests expect
            // the presenter to resume it from that state, while loader 2 is never loaded.
            if (savedState == null) {
                load(1);
            }
        }
    }

    @Test
    public void deliversOnlyWhileViewAttachedAndHandsLatestToReattachedView() {
        final LoaderPresenter presenter = new LoaderPresenter();
        final List<String> view = new ArrayList<>();
        presenter.create(null);

        // "a" arrives before any view is attached and is held until takeView hands it over. "b"
        // then arrives after dropView and must wait for the next takeView.
        source.onNext("a");
        presenter.takeView(view);
        presenter.dropView();
        source.onNext("b");
        assertEquals(List.of("a"), view);

        presenter.takeView(view);
        assertEquals(List.of("a", "b"), view);
        // Reattaching reuses the running subscription instead of loading again.
        assertEquals(1, subscriptions);
    }

    @Test
    public void recreatedScreenKeepsPresenterAndRestoredStateResumesOnlyRunningLoaders() {
        final ViewModelStore store = new ViewModelStore();
        final ViewModelStoreOwner owner = () -> store;
        final LoaderPresenter first = BasePresenter.retain(owner, new LoaderPresenter(), null);
        final Bundle state = new Bundle();
        first.save(state);

        // retain returns the presenter already held in the store for this owner and ignores the
        // new instance and state, so no second subscription is made.
        assertSame(first, BasePresenter.retain(owner, new LoaderPresenter(), state));
        assertEquals(1, subscriptions);

        final LoaderPresenter restored = new LoaderPresenter();
        final List<String> view = new ArrayList<>();
        // A new presenter created from the saved state subscribes to the source again, which
        // brings the count to 2. Only loader 1, which was running when the state was saved,
        // delivers; loader 2's value never reaches the view.
        restored.create(state);
        restored.takeView(view);
        source.onNext("c");
        assertEquals(2, subscriptions);
        assertEquals(List.of("c"), view);
    }

    @Test
    public void leavingScreenDisposesLoaders() {
        final ViewModelStore store = new ViewModelStore();
        BasePresenter.retain(() -> store, new LoaderPresenter(), null);
        // Clearing the store, as happens when a screen is left, must dispose the retained
        // presenter's loaders and leave the subject without observers.
        store.clear();
        assertFalse(source.hasObservers());
    }
}
