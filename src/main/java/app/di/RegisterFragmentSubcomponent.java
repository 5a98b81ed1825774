package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.user.register.RegisterFragment;

/**
 * Dagger-Android injector that fills the injected fields of RegisterFragment.
 */
public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    /**
     * Creates the injector when a RegisterFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {
    }
}
