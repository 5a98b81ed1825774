/*
 * Injector for TutorialFragment's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.tutorial.TutorialFragment;

public interface TutorialFragmentSubcomponent extends AndroidInjector<TutorialFragment> {
    interface Factory extends AndroidInjector.Factory<TutorialFragment> {
    }
}
