package de.miritra.picapica.staticcontent.privacy;

import app.di.Navigator;

/**
 * Sets the package-private navigator field of PrivacyActivity from outside the activity.
 */
public final class PrivacyActivity_MembersInjector {
  public static void injectNavigator(PrivacyActivity activity, Navigator navigator) {
    // Stores the navigator as given, null included; a null activity throws.
    activity.navigator = navigator;
  }
}
