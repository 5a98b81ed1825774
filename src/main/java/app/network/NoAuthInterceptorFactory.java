package app.network;

import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import settings.SettingsRepository;

/**
 * Supplies the AuthInterceptor that sends a stored token even when not logged in.
 */
@SuppressWarnings("all")
public final class NoAuthInterceptorFactory implements Factory<AuthInterceptor>{
  private final InstanceProvider<SettingsRepository> tokenStoreProvider;

  public NoAuthInterceptorFactory(InstanceProvider<SettingsRepository> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenStoreProvider.get());
  }

  public static NoAuthInterceptorFactory create(
      InstanceProvider<SettingsRepository> tokenStoreProvider) {
    return new NoAuthInterceptorFactory(tokenStoreProvider);
  }

  public static AuthInterceptor provideInstance(SettingsRepository tokenStore) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideNoAuthInterceptor(tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
