package app.di;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that wraps whatever SharedPreferences the provider returns. Each get() creates a
 * new wrapper.
 */
public final class EncryptedPreferencesFactory implements Factory<RxSharedPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public EncryptedPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static EncryptedPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new EncryptedPreferencesFactory(preferencesProvider);
    }

    public static RxSharedPreferences provideEncryptedPreferences(SharedPreferences preferences) {
        // A null result from the module throws an NPE with this message.
        return Preconditions.checkNotNull(AppModule.provideEncryptedPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RxSharedPreferences get() {
        return provideEncryptedPreferences(preferencesProvider.get());
    }
}
