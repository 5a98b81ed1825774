package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.saving.calculator.SavingCalculatorFragment;

/**
 * Dagger-Android injector that fills the injected fields of SavingCalculatorFragment.
 */
public interface SavingCalculatorFragmentSubcomponent extends AndroidInjector<SavingCalculatorFragment> {
    /**
     * Creates the injector when a SavingCalculatorFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<SavingCalculatorFragment> {
    }
}
