/*
 * Supplies a ChangesApi. Each get() reads the Retrofit from its provider and passes it to
 * NetworkModule.provideChangesApi, so the implementation uses that Retrofit's base URL, client and
 * call adapters. Nothing is cached between calls.
 */
package app.network;

import app.sync.ChangesApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class ChangesApiFactory implements Factory<ChangesApi>{
  private final Provider<Retrofit> retrofitProvider;

  public ChangesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangesApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static ChangesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ChangesApiFactory(retrofitProvider);
  }

  public static ChangesApi provideInstance(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideChangesApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
