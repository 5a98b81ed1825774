/*
 * Models navigation commands as NavigationAction objects that act on an Activity and hands each
 * one to execute, which a subclass defines. finishActivity sends a finish command the same way.
 * Each nested action stores its arguments when built and does nothing until perform is called with
 * an activity, so actions can be created before any activity is at hand.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityNavigator {

    /**
     * Subclasses decide when and on which activity the action runs; QueuedNavigator queues it
     * until a subscriber of its stream performs it.
     */
    protected abstract void execute(NavigationAction action);

    public void finishActivity() {
        execute(new FinishAction());
    }

    public static class StartActivityAction implements NavigationAction {

        private final Class<? extends Activity> activityClass;
        /**
         * Null means no extras were given, so perform skips putExtras.
         */
        private final Bundle extras;
        /**
         * Boxed so that null can mean no flags were given, which is kept apart from an explicit 0;
         * perform adds flags only when this is non-null.
         */
        private final Integer flags;

        public StartActivityAction(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            this.extras = null;
            this.flags = null;
        }

        public StartActivityAction(Class<? extends Activity> activityClass,
                                   int flags) {
            this.activityClass = activityClass;
            this.extras = null;
            this.flags = flags;
        }

        public StartActivityAction(Class<? extends Activity> activityClass, Bundle extras) {
            this.activityClass = activityClass;
            this.extras = extras;
            this.flags = null;
        }

        /**
         * Builds an explicit intent for the stored class, adds the optional extras and flags, and
         * starts it from the activity it is given.
         */
        @Override
        public void perform(Activity activity) {
            Intent intent = new Intent(activity, activityClass);
            if (extras != null) {
                intent.putExtras(extras);
            }

            if (flags != null) {
                intent.addFlags(flags.intValue());
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Carries a result code and an optional data intent, which are set on whichever activity later
     * performs it.
     */
    public static class SetResultAction implements NavigationAction {

        private final int resultCode;
        private final Intent resultIntent;

        public SetResultAction(int resultCode, Intent resultIntent) {
            this.resultCode = resultCode;
            this.resultIntent = resultIntent;
        }

        @Override
        public void perform(Activity activity) {
            activity.setResult(resultCode, resultIntent);
        }
    }

    /**
     * Protected, so code outside the package and the subclasses reaches it only through
     * finishActivity.
     */
    protected static class FinishAction implements NavigationAction {

        @Override
        public void perform(Activity activity) {
            activity.finish();
        }
    }

}
