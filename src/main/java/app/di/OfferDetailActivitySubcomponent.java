/*
 * Injector that fills OfferDetailActivity's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.OfferDetailActivity;

public  interface OfferDetailActivitySubcomponent extends AndroidInjector<OfferDetailActivity> {
    interface Factory extends AndroidInjector.Factory<OfferDetailActivity> {
    }
}
