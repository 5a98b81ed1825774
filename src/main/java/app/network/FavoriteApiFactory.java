package app.network;

import app.favorite.FavoriteApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates FavoriteApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class FavoriteApiFactory implements Factory<FavoriteApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public FavoriteApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static FavoriteApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new FavoriteApiFactory(retrofitProvider);
  }

  public static FavoriteApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideFavoriteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
