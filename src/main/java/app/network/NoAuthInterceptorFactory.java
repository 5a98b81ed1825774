/*
 * Supplies the AuthInterceptor built with tokenRequired false. get() pulls a SettingsRepository
 * from its provider and passes it to NetworkModule.provideNoAuthInterceptor, so requests carry any
 * stored token whether or not the user is registered.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import settings.SettingsRepository;

@SuppressWarnings("all")
public final class NoAuthInterceptorFactory implements Factory<AuthInterceptor>{
  private final Provider<SettingsRepository> tokenStoreProvider;

  public NoAuthInterceptorFactory(Provider<SettingsRepository> tokenStoreProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideInstance(tokenStoreProvider.get());
  }

  public static NoAuthInterceptorFactory create(
      Provider<SettingsRepository> tokenStoreProvider) {
    return new NoAuthInterceptorFactory(tokenStoreProvider);
  }

  public static AuthInterceptor provideInstance(SettingsRepository tokenStore) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideNoAuthInterceptor(tokenStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
