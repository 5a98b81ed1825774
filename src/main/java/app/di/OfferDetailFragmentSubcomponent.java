package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.OfferDetailFragment;

/**
 * Dagger-Android injector that fills the injected fields of OfferDetailFragment.
 */
public interface OfferDetailFragmentSubcomponent extends AndroidInjector<OfferDetailFragment> {
    interface Builder extends AndroidInjector.Factory<OfferDetailFragment> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
