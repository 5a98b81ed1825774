/*
 * Dagger factory that builds a new NetworkChecker on every get call, taking the Context from the
 * injected provider at that moment.
 */
package app.sync;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkChecker_Factory implements Factory<NetworkChecker> {
    private final Provider<Context> contextProvider;

    public NetworkChecker_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static creator that does the same as the constructor.
     */
    public static NetworkChecker_Factory create(Provider<Context> contextProvider) {
        return new NetworkChecker_Factory(contextProvider);
    }

    @Override
    public NetworkChecker get() {
        return new NetworkChecker(this.contextProvider.get());
    }
}
