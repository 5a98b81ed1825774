/*
 * Dagger factory that builds a new AppVersionRepository on each get call, asking its provider for
 * the AppVersionDao at that moment rather than when the factory is created.
 */
package app.appversion;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionRepositoryFactory implements Factory<AppVersionRepository> {
  private final Provider<AppVersionDao> dataSourceProvider;

  public AppVersionRepositoryFactory(Provider<AppVersionDao> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AppVersionRepository get() {
    return new AppVersionRepository(dataSourceProvider.get());
  }

  public static AppVersionRepositoryFactory create(Provider<AppVersionDao> dataSourceProvider) {
    return new AppVersionRepositoryFactory(dataSourceProvider);
  }
}
