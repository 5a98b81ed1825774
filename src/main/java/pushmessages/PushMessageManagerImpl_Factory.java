/*
 * Builds PushMessageManagerImpl for dependency injection, taking the shared preferences and the
 * account API from their providers on each get call.
 */
package pushmessages;

import app.account.AccountApi;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new PushMessageManagerImpl on every get call; the component keeps one.
 */
public final class PushMessageManagerImpl_Factory implements Factory<PushMessageManagerImpl> {
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<AccountApi> apiProvider;

  public PushMessageManagerImpl_Factory(Provider<RxSharedPreferences> preferencesProvider, Provider<AccountApi> apiProvider) {
    this.preferencesProvider = preferencesProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public PushMessageManagerImpl get() {
    // Every call reads both providers again and constructs a separate manager, each with its own
    // message subject.
    return new PushMessageManagerImpl(preferencesProvider.get(), apiProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static PushMessageManagerImpl_Factory create(Provider<RxSharedPreferences> preferencesProvider, Provider<AccountApi> apiProvider) {
    return new PushMessageManagerImpl_Factory(preferencesProvider, apiProvider);
  }
}
