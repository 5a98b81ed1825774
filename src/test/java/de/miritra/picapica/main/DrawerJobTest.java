/*
 * Runs as a registered user and drives the main screen's drawer by the visible texts of its
 * entries. assertOpens clicks an entry and steps through any tutorial screens. It then checks the
 * fragment in small_container while MainActivity stays on top, or else the activity on top, and
 * goes back from that activity so the next entry starts from the main screen again. Links that
 * leave the app are read from host.outside, the list of intents the host recorded.
 */
package de.miritra.picapica.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import app.favorite.FavoriteListFragment;
import app.landing.card.Card;

import de.miritra.picapica.contact.ContactFragment;
import de.miritra.picapica.electricmeter.input.ElectricMeterFragment;
import de.miritra.picapica.landing.LandingFragment;
import de.miritra.picapica.offer.all.AllOffersListFragment;
import de.miritra.picapica.offer.finder.OfferFinderFragment;
import de.miritra.picapica.offer.search.SearchActivity;
import de.miritra.picapica.raffle.RaffleFragment;
import de.miritra.picapica.saving.history.SavingHistoryFragment;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import offerlist.LimitedOffersFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppHost;
import testing.JobTest;

/**
 * The drawer of the main screen as a registered user uses it: every entry opens its screen, as do
 * a landing card's start arguments, the account header opens the account entries, and logging out
 * clears the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class DrawerJobTest extends JobTest {

    @Test
    public void everyEntryOpensItsScreen() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        assertOpens(R.string.drawer_item_all_offers, AllOffersListFragment.class);
        assertOpens(R.string.drawer_item_search, SearchActivity.class);
        assertOpens(R.string.drawer_item_offer_finder, OfferFinderFragment.class);
        assertOpens(R.string.drawer_item_favorites, FavoriteListFragment.class);
        assertOpens(R.string.drawer_item_limited_offers, LimitedOffersFragment.class);
        // The brackets make each check match a whole text as AppHost.texts renders it, not a
        // fragment of a longer text.
        final String limited = AppHost.texts(((LimitedOffersFragment) shown()).requireView());
        assertTrue(limited, limited.contains("[Ein Kaffee gratis zum Frühstück]") && limited.contains("[20 % auf Kuchen zum Mitnehmen]"));
        assertFalse(limited, limited.contains("[10 % auf die Jahreskarte]") || limited.contains("[5 Euro Rabatt ab 50 Euro Einkauf]"));
        assertOpens(R.string.drawer_item_saving_history, SavingHistoryFragment.class);
        assertOpens(R.string.drawer_item_raffle, RaffleFragment.class);
        // Customer service here and contact below are both expected to show ContactFragment.
        assertOpens(R.string.drawer_item_customer_service, ContactFragment.class);
        assertOpens(R.string.drawer_item_electric_meter, ElectricMeterFragment.class);
        // Start is checked after other entries, so it must switch back from another fragment to
        // LandingFragment.
        assertOpens(R.string.drawer_item_start, LandingFragment.class);
        assertOpens(R.string.drawer_item_contact, ContactFragment.class);
        clickDrawer(host, host.top().getString(R.string.drawer_item_website));
        // The last intent recorded in host.outside must carry the configured website URL as its
        // data.
        assertEquals(host.top().getString(R.string.website_url), host.outside.get(host.outside.size() - 1).getDataString());
    }

    @Test
    public void landingArgumentsOpenTheirScreen() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // Starts MainActivity again with landing arguments for the MAP card; the offer finder must
        // be the fragment that shows.
        host.top().startActivity(new Intent(host.top(), MainActivity.class)
                .putExtras(MainActivity.createLandingArguments(Card.CardType.MAP)));
        host.settle();
        // Tutorial screens may sit on top of the target, so continue is tapped until none is left.
        // The loop has no limit and relies on the tutorial closing.
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        assertTrue(String.valueOf(shown()), shown() instanceof OfferFinderFragment);
    }

    @Test
    public void accountHeaderShowsTheUserAndHisEntries() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // Clicking the account header by the user's name switches the drawer to the account
        // entries that the next clicks use.
        clickDrawer(host, "Erika Muster");
        clickDrawer(host, host.top().getString(R.string.drawer_item_settings));
        // The settings entry leaves the app with the system's application-details action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
        clickDrawer(host, host.top().getString(R.string.drawer_item_user));
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void logoutClearsTheUser() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        clickDrawer(host, "Erika Muster");
        clickDrawer(host, host.top().getString(R.string.drawer_item_logout));
        // After logout the header shows the register prompt instead of a name, the landing screen
        // is shown, and the favorites entry is gone from the drawer list, which find reports as
        // null.
        assertEquals(host.top().getString(R.string.register),
                ((TextView) host.top().findViewById(R.id.header_drawer_name)).getText().toString());
        assertTrue(shown() instanceof LandingFragment);
        assertEquals(null, RegisterJobTest.find(host.top().findViewById(R.id.material_drawer_recycler_view),
                host.top().getString(R.string.drawer_item_favorites)));
    }

    /**
     * Clicks the drawer entry (or the header) that shows the text, as a user does.
     */
    public static void clickDrawer(final AppHost host, final String text) throws Exception {
        // Searches only the drawer's slider layout, so the same text shown elsewhere on the main
        // screen is not clicked.
        RegisterJobTest.clickDrawer(host, host.top().findViewById(R.id.material_drawer_slider_layout), text);
    }

    private void assertOpens(final int title, final Class<?> screen) throws Exception {
        clickDrawer(host, host.top().getString(title));
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        // An entry that opens an activity puts it on top; an entry that opens a fragment keeps
        // MainActivity on top and replaces small_container.
        final Object shown = host.top() instanceof MainActivity ? shown() : host.top();
        assertTrue(host.top().getString(title) + " showed " + shown, screen.isInstance(shown));
        // Going back from an activity leaves MainActivity with its drawer on top for the next
        // assertOpens.
        if (!(host.top() instanceof MainActivity)) {
            host.back();
        }
    }

    private Object shown() {
        // Casts host.top() to MainActivity, so this must only be called while the main screen is
        // on top.
        return ((MainActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.small_container);
    }
}
