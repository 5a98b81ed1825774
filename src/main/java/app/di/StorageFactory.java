/*
 * Factory that creates a LocalStorage from the provided context through AppModule.provideStorage.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.storage.LocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<LocalStorage> {
    private final Provider<Context> contextProvider;

    public StorageFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StorageFactory create(Provider<Context> contextProvider) {
        return new StorageFactory(contextProvider);
    }

    public static LocalStorage provideStorage(Context context) {
        // A null result is rejected with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(AppModule.provideStorage(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LocalStorage get() {
        // Each call builds a new LocalStorage, because the module method uses new.
        return provideStorage(contextProvider.get());
    }
}
