/*
 * Queues navigation actions and exposes them as a stream, so actions issued while nothing is
 * subscribed are still delivered once something subscribes. execute adds the action to the queue
 * and pushes a signal through the subject. actions() first emits one signal per action already
 * queued, then follows live signals. On the main thread, each signal polls exactly one action off
 * the queue.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.Queue;

public class QueuedNavigator extends ActivityNavigator implements ActionSource {

    private Queue<NavigationAction> pendingActions = new LinkedList<>();
    private PublishSubject<QueueSignal> actionSubject = PublishSubject.create();

    public void openUrl(String url) {
        execute(new OpenUrlAction(url));
    }

    /**
     * Emits one signal for each action that is waiting when the subscription starts, so a new
     * subscriber drains the backlog before it receives live signals.
     */
    private void emitPending(Observer<? super QueueSignal> observer) {

        for (int i = 0; i < pendingActions.size(); i++) {
            observer.onNext(new QueueSignal());
        }

        observer.onComplete();
    }

    /**
     * The signal carries no data; signals and queued actions pair one to one, so each signal takes
     * the current head of the queue.
     */
    private NavigationAction pollNext(QueueSignal signal) throws Exception {
        return pendingActions.poll();
    }

    @Override
    public Observable<NavigationAction> actions() {
        // The poll in map runs after observeOn, so the queue is read on the main thread, and the
        // actions are performed there too.
        return actionSubject
                .startWith(observer -> emitPending(observer))
                .observeOn(AndroidSchedulers.mainThread())
                .map(signal -> pollNext(signal));
    }

    @Override
    public void execute(NavigationAction action) {
        // With no subscriber, the subject drops the signal but the action stays in the queue, and
        // the backlog replay of the next actions() subscriber delivers it.
        pendingActions.add(action);
        actionSubject.onNext(new QueueSignal());
    }

    private static class QueueSignal {
    }

    protected static class OpenUrlAction implements NavigationAction {

        private final String url;

        public OpenUrlAction(String url) {
            this.url = url;
        }

        @Override
        public void perform(Activity activity) {
            // Opens the URL in whichever app handles ACTION_VIEW for it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

}
