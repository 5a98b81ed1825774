/*
 * Injector that fills OfferOnlineFragment's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.online.OfferOnlineFragment;

public interface OfferOnlineFragmentSubcomponent extends AndroidInjector<OfferOnlineFragment> {
    interface Factory extends AndroidInjector.Factory<OfferOnlineFragment> {
    }
}
