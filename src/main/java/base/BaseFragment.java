package base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.support.DaggerFragment;

/**
 * Fragment injected by Dagger whose views are bound by ButterKnife in onViewCreated, before the
 * subclass's code there, and unbound in onDestroyView.
 */
public abstract class BaseFragment extends DaggerFragment {

    private Unbinder unbinder;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses must call super.onViewCreated before touching bound views.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away so no bound field outlives it.
        unbinder.unbind();
        super.onDestroyView();
    }
}
