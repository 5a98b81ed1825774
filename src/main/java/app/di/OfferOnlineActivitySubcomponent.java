/*
 * Injector that fills OfferOnlineActivity's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.online.OfferOnlineActivity;

public interface OfferOnlineActivitySubcomponent extends AndroidInjector<OfferOnlineActivity> {
    interface Factory extends AndroidInjector.Factory<OfferOnlineActivity> {
    }
}
