package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.all.AllOffersListFragment;

/**
 * Dagger-Android injector that fills the injected fields of AllOffersListFragment.
 */
public interface AllOffersListFragmentSubcomponent extends AndroidInjector<AllOffersListFragment> {
    interface Factory extends AndroidInjector.Factory<AllOffersListFragment> {
    }
}
