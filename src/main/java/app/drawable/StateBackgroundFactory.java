package app.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

import appearance.ShapeSpec;

import drawables.ShapeDrawables;

import style.ViewStyle;

/**
 * Builds a two-state background: the pressed look when pressed, the normal look in every other
 * state.
 */
public class StateBackgroundFactory {


    private ShapeSpec shape;


    public StateBackgroundFactory(ShapeSpec shape) {
        this.shape = shape;
    }

    public StateListDrawable createStateDrawable(Context ctx) {
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable base = (GradientDrawable) ShapeDrawables.createBase(ctx, shape.getColor());
        // The pressed drawable is cloned and mutated so its border and radius can change without
        // altering the base drawable.
        GradientDrawable pressed = (GradientDrawable) base.getConstantState().newDrawable().mutate();

        ViewStyle.applyTo(shape.getBorderColor(), ctx, base);
        // Without an explicit pressed color the pressed state reuses the normal one
        ViewStyle.applyTo(shape.getPressedColor() == null ? shape.getBorderColor() : shape.getPressedColor(), ctx, pressed);

        if (shape.getCornerRadius() != null) {
            base.setCornerRadius(shape.getCornerRadius().toPixels(ctx));
            pressed.setCornerRadius(shape.getCornerRadius().toPixels(ctx));
        }
        // Order matters: a StateListDrawable picks the first matching entry, so the wildcard must
        // come last or it would hide the pressed state.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(StateSet.WILD_CARD, base);

        return drawable;
    }

}
