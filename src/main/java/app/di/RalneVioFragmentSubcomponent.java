package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.ralnevio.RalneVioFragment;

/**
 * Dagger-Android injector that fills the injected fields of RalneVioFragment.
 */
public interface RalneVioFragmentSubcomponent extends AndroidInjector<RalneVioFragment> {
    interface Factory extends AndroidInjector.Factory<RalneVioFragment> {
    }
}
