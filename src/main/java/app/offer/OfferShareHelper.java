package app.offer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Turns a laid-out offer card into an image file that can be shared.
 */
public final class OfferShareHelper {

    private OfferShareHelper() {
    }

    /**
     * Draws the view into a PNG in the app's cache folder and returns that file.
     */
    public static File captureView(final View view) {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // A fixed name, so each capture overwrites the previous image.
        File file = new File(view.getContext().getCacheDir(), "share/offer.png");
        // The output stream does not create missing folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

}
