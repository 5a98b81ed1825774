/*
 * Reaches the all-offers screen two ways, by the drawer and by MainActivity started with
 * createAllOffersArguments. It reads state straight from the fragment's pager, adapter and
 * buttons. screen finds the fragment in small_container, tabs lists the pager's page titles, and
 * choose taps an option in a bottom sheet found by its fragment tag. The filter and sort steps
 * read the same fragment instance after each sheet closes.
 */
package de.miritra.picapica.offer.all;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.AppHost;
import testing.JobTest;

/**
 * All offers: one tab per category, the filter and sort sheets; and the same screen opened for
 * one category, where an offer is shared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllOffersJobTest extends JobTest {

    @Test
    public void allOffersShowTabsAndFilterAndSort() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, "Alle Angebote");
        // Any tutorial shown first is tapped through before the fragment is read.
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        AllOffersListFragment offers = screen();
        // Neu comes first, ahead of the three category tabs.
        assertEquals("[Neu, Essen & Trinken, Freizeit, Mode]", tabs(offers).toString());
        // getCurrentRecyclerView gives the list of the selected tab; Neu holds the coffee offer
        // but not the year-card offer.
        String newest = AppHost.texts(((AllOffersPagerAdapter) offers.pager.getAdapter()).getCurrentRecyclerView());
        assertTrue(newest.contains("Ein Kaffee gratis zum Frühstück") && !newest.contains("10 % auf die Jahreskarte"));
        // clickDrawer clicks any view showing the text; here it selects the Freizeit tab, which
        // changes the current list.
        RegisterJobTest.clickDrawer(host, "Freizeit");
        assertTrue(AppHost.texts(((AllOffersPagerAdapter) offers.pager.getAdapter()).getCurrentRecyclerView()).contains("10 % auf die Jahreskarte"));

        host.click(R.id.filterBtn);
        // Keeping only percent-amount offers leaves two categories and drops Neu and Mode; the
        // filter button then reports that a filter is active.
        choose(FilterBottomDialogFragment.fragmentTag, R.id.filter_offer_amount_percent);
        assertEquals("[Essen & Trinken, Freizeit]", tabs(offers).toString());
        assertEquals("Filter aktiv", offers.filterBtn.getText().toString());

        host.click(R.id.sortBtn);
        // Sorting by name relabels the sort button but leaves the filtered tab set unchanged.
        choose(SortBottomDialogFragment.fragmentTag, R.id.btn_sort_name_asc);
        assertEquals("Name A–Z", offers.sortBtn.getText().toString());
        assertEquals("[Essen & Trinken, Freizeit]", tabs(offers).toString());
    }

    @Test
    public void offerListOpensAtTheCategoryAndSharesAnOffer() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        host.top().startActivity(new Intent(host.top(), MainActivity.class)
                .putExtras(MainActivity.createAllOffersArguments(3L)));
        host.settle();
        AllOffersListFragment offers = screen();
        assertEquals("Mode", tabs(offers).get(offers.pager.getCurrentItem()));
        View list = ((AllOffersPagerAdapter) offers.pager.getAdapter()).getCurrentRecyclerView();
        assertTrue(AppHost.texts(list).contains("5 Euro Rabatt ab 50 Euro Einkauf"));

        // The card is shared once its pictures came from the server: the system gets a chooser with the card image.
        RegisterJobTest.clickDrawer(host, list, "Teilen");
        // Waits for an outgoing intent. The stream in the chooser's inner intent is then read back
        // through the content resolver and decoded, which shows it holds a real image.
        RegisterJobTest.waitFor(host, () -> !host.outside.isEmpty());
        Intent chooser = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri card = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap image = BitmapFactory.decodeStream(host.top().getContentResolver().openInputStream(card));
        assertTrue(image.getWidth() > 0 && image.getHeight() > 0);
        // The backend's image log must name mode.jpg, the card picture that was fetched.
        assertTrue(backend.received("image").toString().contains("mode.jpg"));
    }

    private AllOffersListFragment screen() {
        return (AllOffersListFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.small_container);
    }

    private void choose(final String sheet, final int option) throws Exception {
        // The sheet must already be shown under that tag; if it is not, the cast value is null and
        // the next line throws.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) host.top()).getSupportFragmentManager()
                .findFragmentByTag(sheet);
        dialog.requireDialog().findViewById(option).performClick();
        host.settle();
    }

    /**
     * Page titles in pager order; as a List, toString gives the bracketed form the assertions
     * compare against.
     */
    private static List<String> tabs(final AllOffersListFragment offers) {
        PagerAdapter adapter = offers.pager.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getPageTitle(i).toString());
        }
        return titles;
    }
}
