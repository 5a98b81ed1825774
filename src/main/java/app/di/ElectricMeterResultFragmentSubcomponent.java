package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.electricmeter.result.ElectricMeterResultFragment;

/**
 * Dagger-Android injector that fills the injected fields of ElectricMeterResultFragment.
 */
public interface ElectricMeterResultFragmentSubcomponent extends AndroidInjector<ElectricMeterResultFragment> {
    /**
     * Dagger-Android uses this to build an injector for each ElectricMeterResultFragment instance
     * it is given.
     */
    interface Factory extends AndroidInjector.Factory<ElectricMeterResultFragment> {
    }
}
