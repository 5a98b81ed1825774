package de.miritra.picapica.saving.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStub;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppHost;

/**
 * A redeemed offer is accepted by the server and listed in the saving history from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingHistoryJobTest {

    private static BackendStub backend;

    private final AppHost host = new AppHost();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStub.start(0);
        System.setProperty("api.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void redeemedOfferIsListedInTheHistory() throws Exception {
        register();
        host.launch(OfferDetailActivity.class, new Intent(host.top(), OfferDetailActivity.class)
                .putExtras(OfferDetailActivity.newArguments(2, false, null)));
        host.top().findViewById(R.id.card_front).findViewById(R.id.redeem).performClick();
        soundLoaded(R.raw.cash_register);
        host.back();
        clickDrawerItem(host.top().getString(R.string.drawer_item_saving_history));

        assertTrue(host.texts(), host.texts().contains("[Stadtbad]"));
    }

    /** Plays the system's part: the sound the offer screen loads is ready. */
    private void soundLoaded(final int sound) throws Exception {
        final Fragment screen = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.big_container);
        final Field pool = screen.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        shadowOf((SoundPool) pool.get(screen)).notifyResourceLoaded(sound, true);
        host.settle();
    }

    /** Scrolls the drawer to the entry with the text and taps it, as a user does. */
    private void clickDrawerItem(final String text) throws Exception {
        final RecyclerView drawer = host.top().findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        View item = find(drawer, text);
        for (int scroll = 0; item == null && scroll < 10; scroll++) {
            drawer.scrollBy(0, drawer.getHeight() / 2);
            item = find(drawer, text);
        }
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();
        host.settle();
    }

    private static View find(final View view, final String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void register() throws Exception {
        host.launch(StartActivity.class, null);
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        host.click(R.id.positive_button);
        type(R.id.contract_partner_first_name, "Eva");
        type(R.id.contract_partner_last_name, "Muster");
        type(R.id.contract_partner_birthday_day, "01");
        type(R.id.contract_partner_birthday_month, "02");
        type(R.id.contract_partner_birthday_year, "1980");
        type(R.id.contract_number, "1234567890");
        host.click(R.id.accept_privacy);
        host.click(R.id.register);
        while (!(host.top() instanceof MainActivity)) {
            host.settle();
        }
    }

    private void type(final int id, final String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
    }
}
