/*
 * One factory object is shared. Each get() returns a new HttpLoggingInterceptor from
 * NetworkModule.provideLoggingInterceptor, set to level NONE, so traffic passing through it is not
 * logged until that level changes.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings("all")
public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor>{
  private static final LoggingInterceptorFactory INSTANCE = new LoggingInterceptorFactory();

  public static LoggingInterceptorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInstance();
  }

  public static HttpLoggingInterceptor provideInstance() {
    return Preconditions.checkNotNull(NetworkModule.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
