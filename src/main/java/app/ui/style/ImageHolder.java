package app.ui.style;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.mikepenz.materialize.drawable.PressedEffectStateListDrawable;
import com.mikepenz.materialize.util.UIUtils;

/**
 * A data holder that carries display information for an image.
 */
public class ImageHolder {
    private Bitmap bitmap;
    private Uri uri;
    /**
     * -1 means no resource id is set.
     */
    private int resId = -1;
    private Drawable drawable;

    public ImageHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public ImageHolder(int i2) {
        this.resId = i2;
    }

    /**
     * With no first drawable the view is hidden (GONE) and its image is left as it was. When z is
     * set, the drawables are wrapped in za.a_2 with i2 and i3; otherwise a second drawable goes
     * through bb.a_2.c.
     */
    public static void applyToImageView(Drawable drawable, int i2, Drawable drawable2, int i3, boolean z, ImageView imageView) {
        int visibility;
        if (drawable != null) {
            if (drawable2 != null) {
                Drawable f;
                if (z) {
                    f = new PressedEffectStateListDrawable(drawable, drawable2, i2, i3);
                } else {
                    f = UIUtils.getIconStateList(drawable, drawable2);
                }
                imageView.setImageDrawable(f);
            } else if (z) {
                imageView.setImageDrawable(new PressedEffectStateListDrawable(drawable, i2, i3));
            } else {
                imageView.setImageDrawable(drawable);
            }
            visibility = 0;
        } else {
            visibility = 8;
        }
        // Visibility is always set, so an earlier GONE is undone once a drawable is given.
        imageView.setVisibility(visibility);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getResId() {
        return resId;
    }

    public Uri getUri() {
        return uri;
    }
}
