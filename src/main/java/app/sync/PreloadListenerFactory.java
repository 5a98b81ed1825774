/*
 * Dagger factory for PreloadListener. It keeps providers rather than values, and each get() asks
 * all three providers again and builds a new listener, so any sharing is decided by the providers.
 */
package app.sync;

import android.content.Context;

import app.di.Navigator;

import company.db.CompanyDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreloadListenerFactory implements Factory<PreloadListener> {

    private final Provider<Context> contextProvider;

    private final Provider<CompanyDao> imageSourceProvider;

    private final Provider<Navigator> navigatorProvider;

    public PreloadListenerFactory(Provider<Context> contextProvider, Provider<CompanyDao> imageSourceProvider, Provider<Navigator> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.imageSourceProvider = imageSourceProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static PreloadListenerFactory create(Provider<Context> contextProvider, Provider<CompanyDao> imageSourceProvider, Provider<Navigator> navigatorProvider) {
        return new PreloadListenerFactory(contextProvider, imageSourceProvider, navigatorProvider);
    }

    @Override
    public PreloadListener get() {
        // Arguments follow the PreloadListener constructor: context, logo source, navigator.
        return new PreloadListener(contextProvider.get(), imageSourceProvider.get(), navigatorProvider.get());
    }
}
