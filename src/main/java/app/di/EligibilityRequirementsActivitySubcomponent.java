package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.raffle.EligibilityRequirementsActivity;

/**
 * Dagger-Android injector that fills the injected fields of EligibilityRequirementsActivity.
 */
public interface EligibilityRequirementsActivitySubcomponent extends AndroidInjector<EligibilityRequirementsActivity> {
    /**
     * Factory that Dagger-Android calls to create this injector for each
     * EligibilityRequirementsActivity it injects.
     */
    interface Factory extends AndroidInjector.Factory<EligibilityRequirementsActivity> {
    }
}
