package app.prefs;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;

import tutorial.TutorialType;

/**
 * Remembers which tutorials the user has seen.
 */
public class PreferenceStore {

    private final RxSharedPreferences preferences;

    public PreferenceStore(final RxSharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * True while the tutorial has not been shown yet; emits again when that changes.
     */
    public Observable<Boolean> observe(final TutorialType type) {
        // One key per enum name, so renaming a constant forgets its flag. Unstored flags read
        // false, so an unseen tutorial emits true.
        return preferences.getBoolean("tutorial_shown_" + type.name(), false).asObservable()
                .map(shown -> !shown);
    }

    /**
     * Marks the tutorial as shown.
     */
    public void setShown(final TutorialType type) {
        // Must build the same key as observe.
        preferences.getBoolean("tutorial_shown_" + type.name(), false).set(true);
    }
}
