package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.list.OfferListFragment;

/**
 * Dagger-Android injector that fills the injected fields of OfferListFragment.
 */
public interface OfferListFragmentSubcomponent extends AndroidInjector<OfferListFragment> {
    /**
     * Creates the injector when an OfferListFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<OfferListFragment> {
    }
}
