/*
 * Supplies a GamificationApi. Each get() takes the Retrofit from its provider and passes it to
 * NetworkModule.provideGamificationApi, so the interface shares that Retrofit's base URL, client
 * and error mapping. Nothing is cached between calls.
 */
package app.network;

import app.gamification.GamificationApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class GamificationApiFactory implements Factory<GamificationApi>{
  private final Provider<Retrofit> retrofitProvider;

  public GamificationApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamificationApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static GamificationApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new GamificationApiFactory(retrofitProvider);
  }

  public static GamificationApi provideInstance(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideGamificationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
