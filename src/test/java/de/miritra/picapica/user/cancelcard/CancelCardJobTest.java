package de.miritra.picapica.user.cancelcard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.JobTest;

/**
 * A registered customer cancels his card from the account part of the drawer; the stand-in
 * accepts it only for the contract number given at the registration.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelCardJobTest extends JobTest {

    @Test
    public void customerCancelsHisCard() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // The header click opens the account part of the drawer, which holds the cancel entry.
        RegisterJobTest.clickDrawer(host, "Erika Muster");
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_cancel_card));
        host.click(R.id.send);
        // Cancelling is a server round trip, so the label may appear only after several settles.
        RegisterJobTest.waitFor(host, () -> host.top().findViewById(R.id.canceled_label).isShown());
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.canceled_label).getVisibility());
        // After cancelling, the send button is relabelled to lead to the dashboard.
        assertEquals(host.top().getString(R.string.go_to_dashboard),
                ((TextView) host.top().findViewById(R.id.send)).getText().toString());
    }
}
