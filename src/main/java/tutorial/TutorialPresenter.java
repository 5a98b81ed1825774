package tutorial;

import app.di.Navigator;
import app.prefs.PreferenceStore;

import presenter.BasePresenter;

/**
 * Shows the pages of one tutorial; when the user is done it is remembered as shown and closed,
 * telling the caller which tutorial was finished.
 */
public class TutorialPresenter extends BasePresenter<TutorialView> {

    private final PreferenceStore tutorials;
    private final Navigator navigator;
    private TutorialType type;

    public TutorialPresenter(final PreferenceStore tutorials, final Navigator navigator) {
        this.tutorials = tutorials;
        this.navigator = navigator;
    }

    /**
     * Sets the tutorial whose pages the view shows.
     */
    public void setType(final TutorialType type) {
        this.type = type;
        // Pages and type go to the view together, so the view can use the type's button text on
        // the last page.
        runOnView(view -> view.showPages(type.getPages(), type));
    }

    /**
     * Marks the tutorial as shown and closes it.
     */
    public void finishTutorial() {
        // Relies on setType having run first, because type is null until then. The tutorial is
        // marked shown before the screen closes.
        tutorials.setShown(type);
        navigator.closeTutorial(type);
    }
}
