/*
 * Image span that keeps its drawable behind a weak reference so repeated draws reuse it. It draws
 * the image with its bottom edge on the text's descent line.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class CachedImageSpan extends ImageSpan {

    private WeakReference<Drawable> drawableRef;

    public CachedImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    /**
     * Calls getDrawable again only when nothing is cached yet or the cached drawable has been
     * garbage-collected.
     */
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = drawableRef;
        Drawable d = null;

        if (wr != null)
            d = wr.get();

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }

    @Override
    public void draw(
            Canvas canvas, CharSequence text,
            int start, int end, float x,
            int top, int y, int bottom, Paint paint
    ) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // Shifts the image so the bottom of its bounds meets the font's descent below baseline y.
        // For example, y 100, descent 8 and bounds bottom 40 give an offset of 68.
        int transY = y + paint.getFontMetricsInt().descent - b.getBounds().bottom;

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}
