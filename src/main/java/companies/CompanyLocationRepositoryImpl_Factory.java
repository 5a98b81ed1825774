/*
 * Builds a CompanyLocationRepositoryImpl on each get by pulling one value from each of four
 * providers and passing them in constructor order. The static create method only stores the
 * providers, so nothing is resolved until get is called.
 */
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
  /**
   * Providers are kept rather than values so every get resolves its dependencies anew.
   */
  private final Provider<CompanyLocationDao> companyLocationDaoProvider;
  private final Provider<TriggeredCompanyLocationDao> triggeredCompanyLocationDaoProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;

  public CompanyLocationRepositoryImpl_Factory(Provider<CompanyLocationDao> companyLocationDaoProvider, Provider<TriggeredCompanyLocationDao> triggeredCompanyLocationDaoProvider, Provider<LocalStorage> localStorageProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    this.companyLocationDaoProvider = companyLocationDaoProvider;
    this.triggeredCompanyLocationDaoProvider = triggeredCompanyLocationDaoProvider;
    this.localStorageProvider = localStorageProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public CompanyLocationRepositoryImpl get() {
    // Argument order must match the constructor: location DAO, triggered DAO, local storage,
    // permission checker. All four are resolved even though the repository keeps only the
    // triggered DAO.
    return new CompanyLocationRepositoryImpl(companyLocationDaoProvider.get(), triggeredCompanyLocationDaoProvider.get(), localStorageProvider.get(), permissionCheckerProvider.get());
  }

  public static CompanyLocationRepositoryImpl_Factory create(Provider<CompanyLocationDao> companyLocationDaoProvider, Provider<TriggeredCompanyLocationDao> triggeredCompanyLocationDaoProvider, Provider<LocalStorage> localStorageProvider, Provider<PermissionChecker> permissionCheckerProvider) {
    return new CompanyLocationRepositoryImpl_Factory(companyLocationDaoProvider, triggeredCompanyLocationDaoProvider, localStorageProvider, permissionCheckerProvider);
  }
}
