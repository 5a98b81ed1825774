package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.navigation.NavigationAction;
import app.navigation.QueuedNavigator;

import app.prefs.PreferenceStore;

import de.miritra.picapica.sync.PreloadUnimportantImagesWorker;
import de.stadtwerke.herne.R;

import xc.TutorialType;

/**
 * Opens the app's screens. The actions are queued and carried out on the activity that is
 * resumed at that moment, so presenters can navigate at any time. One instance serves the app.
 */
public class Navigator extends QueuedNavigator {

    /**
     * Request code of a tutorial started before the screen it explains; the caller opens the
     * screen when the tutorial returns RESULT_OK.
     */
    public static final int REQUEST_TUTORIAL = 1;

    private final PreferenceStore tutorials;
    private final Context context;

    public Navigator(final PreferenceStore tutorials, final Context context) {
        this.tutorials = tutorials;
        this.context = context;
    }

    /**
     * Closes the current screen.
     */
    public void closeCurrent() {
        finishActivity();
    }

    /**
     * Closes the current activity and all below it in the task.
     */
    public void finishApp() {
        execute(Activity::finishAffinity);
    }

    /**
     * Called when a sync's important images are cached: the other images are then prefetched in the
     * background.
     */
    public void onPrefetchComplete() {
        PreloadUnimportantImagesWorker.enqueue(context);
    }

    /**
     * True when the tutorial that explains a screen has not been shown yet, so it is to be
     * shown first (see REQUEST_TUTORIAL).
     */
    private boolean needsTutorial(final TutorialType type) {
        return tutorials.observe(type).blockingFirst();
    }

    /**
     * Shows the fragment in the main container of the current activity, replacing the one there.
     */
    private void showFragment(final Fragment fragment) {
        execute(new ReplaceFragmentAction(fragment));
    }

    /**
     * Starts an activity that reports back to the current one under the request code.
     */
    private void startForResult(final Intent intent, final int requestCode) {
        execute(activity -> activity.startActivityForResult(intent, requestCode));
    }

    /**
     * Replaces the content of the activity's small_container.
     */
    private static class ReplaceFragmentAction implements NavigationAction {

        private final Fragment fragment;

        ReplaceFragmentAction(final Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void perform(final Activity activity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.small_container, fragment)
                    .commit();
        }
    }
}
