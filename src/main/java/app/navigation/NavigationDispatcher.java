/*
 * Links an action source to one activity: start subscribes to the source and performs each emitted
 * action on that activity, and stop disposes that subscription. start must run before stop,
 * because stop uses the disposable that start stores.
 */
package app.navigation;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

public class NavigationDispatcher {

    private Disposable subscription;

    private final ActionSource actionSource;
    private final Activity activity;

    public NavigationDispatcher(ActionSource actionSource,
                                Activity activity) {
        this.actionSource = actionSource;
        this.activity = activity;
    }

    private void execute(NavigationAction action) throws Exception {
        action.perform(activity);
    }

    public void start() {
        // Actions are performed on the thread that the source emits on; QueuedNavigator moves them
        // to the main thread before they arrive here.
        subscription = actionSource.actions()
                .subscribe(action -> execute(action));
    }

    public void stop() {
        subscription.dispose();
    }
}
