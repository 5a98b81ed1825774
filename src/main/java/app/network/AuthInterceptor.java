/*
 * Rewrites every outgoing OkHttp request to carry a fixed ClientId header and, under a rule chosen
 * by tokenRequired, the stored token. The token and the registration flag are read from
 * SettingsRepository synchronously on the request thread.
 */
package app.network;

import java.io.IOException;

import app.di.Optional;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import settings.SettingsRepository;

public class AuthInterceptor implements Interceptor {

    private final SettingsRepository tokenStore;
    /**
     * When true, the token is sent only once the store reports the user as registered. When false,
     * any stored token is sent.
     */
    private final boolean tokenRequired;

    public AuthInterceptor(SettingsRepository tokenStore, boolean tokenRequired) {
        this.tokenStore = tokenStore;
        this.tokenRequired = tokenRequired;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any ClientId the caller set, so the value is always "2".
        Request.Builder headers = request
                .newBuilder()
                .method(request.method(), request.body())
                .header("ClientId", Long.toString(2L));
        // blockingFirst waits for the first emission and throws if the observable completes
        // without emitting.
        Optional<String> token = tokenStore.getToken().blockingFirst();
        if (token.isPresent()) {
            if (!tokenRequired || tokenStore.isRegistered().blockingFirst()) {
                headers.header("token", token.get());
            }
        }
        return chain.proceed(headers.build());
    }

}
