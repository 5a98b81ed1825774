/*
 * Supplies MeterReadingApi through NetworkModule.provideDataService. get() reads the Retrofit from
 * its provider on every call and creates the interface from it, so requests use that Retrofit's
 * client and adapters and no instance is kept.
 */
package app.network;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import meterreading.upload.MeterReadingApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class DataServiceFactory implements Factory<MeterReadingApi>{
  private final Provider<Retrofit> retrofitProvider;

  public DataServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MeterReadingApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static DataServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataServiceFactory(retrofitProvider);
  }

  public static MeterReadingApi provideInstance(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideDataService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
