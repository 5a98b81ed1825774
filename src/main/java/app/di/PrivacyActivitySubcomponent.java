/*
 * Injector for PrivacyActivity's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.staticcontent.privacy.PrivacyActivity;

public interface PrivacyActivitySubcomponent extends AndroidInjector<PrivacyActivity> {
    interface Factory extends AndroidInjector.Factory<PrivacyActivity> {
    }
}
