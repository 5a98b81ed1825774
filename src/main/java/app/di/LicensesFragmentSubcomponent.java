/*
 * Injector for LicensesFragment's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.staticcontent.licenses.LicensesFragment;

public interface LicensesFragmentSubcomponent extends AndroidInjector<LicensesFragment> {
    interface Factory extends AndroidInjector.Factory<LicensesFragment> {
    }
}
