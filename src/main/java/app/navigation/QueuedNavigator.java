package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.q_2;
import io.reactivex.x_2;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Buffers navigation actions in a queue so actions raised while nothing is listening are still
 * carried out later.
 */
public class QueuedNavigator extends ActivityNavigator implements ActionSource {

    private Queue<NavigationAction> pendingActions = new LinkedList<>();
    private re.c_2<QueueSignal> actionSubject = re.c_2.f();

    public void openUrl(String url) {
        execute(new OpenUrlAction(url));
    }

    private void emitPending(x_2 e) {

        // Emits one signal for each action already queued, so a new subscriber drains the backlog
        // first.
        for (int i = 0; i < pendingActions.size(); i++) {
            e.onNext(new QueueSignal());
        }

        e.onComplete();
    }

    private NavigationAction pollNext(QueueSignal signal) throws Exception {
        return pendingActions.poll();
    }

    @Override
    public q_2<NavigationAction> actions() {
        return actionSubject
                .startWith(e -> emitPending(e))
                .observeOn(td.a_2.a())
                .map(e -> pollNext(e));
    }

    @Override
    public void execute(NavigationAction action) {
        // Queue first, then signal, so the poll this signal causes finds the action.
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
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }

}
