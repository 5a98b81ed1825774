/*
 * Injector that fills OfferFinderFragment's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.finder.OfferFinderFragment;

public interface OfferFinderFragmentSubcomponent extends AndroidInjector<OfferFinderFragment> {
    interface Factory extends AndroidInjector.Factory<OfferFinderFragment> {
    }
}
