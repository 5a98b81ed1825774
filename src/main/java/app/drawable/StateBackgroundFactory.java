/*
 * Builds a two-state background from the styler. A pressed copy and a default copy come from one
 * shape drawable resource, each tinted with the styler's colors, and both get the styler's corner
 * radius when it has one.
 */
package app.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import app.textstyle.TextViewStyler;

import androidx.appcompat.content.res.AppCompatResources;

import app.ui.style.ColorHolder;

public class StateBackgroundFactory {


    private TextViewStyler style;


    public StateBackgroundFactory(TextViewStyler style) {
        this.style = style;
    }

    public StateListDrawable createStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();
        // The resource must inflate to a GradientDrawable, or this cast throws ClassCastException.
        GradientDrawable base = (GradientDrawable) AppCompatResources.getDrawable(ctx, style.getStyle());
        // The copy is mutated so that tinting and rounding it cannot change other drawables
        // created from the same resource state.
        GradientDrawable pressed = (GradientDrawable) base.getConstantState().newDrawable().mutate();

        ColorHolder.applyDrawableColor(style.getColor(), ctx, base);
        // Without an explicit pressed color the pressed state reuses the normal one
        ColorHolder.applyDrawableColor(style.getPressedColor() == null ? style.getColor() : style.getPressedColor(), ctx, pressed);

        if (style.getCorners() != null) {
            base.setCornerRadius(style.getCorners().resolvePixelSize(ctx));
            pressed.setCornerRadius(style.getCorners().resolvePixelSize(ctx));
        }
        // Pressed is added before the wildcard because a StateListDrawable takes the first
        // matching entry, and the wildcard matches every state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(StateSet.WILD_CARD, base);

        return drawable;
    }

}
