package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.offer.search.SearchActivity;

/**
 * Dagger-Android injector that fills the injected fields of SearchActivity.
 */
public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
    /**
     * Creates the injector when a SearchActivity instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<SearchActivity> {
    }
}
