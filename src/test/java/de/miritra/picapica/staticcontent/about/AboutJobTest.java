/*
 * Opens the about screen from a registered user's drawer. One test checks the exact version line
 * and that the content text is not empty; the other follows the licenses link and checks that its
 * web view loaded the licenses asset address held in the string resources.
 */
package de.miritra.picapica.staticcontent.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import de.miritra.picapica.main.DrawerJobTest;
import de.miritra.picapica.staticcontent.licenses.LicensesActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.JobTest;

/**
 * The about screen from the drawer shows the app's version and text; its link opens the licenses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class AboutJobTest extends JobTest {

    @Test
    public void aboutShowsVersionAndText() throws Exception {
        openAbout();
        // The exact version string is compared, so any change to the app's version fails this
        // check.
        assertEquals("Version 3.1.2172081", ((TextView) host.top().findViewById(R.id.version)).getText().toString());
        assertTrue(((TextView) host.top().findViewById(R.id.content)).getText().length() > 0);
    }

    @Test
    public void licensesOpenFromAbout() throws Exception {
        openAbout();
        // The licenses link starts LicensesActivity on top of the about screen.
        host.click(R.id.licenses);
        assertTrue(host.top() instanceof LicensesActivity);
        // Robolectric's WebView shadow records the last loaded URL without rendering, which is
        // enough to compare the address.
        assertEquals(host.top().getString(R.string.asset_location_licenses),
                shadowOf((WebView) host.top().findViewById(R.id.content)).getLastLoadedUrl());
    }

    /**
     * Both tests need the same registered start and drawer path, so it lives here.
     */
    private void openAbout() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        DrawerJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_about));
    }
}
