/*
 * Factory that builds a new PermissionChecker on each get, using the values from its context and
 * reactive-preferences providers.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<RxSharedPreferences> preferencesProvider;

    public PermissionCheckerFactory(Provider<Context> contextProvider, Provider<RxSharedPreferences> preferencesProvider) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static PermissionCheckerFactory create(Provider<Context> contextProvider,
                                                  Provider<RxSharedPreferences> preferencesProvider) {
        return new PermissionCheckerFactory(contextProvider, preferencesProvider);
    }

    @Override
    public PermissionChecker get() {
        // Calls the constructor directly, so unlike the module-backed factories in this package it
        // has no null check.
        return new PermissionChecker(contextProvider.get(), preferencesProvider.get());
    }
}
