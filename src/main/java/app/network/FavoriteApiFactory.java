/*
 * Supplies a FavoriteApi. get() reads the Retrofit from its provider and passes it to
 * NetworkModule.provideFavoriteApi, which calls retrofit.create. Each call therefore builds a new
 * implementation bound to that Retrofit's settings.
 */
package app.network;

import app.favorite.FavoriteApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class FavoriteApiFactory implements Factory<FavoriteApi>{
  private final Provider<Retrofit> retrofitProvider;

  public FavoriteApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FavoriteApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static FavoriteApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new FavoriteApiFactory(retrofitProvider);
  }

  public static FavoriteApi provideInstance(Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideFavoriteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
