package app.network;

import app.content.ContentApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates ContentApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class ContentApiFactory implements Factory<ContentApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public ContentApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static ContentApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new ContentApiFactory(retrofitProvider);
  }

  public static ContentApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideContentApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
