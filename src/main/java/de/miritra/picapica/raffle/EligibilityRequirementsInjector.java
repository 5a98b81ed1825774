package de.miritra.picapica.raffle;

import app.di.Navigator;

public final class EligibilityRequirementsInjector {

    /**
     * Sets the activity's presenter field directly from the given navigator.
     */
    public static void inject(EligibilityRequirementsActivity target, Navigator navigator) {
        target.presenter = navigator;
    }
}
