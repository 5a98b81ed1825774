package app.network;

import com.google.gson.Gson;

import http.HttpClient;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;
import settings.SettingsRepository;

/**
 * Builds the main Retrofit from client, Gson, token store and event bus providers.
 */
@SuppressWarnings("all")
public final class RetrofitFactory implements Factory<Retrofit>{
  private final InstanceProvider<HttpClient> httpClientProvider;

  private final InstanceProvider<Gson> gsonProvider;

  private final InstanceProvider<SettingsRepository> tokenStoreProvider;

  private final InstanceProvider<EventBus> eventBusProvider;

  public RetrofitFactory(InstanceProvider<HttpClient> httpClientProvider,
      InstanceProvider<Gson> gsonProvider, InstanceProvider<SettingsRepository> tokenStoreProvider,
      InstanceProvider<EventBus> eventBusProvider) {
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public Retrofit get() {
    // Each get queries all four providers and builds a new Retrofit.
    return provideInstance(httpClientProvider.get(), gsonProvider.get(), tokenStoreProvider.get(), eventBusProvider.get());
  }

  public static RetrofitFactory create(InstanceProvider<HttpClient> httpClientProvider,
      InstanceProvider<Gson> gsonProvider, InstanceProvider<SettingsRepository> tokenStoreProvider,
      InstanceProvider<EventBus> eventBusProvider) {
    return new RetrofitFactory(httpClientProvider, gsonProvider, tokenStoreProvider, eventBusProvider);
  }

  public static Retrofit provideInstance(HttpClient httpClient, Gson gson,
      SettingsRepository tokenStore, EventBus eventBus) {
    // Throws if the module method returns null; the token store and event bus feed the
    // error-mapping call adapter.
    return Checks.checkNotNull(NetworkModule.provideRetrofit(httpClient, gson, tokenStore, eventBus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
