/*
 * Root injector for the application class, built through a builder that is handed the application
 * instance.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.MainApplication;

public interface AppComponent extends AndroidInjector<MainApplication> {

    interface Builder {
        Builder application(MainApplication application);
        AppComponent build();
    }
}
