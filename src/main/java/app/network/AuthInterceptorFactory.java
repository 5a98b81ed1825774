package app.network;

import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import settings.SettingsRepository;

/**
 * Supplies the AuthInterceptor that requires login before sending the token.
 */
@SuppressWarnings("all")
public final class AuthInterceptorFactory implements Factory<AuthInterceptor>{
  private final InstanceProvider<SettingsRepository> tokenStoreProvider;

  public AuthInterceptorFactory(InstanceProvider<SettingsRepository> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenStoreProvider.get());
  }

  public static AuthInterceptorFactory create(InstanceProvider<SettingsRepository> tokenStoreProvider) {
    return new AuthInterceptorFactory(tokenStoreProvider);
  }

  public static AuthInterceptor provideInstance(SettingsRepository tokenStore) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideAuthInterceptor(tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
