/*
 * Runs the network module's providers against a local backend. The backend is started with port 0
 * before each test and stopped after it, and its base URL is set as the api.baseUrl system
 * property. Settings are proxies that answer getToken with the given token and every other method
 * with the given registration flag. One test obtains a token by registering a contract partner and
 * then uses a request that needs it to show which client attaches it. The other test checks how
 * server errors and connection failures surface.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Proxy;

import api.ApiException;
import api.NetworkException;
import app.content.ContentApi;
import app.di.Optional;
import backend.BackendStub;
import de.miritra.picapica.user.ContractPartner;
import de.miritra.picapica.user.UserDataRestService;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import settings.SettingsRepository;

/**
 * The app's HTTP clients and Retrofit against the backend stand-in.
 */
public class NetworkModuleTest {

    private BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        backend = BackendStub.start(0);
        System.setProperty("api.baseUrl", backend.baseUrl());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void primaryClientSendsTokenOnlyWhenRegisteredSecondaryAlways() throws IOException {
        String token = retrofit(store(null, false)).create(UserDataRestService.class)
                .registerContractPartner(new ContractPartner("Anna", "Berg", "1990-03-07", "hash", null, "android", true))
                .blockingGet().token;

        // The token is known, but while the user is not registered the primary client does not
        // send it, so the server answers 401. Once registered, the token is sent and accepted with
        // 200.
        assertEquals(401, codeOfTokenRequest(primaryClient(store(token, false))));
        assertEquals(200, codeOfTokenRequest(primaryClient(store(token, true))));
        // The no-auth client is built on top of the primary client, yet it gets 200 while
        // unregistered, so its own interceptor adds the token regardless of registration.
        OkHttpClient secondary = NetworkModule.provideNoAuthHttpClient(primaryClient(store(token, false)),
                NetworkModule.provideNoAuthInterceptor(store(token, false)), NetworkModule.provideLoggingInterceptor());
        assertEquals(200, codeOfTokenRequest(secondary));
    }

    @Test
    public void errorsBecomeServerMessageOrNetworkException() {
        ContentApi api = retrofit(store(null, false)).create(ContentApi.class);

        // The call emits its error as a value rather than failing, so blockingGet returns it for
        // inspection. Leaving out the email makes the server reply with a message meant for the
        // user.
        Throwable error = api.sendContactMessage("Anna", null, "Hallo").blockingGet();
        assertTrue(error instanceof ApiException);
        assertTrue(((ApiException) error).hasUserMessage());
        assertEquals("Please fill in email", error.getMessage());

        // Once the backend is stopped, the next request fails at the connection, and that failure
        // must surface as a NetworkException rather than an ApiException.
        backend.stop();
        assertTrue(api.sendContactMessage("Anna", "anna@example.org", "Hallo").blockingGet() instanceof NetworkException);
    }

    /** A store holding the given token (null: none) and registration state. */
    private static SettingsRepository store(final String token, final boolean registered) {
        return (SettingsRepository) Proxy.newProxyInstance(SettingsRepository.class.getClassLoader(),
                new Class<?>[] {SettingsRepository.class}, (proxy, method, args) -> method.getName().equals("getToken")
                        ? Observable.just(token == null ? Optional.empty() : Optional.of(token))
                        : Observable.just(registered));
    }

    private static OkHttpClient primaryClient(final SettingsRepository store) {
        return NetworkModule.provideHttpClient(NetworkModule.provideAuthInterceptor(store),
                NetworkModule.provideLoggingInterceptor());
    }

    private static Retrofit retrofit(final SettingsRepository store) {
        // Retrofit is built on the primary client, so calls made through it carry the token only
        // when the store reports the user as registered.
        return NetworkModule.provideRetrofit(primaryClient(store), NetworkModule.provideGson(), store, new EventBusImpl());
    }

    /** The status of a request the server answers only for a known token. */
    private int codeOfTokenRequest(final OkHttpClient client) throws IOException {
        // The request has no body; its status alone shows whether a known token reached the
        // server.
        try (Response response = client.newCall(new Request.Builder().url(backend.baseUrl() + "sponsoring/code").build())
                .execute()) {
            return response.code();
        }
    }
}
