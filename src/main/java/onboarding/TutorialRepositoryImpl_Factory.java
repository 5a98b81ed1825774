/*
 * Dagger factory that builds a PreferenceStore from the RxSharedPreferences its provider supplies.
 */
package onboarding;

import app.prefs.PreferenceStore;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PreferenceStore (the tutorials already shown) on every get call.
 */
public final class TutorialRepositoryImpl_Factory implements Factory<PreferenceStore> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public TutorialRepositoryImpl_Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferenceStore get() {
    // The provider is asked again on each call, so each store wraps whatever preferences the
    // provider returns at that moment.
    return new PreferenceStore(preferencesProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched until get is called.
   */
  public static TutorialRepositoryImpl_Factory create(Provider<RxSharedPreferences> preferencesProvider) {
    return new TutorialRepositoryImpl_Factory(preferencesProvider);
  }
}
