/*
 * Factory that builds a SessionManager from its context and Gson providers through
 * AppModule.provideSessionManager, which opens its own preferences file.
 */
package app.di;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.data.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;

    public SessionManagerFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    public static SessionManagerFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new SessionManagerFactory(contextProvider, gsonProvider);
    }

    public static SessionManager provideSessionManager(Context context, Gson gson) {
        // If the module returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(AppModule.provideSessionManager(context, gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SessionManager get() {
        // Both providers are read on every call, and the module creates the manager with new, so
        // each get returns a new SessionManager.
        return provideSessionManager(contextProvider.get(), gsonProvider.get());
    }
}
