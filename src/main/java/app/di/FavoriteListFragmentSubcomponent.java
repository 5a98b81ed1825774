/*
 * Injector for FavoriteListFragment's injected members, obtained through its nested factory type.
 */
package app.di;

import app.favorite.FavoriteListFragment;

import dagger.android.AndroidInjector;

public interface FavoriteListFragmentSubcomponent extends AndroidInjector<FavoriteListFragment> {
    interface Factory extends AndroidInjector.Factory<FavoriteListFragment> {
    }
}
