package de.miritra.picapica.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.AppHost;
import testing.JobTest;

/**
 * Registering from the login notice of the first start, as a customer and as a family member:
 * the stand-in hands out a token and the drawer header then shows the user. Its helpers serve the
 * other job tests that need a registered user.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest extends JobTest {

    @Test
    public void customerRegistersAndTheDrawerShowsHim() throws Exception {
        startRegistered(host, "1234567890");
        assertEquals("Erika Muster", headerName(host));
    }

    @Test
    public void familyMemberRegistersAndTheDrawerShowsHim() throws Exception {
        openRegistration(host);
        ((Spinner) host.top().findViewById(R.id.type)).setSelection(1);
        // Spinner position 1 switches the form to a family member. Settling lets the form follow
        // before anything is typed.
        host.settle();
        type(host, R.id.family_member_first_name, "Max");
        type(host, R.id.family_member_last_name, "Muster");
        birthday(host, R.id.family_member_birthday_day, R.id.family_member_birthday_month,
                R.id.family_member_birthday_year);
        type(host, R.id.contract_partner_first_name, "Erika");
        type(host, R.id.contract_partner_last_name, "Muster");
        type(host, R.id.contract_number, "1234567890");
        register(host);
        assertEquals("Max Muster", headerName(host));
    }

    @Test
    public void birthdayInPartSurvivesRotationAndIsReportedAsWrong() throws Exception {
        openRegistration(host);
        type(host, R.id.contract_partner_first_name, "Erika");
        type(host, R.id.contract_partner_last_name, "Muster");
        type(host, R.id.contract_partner_birthday_day, "13");
        type(host, R.id.contract_partner_birthday_month, "3");
        type(host, R.id.contract_number, "1234567890");
        // Rotation recreates the activity. The partly typed birthday must come back as typed, with
        // the year still empty.
        host.rotate();
        assertEquals("13", text(host, R.id.contract_partner_birthday_day));
        assertEquals("3", text(host, R.id.contract_partner_birthday_month));
        assertEquals("", text(host, R.id.contract_partner_birthday_year));

        ((CheckBox) host.top().findViewById(R.id.accept_privacy)).setChecked(true);
        // With the year missing, registration must stay on this screen and show the birthday error
        // in a dialog.
        host.click(R.id.register);
        assertTrue(host.top() instanceof RegisterActivity);
        final AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error string holds HTML, so it is compared as the text Html.fromHtml renders.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).contains(
                Html.fromHtml(host.top().getString(R.string.birthday_error), Html.FROM_HTML_MODE_LEGACY)));
    }

    /**
     * Starts the app for the first time and registers a customer with the contract number through
     * the login notice; ends on the main screen.
     */
    public static MainActivity startRegistered(final AppHost host, final String contractNumber) throws Exception {
        openRegistration(host);
        type(host, R.id.contract_partner_first_name, "Erika");
        type(host, R.id.contract_partner_last_name, "Muster");
        birthday(host, R.id.contract_partner_birthday_day, R.id.contract_partner_birthday_month,
                R.id.contract_partner_birthday_year);
        type(host, R.id.contract_number, contractNumber);
        register(host);
        // register has already asserted the main screen, so this cast holds.
        return (MainActivity) host.top();
    }

    /**
     * Clicks the drawer entry, drawer header or landing card that shows the text, as a user does.
     */
    public static void clickDrawer(final AppHost host, final String text) throws Exception {
        clickDrawer(host, host.top().getWindow().getDecorView(), text);
    }

    /**
     * Clicks the entry under the view that shows the text, scrolling the drawer to entries below
     * the screen, as a user does.
     */
    public static void clickDrawer(final AppHost host, final View root, final String text) throws Exception {
        View view = find(root, text);
        // This is null when the top activity has no drawer list; then only the first search
        // counts.
        final RecyclerView drawer = host.top().findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // Scrolls by half the drawer's height at most 10 times, searching only the drawer list
        // after each scroll.
        for (int scroll = 0; view == null && drawer != null && scroll < 10; scroll++) {
            drawer.scrollBy(0, drawer.getHeight() / 2);
            view = find(drawer, text);
        }
        // The found view is the text itself, and the click goes to the nearest ancestor with a
        // listener. If the text was never found, view is null and this line throws.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        host.settle();
    }

    /**
     * Lets the app work until the condition holds (a busy machine may take longer than one settle
     * for a server round trip), or gives up after a while.
     */
    public static void waitFor(final AppHost host, final BooleanSupplier condition) throws Exception {
        // Gives up after 40 settles without failing, so callers must assert the condition
        // themselves.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            host.settle();
        }
    }

    /**
     * Types the text into the field of the top activity.
     */
    public static void type(final AppHost host, final int id, final String text) {
        ((TextView) host.top().findViewById(id)).setText(text);
    }

    private static void birthday(final AppHost host, final int day, final int month, final int year) {
        // A full date (day 7, month 3, year 1990), unlike the partial one the rotation test
        // leaves.
        type(host, day, "7");
        type(host, month, "3");
        type(host, year, "1990");
    }

    private static void openRegistration(final AppHost host) throws Exception {
        host.launch(StartActivity.class, null);
        // The first start may show the tutorial. It is clicked through, and then the login
        // notice's positive button opens registration.
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        host.click(R.id.positive_button);
        assertTrue(host.top() instanceof RegisterActivity);
    }

    private static void register(final AppHost host) throws Exception {
        ((CheckBox) host.top().findViewById(R.id.accept_privacy)).setChecked(true);
        // The privacy box is always checked first.
        host.click(R.id.register);
        // Waits through the server round trip. If the main screen still is not reached, the
        // assertion message lists the shown texts.
        waitFor(host, () -> host.top() instanceof MainActivity);
        assertTrue(host.texts(), host.top() instanceof MainActivity);
    }

    private static String text(final AppHost host, final int id) {
        return ((TextView) host.top().findViewById(id)).getText().toString();
    }

    private static String headerName(final AppHost host) {
        return ((TextView) host.top().findViewById(R.id.header_drawer_name)).getText().toString();
    }

    /**
     * The first text view under the view that shows the text, or null.
     */
    public static View find(final View view, final String text) {
        // contentEquals compares characters only, so styled text matches its plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first in child order, and the first match wins. Visibility is not
        // checked.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
