package de.miritra.picapica.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start as a user sees it: the launcher syncs with the server stand-in, shows the tutorial and
 * the login notice on the first start, then the main screen. Robolectric is the host: it starts
 * the activities the app asks for and hands results back; the test taps as a user does.
 * The README's run command runs this class; it saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartJobTest {

    private static BackendStub backend;

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Intent> startedFor = new ArrayDeque<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStub.start(0);
        System.setProperty("api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void firstStartLeadsToTheMainScreen() throws Exception {
        stack.push(Robolectric.buildActivity(StartActivity.class).setup());
        settle();
        while (top() instanceof TutorialActivity) {
            print("tutorial");
            top().findViewById(R.id.item_tutorial_continue).performClick();
            settle();
        }
        print("start");
        top().findViewById(R.id.negative_button).performClick();
        settle();
        print("main");
        assertTrue(top() instanceof MainActivity);
        screenshot(top(), new File("target/screenshots/main.png"));
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Lets the app work (main looper, background threads) and plays the host: starts the activity
     * the top one asks for, and closes a finished one, handing its result to the one below.
     */
    private void settle() throws Exception {
        for (int quiet = 0; quiet < 20; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
            final Activity top = top();
            final Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("outside the app: " + next);
            } else if (next != null) {
                stack.peek().pause().stop();
                startedFor.push(next);
                stack.push(Robolectric.buildActivity(classOf(next), next).setup());
                quiet = 0;
            } else if (top.isFinishing() && stack.size() > 1) {
                final ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                final Intent request = startedFor.pop();
                shadowOf(top()).receiveResult(request, shadowOf(done.get()).getResultCode(),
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
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private void print(final String step) {
        System.out.println(step + ": " + top().getClass().getSimpleName() + " " + texts(top().getWindow().getDecorView()));
    }

    private static String texts(final View view) {
        final StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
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

    private static void screenshot(final Activity activity, final File file) throws Exception {
        final View root = activity.getWindow().getDecorView();
        final Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
