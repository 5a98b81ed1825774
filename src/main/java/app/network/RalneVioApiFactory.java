/*
 * Each get() reads the provider afresh and calls NetworkModule.provideRalneVioApi, so the result
 * uses whatever base URL, client and call adapters that Retrofit carries. No instance is kept
 * between calls, and a null result throws NullPointerException with the message below.
 */
package app.network;

import app.ralnevio.RalneVioApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Creates RalneVioApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class RalneVioApiFactory implements Factory<RalneVioApi>{
  private final Provider<Retrofit> retrofitProvider;

  public RalneVioApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RalneVioApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static RalneVioApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RalneVioApiFactory(retrofitProvider);
  }

  public static RalneVioApi provideInstance(Retrofit retrofit) {
    return Preconditions.checkNotNull(NetworkModule.provideRalneVioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
