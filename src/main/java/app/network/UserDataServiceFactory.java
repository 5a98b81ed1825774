package app.network;

import de.miritra.picapica.user.UserDataRestService;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates UserDataRestService from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class UserDataServiceFactory implements Factory<UserDataRestService>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public UserDataServiceFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserDataRestService get() {
    return provideInstance(retrofitProvider.get());
  }

  public static UserDataServiceFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new UserDataServiceFactory(retrofitProvider);
  }

  public static UserDataRestService provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideUserDataService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
