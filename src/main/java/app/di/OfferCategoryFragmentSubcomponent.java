package app.di;

import dagger.android.AndroidInjector;

import offerlist.OfferCategoryFragment;

/**
 * Dagger-Android injector that fills the injected fields of OfferCategoryFragment.
 */
public interface OfferCategoryFragmentSubcomponent extends AndroidInjector<OfferCategoryFragment> {
    /**
     * Creates the injector when an OfferCategoryFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<OfferCategoryFragment> {
    }
}
