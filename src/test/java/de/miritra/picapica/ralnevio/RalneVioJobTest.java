/*
 * Turns the green-energy card on for the whole class, opens it from a registered user's drawer,
 * and fills the order form. It then waits for the success toast and checks that the green-power
 * request carries the typed email together with the account's name and contract number.
 */
package de.miritra.picapica.ralnevio;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import app.constants.Defaults;

import com.google.gson.JsonObject;

import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testing.JobTest;

/**
 * The green-energy card of the landing page (shown where Defaults.enabled is set): the check
 * screen leads to the order form, whose order reaches the stand-in with the contract data.
 */
@RunWith(RobolectricTestRunner.class)
public class RalneVioJobTest extends JobTest {

    /**
     * The flag is static, so it is set before any test of the class runs and the app builds its
     * landing items with the card.
     */
    @BeforeClass
    public static void enableGreenEnergy() {
        Defaults.enabled = true;
    }

    /**
     * It is reset afterwards so later test classes see the card hidden again.
     */
    @AfterClass
    public static void disableGreenEnergy() {
        Defaults.enabled = false;
    }

    @Test
    public void checkLeadsToTheFormWhoseOrderReachesTheServer() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // The card is found by its description text.
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.landing_ralnevio_description));
        // The first send button click is on the check screen and leads to the order form.
        host.click(R.id.sendBtn);
        RegisterJobTest.type(host, R.id.customer_street, "Markt");
        RegisterJobTest.type(host, R.id.customer_street_no, "1");
        RegisterJobTest.type(host, R.id.customer_postal_code, "44623");
        RegisterJobTest.type(host, R.id.customer_city, "Herne");
        RegisterJobTest.type(host, R.id.customer_phone_prefix, "02323");
        RegisterJobTest.type(host, R.id.customer_phonenumber, "1234");
        RegisterJobTest.type(host, R.id.customer_email, "erika@example.org");
        // The date field opens a picker, and accepting its preset date is enough.
        host.click(R.id.customer_desired_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        // This second click sends the order from the form.
        host.click(R.id.sendBtn);
        final String sent = host.top().getString(R.string.send_green_success);
        // The toast text is the sign that the request has completed. Waiting for it first keeps
        // the request read below from racing the upload.
        RegisterJobTest.waitFor(host, () -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(sent, ShadowToast.getTextOfLatestToast());
        final JsonObject order = backend.received("green-power-send").get(0);
        // Last name and contract number are not typed in the form; they come from the registration
        // in startRegistered.
        assertEquals("Muster", order.get("lastName").getAsString());
        assertEquals("1234567890", order.get("contractNumber").getAsString());
        assertEquals("erika@example.org", order.get("customerEmail").getAsString());
    }
}
