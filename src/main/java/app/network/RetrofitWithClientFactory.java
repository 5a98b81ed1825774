package app.network;

import http.HttpClient;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Produces a Retrofit equal to the supplied one except for its HTTP client.
 */
@SuppressWarnings("all")
public final class RetrofitWithClientFactory implements Factory<Retrofit>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  private final InstanceProvider<HttpClient> httpClient2Provider;

  public RetrofitWithClientFactory(InstanceProvider<Retrofit> retrofitProvider,
      InstanceProvider<HttpClient> httpClient2Provider) {
    this.retrofitProvider = retrofitProvider;
    this.httpClient2Provider = httpClient2Provider;
  }

  @Override
  public Retrofit get() {
    // The second provider supplies the replacement client, typically the no-auth one.
    return provideInstance(retrofitProvider.get(), httpClient2Provider.get());
  }

  public static RetrofitWithClientFactory create(InstanceProvider<Retrofit> retrofitProvider,
      InstanceProvider<HttpClient> httpClient2Provider) {
    return new RetrofitWithClientFactory(retrofitProvider, httpClient2Provider);
  }

  public static Retrofit provideInstance(Retrofit retrofit1, HttpClient httpClient2) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideRetrofitWithClient(retrofit1, httpClient2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
