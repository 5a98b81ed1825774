/*
 * Builds SavingSynchronizer for dependency injection from seven providers. The first two are
 * resolved eagerly on each get call. The other five go to the synchronizer as Dagger Lazy
 * wrappers, so the settings repository, the offer repository, the REST service, the preferences
 * and the scheduler are created only when the synchronizer first asks for them.
 */
package savings;

import app.offer.OfferRepository;
import app.saving.SavingDao;
import app.saving.SavingRepository;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import de.miritra.picapica.saving.SavingRestService;
import de.miritra.picapica.saving.SavingSynchronizer;

import javax.inject.Provider;

import scheduling.WorkManagerScheduler;

import settings.SettingsRepository;

/**
 * Creates a new SavingSynchronizer on every get call; all but the two DAOs are resolved on first
 * use.
 */
public final class SavingSynchronizer_Factory implements Factory<SavingSynchronizer> {
  /**
   * Supplies the SavingRepository, which is the synchronizer's first constructor argument.
   */
  private final Provider<SavingRepository> savingDaoProvider;
  /**
   * Supplies the SavingDao, which is the second constructor argument.
   */
  private final Provider<SavingDao> pendingStoreProvider;
  private final Provider<SettingsRepository> sessionProvider;
  private final Provider<OfferRepository> offerServiceProvider;
  private final Provider<SavingRestService> restServiceProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<WorkManagerScheduler> syncServiceProvider;

  public SavingSynchronizer_Factory(Provider<SavingRepository> savingDaoProvider, Provider<SavingDao> pendingStoreProvider, Provider<SettingsRepository> sessionProvider, Provider<OfferRepository> offerServiceProvider, Provider<SavingRestService> restServiceProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<WorkManagerScheduler> syncServiceProvider) {
    this.savingDaoProvider = savingDaoProvider;
    this.pendingStoreProvider = pendingStoreProvider;
    this.sessionProvider = sessionProvider;
    this.offerServiceProvider = offerServiceProvider;
    this.restServiceProvider = restServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.syncServiceProvider = syncServiceProvider;
  }

  @Override
  public SavingSynchronizer get() {
    // DoubleCheck.lazy wraps a provider so that its get runs at most once per wrapper and the
    // value is then cached. New wrappers are made on every call, so that caching holds per
    // synchronizer.
    return new SavingSynchronizer(savingDaoProvider.get(), pendingStoreProvider.get(), DoubleCheck.lazy(sessionProvider), DoubleCheck.lazy(offerServiceProvider), DoubleCheck.lazy(restServiceProvider), DoubleCheck.lazy(preferencesProvider), DoubleCheck.lazy(syncServiceProvider));
  }

  /**
   * Only stores the providers; nothing is resolved here.
   */
  public static SavingSynchronizer_Factory create(Provider<SavingRepository> savingDaoProvider, Provider<SavingDao> pendingStoreProvider, Provider<SettingsRepository> sessionProvider, Provider<OfferRepository> offerServiceProvider, Provider<SavingRestService> restServiceProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<WorkManagerScheduler> syncServiceProvider) {
    return new SavingSynchronizer_Factory(savingDaoProvider, pendingStoreProvider, sessionProvider, offerServiceProvider, restServiceProvider, preferencesProvider, syncServiceProvider);
  }
}
