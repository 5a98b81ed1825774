package de.miritra.picapica.start;

import static org.junit.Assert.assertTrue;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testing.JobTest;

/**
 * The start as a user sees it: the launcher syncs with the server stand-in, shows the tutorial and
 * the login notice on the first start, then the main screen. The README's run command runs this
 * class: it prints each screen's texts and saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartJobTest extends JobTest {

    @Test
    public void firstStartLeadsToTheMainScreen() throws Exception {
        // Launches the way the launcher does, with no extras.
        host.launch(StartActivity.class, null);
        // Prints each tutorial page's texts before moving on.
        while (host.top() instanceof TutorialActivity) {
            System.out.println("tutorial: " + host.texts());
            host.click(R.id.item_tutorial_continue);
        }
        System.out.println("start: " + host.texts());
        // Dismisses the login notice shown on the first start.
        host.click(R.id.negative_button);
        System.out.println("main: " + host.texts());
        assertTrue(host.top() instanceof MainActivity);
        // The native graphics mode and the fixed screen qualifiers make this a real, full-size
        // image.
        host.screenshot(new File("target/screenshots/main.png"));
    }
}
