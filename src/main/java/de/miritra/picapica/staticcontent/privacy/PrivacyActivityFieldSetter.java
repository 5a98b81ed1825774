package de.miritra.picapica.staticcontent.privacy;

import app.di.Navigator;

/**
 * Sets the package-private presenter field of PrivacyActivity from outside the activity.
 */
public final class PrivacyActivityFieldSetter {
  public static void setPresenter(PrivacyActivity activity, Navigator presenter) {
    activity.presenter = presenter;
  }
}
