/*
 * Drives the push callbacks of FcmIntentService from a background thread against the running app.
 * One test waits until a delivered offer message shows as a dialog over the main screen, then
 * follows its positive button to the offer's detail. The other checks that a new token reaches the
 * backend as an installation request.
 */
package de.miritra.picapica.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.RemoteMessage;

import de.miritra.picapica.offer.detail.OfferDetailActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.stadtwerke.herne.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testing.AppHost;
import testing.JobTest;

/**
 * Push messages as the push service delivers them: a message shows over the open screen and opens
 * its offer; a new token is registered at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageJobTest extends JobTest {

    @Test
    public void messageShowsOverTheMainScreenAndOpensItsOffer() throws Exception {
        // Goes through the first start up to the main screen. Each continue click moves one
        // tutorial page, and the negative button dismisses the notice that follows.
        host.launch(StartActivity.class, null);
        while (host.top() instanceof TutorialActivity) {
            host.click(R.id.item_tutorial_continue);
        }
        host.click(R.id.negative_button);
        // setupService creates the service and runs its create step, as the system would before
        // delivering.
        final FcmIntentService service = Robolectric.setupService(FcmIntentService.class);
        // The data names offer 2, and the title and text are what the dialog must show.
        deliver(() -> service.onMessageReceived(new RemoteMessage.Builder("app").addData("type", "offer")
                .addData("id", "2").addData("title", "Sommer im Stadtbad").addData("text", "Jetzt 10 % sparen").build()));
        host.settle();

        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts serve as the failure message, so a mismatch shows what was actually
        // rendered.
        assertTrue(AppHost.texts(dialog.getWindow().getDecorView()),
                AppHost.texts(dialog.getWindow().getDecorView()).contains("[Sommer im Stadtbad][Jetzt 10 % sparen]"));
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        host.settle();
        assertTrue(host.top() instanceof OfferDetailActivity);
        // The detail screen shows offer 2's own text, not the push text.
        assertTrue(host.texts(), host.texts().contains("[10 % auf die Jahreskarte]"));
    }

    @Test
    public void newTokenIsRegisteredAtTheServer() throws Exception {
        final FcmIntentService service = Robolectric.setupService(FcmIntentService.class);
        deliver(() -> service.onNewToken("push-token-1"));

        // The first installation request carries the token unchanged.
        assertEquals("push-token-1", backend.received("installation").get(0).get("pushToken").getAsString());
    }

    /** Runs a push callback on a worker thread, as the push service does, while the app works. */
    private void deliver(final Runnable push) throws Exception {
        // While the callback runs, the main looper is drained every 25 ms, so main-thread work it
        // posts can run. The loop ends only when the callback returns.
        final Thread thread = new Thread(push);
        thread.start();
        while (thread.isAlive()) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }
}
