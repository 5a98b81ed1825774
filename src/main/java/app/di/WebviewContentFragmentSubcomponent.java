/*
 * Injector that fills WebviewContentFragment's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.webview.WebviewContentFragment;

public interface WebviewContentFragmentSubcomponent extends AndroidInjector<WebviewContentFragment> {
    interface Factory extends AndroidInjector.Factory<WebviewContentFragment> {
    }
}
