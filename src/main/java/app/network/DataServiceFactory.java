package app.network;

import inject.Checks;
import inject.Factory;
import meterreading.upload.MeterReadingApi;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates MeterReadingApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class DataServiceFactory implements Factory<MeterReadingApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public DataServiceFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeterReadingApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static DataServiceFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new DataServiceFactory(retrofitProvider);
  }

  public static MeterReadingApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideDataService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
