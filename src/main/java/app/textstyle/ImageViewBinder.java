/*
 * Turns an ImageHolder's image source, or an icon-font IIcon, into a Drawable and binds it into an
 * ImageView. buildDrawable tries the icon, then the resource id, then the content URI, starting
 * from the holder's own drawable, and tints results that are not icons when asked. bindImageView
 * shows that drawable, otherwise the holder's bitmap, otherwise hides the view.
 */
package app.textstyle;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import androidx.appcompat.content.res.AppCompatResources;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import app.ui.style.ImageHolder;

public class ImageViewBinder extends ImageHolder {
    /**
     * Set only by the IIcon constructor. When present it overrides every other source and is
     * colored directly instead of being tinted.
     */
    private IIcon source;

    public ImageViewBinder(int resId) {
        super(resId);
    }

    /**
     * A drawable wins over a bitmap. With neither, the view is hidden (GONE). A
     * null imageView is left alone.
     */
    public static void bindImageView(ImageViewBinder imageViewBinder, ImageView imageView, int color, boolean tint, int padding) {
        Drawable resolveDrawable;
        if (imageViewBinder != null && imageView != null && (resolveDrawable = resolveDrawable(imageViewBinder, imageView.getContext(), color, tint, padding)) != null) {
            imageView.setImageDrawable(resolveDrawable);
            imageView.setVisibility(View.VISIBLE);
            return;
        }
        if (imageView != null) {
            if (imageViewBinder != null && imageViewBinder.getBitmap() != null) {
                imageView.setImageBitmap(imageViewBinder.getBitmap());
                imageView.setVisibility(View.VISIBLE);
                return;
            }
            imageView.setVisibility(View.GONE);
        }
    }

    public static Drawable resolveDrawable(ImageViewBinder imageViewBinder, Context context, int color, boolean tint, int padding) {
        if (imageViewBinder == null) {
            return null;
        }
        return imageViewBinder.buildDrawable(context, color, tint, padding);
    }

    /**
     * An IIcon is drawn at 24 dp with the given color and padding in dp. Otherwise a resource id
     * other than -1 is loaded through AppCompatResources, or else the URI stream is decoded. The
     * holder's own drawable from getDrawable survives only when none of these sources is set or
     * opening the URI throws.
     */
    public Drawable buildDrawable(Context context, int color, boolean tint, int padding) {
        Drawable drawable = getDrawable();
        IIcon iconSource = this.source;
        if (iconSource != null) {
            drawable = new IconicsDrawable(context, iconSource).color(color).sizeDp(24).paddingDp(padding);
        } else if (getResId() != -1) {
            drawable = AppCompatResources.getDrawable(context, getResId());
        } else if (getUri() != null) {
            try (InputStream stream = context.getContentResolver().openInputStream(getUri())) {
                drawable = Drawable.createFromStream(stream, getUri().toString());
            } catch (IOException ignored) {
                // keeps the holder's own drawable
            }
        }
        if (drawable != null && tint && this.source == null) {
            // mutate gives this drawable its own state, so the color filter does not spread to
            // other drawables sharing that state. SRC_IN keeps the shape's alpha and replaces its
            // color.
            Drawable mutate = drawable.mutate();
            mutate.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            return mutate;
        }
        return drawable;
    }

    public ImageViewBinder(IIcon source) {
        super(null);
        this.source = source;
    }
}
