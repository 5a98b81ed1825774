/*
 * Injector for MainActivity's injected members, obtained through its nested factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.main.MainActivity;

public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
