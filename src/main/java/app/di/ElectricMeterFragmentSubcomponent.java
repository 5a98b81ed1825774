package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.electricmeter.input.ElectricMeterFragment;

/**
 * Dagger-Android injector that fills the injected fields of ElectricMeterFragment.
 */
public interface ElectricMeterFragmentSubcomponent extends AndroidInjector<ElectricMeterFragment> {
    /**
     * Dagger-Android uses this to build an injector for each ElectricMeterFragment instance.
     */
    interface Factory extends AndroidInjector.Factory<ElectricMeterFragment> {
    }
}
