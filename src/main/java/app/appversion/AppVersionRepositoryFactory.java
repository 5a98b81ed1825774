package app.appversion;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Builds a new repository each time get is called, taking the current DAO from the provider.
 */
public final class AppVersionRepositoryFactory implements InstanceFactory<AppVersionRepository> {
  private final InstanceProvider<AppVersionDao> dataSourceProvider;

  public AppVersionRepositoryFactory(InstanceProvider<AppVersionDao> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppVersionRepository get() {
    return new AppVersionRepository(dataSourceProvider.get());
  }

  public static AppVersionRepositoryFactory create(InstanceProvider<AppVersionDao> dataSourceProvider) {
    return new AppVersionRepositoryFactory(dataSourceProvider);
  }
}
