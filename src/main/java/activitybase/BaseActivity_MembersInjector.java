/*
 * Static helpers that set the two injected members of a BaseActivity. The Android injector goes
 * through the DaggerAppCompatActivity injector, and the navigation dispatcher goes through the
 * activity's own setter.
 */
package activitybase;

import app.navigation.NavigationDispatcher;

import base.BaseActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Sets the injected fields of a BaseActivity.
 */
public final class BaseActivity_MembersInjector {

  /**
   * Holds only static methods, so it is never instantiated.
   */
  private BaseActivity_MembersInjector() {
  }

  public static void injectAndroidInjector(BaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector);
  }

  public static void injectActivityHelper(BaseActivity instance, NavigationDispatcher activityHelper) {
    instance.setActivityHelper(activityHelper);
  }
}
