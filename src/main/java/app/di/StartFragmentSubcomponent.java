/*
 * Injector for StartFragment's injected members, obtained through its nested factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.start.StartFragment;

public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    interface Factory extends AndroidInjector.Factory<StartFragment> {
    }
}
