/*
 * Helpers for drawer list UI built on materialdrawer resources: a theme flag, drawer width, a
 * default icon, color state lists, paddings, tablet detection and item backgrounds.
 * applyRippleBackground uses getStyleBoolean to choose between a flat legacy background and a
 * rounded, inset background with a ripple. The class holds no state; every method works from the
 * Context or View it is given.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.mikepenz.materialdrawer.icons.MaterialDrawerFont;

import com.mikepenz.iconics.IconicsDrawable;

import com.mikepenz.materialdrawer.R;

import com.mikepenz.materialize.util.UIUtils;

@SuppressLint("InlinedApi")
public class UiUtils {

    /**
     * index must be a position inside R.styleable.MaterialDrawer, such as
     * R.styleable.MaterialDrawer_material_drawer_legacy_style; def is returned when the theme does
     * not set that attribute.
     */
    public static boolean getStyleBoolean(Context context, int index, boolean def) {
        TypedArray a = context.getTheme().obtainStyledAttributes(R.styleable.MaterialDrawer);
        boolean result = a.getBoolean(index, def);
        // The value is read before recycle, because the TypedArray must not be used after it goes
        // back to the pool.
        a.recycle();
        return result;
    }

    /**
     * Example: a 1080 px screen with a 168 px action bar and a 960 px drawer-width dimension gives
     * min(912, 960) = 912 px, so at least one action-bar height of the screen width stays
     * uncovered.
     */
    public static int getMaxContentWidth(Context context) {
        int margin = UIUtils.getActionBarHeight(context);
        int maxContent = context.getResources().getDimensionPixelSize(R.dimen.material_drawer_width);
        return Math.min(UIUtils.getScreenWidth(context) - margin, maxContent);
    }

    /**
     * Draws the person glyph in the accent color on a primary-color background, 56 dp in size with
     * 16 dp of padding on each side.
     */
    public static Drawable getIconDrawable(Context context) {
        return new IconicsDrawable(context, MaterialDrawerFont.Icon.mdf_person)
                .colorRes(R.color.accent)
                .backgroundColorRes(R.color.primary)
                .sizeDp(56)
                .paddingDp(16);
    }

    /**
     * A ColorStateList uses the first entry whose states match. The empty set matches every state,
     * so it must stay after the selected entry: a selected view gets selected, and any other view
     * gets normal.
     */
    public static ColorStateList createColorStateList(int normal, int selected) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_selected},
                        new int[]{}
                },
                new int[]{
                        selected,
                        normal
                }
        );
    }

    /**
     * Reads raw display metrics from the default display, in pixels.
     */
    public static boolean isTablet(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        Configuration config = context.getResources().getConfiguration();
        // Example: 1080 x 1920 px with smallestScreenWidthDp 411 gives false, while 1600 x 2560 px
        // with 800 gives true.
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        // Returns true for a square display or for smallestScreenWidthDp of 600 or more.
        return !(widthPixels != heightPixels && config.smallestScreenWidthDp < 600);
    }

    public static void setHorizontalPadding(View view) {
        // The vertical-padding dimension is reused for both sides, and top and bottom are set to
        // 0, so any vertical padding the view had is removed.
        int padding = view.getContext().getResources().getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        view.setPadding(padding, 0, padding, 0);
    }

    public static void setIndentPadding(View view, int indent) {
        int padding = view.getContext().getResources().getDimensionPixelSize(R.dimen.material_drawer_vertical_padding);
        // Relative padding puts the indent on the start side, which is the right side in
        // right-to-left layouts. Example: indent 2 with a 16 px dimension gives 32 px start and 16
        // px end; indent 0 gives no start padding.
        view.setPaddingRelative(indent * padding, 0, padding, 0);
    }

    public static void applyRippleBackground(Context context, View view, int color, boolean animateSelect) {
        Drawable drawable;
        Drawable mask;
        // Legacy style: a flat color for the selected state, and the theme's selectable background
        // as touch feedback.
        if (getStyleBoolean(context, R.styleable.MaterialDrawer_material_drawer_legacy_style, false)) {
            drawable = new ColorDrawable(color);
            mask = UIUtils.getSelectableBackground(context);
        } else {
            GradientDrawable shape;
            InsetDrawable inset;

            int radius = context.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_corner_radius);
            int vInset = context.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_top_bottom);
            int hInset = context.getResources().getDimensionPixelSize(R.dimen.material_drawer_item_background_padding_start_end);

            // This shape is the visible selected background: a rounded rectangle in color, inset
            // by hInset on the sides and vInset at top and bottom.
            shape = new GradientDrawable();
            shape.setColor(color);
            shape.setCornerRadius(radius);
            inset = new InsetDrawable(shape, hInset, vInset, hInset, vInset);
            drawable = inset;

            // Filled black only to be opaque: RippleDrawable uses this shape as its mask, which
            // clips the ripple to the same rounded, inset outline.
            shape = new GradientDrawable();
            shape.setColor(Color.BLACK);
            shape.setCornerRadius(radius);
            inset = new InsetDrawable(shape, hInset, vInset, hInset, vInset);

            // The null argument leaves the ripple without a content layer, and it uses the theme's
            // colorControlHighlight in every state.
            mask = new RippleDrawable(
                    new ColorStateList(
                            new int[][]{
                                    new int[]{},
                            },
                            new int[] {
                                    UIUtils.getThemeColor(context, R.attr.colorControlHighlight)
                            }
                    ),
                    null,
                    inset
            );
        }

        StateListDrawable states = new StateListDrawable();
        // Makes the change between selected and unselected fade over the system's short animation
        // time instead of switching at once.
        if (animateSelect) {
            int duration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
            states.setEnterFadeDuration(duration);
            states.setExitFadeDuration(duration);
        }
        // View.setForeground exists only from API 23, so from there the feedback drawable goes in
        // the foreground and the background stays transparent unless the view is selected. In both
        // branches the selected state is added first, because StateListDrawable picks the first
        // matching entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            states.addState(new int[]{android.R.attr.state_selected}, drawable);
            states.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            ViewCompat.setBackground(view, states);
            view.setForeground(mask);
        } else {
            // Before API 23 the feedback drawable becomes the background's default state, so a
            // selected item shows its color and no ripple or selectable background.
            states.addState(new int[]{android.R.attr.state_selected}, drawable);
            states.addState(new int[]{}, mask);
            ViewCompat.setBackground(view, states);
        }
    }

}
