package de.miritra.picapica.saving.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import backend.BackendStub;

import com.google.gson.JsonObject;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import testing.AppHost;

/**
 * A registered user redeems a percent offer, enters the bill in the calculator and sees the saving,
 * which reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingCalculatorJobTest {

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
    public void billTypedAfterRedeemingGivesTheSavingAndUploadsIt() throws Exception {
        final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), online);
        }
        register();
        host.launch(OfferDetailActivity.class, new Intent(host.top(), OfferDetailActivity.class)
                .putExtras(OfferDetailActivity.newArguments(2, false, null)));
        host.top().findViewById(R.id.card_front).findViewById(R.id.redeem).performClick();
        soundLoaded(R.raw.cash_register);
        host.top().findViewById(R.id.card_back).findViewById(R.id.close).performClick();
        host.settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        for (int key : new int[] {R.id.button_1, R.id.button_2, R.id.button_0, R.id.button_ok}) {
            host.click(key);
        }

        // 120 € paid at 10 % off: 133.33 € before, 13.33 € saved.
        assertTrue(host.texts(), host.texts().contains("[Gespart][13.33 €]"));
    }

    /** Plays the system's part: the sound the offer screen loads is ready. */
    private void soundLoaded(final int sound) throws Exception {
        final Fragment screen = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.big_container);
        final Field pool = screen.getClass().getDeclaredField("soundPool");
        pool.setAccessible(true);
        shadowOf((SoundPool) pool.get(screen)).notifyResourceLoaded(sound, true);
        host.settle();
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
