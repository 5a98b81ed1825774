package app.di;

import app.favorite.FavoriteListFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector that fills the injected fields of FavoriteListFragment.
 */
public interface FavoriteListFragmentSubcomponent extends AndroidInjector<FavoriteListFragment> {
    interface Builder extends AndroidInjector.Factory<FavoriteListFragment> {
    }

    /**
     * Same as Builder.
     */
    interface Factory extends Builder {
    }
}
