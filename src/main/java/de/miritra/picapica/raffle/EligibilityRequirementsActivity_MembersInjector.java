package de.miritra.picapica.raffle;

import app.di.Navigator;

/**
 * Only a static setter; holds no state of its own.
 */
public final class EligibilityRequirementsActivity_MembersInjector {

    /**
     * Sets the activity's navigator field directly from the given navigator.
     */
    public static void injectNavigator(EligibilityRequirementsActivity target, Navigator navigator) {
        target.navigator = navigator;
    }
}
