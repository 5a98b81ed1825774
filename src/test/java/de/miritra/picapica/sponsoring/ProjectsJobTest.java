package de.miritra.picapica.sponsoring;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.JobTest;

/**
 * The projects screen, opened by the main screen's start extra for the projects card: after its
 * tutorial it shows the vote code the stand-in hands to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectsJobTest extends JobTest {

    @Test
    public void showsTheVoteCodeFromTheServer() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // The start extra opens the projects card directly from the main screen.
        host.top().startActivity(new Intent(host.top(), MainActivity.class).putExtra("startLandingItemType", "PROJECTS"));
        host.settle();
        // The projects tutorial can span several pages; continue until it is gone.
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        // The code arrives asynchronously, so the test waits until the view holds text.
        RegisterJobTest.waitFor(host, () -> ((TextView) host.top().findViewById(R.id.project_code)).length() > 0);
        assertEquals("VOTE-4711", ((TextView) host.top().findViewById(R.id.project_code)).getText().toString());
    }
}
