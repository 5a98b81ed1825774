package app.network;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Produces a Retrofit equal to the supplied one except for its HTTP client.
 */
@SuppressWarnings("all")
public final class RetrofitWithClientFactory implements Factory<Retrofit>{
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<OkHttpClient> httpClient2Provider;

  public RetrofitWithClientFactory(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> httpClient2Provider) {
    this.retrofitProvider = retrofitProvider;
    this.httpClient2Provider = httpClient2Provider;
  }

  @Override
  public Retrofit get() {
    // The second provider supplies the replacement client, typically the no-auth one.
    return provideInstance(retrofitProvider.get(), httpClient2Provider.get());
  }

  public static RetrofitWithClientFactory create(Provider<Retrofit> retrofitProvider,
      Provider<OkHttpClient> httpClient2Provider) {
    return new RetrofitWithClientFactory(retrofitProvider, httpClient2Provider);
  }

  public static Retrofit provideInstance(Retrofit retrofit1, OkHttpClient httpClient2) {
    // Throws if the module method returns null.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofitWithClient(retrofit1, httpClient2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
