package de.miritra.picapica.saving.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.offer.detail.OfferDetailJobTest;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;
import testing.JobTest;

/**
 * A registered user redeems a percent offer, enters the bill in the calculator and sees the saving,
 * which reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingCalculatorJobTest extends JobTest {

    @Test
    public void billTypedAfterRedeemingGivesTheSavingAndUploadsIt() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        host.launch(OfferDetailActivity.class, new Intent(host.top(), OfferDetailActivity.class)
                .putExtras(OfferDetailActivity.newArguments(2, false, null)));
        host.top().findViewById(R.id.card_front).findViewById(R.id.redeem).performClick();
        // The cash sound has to be marked loaded after the redeem tap.
        OfferDetailJobTest.soundLoaded(host);
        // Closing the card back brings up the question whose confirming button opens the
        // calculator.
        host.top().findViewById(R.id.card_back).findViewById(R.id.close).performClick();
        host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        // Keys 1, 2, 0 enter a bill of 120, then OK.
        for (int key : new int[] {R.id.button_1, R.id.button_2, R.id.button_0, R.id.button_ok}) {
            host.click(key);
        }

        // 120 € paid at 10 % off: 133.33 € before, 13.33 € saved.
        assertTrue(host.texts(), host.texts().contains("[Gespart][13.33 €]"));

        // The saving waits for a network, then reaches the server with its amount.
        AppHost.online();
        RegisterJobTest.waitFor(host, () -> !backend.received("saving").isEmpty());
        // The amount is sent in cents: 13.33 € becomes 1333.
        assertEquals(1333, backend.received("saving").get(0).get("amount").getAsInt());
    }
}
