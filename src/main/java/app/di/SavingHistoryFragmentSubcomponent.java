package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.saving.history.SavingHistoryFragment;

/**
 * Dagger-Android injector that fills the injected fields of SavingHistoryFragment.
 */
public interface SavingHistoryFragmentSubcomponent extends AndroidInjector<SavingHistoryFragment> {
    /**
     * Creates the injector when a SavingHistoryFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<SavingHistoryFragment> {
    }
}
