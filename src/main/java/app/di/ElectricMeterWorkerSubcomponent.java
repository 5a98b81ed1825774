package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.electricmeter.ElectricMeterWorker;

/**
 * Dagger-Android injector that fills the injected fields of ElectricMeterWorker.
 */
public interface ElectricMeterWorkerSubcomponent extends AndroidInjector<ElectricMeterWorker> {
    /**
     * Dagger-Android uses this to build an injector for each ElectricMeterWorker instance.
     */
    interface Factory extends AndroidInjector.Factory<ElectricMeterWorker> {
    }
}
