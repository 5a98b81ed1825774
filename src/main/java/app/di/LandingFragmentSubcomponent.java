/*
 * Injector for LandingFragment's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.landing.LandingFragment;

public interface LandingFragmentSubcomponent extends AndroidInjector<LandingFragment> {
    interface Factory extends AndroidInjector.Factory<LandingFragment> {
    }
}
