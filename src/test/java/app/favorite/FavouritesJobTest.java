/*
 * Drives the whole app through the test host. A registered user first finds the favourites list
 * empty, opens all offers and taps the favourite icon on the first card front. The user then finds
 * only that offer under Favourites. The backend is polled until it has received the favourite
 * request, whose offerId must be 1.
 */
package app.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;
import testing.JobTest;

/**
 * Marking an offer as favourite in the offer list: it is uploaded to the server and listed under
 * Favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesJobTest extends JobTest {

    @Test
    public void markedOfferIsListed() throws Exception {
        AppHost.online();
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, "Favoriten");
        assertTrue(host.texts().contains("Sie haben noch keine Favoriten."));

        RegisterJobTest.clickDrawer(host, "Alle Angebote");
        // Any tutorial screens shown before the offers are clicked through until a different
        // activity is on top.
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        // findViewById returns the first matching card front, which must hold the coffee offer, as
        // the next assertion checks.
        View kaffee = host.top().findViewById(R.id.card_front);
        assertTrue(AppHost.texts(kaffee).contains("Ein Kaffee gratis zum Frühstück"));
        kaffee.findViewById(R.id.favorite).performClick();
        host.settle();

        RegisterJobTest.clickDrawer(host, "Favoriten");
        assertTrue(host.texts().contains("Ein Kaffee gratis zum Frühstück"));
        assertFalse(host.texts().contains("10 % auf die Jahreskarte"));
        // The upload may finish after the list already shows the favourite, so the test waits for
        // the request instead of checking at once.
        RegisterJobTest.waitFor(host, () -> !backend.received("favorite").isEmpty());
        assertEquals(1, backend.received("favorite").get(0).get("offerId").getAsInt());
    }
}
