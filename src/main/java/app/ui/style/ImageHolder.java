package app.ui.style;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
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

    public ImageHolder(int resId) {
        this.resId = resId;
    }

    /**
     * With no first drawable the view is hidden (GONE) and its image is left as it was. When tinted is
     * set, the drawables are wrapped in PressedEffectStateListDrawable with iconColor and selectedIconColor;
     * otherwise a second drawable goes through UIUtils.getIconStateList.
     */
    public static void applyToImageView(Drawable icon, int iconColor, Drawable selectedIcon, int selectedIconColor, boolean tinted, ImageView imageView) {
        int visibility;
        if (icon != null) {
            if (selectedIcon != null) {
                Drawable stateList;
                if (tinted) {
                    stateList = new PressedEffectStateListDrawable(icon, selectedIcon, iconColor, selectedIconColor);
                } else {
                    stateList = UIUtils.getIconStateList(icon, selectedIcon);
                }
                imageView.setImageDrawable(stateList);
            } else if (tinted) {
                imageView.setImageDrawable(new PressedEffectStateListDrawable(icon, iconColor, selectedIconColor));
            } else {
                imageView.setImageDrawable(icon);
            }
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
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
