package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.raffle.RaffleFragment;

/**
 * Dagger-Android injector that fills the injected fields of RaffleFragment.
 */
public interface RaffleFragmentSubcomponent extends AndroidInjector<RaffleFragment> {
    /**
     * Creates the injector when a RaffleFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<RaffleFragment> {
    }
}
