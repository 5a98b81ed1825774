/*
 * Injector for ServiceComponent. Its nested type is named Builder but extends the injector
 * factory.
 */
package app.di;

import app.services.ServiceComponent;

import dagger.android.AndroidInjector;

public interface ServiceComponentSubcomponent extends AndroidInjector<ServiceComponent> {
    interface Builder extends AndroidInjector.Factory<ServiceComponent> {
    }
}
