/*
 * Static helpers used across the UI for text spans, pending intents, sound, the soft keyboard,
 * string checks, hashing and image URLs. Two lazily filled static fields, the image folder and the
 * grayscale filter, are shared by all callers for the life of the process. The black and white
 * keyword-image methods both call one private span routine and pass it different drawables.
 */
package app.di;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import de.stadtwerke.herne.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Read from a string resource on the first buildImageUrl call and reused after that. If the
     * resource is empty, it is read again on each call.
     */
    private static String imageFolder;

    /**
     * Created once by getGrayscaleFilter, which then returns that same instance to every caller.
     */
    private static ColorMatrixColorFilter grayscaleFilter;

    /**
     * FLAG_IMMUTABLE is added from API 23 (M) onward, and older releases get only
     * FLAG_UPDATE_CURRENT, so callers can pass the result as it is on any release.
     */
    public static int immutablePendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    // Puts an image span of the given height over each match of the keyword string resource,
    // unless an image span already reaches beyond that match.
    private static Spannable replaceKeywordWithImage(Context context, Spannable str, int height, int imageId) {
        // The keyword resource text is compiled as the pattern, so each occurrence of it in the
        // spannable is one match. The spannable is changed in place and then returned.
        Pattern p = Pattern.compile("(" + context.getString(R.string.rewirpower) + ")");
        Matcher m = p.matcher(str);
        Drawable d = null;

        while(m.find()) {

            boolean replace = true;
            // Existing image spans that overlap the match decide the result. A span that starts
            // before the match or ends after it cancels the replacement. Spans that lie fully
            // inside the match are removed, so the new span does not stack on them.
            ImageSpan[] imageSpans = str.getSpans(m.start(), m.end(), ImageSpan.class);
            for (ImageSpan imageSpan : imageSpans) {
                int start = str.getSpanStart(imageSpan);
                int end = str.getSpanEnd(imageSpan);
                if (start < m.start() || end > m.end()) {
                    replace = false;
                    break;
                } else {
                    str.removeSpan(imageSpan);
                }
            }

            // The drawable is loaded and sized only at the first match and is then shared by every
            // span this call creates. If nothing matches, no drawable is loaded.
            if (d == null) {
                d = ContextCompat.getDrawable(context, imageId);
                // The width keeps the drawable's aspect ratio. For example, height 20 with an
                // intrinsic 48 x 24 image gives 20 / 24 * 48 = 40.
                int width = (int)(((float)height / (float)d.getIntrinsicHeight()) * d.getIntrinsicWidth());
                d.setBounds(0, 0, width, height);
            }

            if (replace) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword out
                // of the image span.
                str.setSpan(new CachedImageSpan(d, DynamicDrawableSpan.ALIGN_CENTER), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return str;
    }

    public static Spannable withBlackKeywordImage(Context context, Spannable str, int height) {
        return replaceKeywordWithImage(context, str, height, R.drawable.ic_library_black_24px);
    }

    public static Spannable withWhiteKeywordImage(Context context, Spannable str, int height) {
        return replaceKeywordWithImage(context, str, height, R.drawable.ic_library_white_24px);
    }

    /**
     * Uses the builder-style SoundPool API with game usage and sonification content attributes,
     * which the platform offers from API 21.
     */
    @TargetApi(21)
    private static SoundPool buildSoundPool()
    {
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        return new SoundPool.Builder()
                .setAudioAttributes(attributes)
                .build();
    }

    public static SoundPool createSoundPool() {
        return buildSoundPool();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        // When no view has focus, the token passed is null.
        imm.hideSoftInputFromWindow(view == null ? null : view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Only null and the zero-length string count as empty; a string of spaces does not.
     */
    public static boolean isEmptyString(String s) {
        return s == null || "".equals(s);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Only '\n' is stripped, one character at a time from the end. "ab\n\n" becomes "ab", "\n"
     * becomes empty, and "a\r\n" keeps its '\r'.
     */
    public static CharSequence trimTrailingNewlines(CharSequence charSequence) {
        while(charSequence.length() > 0 && charSequence.charAt(charSequence.length() - 1) == '\n') {
            charSequence = charSequence.subSequence(0, charSequence.length() - 1);
        }
        return charSequence;
    }

    public static ColorFilter getGrayscaleFilter() {
        if (grayscaleFilter == null) {
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps each color to its gray value and leaves alpha as it is.
            cm.setSaturation(0);
            grayscaleFilter = new ColorMatrixColorFilter(cm);
        }
        return grayscaleFilter;
    }

    /**
     * Hashes the UTF-8 bytes of the string, so str must not be null.
     */
    public static String sha256Base64(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the 32-byte digest on a single line of 44 Base64 characters.
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // Returns null if the runtime has no SHA-256, so callers must handle a null result.
            return null;
        }
    }

    /**
     * The result is the base URL, with a trailing "api/" replaced by "uploads/images/", followed
     * by the folder, "/" and the filename. A base that does not end in "api/" is used unchanged.
     */
    public static String buildImageUrl(String filename, Context context) {
        if (AppUtils.isEmptyString(imageFolder)) {
            imageFolder = context.getResources().getString(R.string.image_folder);
        }
        // The images are served beside the API, on the server that "api.baseUrl" names (NetworkModule).
        return System.getProperty("api.baseUrl", "https://api1.example/api/").replaceFirst("api/$", "uploads/images/") + imageFolder + "/" + filename;
    }
}
