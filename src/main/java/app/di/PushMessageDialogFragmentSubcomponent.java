package app.di;

import dagger.android.AndroidInjector;

import pushdialog.PushMessageDialogFragment;

/**
 * Dagger-Android injector that fills the injected fields of PushMessageDialogFragment.
 */
public interface PushMessageDialogFragmentSubcomponent extends AndroidInjector<PushMessageDialogFragment> {
    /**
     * Creates the injector when a PushMessageDialogFragment instance is injected.
     */
    interface Factory extends AndroidInjector.Factory<PushMessageDialogFragment> {
    }
}
