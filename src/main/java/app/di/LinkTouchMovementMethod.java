/*
 * Hands taps on link spans in a TextView to a listener instead of the default link handling. On a
 * finger lift it maps the touch point to a character offset and, if a URLSpan covers that offset,
 * passes the span's URL on and consumes the event. Other touches fall through to the default
 * handling.
 */
package app.di;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link handling for a TextView that hands the target of a tapped link to a listener instead of
 * opening it.
 */
public class LinkTouchMovementMethod extends LinkMovementMethod {

    /**
     * Receives the target (href) of the tapped link.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    private final OnLinkClickListener listener;

    public LinkTouchMovementMethod(final OnLinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(final TextView widget, final Spannable buffer, final MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Moves the touch from view coordinates into layout coordinates by subtracting padding and
        // adding scroll: x=50, left padding 10, scrollX 0 gives 40.
        final int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        final int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        final Layout layout = widget.getLayout();
        final int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        final URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        if (links.length == 0) {
            return super.onTouchEvent(widget, buffer, event);
        }
        listener.onLinkClick(links[0].getURL());
        return true;
    }
}
