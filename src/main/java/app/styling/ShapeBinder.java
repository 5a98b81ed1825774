package app.styling;

import android.view.View;

import shapes.ShapeModel;
import viewshapes.ViewShape;

public class ShapeBinder
{
    /**
     * Returns null for a null shape; only ViewShape instances are attached to the view, others
     * pass through unchanged.
     */
    public static ShapeModel bind(ShapeModel shape, View view)
    {
        if (shape == null) {
            return null;
        }
        if (shape instanceof ViewShape) {
            ((ViewShape) shape).attachTo(view);
        }
        return shape;
    }
}
