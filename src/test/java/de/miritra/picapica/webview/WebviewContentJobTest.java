/*
 * Registers a customer, then clicks two drawer entries by their shown text: the first must send a
 * view intent out of the app, recorded in the host's outside list, and the second must open the
 * in-app content screen with the entry's title and page.
 */
package de.miritra.picapica.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import de.miritra.picapica.main.DrawerJobTest;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.JobTest;

/**
 * The server's web contents in the drawer: an in-app entry shows its page in the app, another
 * opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class WebviewContentJobTest extends JobTest {

    @Test
    public void drawerEntriesOpenTheirPageInTheAppOrTheBrowser() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        DrawerJobTest.clickDrawer(host, "Häufige Fragen");
        // The host appends each outgoing intent in order, so the last element is the one this
        // click sent.
        final Intent browser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://stadtwerke.example/faq", browser.getDataString());

        DrawerJobTest.clickDrawer(host, "Ökostrom");
        // Unlike the first entry, this one starts an activity inside the app, so it becomes the
        // top of the host's stack.
        assertTrue(host.top() instanceof WebviewContentActivity);
        assertEquals("Ökostrom", host.top().getTitle().toString());
        // The web view shadow reports the last URL passed to loadUrl, so this checks the page
        // actually requested.
        assertEquals("https://stadtwerke.example/oekostrom",
                shadowOf((WebView) host.top().findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
