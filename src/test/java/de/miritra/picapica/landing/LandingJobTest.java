/*
 * Starts the app as a registered user on a tall w411dp-h2000dp screen and works through the
 * landing screen. It checks the new-offers count on the customer card, then clicks the second
 * header slide, the meter-reading card and a web-content card. It goes back between them, so each
 * step starts again from the landing screen.
 */
package de.miritra.picapica.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import de.miritra.picapica.electricmeter.input.ElectricMeterFragment;
import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.miritra.picapica.webview.WebviewContentActivity;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.AppHost;
import testing.JobTest;

/**
 * The landing screen: the customer card counts new offers; a slide opens its offer, a card opens its screen, a web-content card its
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class LandingJobTest extends JobTest {

    @Test
    public void slideAndCardsOpenTheirTargets() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // The customer card counts the offers still new: one of the stand-in's six.
        assertTrue(AppHost.texts(host.top().findViewById(R.id.landing_recycler)).contains("Neue Angebote: 1"));
        final ViewPager slider = host.top().findViewById(R.id.landing_header_pager);
        // Jumps to the second slide without animation. The pager keeps neighbouring pages as
        // children, so the child whose left edge equals the scroll offset is the visible one, and
        // only its image gets the click.
        slider.setCurrentItem(1, false);
        for (int i = 0; i < slider.getChildCount(); i++) {
            if (slider.getChildAt(i).getLeft() == slider.getScrollX()) {
                slider.getChildAt(i).findViewById(R.id.image).performClick();
            }
        }
        host.settle();
        // The second slide opens offer 1.
        assertEquals(1L, host.top().getIntent().getLongExtra("id", 0));
        assertTrue(host.top() instanceof OfferDetailActivity);
        host.back();

        // RegisterJobTest.clickDrawer is given the landing recycler as root, so it clicks the card
        // showing the text rather than a drawer entry.
        RegisterJobTest.clickDrawer(host, host.top().findViewById(R.id.landing_recycler), "Zählerstand melden");
        assertTrue(((MainActivity) host.top()).getSupportFragmentManager()
                .findFragmentById(R.id.small_container) instanceof ElectricMeterFragment);
        host.back();

        RegisterJobTest.clickDrawer(host, host.top().findViewById(R.id.landing_recycler), "Ökostrom");
        assertTrue(host.top() instanceof WebviewContentActivity);
        // The web-content card passes content id 1 under the key webviewContentId.
        assertEquals(1L, host.top().getIntent().getLongExtra("webviewContentId", 0));
    }
}
