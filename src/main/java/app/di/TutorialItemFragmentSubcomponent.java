/*
 * Injector that fills TutorialItemFragment's injected members and is created through its nested
 * factory.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.tutorial.TutorialItemFragment;

public interface TutorialItemFragmentSubcomponent extends AndroidInjector<TutorialItemFragment> {
    interface Factory extends AndroidInjector.Factory<TutorialItemFragment> {
    }
}
