/*
 * Supplies a ContentApi. get() takes the current Retrofit from its provider and calls
 * NetworkModule.provideContentApi, which creates the interface with retrofit.create, so every call
 * yields a new implementation.
 */
package app.network;

import app.content.ContentApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class ContentApiFactory implements Factory<ContentApi>{
  private final Provider<Retrofit> retrofitProvider;

  public ContentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static ContentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ContentApiFactory(retrofitProvider);
  }

  public static ContentApi provideInstance(Retrofit retrofit) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideContentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
