/*
 * Registers a user, redeems offer 2 from its detail screen, and then opens the saving history from
 * the drawer, expecting the redeemed offer's entry to be listed.
 */
package de.miritra.picapica.saving.history;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.offer.detail.OfferDetailJobTest;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.JobTest;

/**
 * A redeemed offer is accepted by the server and listed in the saving history from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingHistoryJobTest extends JobTest {

    @Test
    public void redeemedOfferIsListedInTheHistory() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // Offer 2 is opened directly through its intent arguments rather than through the list.
        host.launch(OfferDetailActivity.class, new Intent(host.top(), OfferDetailActivity.class)
                .putExtras(OfferDetailActivity.newArguments(2, false, null)));
        host.top().findViewById(R.id.card_front).findViewById(R.id.redeem).performClick();
        // Lets the redeem step finish, using the same helper as the offer detail tests.
        OfferDetailJobTest.soundLoaded(host);
        // Back returns to the main screen, whose drawer holds the history entry.
        host.back();
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_saving_history));

        // The texts are the failure message, so a missing entry shows the actual screen.
        assertTrue(host.texts(), host.texts().contains("[Stadtbad]"));
    }
}
