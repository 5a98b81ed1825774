/*
 * Injector for TutorialActivity's injected members, obtained through its nested factory type.
 */
package app.di;

import dagger.android.AndroidInjector;

import de.miritra.picapica.tutorial.TutorialActivity;

public interface TutorialActivitySubcomponent extends AndroidInjector<TutorialActivity> {
    interface Factory extends AndroidInjector.Factory<TutorialActivity> {
    }
}
