package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.start.StartActivity;

/**
 * Dagger-Android injector that fills the injected fields of StartActivity.
 */
public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
    interface Builder extends AndroidInjector.Factory<StartActivity> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
