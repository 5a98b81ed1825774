package mvp;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerFragment;

import presenter.BasePresenter;

/**
 * Fragment with a presenter. The presenter is kept across recreation and is available from
 * onCreate on; the fragment is its view while resumed. Views are bound by ButterKnife in
 * onViewCreated, before the subclass's code there, and unbound in onDestroyView.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends DaggerFragment {

    private static final String PRESENTER_STATE = "presenter";

    P presenter;

    private Unbinder unbinder;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Sets the presenter; called by the injector before onCreate.
     */
    public void setPresenter(final P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation this returns the kept presenter. The newly injected one is discarded,
        // and the saved bundle is not applied again.
        presenter = BasePresenter.retain(this, presenter,
                savedInstanceState == null ? null : savedInstanceState.getBundle(PRESENTER_STATE));
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResume() {
        super.onResume();
        // Results reach the fragment only between onResume and onPause. Pending runOnView actions
        // run here.
        presenter.takeView(this);
    }

    @Override
    public void onPause() {
        // The view is dropped before super.onPause, so nothing is delivered to a pausing fragment.
        presenter.dropView();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final Bundle state = new Bundle();
        presenter.save(state);
        // The presenter writes into its own bundle, so its keys cannot clash with the fragment's.
        outState.putBundle(PRESENTER_STATE, state);
    }

    @Override
    public void onDestroyView() {
        // Views are unbound when the view goes, while the fragment and presenter may live on.
        unbinder.unbind();
        super.onDestroyView();
    }
}
