package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.user.register.RegisterActivity;

/**
 * Dagger-Android injector that fills the injected fields of RegisterActivity.
 */
public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
    /**
     * Creates the injector when a RegisterActivity instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<RegisterActivity> {
    }
}
