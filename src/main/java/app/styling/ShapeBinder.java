/*
 * Returns the given drawable unchanged, first starting its in-animation on the view when it is an
 * animated iconics drawable; null passes straight through.
 */
package app.styling;

import android.view.View;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.animation.IconicsAnimatedDrawable;

public class ShapeBinder
{
    public static IconicsDrawable bind(IconicsDrawable shape, View view)
    {
        if (shape == null) {
            return null;
        }
        if (shape instanceof IconicsAnimatedDrawable) {
            ((IconicsAnimatedDrawable) shape).animateIn(view);
        }
        return shape;
    }
}
