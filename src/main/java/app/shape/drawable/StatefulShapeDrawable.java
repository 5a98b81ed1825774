/*
 * Wraps a MaterialShapeDrawable and passes bounds, state, alpha, color filter, shape and tint on
 * to it, but paints it only while the stateful flag is set. onStateChange recomputes that flag
 * from RippleUtils.shouldDrawRippleCompat on each state change, and draw reads it. The inner
 * drawable and the flag both live in a ShapeState, the ConstantState shared by drawables built
 * from it. mutate gives this instance a private copy of that state.
 */
package app.shape.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

/**
 * Draws its shape only while RippleUtils.shouldDrawRippleCompat accepts the current state set, and draws nothing otherwise.
 * Bounds, tint and state are passed through either way.
 */
public class StatefulShapeDrawable extends Drawable implements Shapeable, TintAwareDrawable {
    /**
     * Every method reads through this field, because mutate can replace the object it points to.
     */
    private ShapeState drawableState;

    static final class ShapeState extends ConstantState {
        MaterialShapeDrawable shapeDrawable;
        /**
         * Controls whether draw paints the inner shape. It starts false for a fresh state, so
         * nothing is drawn until a state change turns it on.
         */
        boolean stateful;

        public ShapeState(ShapeState shapeState) {
            // The copy gets a new inner drawable built from the source's ConstantState plus the
            // same flag, so later flag changes on one copy leave the other alone.
            shapeDrawable = (MaterialShapeDrawable) shapeState.shapeDrawable.getConstantState().newDrawable();
            stateful = shapeState.stateful;
        }

        public ShapeState(MaterialShapeDrawable drawable) {
            shapeDrawable = drawable;
            stateful = false;
        }

        public int getChangingConfigurations() {
            return 0;
        }

        public StatefulShapeDrawable newDrawable() {
            // Each new drawable gets its own copied ShapeState rather than sharing this one.
            return new StatefulShapeDrawable(new ShapeState(this));
        }
    }

    public StatefulShapeDrawable(ShapeAppearanceModel model) {
        this(new ShapeState(new MaterialShapeDrawable(model)));
    }

    public StatefulShapeDrawable mutate() {
        // Swaps the shared state for a copy, so later changes to this drawable's flag or inner
        // shape do not reach other drawables built from the old state.
        drawableState = new ShapeState(drawableState);
        return this;
    }

    public void draw(Canvas canvas) {
        ShapeState shapeState = drawableState;
        if (shapeState.stateful) {
            shapeState.shapeDrawable.draw(canvas);
        }
    }

    public ConstantState getConstantState() {
        return drawableState;
    }

    public int getOpacity() {
        return drawableState.shapeDrawable.getOpacity();
    }

    /**
     * Reports itself as stateful at all times, so views keep passing state sets and the draw flag
     * tracks them.
     */
    public boolean isStateful() {
        return true;
    }

    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The inner shape takes the same bounds, so when drawn it covers this drawable's whole
        // area.
        drawableState.shapeDrawable.setBounds(rect);
    }

    protected boolean onStateChange(int[] stateSet) {
        boolean onStateChange = super.onStateChange(stateSet);
        ShapeState shapeState = drawableState;
        // The inner drawable also gets the state, and a change there alone is enough to report
        // true.
        if (shapeState.shapeDrawable.setState(stateSet)) {
            onStateChange = true;
        }
        boolean shouldDraw = RippleUtils.shouldDrawRippleCompat(stateSet);
        ShapeState shapeState2 = drawableState;
        // A flip of the flag returns true so the caller redraws. For example, with the flag false
        // and shouldDraw true, the flag becomes true and true is returned even when the inner
        // setState returned false.
        if (shapeState2.stateful != shouldDraw) {
            shapeState2.stateful = shouldDraw;
            return true;
        }
        return onStateChange;
    }

    public void setAlpha(int alpha) {
        // Alpha, color filter, shape and tint are applied only to the inner drawable; draw adds
        // nothing of its own.
        drawableState.shapeDrawable.setAlpha(alpha);
    }

    public void setColorFilter(ColorFilter colorFilter) {
        drawableState.shapeDrawable.setColorFilter(colorFilter);
    }

    public void setShapeAppearanceModel(ShapeAppearanceModel model) {
        drawableState.shapeDrawable.setShapeAppearanceModel(model);
    }

    public ShapeAppearanceModel getShapeAppearanceModel() {
        return drawableState.shapeDrawable.getShapeAppearanceModel();
    }

    public void setTint(int tintColor) {
        drawableState.shapeDrawable.setTint(tintColor);
    }

    public void setTintList(ColorStateList colorStateList) {
        drawableState.shapeDrawable.setTintList(colorStateList);
    }

    public void setTintMode(PorterDuff.Mode mode) {
        drawableState.shapeDrawable.setTintMode(mode);
    }

    private StatefulShapeDrawable(ShapeState shapeState) {
        drawableState = shapeState;
    }
}
