/*
 * Opens search from the drawer, submits a query through the toolbar's SearchView, then checks the
 * result list and the detail screen of the first hit.
 */
package de.miritra.picapica.offer.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;
import testing.JobTest;

/**
 * Search from the drawer: the typed words find the matching offers, a hit opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobTest extends JobTest {

    @Test
    public void searchFindsTheOfferAndOpensIt() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, "Suche");
        assertTrue(host.top() instanceof SearchActivity);
        Toolbar toolbar = host.top().findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.search).getActionView()).setQuery("sauna", true);
        host.settle();
        RecyclerView list = host.top().findViewById(R.id.recycler);
        assertTrue(AppHost.texts(list).contains("10 % auf die Jahreskarte"));
        assertFalse(AppHost.texts(list).contains("Kaffee"));

        // The first row is the hit. It opens offer 2, whose detail screen shows the same title.
        list.getChildAt(0).performClick();
        host.settle();
        assertTrue(host.top() instanceof OfferDetailActivity);
        assertEquals(2L, host.top().getIntent().getLongExtra("id", 0));
        assertTrue(host.texts().contains("10 % auf die Jahreskarte"));
    }
}
