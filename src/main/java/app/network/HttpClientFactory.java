/*
 * Builds the OkHttpClient that carries the token-required AuthInterceptor. get() takes that
 * interceptor and the logging interceptor from their providers and passes both to
 * NetworkModule.provideHttpClient, which creates a new client on every call.
 */
package app.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class HttpClientFactory implements Factory<OkHttpClient>{
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public HttpClientFactory(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are read again on each call, so a new interceptor pair may go into each new
    // client.
    return provideInstance(authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static HttpClientFactory create(Provider<AuthInterceptor> authInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new HttpClientFactory(authInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(AuthInterceptor interceptor, HttpLoggingInterceptor logging) {
    // The module adds the auth interceptor before the logging one, so any logged request already
    // has its headers; a null client throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideHttpClient(interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
