package app.sync2;

import android.content.Context;

import lb.e_2;

import te.a_2;

public final class NetworkStatus_Factory implements e_2<NetworkChecker> {
    private final a_2<Context> contextProvider;

    public NetworkStatus_Factory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NetworkStatus_Factory create(a_2<Context> contextProvider) {
        return new NetworkStatus_Factory(contextProvider);
    }

    @Override
    public NetworkChecker get() {
        // Builds a new NetworkChecker on each call, reading the context from the provider at that
        // moment.
        return new NetworkChecker(this.contextProvider.get());
    }
}
