/*
 * Holds the static recipes behind the factory classes in this package. The auth and logging
 * interceptors go into an OkHttpClient, and that client goes, together with Gson, the token store
 * and the event bus, into a Retrofit. Every API interface is then created from a Retrofit with
 * retrofit.create. A second path copies an existing client onto the no-auth interceptor and copies
 * a Retrofit onto a given client, so the copy keeps the source Retrofit's base URL and adapters.
 * The class has no state, and each method builds a new object per call.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.account.AccountApi;
import app.content.ContentApi;
import app.favorite.FavoriteApi;
import app.gamification.GamificationApi;
import app.ralnevio.RalneVioApi;
import app.raffle.RaffleApi;
import app.sync.ChangesApi;

import de.miritra.picapica.network.ErrorMappingCallAdapterFactory;
import de.miritra.picapica.saving.SavingRestService;
import de.miritra.picapica.user.UserDataRestService;

import okhttp3.OkHttpClient;

import okhttp3.logging.HttpLoggingInterceptor;

import meterreading.upload.MeterReadingApi;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import settings.SettingsRepository;

/**
 * General network module
 */
public abstract class NetworkModule {

    // Copies the given client but replaces all of its interceptors.
    static OkHttpClient provideNoAuthHttpClient(OkHttpClient httpClient,
            AuthInterceptor interceptor,
            HttpLoggingInterceptor logging) {
        // newBuilder copies the source client's settings, connection pool and dispatcher, while
        // changes made here leave the source client untouched.
        OkHttpClient.Builder builder = httpClient.newBuilder();
        // Empties the application-interceptor list copied from the source client, so its own auth
        // and logging interceptors are not kept next to the two added below.
        builder.interceptors().clear();
        return builder
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .build();
    }

    static AuthInterceptor provideNoAuthInterceptor(SettingsRepository tokenStore) {
        // tokenRequired false: this interceptor sends any stored token even when the store does
        // not report the user as registered.
        return new AuthInterceptor(tokenStore, false);
    }

    static OkHttpClient provideHttpClient(AuthInterceptor interceptor,
            HttpLoggingInterceptor logging) {
        // Auth is added before logging, so the logging interceptor sees the request with ClientId
        // and token headers already set.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor).addInterceptor(logging).build();
    }

    static AuthInterceptor provideAuthInterceptor(SettingsRepository tokenStore) {
        // tokenRequired true: the token header is added only when the store reports the user as
        // registered.
        return new AuthInterceptor(tokenStore, true);
    }

    /**
     * Each provide method from here on calls retrofit.create, which returns a new proxy for the
     * interface; its calls go through the given Retrofit's client, converter and call adapters.
     */
    static ContentApi provideContentApi(Retrofit retrofit) {
        return retrofit.create(ContentApi.class);
    }

    static FavoriteApi provideFavoriteApi(Retrofit retrofit) {
        return retrofit.create(FavoriteApi.class);
    }

    static RaffleApi provideRaffleApi(Retrofit retrofit) {
        return retrofit.create(RaffleApi.class);
    }

    static RalneVioApi provideRalneVioApi(Retrofit retrofit) {
        return retrofit.create(RalneVioApi.class);
    }

    static SavingRestService provideSavingService(Retrofit retrofit) {
        return retrofit.create(SavingRestService.class);
    }

    static MeterReadingApi provideDataService(Retrofit retrofit) {
        return retrofit.create(MeterReadingApi.class);
    }

    static GamificationApi provideGamificationApi(Retrofit retrofit) {
        return retrofit.create(GamificationApi.class);
    }

    static AccountApi provideAccountApi(Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }

    static ChangesApi provideChangesApi(Retrofit retrofit) {
        return retrofit.create(ChangesApi.class);
    }

    static UserDataRestService provideUserDataService(Retrofit retrofit) {
        return retrofit.create(UserDataRestService.class);
    }

    /**
     * Retrofit rejects a base URL whose path does not end in "/", so an api.baseUrl override must
     * keep the trailing slash. tokenStore and eventBus are used here only by the error-mapping
     * call adapter.
     */
    static Retrofit provideRetrofit(OkHttpClient httpClient,
                                    Gson gson,
                                    SettingsRepository tokenStore,
                                    EventBus eventBus) {
        // All API interfaces built from this instance share the base URL, client, error mapping
        // and Gson setup.
        // The system property "api.baseUrl" replaces the server's address.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.baseUrl", "https://api1.example/api/"))
                .client(httpClient)
                .addCallAdapterFactory(ErrorMappingCallAdapterFactory.create(tokenStore, eventBus))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Copies retrofit with only its HTTP client replaced; base URL, converters and call adapters
     * carry over.
     */
    static Retrofit provideRetrofitWithClient(
            Retrofit retrofit,
            OkHttpClient httpClient) {
        return retrofit.newBuilder().client(httpClient).build();
    }

    static Gson provideGson() {
        // Dates are formatted with this pattern, in which Z is a numeric zone offset such as
        // +0200.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At NONE the interceptor passes requests through without logging; raising the level here
        // turns on logging for every client built with this interceptor.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return loggingInterceptor;
    }

}
