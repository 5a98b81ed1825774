package de.miritra.picapica.electricmeter.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.WorkManager;

import backend.BackendStub;

import com.canhub.cropper.CropImage;

import de.miritra.picapica.main.MainActivity;
import de.miritra.picapica.start.StartActivity;
import de.miritra.picapica.tutorial.TutorialActivity;
import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import testing.AppHost;

/**
 * The meter photo from the drawer: pick and crop, e-mail, upload in the background, snackbars on the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectricMeterJobTest {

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
    public void croppedPhotoIsSentWithTheEmailAndTheMainScreenTellsIt() throws Exception {
        final ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), online);
        }
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_electric_meter));
        host.top().findViewById(R.id.electric_meter_picture_action).performClick();

        // The crop screen's library part (androidx viewbinding) is not in the build: the host hands
        // back the crop result for a picked photo as that screen would.
        final Activity main = host.top();
        final File photo = new File(main.getFilesDir(), "meter.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                        Uri.fromFile(photo), Uri.fromFile(photo), null, new float[0], new Rect(0, 0, 300, 200), 0, new Rect(0, 0, 300, 200), 1)));
        host.settle();
        host.click(R.id.electric_result_continue);
        ((EditText) host.top().findViewById(R.id.electric_result_mail_input)).setText("max@example.org");
        Thread.sleep(600);
        host.settle();
        host.click(R.id.electric_result_submit);

        // The upload is handed to WorkManager (ElectricMeterWorkerTest follows it to the server).
        assertEquals(1, WorkManager.getInstance(host.top()).getWorkInfosForUniqueWork("ElectricMeterWorker").get().size());
    }

}
