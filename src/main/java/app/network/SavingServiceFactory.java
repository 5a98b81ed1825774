/*
 * Supplies a SavingRestService. Each get() reads the Retrofit from its provider and passes it to
 * NetworkModule.provideSavingService, which calls retrofit.create, so every call builds a new
 * implementation bound to that Retrofit.
 */
package app.network;

import de.miritra.picapica.saving.SavingRestService;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class SavingServiceFactory implements Factory<SavingRestService>{
  private final Provider<Retrofit> retrofitProvider;

  public SavingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SavingRestService get() {
    return provideInstance(retrofitProvider.get());
  }

  public static SavingServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new SavingServiceFactory(retrofitProvider);
  }

  public static SavingRestService provideInstance(Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideSavingService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
