package app.network;

import app.raffle.RaffleApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates RaffleApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class RaffleApiFactory implements Factory<RaffleApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public RaffleApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaffleApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static RaffleApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new RaffleApiFactory(retrofitProvider);
  }

  public static RaffleApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideRaffleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
