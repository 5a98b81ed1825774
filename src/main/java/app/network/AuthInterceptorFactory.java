/*
 * Supplies the AuthInterceptor built with tokenRequired true. get() pulls a SettingsRepository
 * from its provider and hands it to NetworkModule.provideAuthInterceptor, which builds a new
 * interceptor on each call.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import settings.SettingsRepository;

@SuppressWarnings("all")
public final class AuthInterceptorFactory implements Factory<AuthInterceptor>{
  private final Provider<SettingsRepository> tokenStoreProvider;

  public AuthInterceptorFactory(Provider<SettingsRepository> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenStoreProvider.get());
  }

  public static AuthInterceptorFactory create(Provider<SettingsRepository> tokenStoreProvider) {
    return new AuthInterceptorFactory(tokenStoreProvider);
  }

  public static AuthInterceptor provideInstance(SettingsRepository tokenStore) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideAuthInterceptor(tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
