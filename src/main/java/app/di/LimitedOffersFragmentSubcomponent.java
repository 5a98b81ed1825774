package app.di;

import dagger.android.AndroidInjector;

import offerlist.LimitedOffersFragment;

/**
 * Dagger-Android injector that fills the injected fields of LimitedOffersFragment.
 */
public interface LimitedOffersFragmentSubcomponent extends AndroidInjector<LimitedOffersFragment> {
    /**
     * Creates the injector when a LimitedOffersFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<LimitedOffersFragment> {
    }
}
