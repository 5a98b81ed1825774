/*
 * Injector that fills WebviewContentActivity's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.webview.WebviewContentActivity;

public interface WebviewContentActivitySubcomponent extends AndroidInjector<WebviewContentActivity> {
    interface Factory extends AndroidInjector.Factory<WebviewContentActivity> {
    }
}
