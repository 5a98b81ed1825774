package app.network;

import inject.Checks;
import inject.Factory;
import logging.LoggingInterceptor;

/**
 * Stateless factory shared as a singleton; each get creates a new interceptor set to Level NONE.
 */
@SuppressWarnings("all")
public final class LoggingInterceptorFactory implements Factory<LoggingInterceptor>{
  private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

  public static LoggingInterceptorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public LoggingInterceptor get() {
    return provideInstance();
  }

  public static LoggingInterceptor provideInstance() {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
