package app.network;

import http.HttpClient;
import inject.Checks;
import inject.Factory;
import logging.LoggingInterceptor;
import provider.InstanceProvider;

/**
 * Builds a new HttpClient from the authenticating interceptor and the logging interceptor.
 */
@SuppressWarnings("all")
public final class HttpClientFactory implements Factory<HttpClient>{
  private final InstanceProvider<AuthInterceptor> authInterceptorProvider;

  private final InstanceProvider<LoggingInterceptor> loggingInterceptorProvider;

  public HttpClientFactory(InstanceProvider<AuthInterceptor> authInterceptorProvider,
      InstanceProvider<LoggingInterceptor> loggingInterceptorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Both providers are queried on every get, so each call may yield a new client.
    return provideInstance(authInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static HttpClientFactory create(InstanceProvider<AuthInterceptor> authInterceptorProvider,
      InstanceProvider<LoggingInterceptor> loggingInterceptorProvider) {
    return new HttpClientFactory(authInterceptorProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideInstance(AuthInterceptor interceptor, LoggingInterceptor logging) {
    // Throws if the module returns null; interceptor order is auth first, then logging.
    return Checks.checkNotNull(NetworkModule.provideHttpClient(interceptor, logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
