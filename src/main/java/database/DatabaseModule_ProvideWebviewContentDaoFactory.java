/*
 * Hands the WebviewContentDao to the injection graph: get() takes the database from the stored
 * provider and provideWebviewContentDao returns its webviewContentDao(); create() simply calls the
 * constructor.
 */
package database;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.webview.WebviewContentDao;
import de.miritra.picapica.persistence.AppDatabase;

/**
 * Dagger factory for the database's WebviewContentDao. Each get() asks the provider for the database again.
 */
public final class DatabaseModule_ProvideWebviewContentDaoFactory implements Factory<WebviewContentDao> {
    /**
     * Asked on every get(), so nothing is cached here.
     */
    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideWebviewContentDaoFactory(Provider<AppDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DatabaseModule_ProvideWebviewContentDaoFactory create(Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideWebviewContentDaoFactory(databaseProvider);
    }

    /**
     * Callable without the factory; a null webviewContentDao() throws NullPointerException with
     * the message below.
     */
    public static WebviewContentDao provideWebviewContentDao(AppDatabase database) {
        return Preconditions.checkNotNull(database.webviewContentDao(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public WebviewContentDao get() {
        return provideWebviewContentDao(databaseProvider.get());
    }
}
