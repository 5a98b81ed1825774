/*
 * Dagger factory that builds a UserDataRepository from six providers. The preferences, the session
 * manager and the listener set are fetched on each get. The push manager, the sync controller and
 * the REST service are handed over as DoubleCheck lazies, so the repository decides when to fetch
 * them. Building the factory itself calls no provider.
 */
package account;

import app.data.SessionManager;
import app.sync.SyncController;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.picapica.user.UserDataRepository;
import de.miritra.picapica.user.UserDataRestService;

import java.util.Set;

import javax.inject.Provider;

import pushmessages.PushMessageManager;

import settings.UserStateListener;

/**
 * Creates a new UserDataRepository on every get call; the push manager, the sync and the REST
 * service are resolved on first use.
 */
public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  /**
   * One provider per repository constructor argument, stored unchanged; the names follow the
   * constructor parameters, so dataStoreProvider supplies the SessionManager.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<SessionManager> dataStoreProvider;
  private final Provider<Set<UserStateListener>> listenersProvider;
  private final Provider<PushMessageManager> pushMessageManagerProvider;
  private final Provider<SyncController> syncControllerProvider;
  private final Provider<UserDataRestService> restServiceProvider;

  public UserDataRepository_Factory(Provider<RxSharedPreferences> preferencesProvider, Provider<SessionManager> dataStoreProvider, Provider<Set<UserStateListener>> listenersProvider, Provider<PushMessageManager> pushMessageManagerProvider, Provider<SyncController> syncControllerProvider, Provider<UserDataRestService> restServiceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.listenersProvider = listenersProvider;
    this.pushMessageManagerProvider = pushMessageManagerProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.restServiceProvider = restServiceProvider;
  }

  @Override
  public UserDataRepository get() {
    // Each call makes a new repository and new lazy wrappers, so two repositories share a push
    // manager, sync controller or REST service only if the providers return the same instance.
    return new UserDataRepository(preferencesProvider.get(), dataStoreProvider.get(), listenersProvider.get(), DoubleCheck.lazy(pushMessageManagerProvider), DoubleCheck.lazy(syncControllerProvider), DoubleCheck.lazy(restServiceProvider));
  }

  /**
   * Same as the constructor: it only stores the providers and resolves none of them.
   */
  public static UserDataRepository_Factory create(Provider<RxSharedPreferences> preferencesProvider, Provider<SessionManager> dataStoreProvider, Provider<Set<UserStateListener>> listenersProvider, Provider<PushMessageManager> pushMessageManagerProvider, Provider<SyncController> syncControllerProvider, Provider<UserDataRestService> restServiceProvider) {
    return new UserDataRepository_Factory(preferencesProvider, dataStoreProvider, listenersProvider, pushMessageManagerProvider, syncControllerProvider, restServiceProvider);
  }
}
