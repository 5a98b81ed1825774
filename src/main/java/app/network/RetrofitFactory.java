/*
 * Builds the main Retrofit. get() pulls the client, Gson, token store and event bus from four
 * providers and passes them to NetworkModule.provideRetrofit. The client and Gson shape transport
 * and JSON conversion, while the token store and event bus feed only the error-mapping call
 * adapter. A new Retrofit is built on every call; nothing here caches it.
 */
package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;
import settings.SettingsRepository;

@SuppressWarnings("all")
public final class RetrofitFactory implements Factory<Retrofit>{
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SettingsRepository> tokenStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  public RetrofitFactory(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider, Provider<SettingsRepository> tokenStoreProvider,
      Provider<EventBus> eventBusProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Retrofit get() {
    // All four providers are read in parameter order on each call, and any of them may build a new
    // object each time.
    return provideInstance(httpClientProvider.get(), gsonProvider.get(), tokenStoreProvider.get(), eventBusProvider.get());
  }

  public static RetrofitFactory create(Provider<OkHttpClient> httpClientProvider,
      Provider<Gson> gsonProvider, Provider<SettingsRepository> tokenStoreProvider,
      Provider<EventBus> eventBusProvider) {
    return new RetrofitFactory(httpClientProvider, gsonProvider, tokenStoreProvider, eventBusProvider);
  }

  public static Retrofit provideInstance(OkHttpClient httpClient, Gson gson,
      SettingsRepository tokenStore, EventBus eventBus) {
    // A null Retrofit from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(NetworkModule.provideRetrofit(httpClient, gson, tokenStore, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
