/*
 * Factory that obtains the app's SharedPreferences through AppModule.providePreferences and reads
 * the context provider on each call.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Context> contextProvider;

    public PreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(Provider<Context> contextProvider) {
        return new PreferencesFactory(contextProvider);
    }

    /**
     * Can be called without an instance of this factory.
     */
    public static SharedPreferences providePreferences(Context context) {
        // A null result is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(AppModule.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(contextProvider.get());
    }
}
