package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.staticcontent.about.AboutFragment;

/**
 * Dagger-Android injector that fills the injected fields of AboutFragment.
 */
public interface AboutFragmentSubcomponent extends AndroidInjector<AboutFragment> {
    /**
     * Dagger-Android builds this injector for each AboutFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<AboutFragment> {
    }
}
