package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.OfferDetailActivity;

/**
 * Dagger-Android injector that fills the injected fields of OfferDetailActivity.
 */
public  interface OfferDetailActivitySubcomponent extends AndroidInjector<OfferDetailActivity> {
    interface Builder extends AndroidInjector.Factory<OfferDetailActivity> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
