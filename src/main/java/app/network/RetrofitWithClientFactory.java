/*
 * Produces a copy of the Retrofit from retrofitProvider with its HTTP client swapped for the one
 * from httpClientProvider, through NetworkModule.provideRetrofitWithClient. Interfaces can then be
 * created against a different OkHttpClient without repeating the base URL and adapter setup. The
 * source Retrofit stays unchanged.
 */
package app.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RetrofitWithClientFactory implements Factory<Retrofit>{
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public RetrofitWithClientFactory(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.retrofitProvider = retrofitProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are read on each call, so every call builds a new copy.
    return provideInstance(retrofitProvider.get(), httpClientProvider.get());
  }

  public static RetrofitWithClientFactory create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new RetrofitWithClientFactory(retrofitProvider, httpClientProvider);
  }

  public static Retrofit provideInstance(Retrofit retrofit, OkHttpClient httpClient) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitWithClient(retrofit, httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
