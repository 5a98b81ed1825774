package app.network;

import http.HttpClient;
import inject.Checks;
import inject.Factory;
import logging.LoggingInterceptor;
import provider.InstanceProvider;

/**
 * Derives a client from an existing HttpClient, dropping its interceptors and adding the non-login
 * interceptor and logging.
 */
@SuppressWarnings("all")
public final class NoAuthHttpClientFactory implements Factory<HttpClient>{
  private final InstanceProvider<HttpClient> httpClientProvider;

  private final InstanceProvider<AuthInterceptor> noAuthInterceptorProvider;

  private final InstanceProvider<LoggingInterceptor> loggingInterceptorProvider;

  public NoAuthHttpClientFactory(InstanceProvider<HttpClient> httpClientProvider,
      InstanceProvider<AuthInterceptor> noAuthInterceptorProvider,
      InstanceProvider<LoggingInterceptor> loggingInterceptorProvider) {
    this.httpClientProvider = httpClientProvider;
    this.noAuthInterceptorProvider = noAuthInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // The injected interceptor must be the non-login one; passing the login-required interceptor
    // would bring back that behavior.
    return provideInstance(httpClientProvider.get(), noAuthInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static NoAuthHttpClientFactory create(InstanceProvider<HttpClient> httpClientProvider,
      InstanceProvider<AuthInterceptor> noAuthInterceptorProvider,
      InstanceProvider<LoggingInterceptor> loggingInterceptorProvider) {
    return new NoAuthHttpClientFactory(httpClientProvider, noAuthInterceptorProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideInstance(HttpClient httpClient, AuthInterceptor interceptor,
      LoggingInterceptor logging) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideNoAuthHttpClient(httpClient, interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
