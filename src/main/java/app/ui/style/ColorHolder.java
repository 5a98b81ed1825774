/*
 * Holds a color as either a direct int or a color resource id and applies it to drawables, view
 * backgrounds and text views. A nonzero direct color always takes priority over the resource id,
 * and the values 0 and -1 mean unset. The static helpers accept a null holder and then fall back
 * to a 0 fill, the given ColorStateList or a theme color. resolveCachedColor writes the resolved
 * resource color back into color, so later calls skip the lookup.
 */
package app.ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mikepenz.materialize.util.UIUtils;

public class ColorHolder {
    private int colorResId = -1;
    private int color = 0;

    public static void applyDrawableColor(ColorHolder colorHolder, Context context, GradientDrawable gradientDrawable) {
        // With a null holder and a drawable present, the fill is set to 0. A null drawable means
        // nothing happens at all.
        if (colorHolder == null || gradientDrawable == null) {
            if (gradientDrawable != null) {
                gradientDrawable.setColor(0);
            }
        } else {
            colorHolder.applyToDrawable(context, gradientDrawable);
        }
    }

    public static void applyTextColor(ColorHolder colorHolder, TextView textView, ColorStateList colorStateList) {
        // With no holder, the text view gets the fallback ColorStateList as it is.
        if (colorHolder == null || textView == null) {
            if (textView != null) {
                textView.setTextColor(colorStateList);
            }
        } else {
            colorHolder.applyTextColorTo(textView, colorStateList);
        }
    }

    public static int resolveColor(ColorHolder colorHolder, Context context, int attr, int res) {
        if (colorHolder == null) {
            return UIUtils.getThemeColorFromAttrOrRes(context, attr, res);
        }
        // With a holder, the cached color is used if it is nonzero; otherwise this falls back to
        // the same theme lookup as the null branch.
        return colorHolder.resolveColorOrDefault(context, attr, res);
    }

    public void applyToDrawable(Context context, GradientDrawable gradientDrawable) {
        int color = this.color;
        if (color != 0) {
            gradientDrawable.setColor(color);
        } else {
            int colorResId = this.colorResId;
            // With neither a color nor a resource set, the drawable keeps whatever color it
            // already had.
            if (colorResId != -1) {
                gradientDrawable.setColor(ContextCompat.getColor(context, colorResId));
            }
        }
    }

    public void applyBackground(View view) {
        int color = this.color;
        if (color != 0) {
            view.setBackgroundColor(color);
        } else {
            int colorResId = this.colorResId;
            if (colorResId != -1) {
                // The resource is set as a background resource rather than resolved to an int
                // first.
                view.setBackgroundResource(colorResId);
            }
        }
    }

    public void applyTextColorTo(TextView textView, ColorStateList colorStateList) {
        int color = this.color;
        if (color != 0) {
            textView.setTextColor(color);
        } else {
            int colorResId = this.colorResId;
            if (colorResId != -1) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), this.colorResId));
            } else if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            }
        }
    }

    /** Resolves the color and caches it, or returns 0 if none is set. No fallback applied. */
    public int resolveCachedColor(Context context) {
        // For example, with color 0 and a set resource id, color becomes the resolved int and is
        // returned. A resource that resolves to 0 is looked up again on every call.
        if (color == 0 && colorResId != -1) {
            color = ContextCompat.getColor(context, colorResId);
        }
        return color;
    }

    public int resolveColorOrDefault(Context context, int attr, int res) {
        int resolveCachedColor = resolveCachedColor(context);
        // A 0 here means either nothing is set or the resource resolved to 0, and both cases fall
        // back to the theme color.
        return resolveCachedColor == 0 ? UIUtils.getThemeColorFromAttrOrRes(context, attr, res) : resolveCachedColor;
    }

    public void setColorResId(int colorResId) {
        this.colorResId = colorResId;
    }
}
