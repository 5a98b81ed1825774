package app.styling;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import shapes.ShapeModel;
import shapeparser.ShapeBuilder;
import shapeparser.ShapeParserBase;
import shapeattrs.ShapeAttrs;

public class StyleParser extends ShapeParserBase
{
    public static ShapeModel parse(Context context, AttributeSet attrs)
    {
        // The TypedArray is always recycled in the finally block, even if building the shape
        // throws.
        TypedArray shapeAttrs = context.obtainStyledAttributes(attrs, ShapeAttrs.D);
        try {
            ShapeBuilder b = new ShapeBuilder(context, shapeAttrs);
            // Each builder call reads one styled attribute index; the result comes from build()
            // after all attributes are applied.
            return b.m(ShapeAttrs.M).e(ShapeAttrs.I).s(ShapeAttrs.S)
                .n(ShapeAttrs.N).f(ShapeAttrs.J).g(ShapeAttrs.K).b(ShapeAttrs.F)
                .i(ShapeAttrs.L).c(ShapeAttrs.G).d(ShapeAttrs.H)
                .r(ShapeAttrs.R).p(ShapeAttrs.P).q(ShapeAttrs.Q).o(ShapeAttrs.O)
                .a(ShapeAttrs.E).build();
        } finally {
            shapeAttrs.recycle();
        }
    }
}
