package de.miritra.picapica.staticcontent.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import de.miritra.picapica.main.DrawerJobTest;
import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testing.JobTest;

/**
 * A registered user declines the data storage from the drawer's privacy entry (confirming the
 * deletion) and accepts it again; each choice is sent to the stand-in and shown on return.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PrivacyJobTest extends JobTest {

    @Test
    public void userDeclinesAndAcceptsTheDataStorage() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        // The first opening needs one header click. Unchecking and saving asks to confirm the
        // deletion, and its positive button confirms it.
        openPrivacy(1).setChecked(false);
        host.click(R.id.save);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button is clicked outside host.click, so the app is settled by hand before
        // the checks.
        host.settle();
        assertTrue(host.top() instanceof MainActivity);
        // The posted choices are kept in order: index 0 is this decline, index 1 the later accept.
        assertEquals("false", backend.received("data-collection").get(0).get("allowed").getAsString());

        // From the second opening on, the header takes two clicks, as the helper's comment
        // explains.
        final CheckBox accept = openPrivacy(2);
        // The earlier decline must still be shown when the screen opens again.
        assertFalse(accept.isChecked());
        accept.setChecked(true);
        host.click(R.id.save);
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("true", backend.received("data-collection").get(1).get("allowed").getAsString());
    }

    /**
     * Opens the account part of the drawer and its privacy entry. The host animates no drawer, so
     * the drawer never reports closing and the header stays expanded once clicked, while a changed
     * user shows the navigation list again: from the second time on the header takes two clicks.
     */
    private CheckBox openPrivacy(final int headerClicks) throws Exception {
        // The header is clicked headerClicks times before the privacy entry is searched for.
        for (int i = 0; i < headerClicks; i++) {
            DrawerJobTest.clickDrawer(host, "Erika Muster");
        }
        DrawerJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_privacy));
        assertTrue(host.top() instanceof PrivacyActivity);
        return host.top().findViewById(R.id.accept_data_storage);
    }
}
