/*
 * Registers a user, opens the tutorial again from the drawer, checks for the welcome text, and
 * clicks continue until the main screen returns. It expects exactly three pages.
 */
package de.miritra.picapica.tutorial;

import static org.junit.Assert.assertTrue;

import de.miritra.picapica.main.DrawerJobTest;
import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.JobTest;

/**
 * The tutorial opened again from the drawer: its pages are paged through and it returns to the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TutorialJobTest extends JobTest {

    @Test
    public void tutorialFromTheDrawerPagesBackToTheMainScreen() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        DrawerJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_tutorial));
        assertTrue(host.texts().contains(host.top().getString(R.string.tutorial_welcome)));
        int pages = 0;
        // && stops before pages++ once the tutorial is gone, so pages counts clicks exactly. With
        // three pages the values go 1, 2, 3 and the loop ends. A tutorial that never closes stops
        // after ten clicks with pages at 11.
        while (host.top() instanceof TutorialActivity && pages++ < 10) {
            host.click(R.id.item_tutorial_continue);
        }
        // Three continue clicks are expected before the main screen shows.
        assertTrue(pages == 3);
        assertTrue(host.top() instanceof MainActivity);
    }
}
