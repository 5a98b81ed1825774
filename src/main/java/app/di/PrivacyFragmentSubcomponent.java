package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.staticcontent.privacy.PrivacyFragment;

/**
 * Dagger-Android injector that fills the injected fields of PrivacyFragment.
 */
public interface PrivacyFragmentSubcomponent extends AndroidInjector<PrivacyFragment> {
    /**
     * Creates the injector when a PrivacyFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<PrivacyFragment> {
    }
}
