package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.start.StartFragment;

/**
 * Dagger-Android injector that fills the injected fields of StartFragment.
 */
public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {
    interface Builder extends AndroidInjector.Factory<StartFragment> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
