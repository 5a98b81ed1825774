package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.contact.ContactFragment;

/**
 * Dagger-Android injector that fills the injected fields of ContactFragment.
 */
public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment> {
    /**
     * Dagger-Android builds this injector for each ContactFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<ContactFragment> {
    }
}
