/*
 * Resolves theme attributes to color ints or ColorStateLists through AttributeResolver, and blends
 * colors with the androidx ColorUtils helpers. Each resolver checks the TypedValue's resourceId
 * first and loads that color resource through ContextCompat; when the id is 0 it uses the raw data
 * field as an inline color. The blend helpers scale an overlay's alpha by a fraction and composite
 * the result over a base color, so the view-level blend resolves both attributes and then defers
 * to blendAlpha.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.attrs.AttributeResolver;

public class ColorUtils {
    /**
     * Scales only the overlay's existing alpha before compositing. For example, overlay alpha 200
     * with fraction 0.5 gives round(100.0) = 100, and that half-strength overlay is then laid over
     * baseColor; the base's own alpha is left as given.
     */
    public static int blendAlpha(int baseColor, int overlayColor, float alphaFraction) {
        return composite(baseColor, androidx.core.graphics.ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * alphaFraction)));
    }

    public static int blendViewColors(View view, int baseAttr, int overlayAttr, float alphaFraction) {
        return blendAlpha(resolveViewColor(view, baseAttr), resolveViewColor(view, overlayAttr), alphaFraction);
    }

    /**
     * Callers pass background first, while compositeColors takes foreground first, so the two
     * arguments are swapped on purpose.
     */
    public static int composite(int background, int foreground) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /**
     * A color of 0 (transparent black) counts as dark without computing luminance; any other color
     * is light only when its relative luminance is above 0.5.
     */
    public static boolean isColorLight(int color) {
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    public static int resolveColorByName(Context context, int attr, String name) {
        return resolveTypedValueColor(context, AttributeResolver.resolveWithLabel(context, attr, name));
    }

    /**
     * Returns null when the attribute does not resolve, so callers can tell a missing attribute
     * apart from a resolved color of 0.
     */
    public static Integer resolveColorValue(Context context, int attr) {
        TypedValue typedValue = AttributeResolver.resolve(context, attr);
        if (typedValue != null) {
            return Integer.valueOf(resolveTypedValueColor(context, typedValue));
        }
        return null;
    }

    public static int resolveViewColor(View view, int attr) {
        return resolveTypedValueColor(view.getContext(), AttributeResolver.resolveFromView(view, attr));
    }

    /**
     * Goes through the view's context and resolveColorValue, not AttributeResolver.resolveFromView
     * as resolveViewColor does.
     */
    public static int resolveViewColorOrDefault(View view, int attr, int defaultColor) {
        return resolveColorOrDefault(view.getContext(), attr, defaultColor);
    }

    public static int resolveColorOrDefault(Context context, int attr, int defaultColor) {
        Integer resolveColorValue = resolveColorValue(context, attr);
        return resolveColorValue != null ? resolveColorValue.intValue() : defaultColor;
    }

    /**
     * An inline data value of 0 yields null here.
     */
    public static ColorStateList resolveColorStateList(Context context, int attr) {
        TypedValue typedValue = AttributeResolver.resolve(context, attr);
        if (typedValue == null) {
            return null;
        }
        int resourceId = typedValue.resourceId;
        if (resourceId != 0) {
            return ContextCompat.getColorStateList(context, resourceId);
        }
        int data = typedValue.data;
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    /**
     * Falls back to the given list when the attribute does not resolve or the resource lookup
     * returns null. An inline 0 is wrapped into a list rather than treated as missing, unlike
     * resolveColorStateList.
     */
    public static ColorStateList resolveColorStateListOrDefault(Context context, int attr, ColorStateList colorStateList) {
        TypedValue typedValue = AttributeResolver.resolve(context, attr);
        ColorStateList resolveTypedValueColorList = typedValue != null ? resolveTypedValueColorList(context, typedValue) : null;
        return resolveTypedValueColorList != null ? resolveTypedValueColorList : colorStateList;
    }

    private static int resolveTypedValueColor(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? ContextCompat.getColor(context, resourceId) : typedValue.data;
    }

    private static ColorStateList resolveTypedValueColorList(Context context, TypedValue typedValue) {
        int resourceId = typedValue.resourceId;
        return resourceId != 0 ? ContextCompat.getColorStateList(context, resourceId) : ColorStateList.valueOf(typedValue.data);
    }

    /**
     * Multiplies the color's existing alpha by alpha/255 with integer division. Color alpha 255
     * with alpha 128 gives 128; color alpha 200 with alpha 128 gives 25600/255 = 100.
     */
    public static int withAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }
}
