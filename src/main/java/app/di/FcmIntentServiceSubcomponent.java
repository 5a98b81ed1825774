/*
 * Injector for FcmIntentService's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.push.FcmIntentService;

public interface FcmIntentServiceSubcomponent extends AndroidInjector<FcmIntentService> {
    interface Factory extends AndroidInjector.Factory<FcmIntentService> {
    }
}
