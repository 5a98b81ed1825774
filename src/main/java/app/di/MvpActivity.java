package app.di;

import android.os.Bundle;

import base.BaseActivity;

import presenter.BasePresenter;

/**
 * Activity with a presenter. It sets the layout of getLayoutId() (and so binds the views) before
 * the subclass's onCreate code runs, keeps the presenter across recreation and attaches itself as
 * the view while resumed.
 */
public abstract class MvpActivity<P extends ActivityPresenter> extends BaseActivity {

    private static final String PRESENTER_STATE = "presenter";

    P presenter;

    /**
     * The layout of the screen; screens override this.
     */
    protected int getLayoutId() {
        throw new UnsupportedOperationException("getLayoutId() is not overridden");
    }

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
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so subclass code after its own super call already finds
        // the views.
        setContentView(getLayoutId());
        // The field takes what retain returns for the injected presenter and its saved state; that
        // state is null on a first start.
        presenter = BasePresenter.retain(this, presenter,
                savedInstanceState == null ? null : savedInstanceState.getBundle(PRESENTER_STATE));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onResume() {
        super.onResume();
        presenter.takeView(this);
    }

    @Override
    protected void onPause() {
        // The view is dropped before super.onPause, so the presenter stops addressing this
        // activity before it pauses.
        presenter.dropView();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        final Bundle state = new Bundle();
        presenter.save(state);
        // Read back under the same key in onCreate.
        outState.putBundle(PRESENTER_STATE, state);
    }
}
