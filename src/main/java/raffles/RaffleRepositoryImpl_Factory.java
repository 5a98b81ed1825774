/*
 * Builds RaffleRepositoryImpl for dependency injection from four providers: the raffle DAO, shared
 * preferences, the session store and the raffle API.
 */
package raffles;

import app.data.SessionManager;
import app.raffle.RaffleApi;
import app.raffle.RaffleDao;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RaffleRepositoryImpl on every get call; the component keeps one.
 */
public final class RaffleRepositoryImpl_Factory implements Factory<RaffleRepositoryImpl> {
  private final Provider<RaffleDao> raffleDaoProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;
  /**
   * Supplies the SessionManager in which the repository keeps the participant's form values.
   */
  private final Provider<SessionManager> storeProvider;
  private final Provider<RaffleApi> apiProvider;

  public RaffleRepositoryImpl_Factory(Provider<RaffleDao> raffleDaoProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<SessionManager> storeProvider, Provider<RaffleApi> apiProvider) {
    this.raffleDaoProvider = raffleDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RaffleRepositoryImpl get() {
    // Each call resolves all four providers once and passes them in the order the repository
    // constructor takes them: DAO, preferences, session store, API.
    return new RaffleRepositoryImpl(raffleDaoProvider.get(), preferencesProvider.get(), storeProvider.get(), apiProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get is called.
   */
  public static RaffleRepositoryImpl_Factory create(Provider<RaffleDao> raffleDaoProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<SessionManager> storeProvider, Provider<RaffleApi> apiProvider) {
    return new RaffleRepositoryImpl_Factory(raffleDaoProvider, preferencesProvider, storeProvider, apiProvider);
  }
}
