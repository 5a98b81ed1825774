package app.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatus_Factory implements Factory<NetworkChecker> {
    private final Provider<Context> contextProvider;

    public NetworkStatus_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkStatus_Factory create(Provider<Context> contextProvider) {
        return new NetworkStatus_Factory(contextProvider);
    }

    @Override
    public NetworkChecker get() {
        // Builds a new NetworkChecker on each call, reading the context from the provider at that
        // moment.
        return new NetworkChecker(this.contextProvider.get());
    }
}
