package companies;

import app.di.PermissionChecker;
import app.storage.LocalStorage;

import company.TriggeredCompanyLocationDao;
import company.db.CompanyLocationDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CompanyLocationRepositoryImpl on every get call.
 */
public final class CompanyLocationRepositoryImpl_Factory implements Factory<CompanyLocationRepositoryImpl> {
  private final Provider<CompanyLocationDao> companyLocationDaoProvider;
  private final Provider<TriggeredCompanyLocationDao> companyLocationOfferDaoProvider;
  private final Provider<LocalStorage> locationClientProvider;
  private final Provider<PermissionChecker> locationHelperProvider;

  public CompanyLocationRepositoryImpl_Factory(Provider<CompanyLocationDao> companyLocationDaoProvider, Provider<TriggeredCompanyLocationDao> companyLocationOfferDaoProvider, Provider<LocalStorage> locationClientProvider, Provider<PermissionChecker> locationHelperProvider) {
    this.companyLocationDaoProvider = companyLocationDaoProvider;
    this.companyLocationOfferDaoProvider = companyLocationOfferDaoProvider;
    this.locationClientProvider = locationClientProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public CompanyLocationRepositoryImpl get() {
    return new CompanyLocationRepositoryImpl(companyLocationDaoProvider.get(), companyLocationOfferDaoProvider.get(), locationClientProvider.get(), locationHelperProvider.get());
  }

  public static CompanyLocationRepositoryImpl_Factory create(Provider<CompanyLocationDao> companyLocationDaoProvider, Provider<TriggeredCompanyLocationDao> companyLocationOfferDaoProvider, Provider<LocalStorage> locationClientProvider, Provider<PermissionChecker> locationHelperProvider) {
    return new CompanyLocationRepositoryImpl_Factory(companyLocationDaoProvider, companyLocationOfferDaoProvider, locationClientProvider, locationHelperProvider);
  }
}
