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

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.JobTest;

/**
 * A redeemed offer is accepted by the server and listed in the saving history from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SavingHistoryJobTest extends JobTest {

    @Test
    public void redeemedOfferIsListedInTheHistory() throws Exception {
        RegisterJobTest.startRegistered(host, "1234567890");
        host.launch(OfferDetailActivity.class, new Intent(host.top(), OfferDetailActivity.class)
                .putExtras(OfferDetailActivity.newArguments(2, false, null)));
        host.top().findViewById(R.id.card_front).findViewById(R.id.redeem).performClick();
        soundLoaded(R.raw.cash_register);
        host.back();
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_saving_history));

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

}
