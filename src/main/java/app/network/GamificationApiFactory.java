package app.network;

import app.gamification.GamificationApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates GamificationApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class GamificationApiFactory implements Factory<GamificationApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public GamificationApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamificationApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static GamificationApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new GamificationApiFactory(retrofitProvider);
  }

  public static GamificationApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideGamificationApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
