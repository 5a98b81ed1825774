/*
 * Supplies a UserDataRestService. get() takes the Retrofit from its provider on every call and
 * hands it to NetworkModule.provideUserDataService, so the service shares that Retrofit's base
 * URL, client and error mapping and is not cached.
 */
package app.network;

import de.miritra.picapica.user.UserDataRestService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class UserDataServiceFactory implements Factory<UserDataRestService>{
  private final Provider<Retrofit> retrofitProvider;

  public UserDataServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataRestService get() {
    return provideInstance(retrofitProvider.get());
  }

  public static UserDataServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new UserDataServiceFactory(retrofitProvider);
  }

  public static UserDataRestService provideInstance(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideUserDataService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
