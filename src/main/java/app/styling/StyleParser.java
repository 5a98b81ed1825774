/*
 * Turns a view's XML attributes into an IconicsDrawable: it reads the IconicsImageView styleable
 * set, tells an IconicsAttrsExtractor which index holds each icon property, and lets it build the
 * drawable.
 */
package app.styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.context.IconicsAttrsApplier;
import com.mikepenz.iconics.context.IconicsAttrsExtractor;
import com.mikepenz.iconics.view.R;

public class StyleParser extends IconicsAttrsApplier
{
    public static IconicsDrawable parse(Context context, AttributeSet attrs)
    {
        // The attributes are resolved once against the IconicsImageView set; the TypedArray must
        // be recycled, which the finally block does even when extraction throws.
        TypedArray shapeAttrs = context.obtainStyledAttributes(attrs, R.styleable.IconicsImageView);
        try {
            IconicsAttrsExtractor b = new IconicsAttrsExtractor(context, shapeAttrs);
            // Each call maps one drawable property, such as icon, color, size, contour,
            // background, shadow or animations, to its styleable index before extract builds the
            // result.
            return b.iconId(R.styleable.IconicsImageView_iiv_icon)
                .colorsId(R.styleable.IconicsImageView_iiv_color)
                .sizeId(R.styleable.IconicsImageView_iiv_size)
                .paddingId(R.styleable.IconicsImageView_iiv_padding)
                .contourColorId(R.styleable.IconicsImageView_iiv_contour_color)
                .contourWidthId(R.styleable.IconicsImageView_iiv_contour_width)
                .backgroundColorId(R.styleable.IconicsImageView_iiv_background_color)
                .cornerRadiusId(R.styleable.IconicsImageView_iiv_corner_radius)
                .backgroundContourColorId(R.styleable.IconicsImageView_iiv_background_contour_color)
                .backgroundContourWidthId(R.styleable.IconicsImageView_iiv_background_contour_width)
                .shadowRadiusId(R.styleable.IconicsImageView_iiv_shadow_radius)
                .shadowDxId(R.styleable.IconicsImageView_iiv_shadow_dx)
                .shadowDyId(R.styleable.IconicsImageView_iiv_shadow_dy)
                .shadowColorId(R.styleable.IconicsImageView_iiv_shadow_color)
                .animationsId(R.styleable.IconicsImageView_iiv_animations)
                .extract();
        } finally {
            shapeAttrs.recycle();
        }
    }
}
