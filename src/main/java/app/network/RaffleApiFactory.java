/*
 * Supplies a RaffleApi. get() reads the Retrofit from its provider on every call and passes it to
 * NetworkModule.provideRaffleApi, which builds the interface with retrofit.create, so no instance
 * is kept.
 */
package app.network;

import app.raffle.RaffleApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class RaffleApiFactory implements Factory<RaffleApi>{
  private final Provider<Retrofit> retrofitProvider;

  public RaffleApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RaffleApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static RaffleApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new RaffleApiFactory(retrofitProvider);
  }

  public static RaffleApi provideInstance(Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideRaffleApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
