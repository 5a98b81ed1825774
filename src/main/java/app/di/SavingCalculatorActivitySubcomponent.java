package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.saving.calculator.SavingCalculatorActivity;

/**
 * Dagger-Android injector that fills the injected fields of SavingCalculatorActivity.
 */
public interface SavingCalculatorActivitySubcomponent extends AndroidInjector<SavingCalculatorActivity> {
    /**
     * Creates the injector when a SavingCalculatorActivity instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<SavingCalculatorActivity> {
    }
}
