/*
 * Opens offers through the all-offers list and acts on the detail card: the location button, the
 * redeem button and the branch list in the bottom sheet. openOffer registers, starts MainActivity
 * on a category, taps the first list item and marks the cash sound as loaded. Each test therefore
 * starts on OfferDetailActivity with its sound ready. Maps, links and other intents that leave the
 * app are read from host.outside.
 */
package de.miritra.picapica.offer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.media.SoundPool;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.detail.online.OfferOnlineActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;
import testing.JobTest;

/**
 * The offer detail opened from the offer list: the card, redeeming a coupon (sent to the server)
 * and the saving it starts, the branch chooser, and an online offer.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferDetailJobTest extends JobTest {

    @Test
    public void branchChooserNavigatesToTheChosenBranch() throws Exception {
        openOffer(1L);
        card(R.id.company_location);
        // Position 1 of the two branches.
        assertTrue(host.outside.toString(), chooseBranch(1).contains("Bahnhofstra"));
    }

    @Test
    public void offerAndBranchChooserSurviveARestartOfTheScreen() throws Exception {
        openOffer(1L);
        card(R.id.company_location);
        // The system restores the screen in a new process, where the sheet's static fields are empty.
        OfferDetailBottomSheet.locations = null;
        OfferDetailBottomSheet.action = null;
        host.rotate();
        assertEquals(1L, ((OfferDetailFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.big_container)).offerId);
        // Position 0 here, so this test covers the other branch than the first test does.
        assertTrue(host.outside.toString(), chooseBranch(0).contains("Markt"));
    }

    /**
     * Taps the branch at the position in the offer screen's branch chooser of two; returns the
     * address of the map that opens.
     */
    private String chooseBranch(final int position) throws Exception {
        // The sheet is a child of one of the activity's fragments; the loop keeps the last match,
        // and sheet stays null if none is shown.
        OfferDetailBottomSheet sheet = null;
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                sheet = child instanceof OfferDetailBottomSheet ? (OfferDetailBottomSheet) child : sheet;
            }
        }
        ListView branches = sheet.requireDialog().findViewById(R.id.companyLocationListView);
        assertEquals(2, branches.getCount());
        // Clicks the row with no view passed; the position also serves as the row id.
        branches.performItemClick(null, position, position);
        host.settle();
        // The last recorded outgoing intent is the map; the text of its data URI holds the branch
        // address.
        return String.valueOf(host.outside.get(host.outside.size() - 1).getData());
    }

    @Test
    public void redeemedCouponShowsTheCardAndReachesTheServer() throws Exception {
        openOffer(1L);
        card(R.id.redeem);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        // The card then shows the user's name and contract number, each as a whole bracketed text.
        assertTrue(host.texts(), host.texts().contains("[Erika Muster][Vertragsnummer: 1234567890]"));

        // The coupon is checked on the backend after the host goes online; its offerId must be the
        // opened offer 1.
        AppHost.online();
        RegisterJobTest.waitFor(host, () -> !backend.received("coupon").isEmpty());
        assertEquals(1, backend.received("coupon").get(0).get("offerId").getAsInt());
    }

    @Test
    public void onlineOfferOpensTheShopInTheApp() throws Exception {
        // Offer 3 is an online offer: redeem opens OfferOnlineActivity, whose WebView loads the
        // shop page.
        openOffer(3L);
        card(R.id.redeem);
        // Waits until the WebView has loaded a URL as well, not only until the activity is on top.
        RegisterJobTest.waitFor(host, () -> host.top() instanceof OfferOnlineActivity && shop() != null);
        assertEquals("https://mode.example/shop", shop());
    }

    private String shop() {
        return shadowOf((WebView) host.top().findViewById(R.id.offer_online_webview)).getLastLoadedUrl();
    }

    private void card(final int id) throws Exception {
        host.top().findViewById(R.id.card_front).findViewById(id).performClick();
        host.settle();
    }

    /**
     * Registers, opens the offer's category in all offers and taps the offer.
     */
    private void openOffer(final long offerId) throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        host.top().startActivity(new Intent(host.top(), MainActivity.class)
                .putExtras(MainActivity.createAllOffersArguments(offerId == 3L ? 3L : 1L)));
        host.settle();
        ViewPager pager = host.top().findViewById(R.id.pager);
        RecyclerView list = ((de.miritra.picapica.offer.all.AllOffersPagerAdapter) pager.getAdapter()).getCurrentRecyclerView();
        // Taps the first row, so offerId must be the first offer of its category; the assertion
        // below checks this.
        list.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof OfferDetailActivity);
        assertEquals(offerId, host.top().getIntent().getLongExtra("id", 0));
        soundLoaded(host);
    }

    /**
     * Plays the system's part: the cash sound the offer screen loads is ready.
     */
    public static void soundLoaded(final AppHost host) throws Exception {
        // soundPool is private, so it is read by reflection; renaming the field breaks this helper
        // at runtime.
        final Field sound = OfferDetailFragment.class.getDeclaredField("soundPool");
        sound.setAccessible(true);
        // Tells the shadow SoundPool that cash_register loaded successfully, then settles so the
        // fragment can react.
        shadowOf((SoundPool) sound.get(((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.big_container))).notifyResourceLoaded(R.raw.cash_register, true);
        host.settle();
    }
}
