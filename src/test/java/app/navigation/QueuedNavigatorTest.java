/*
 * Tests that a navigation request made while no dispatcher is started is held by the navigator and
 * replayed when one starts. A first activity starts and then stops its dispatcher, after which the
 * request is made. The second activity's dispatcher then receives it exactly once.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Navigation asked for while no activity listens is carried out on the next activity whose
 * dispatcher starts, once.
 */
@RunWith(RobolectricTestRunner.class)
public class QueuedNavigatorTest {

    @Test
    public void queuedActionRunsOnceOnNextStartedActivity() {
        final QueuedNavigator navigator = new QueuedNavigator();
        final Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        final NavigationDispatcher dispatcher = new NavigationDispatcher(navigator, first);
        dispatcher.start();
        dispatcher.stop();

        navigator.openUrl("https://example.org/a");
        ShadowLooper.idleMainLooper();
        // The first activity's stopped dispatcher must not start the view intent, even after the
        // main looper has run.
        assertNull(Shadows.shadowOf(first).getNextStartedActivity());

        final Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        new NavigationDispatcher(navigator, second).start();
        ShadowLooper.idleMainLooper();
        final Intent intent = Shadows.shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
        // A second lookup finds no further intent, so the queued action was not replayed twice.
        assertNull(Shadows.shadowOf(second).getNextStartedActivity());
    }
}
