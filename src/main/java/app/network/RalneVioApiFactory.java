package app.network;

import app.ralnevio.RalneVioApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates RalneVioApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class RalneVioApiFactory implements Factory<RalneVioApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public RalneVioApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RalneVioApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static RalneVioApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new RalneVioApiFactory(retrofitProvider);
  }

  public static RalneVioApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideRalneVioApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
