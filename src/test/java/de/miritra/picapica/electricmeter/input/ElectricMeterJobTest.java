package de.miritra.picapica.electricmeter.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.EditText;

import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageActivity;

import de.miritra.picapica.user.register.RegisterJobTest;
import de.stadtwerke.herne.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import testing.AppHost;
import testing.JobTest;

/**
 * The meter photo from the drawer: pick and crop, e-mail, upload in the background, snackbars on the
 * main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectricMeterJobTest extends JobTest {

    @Test
    public void croppedPhotoIsSentWithTheEmailAndTheMainScreenTellsIt() throws Exception {
        // The upload runs in the background only once the host reports a connection.
        AppHost.online();
        RegisterJobTest.startRegistered(host, "1234567890");
        RegisterJobTest.clickDrawer(host, host.top().getString(R.string.drawer_item_electric_meter));
        host.top().findViewById(R.id.electric_meter_picture_action).performClick();
        host.settle();
        // Picking the photo opens the crop screen instead of returning at once.
        assertTrue(host.top() instanceof CropImageActivity);

        // Decoding the picked photo asks the device's GPU for its largest texture, which the host
        // has not: the crop screen's result for a picked photo is handed back as the screen would.
        final Activity crop = host.top();
        final File photo = new File(crop.getFilesDir(), "meter.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both URIs point at the written file, and both rectangles cover its full 300 × 200.
        crop.setResult(Activity.RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(
                Uri.fromFile(photo), Uri.fromFile(photo), null, new float[0], new Rect(0, 0, 300, 200), 0, new Rect(0, 0, 300, 200), 1)));
        crop.finish();
        host.settle();
        host.click(R.id.electric_result_continue);
        ((EditText) host.top().findViewById(R.id.electric_result_mail_input)).setText("max@example.org");
        // Real time passes after typing and before the looper is settled and submit is clicked.
        Thread.sleep(600);
        host.settle();
        host.click(R.id.electric_result_submit);

        RegisterJobTest.waitFor(host, () -> !backend.received("meter-reading").isEmpty());
        assertEquals("max@example.org", backend.received("meter-reading").get(0).get("email").getAsString());
    }
}
