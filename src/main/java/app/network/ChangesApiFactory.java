package app.network;

import app.sync.ChangesApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates ChangesApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class ChangesApiFactory implements Factory<ChangesApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public ChangesApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangesApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static ChangesApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new ChangesApiFactory(retrofitProvider);
  }

  public static ChangesApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideChangesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
