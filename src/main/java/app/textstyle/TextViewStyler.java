/*
 * Holds badge styling for a TextView and applies it in one call: background, text color, padding
 * and minimum width. With no background drawable set, StateBackgroundFactory builds a state
 * drawable from this styler. The color, pressed color and corners getters expose the settings it
 * can read. Sizes are stored in dip and converted to pixels against the view's context.
 */
package app.textstyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.mikepenz.materialdrawer.R;

import app.drawable.StateBackgroundFactory;
import app.ui.style.ColorHolder;

public class TextViewStyler {
    private Drawable backgroundDrawable;
    private ColorStateList textColor;

    /**
     * Default badge drawable resource id, exposed through getStyle.
     */
    private int style = R.drawable.material_drawer_badge;
    private IconResource textColorHolder = null;
    private IconResource color = null;
    private IconResource pressedColor = null;
    /**
     * Defaults in dip: a minimum width of 20, horizontal padding of 3 and vertical padding of 2.
     * corners starts null.
     */
    private DimensionValue minWidth = DimensionValue.ofDimension(20);
    private DimensionValue paddingHorizontal = DimensionValue.ofDimension(3);
    private DimensionValue paddingVertical = DimensionValue.ofDimension(2);
    private DimensionValue corners = null;

    public int getStyle() {
        return this.style;
    }

    public void applyTo(TextView textView, ColorStateList colorStateList) {
        Context context = textView.getContext();
        Drawable drawable = this.backgroundDrawable;
        // A preset background drawable wins; otherwise a new state drawable is built on every
        // call.
        ViewCompat.setBackground(textView, drawable == null ? new StateBackgroundFactory(this).createStateDrawable(context) : drawable);
        // Text color precedence: textColorHolder, then textColor, then the caller's list. If all
        // are null, the view keeps its current color.
        IconResource textColorHolder = this.textColorHolder;
        if (textColorHolder != null) {
            ColorHolder.applyTextColor(textColorHolder, textView, null);
        } else {
            ColorStateList color = this.textColor;
            if (color != null) {
                textView.setTextColor(color);
            } else if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            }
        }
        // One horizontal value pads both left and right, and one vertical value pads both top and
        // bottom, so the padding is symmetric.
        int horizontalPadding = this.paddingHorizontal.resolvePixelSize(context);
        int verticalPadding = this.paddingVertical.resolvePixelSize(context);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setMinWidth(this.minWidth.resolvePixelSize(context));
    }

    public IconResource getColor() {
        return this.color;
    }

    public IconResource getPressedColor() {
        return this.pressedColor;
    }

    public DimensionValue getCorners() {
        return this.corners;
    }
}
