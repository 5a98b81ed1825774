/*
 * Stores the given navigator, even null, in the activity's navigator field.
 */
package de.miritra.picapica.saving.calculator;

import app.di.Navigator;

public final class SavingCalculatorActivity_MembersInjector {
  public static void injectNavigator(SavingCalculatorActivity target, Navigator navigator) {
    target.navigator = navigator;
  }
}
