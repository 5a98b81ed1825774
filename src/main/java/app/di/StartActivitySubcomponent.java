/*
 * Injector for StartActivity's injected members, obtained through its nested factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.start.StartActivity;

public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {
    interface Factory extends AndroidInjector.Factory<StartActivity> {
    }
}
