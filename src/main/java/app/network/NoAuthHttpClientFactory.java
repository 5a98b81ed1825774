/*
 * Builds the client variant that uses the no-auth interceptor. get() takes an existing
 * OkHttpClient, the interceptor from its second provider and the logging interceptor, and passes
 * all three to NetworkModule.provideNoAuthHttpClient. That method copies the given client, clears
 * its application interceptors and adds the two passed in, so the source client's timeouts and
 * connection pool carry over. A new client is built on every call.
 */
package app.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class NoAuthHttpClientFactory implements Factory<OkHttpClient>{
  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * The AuthInterceptor taken from here decides which token rule the copied client follows;
   * NoAuthInterceptorFactory yields one with tokenRequired false.
   */
  private final Provider<AuthInterceptor> noAuthInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public NoAuthHttpClientFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<AuthInterceptor> noAuthInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.noAuthInterceptorProvider = noAuthInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(httpClientProvider.get(), noAuthInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NoAuthHttpClientFactory create(Provider<OkHttpClient> httpClientProvider,
      Provider<AuthInterceptor> noAuthInterceptorProvider,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
    return new NoAuthHttpClientFactory(httpClientProvider, noAuthInterceptorProvider, loggingInterceptorProvider);
  }

  public static OkHttpClient provideInstance(OkHttpClient httpClient, AuthInterceptor interceptor,
      HttpLoggingInterceptor logging) {
    // The source client is read first and is left unchanged by the copy; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideNoAuthHttpClient(httpClient, interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
