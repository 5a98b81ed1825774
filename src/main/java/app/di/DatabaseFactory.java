/*
 * Factory that yields an AppDatabase by passing the context from its provider to
 * AppModule.provideDatabase.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miritra.picapica.persistence.AppDatabase;

public final class DatabaseFactory implements Factory<AppDatabase> {
    private final Provider<Context> contextProvider;

    public DatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static DatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseFactory(contextProvider);
    }

    public static AppDatabase provideDatabase(Context context) {
        // If the module method returns null, a NullPointerException with this message is thrown
        // instead of the null being returned.
        return Preconditions.checkNotNull(AppModule.provideDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppDatabase get() {
        // Each call reads the context provider and builds through the module again; this class
        // keeps no instance.
        return provideDatabase(contextProvider.get());
    }
}
