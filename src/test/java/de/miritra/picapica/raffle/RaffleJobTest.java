/*
 * Starts from a registered user, opens the raffle from the drawer, visits the eligibility
 * requirements and comes back. It then fills the participation form and checks both the
 * participant request recorded by the backend and the thanks panel.
 */
package de.miritra.picapica.raffle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.JobTest;

/**
 * The raffle from the drawer: its eligibility requirements open, and a participation reaches the
 * stand-in, after which the thanks panel shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class RaffleJobTest extends JobTest {

    @Test
    public void requirementsOpenAndParticipationReachesTheServer() throws Exception {
        // The form's first name is never typed. It comes from the account this registration sets
        // up.
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_raffle));
        host.click(R.id.eligibility_requirements);
        assertTrue(host.top() instanceof EligibilityRequirementsActivity);
        assertTrue(host.texts(), host.texts().contains("ab 18 Jahren"));
        // Back returns to the raffle screen so the participate button can be clicked.
        host.back();

        host.click(R.id.participateButton);
        host.click(R.id.salutation_madam);
        RegisterJobTest.type(host, R.id.raffle_form_street, "Markt 1");
        RegisterJobTest.type(host, R.id.raffle_form_postal_code, "44623");
        RegisterJobTest.type(host, R.id.raffle_form_city, "Herne");
        RegisterJobTest.type(host, R.id.raffle_form_email, "erika@example.org");
        RegisterJobTest.type(host, R.id.raffle_form_phone, "023231234");
        ((CheckBox) host.top().findViewById(R.id.accept_raffle)).setChecked(true);
        host.click(R.id.enter_button);
        // The upload is asynchronous, so the test waits until the thanks panel is shown before
        // reading the recorded request.
        RegisterJobTest.waitFor(host, () -> host.top().findViewById(R.id.thanks_for_participating).isShown());
        final JsonObject participant = backend.received("participant").get(0);
        // Typed fields and account fields both arrive in the one participant request.
        assertEquals("Erika", participant.get("firstName").getAsString());
        assertEquals("erika@example.org", participant.get("email").getAsString());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.thanks_for_participating).getVisibility());
    }
}
