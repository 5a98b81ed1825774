/*
 * Injector for LicensesActivity's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.staticcontent.licenses.LicensesActivity;

public interface LicensesActivitySubcomponent extends AndroidInjector<LicensesActivity> {
    interface Factory extends AndroidInjector.Factory<LicensesActivity> {
    }
}
