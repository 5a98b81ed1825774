/*
 * Injector that fills OfferDetailFragment's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.OfferDetailFragment;

public interface OfferDetailFragmentSubcomponent extends AndroidInjector<OfferDetailFragment> {
    interface Factory extends AndroidInjector.Factory<OfferDetailFragment> {
    }
}
