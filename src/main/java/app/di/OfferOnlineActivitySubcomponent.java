package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.detail.online.OfferOnlineActivity;

/**
 * Dagger-Android injector that fills the injected fields of OfferOnlineActivity.
 */
public interface OfferOnlineActivitySubcomponent extends AndroidInjector<OfferOnlineActivity> {
    interface Builder extends AndroidInjector.Factory<OfferOnlineActivity> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
