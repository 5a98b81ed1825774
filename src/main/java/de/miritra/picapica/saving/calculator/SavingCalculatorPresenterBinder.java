package de.miritra.picapica.saving.calculator;

import app.di.Navigator;

public final class SavingCalculatorPresenterBinder {
  /**
   * Writes the field directly; a null target throws here.
   */
  public static void setPresenter(SavingCalculatorActivity target, Navigator presenter) {
    target.presenter = presenter;
  }
}
