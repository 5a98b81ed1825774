/*
 * Drives the contact form end to end through the shared host: it fills the e-mail and message
 * fields, taps send, waits for the confirmation toast, then reads the first message the backend
 * recorded under "contact" and checks its three fields.
 */
package de.miritra.picapica.contact;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testing.JobTest;

/**
 * The contact form from the drawer: the message reaches the stand-in with the registered user's
 * name filled in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ContactJobTest extends JobTest {

    @Test
    public void messageReachesTheServer() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_contact));
        RegisterJobTest.type(host, R.id.contact_email, "erika@example.org");
        RegisterJobTest.type(host, R.id.contact_message, "Wann kommt die neue Karte?");
        host.click(R.id.send);
        final String sent = host.top().getString(R.string.contact_sent);
        // RegisterJobTest.waitFor polls until the latest toast shows the confirmation text, so the
        // assertion below does not run before that toast appears.
        RegisterJobTest.waitFor(host, () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        final JsonObject message = backend.received("contact").get(0);
        // Only e-mail and message were typed on the form, so the expected name has to come from
        // the user that startRegistered set up.
        assertEquals("Erika Muster", message.get("name").getAsString());
        assertEquals("erika@example.org", message.get("email").getAsString());
        assertEquals("Wann kommt die neue Karte?", message.get("message").getAsString());
    }
}
