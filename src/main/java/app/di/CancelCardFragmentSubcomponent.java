package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.user.cancelcard.CancelCardFragment;

/**
 * Dagger-Android injector that fills the injected fields of CancelCardFragment.
 */
public interface CancelCardFragmentSubcomponent extends AndroidInjector<CancelCardFragment> {
    /**
     * Dagger-Android uses this to build an injector for each CancelCardFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<CancelCardFragment> {
    }
}
