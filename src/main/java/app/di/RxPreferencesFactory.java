/*
 * Factory that wraps the SharedPreferences from its provider in an RxSharedPreferences through
 * AppModule.provideRxPreferences.
 */
package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxPreferencesFactory implements Factory<RxSharedPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public RxPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static RxPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new RxPreferencesFactory(preferencesProvider);
    }

    public static RxSharedPreferences provideRxPreferences(SharedPreferences preferences) {
        // If the module returns null, a NullPointerException with this message is thrown.
        return Preconditions.checkNotNull(AppModule.provideRxPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxSharedPreferences get() {
        // Each call asks the provider for preferences again and wraps them again through
        // RxSharedPreferences.create.
        return provideRxPreferences(preferencesProvider.get());
    }
}
