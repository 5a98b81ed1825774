package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.sponsoring.ProjectsFragment;

/**
 * Dagger-Android injector that fills the injected fields of ProjectsFragment.
 */
public interface ProjectsFragmentSubcomponent extends AndroidInjector<ProjectsFragment> {
    /**
     * Creates the injector when a ProjectsFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<ProjectsFragment> {
    }
}
