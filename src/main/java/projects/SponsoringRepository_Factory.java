/*
 * Builds SponsoringRepository instances for dependency injection: each get call asks both
 * providers for a value and passes the session store and the gamification API to a new repository,
 * while create only wraps the two providers.
 */
package projects;

import app.data.SessionManager;
import app.gamification.GamificationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SponsoringRepository on every get call.
 */
public final class SponsoringRepository_Factory implements Factory<SponsoringRepository> {
  private final Provider<SessionManager> storeProvider;
  private final Provider<GamificationApi> apiProvider;

  public SponsoringRepository_Factory(Provider<SessionManager> storeProvider, Provider<GamificationApi> apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SponsoringRepository get() {
    // Arguments follow the repository constructor's order, session store first and then the API.
    return new SponsoringRepository(storeProvider.get(), apiProvider.get());
  }

  public static SponsoringRepository_Factory create(Provider<SessionManager> storeProvider, Provider<GamificationApi> apiProvider) {
    return new SponsoringRepository_Factory(storeProvider, apiProvider);
  }
}
