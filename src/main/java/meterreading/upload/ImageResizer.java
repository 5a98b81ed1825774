/*
 * Reads an image from a content URI, shrinks it so that neither side exceeds a given length while
 * keeping its aspect ratio, and writes it as JPEG at quality 80 to one fixed file in app storage.
 * Every call overwrites that same file and returns it, so a caller must finish with the file
 * before the next resize.
 */
package meterreading.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageResizer {

    private final Context context;

    public ImageResizer(Context context) {
        this.context = context;
    }

    private Bitmap scale(Bitmap bitmap, float maxLength, boolean highQuality) {

        float widthScale = maxLength / bitmap.getWidth();
        float heightScale = maxLength / bitmap.getHeight();
        // The smaller factor fits both sides: for 4000 by 3000 with a limit of 1000, the factors
        // are 0.25 and about 0.333, and 0.25 is chosen.
        float minScale = Math.min(widthScale, heightScale);

        // Images already within the limit come back as they are, so nothing is ever enlarged.
        if (minScale >= 1) {
            return bitmap;
        }

        int newWidth = Math.round(bitmap.getWidth() * minScale);
        // Continuing the example, 4000 and 3000 times 0.25 round to 1000 by 750.
        int newHeight = Math.round(bitmap.getHeight() * minScale);

        // highQuality is passed as the filter flag, which smooths the result at some extra cost.
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, highQuality);
    }

    public File resizeToJpeg(Uri uri, float lengthPixels, boolean highQuality) {
        // The file name is fixed, so any earlier resize output is replaced.
        File output = new File(context.getApplicationContext().getFilesDir(), "resize.jpg");

        // Both streams are closed whether or not the resize succeeds.
        try (InputStream input = context.getContentResolver().openInputStream(uri);
             OutputStream outputStream = new FileOutputStream(output)) {
            Bitmap originalBitmap = BitmapFactory.decodeStream(input);
            scale(originalBitmap, lengthPixels, highQuality).compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();

        } catch (Exception e) {
            // An image that can't be read or decoded gives no file to upload.
            throw new IllegalStateException("Image could not be resized: " + uri, e);
        }

        return output;
    }

}
