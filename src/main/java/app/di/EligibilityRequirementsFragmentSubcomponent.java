/*
 * Injector that fills the injected members of EligibilityRequirementsFragment and is created
 * through its nested factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.raffle.EligibilityRequirementsFragment;

public interface EligibilityRequirementsFragmentSubcomponent extends AndroidInjector<EligibilityRequirementsFragment> {
    interface Factory extends AndroidInjector.Factory<EligibilityRequirementsFragment> {
    }
}
