package app.network;

import de.miritra.picapica.saving.SavingRestService;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates SavingRestService from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class SavingServiceFactory implements Factory<SavingRestService>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public SavingServiceFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavingRestService get() {
    return provideInstance(retrofitProvider.get());
  }

  public static SavingServiceFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new SavingServiceFactory(retrofitProvider);
  }

  public static SavingRestService provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideSavingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
