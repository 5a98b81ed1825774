package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Plays the host's part for the job tests: starts the activities the app asks for, closes the
 * finished ones and hands their results back, and lets the main looper and the background threads
 * work until the app is idle. Intents that leave the app (browser, store, dialer) are kept in
 * {@link #outside}.
 */
public final class AppHost {

    /**
     * Top first. Every activity below the top has been paused and stopped.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Top first, with one entry per activity settle started (launch adds none). receiveResult gets
     * the intent that started the finished activity.
     */
    private final Deque<Intent> startedFor = new ArrayDeque<>();

    /**
     * Intents the app sent outside itself, oldest first.
     */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * Plays the system's part for work that needs the network: the device gets a validated network,
     * and WorkManager's network constraint holds from then on.
     */
    public static void online() {
        final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A connected Wi-Fi becomes the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // Callbacks that are already registered are told the validated capabilities directly.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), validated);
        }
    }

    /**
     * Starts an activity as the launcher or another app would, and waits until the app is idle.
     */
    public <A extends Activity> A launch(final Class<A> type, final Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            // The previous top is paused and stopped, as when another app comes to the front.
            stack.peek().pause().stop();
        }
        final ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        settle();
        return controller.get();
    }

    /**
     * The activity on top.
     */
    public Activity top() {
        // Needs a launched activity: on an empty stack peek yields null.
        return stack.peek().get();
    }

    /**
     * Clicks the view with the id in the top activity and waits until the app is idle.
     */
    public void click(final int id) throws Exception {
        // Throws if the top activity has no view with this id.
        top().findViewById(id).performClick();
        settle();
    }

    /**
     * Recreates the top activity as a rotation does, and waits until the app is idle.
     */
    public void rotate() throws Exception {
        stack.peek().recreate();
        settle();
    }

    /**
     * Presses back on the top activity and waits until the app is idle.
     */
    public void back() throws Exception {
        top().onBackPressed();
        settle();
    }

    /**
     * Lets the app work and plays the host until nothing changes for a while.
     */
    public void settle() throws Exception {
        // Ends only after 20 quiet rounds in a row, about 500 ms at 25 ms each. A started or
        // finished activity resets the count.
        for (int quiet = 0; quiet < 20; ) {
            ShadowLooper.idleMainLooper();
            // The sleep gives background threads time to post their results back to the main
            // looper.
            Thread.sleep(25);
            final Activity top = top();
            // Only one started intent is handled per round.
            final Intent next = shadowOf(top).getNextStartedActivity();
            // No component means the intent targets another app, so it is recorded instead of
            // started.
            if (next != null && next.getComponent() == null) {
                outside.add(next);
                quiet = 0;
            } else if (next != null) {
                stack.peek().pause().stop();
                startedFor.push(next);
                stack.push(Robolectric.buildActivity(classOf(next), next).setup());
                quiet = 0;
            } else if (top.isFinishing() && stack.size() > 1) {
                final ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                // The result goes to the new top together with the intent that started the
                // finished activity.
                shadowOf(top()).receiveResult(startedFor.pop(), shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
                stack.peek().restart().resume();
                quiet = 0;
            } else {
                quiet++;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(final Intent intent) throws ClassNotFoundException {
        // Explicit intents only. The named class must be an activity on the test classpath.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * The texts shown on the top activity, each in brackets, in view order.
     */
    public String texts() {
        return texts(top().getWindow().getDecorView());
    }

    /**
     * The texts shown under a view, each in brackets, in view order.
     */
    public static String texts(final View view) {
        final StringBuilder out = new StringBuilder();
        // A hidden view adds nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Empty texts are left out, so no empty brackets appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Saves the top activity as a PNG (needs NATIVE graphics).
     */
    public void screenshot(final File file) throws Exception {
        final View root = top().getWindow().getDecorView();
        // Needs a laid-out root, because a zero width or height makes createBitmap throw.
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A device draws frames all the time: a first frame starts the pictures' fade-ins, which end before the shot.
        root.draw(new Canvas(bitmap));
        // One second of main looper time lets the fade-ins end.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Cleared so that the second frame is not drawn over the first.
        bitmap.eraseColor(Color.TRANSPARENT);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and its encoder ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
