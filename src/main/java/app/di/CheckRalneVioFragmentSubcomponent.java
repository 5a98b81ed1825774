package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.ralnevio.CheckRalneVioFragment;

/**
 * Dagger-Android injector that fills the injected fields of CheckRalneVioFragment.
 */
public interface CheckRalneVioFragmentSubcomponent extends AndroidInjector<CheckRalneVioFragment> {
    /**
     * Dagger-Android uses this to build an injector for each CheckRalneVioFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<CheckRalneVioFragment> {
    }
}
