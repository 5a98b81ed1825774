package app.di;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import org.xml.sax.XMLReader;

import de.stadtwerke.herne.R;

/**
 * Draws the list tags of offer and privacy texts: each {@code <check>} item is a paragraph with a check mark as
 * its bullet, and a {@code <parent>} list is set off from the text around it by line breaks.
 */
public class CustomTagHandler implements Html.TagHandler {
    private static final String CHECK = "check";
    private static final String PARENT = "parent";
    private static final int GAP_WIDTH = 16;
    private static final int PADDING = 4;

    private final Context context;

    public CustomTagHandler(final Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
        // The tag is matched ignoring case. Line breaks are applied on both opening and closing,
        // so a list starts and ends on its own line.
        if (PARENT.equalsIgnoreCase(tag)) {
            startLine(output);
        } else if (CHECK.equalsIgnoreCase(tag)) {
            startLine(output);
            if (opening) {
                // A zero-width mark keyed by this handler records where the item starts.
                // SPAN_MARK_MARK keeps it before any text appended later. Only one check item can
                // be open at a time.
                output.setSpan(this, output.length(), output.length(), Spanned.SPAN_MARK_MARK);
            } else {
                // Read the start before removing the mark, because removing it loses the position.
                final int start = output.getSpanStart(this);
                output.removeSpan(this);
                // The bullet covers the item's text from the mark up to the current end.
                output.setSpan(new ImageBulletSpan(ContextCompat.getDrawable(context, R.drawable.ic_check), GAP_WIDTH,
                        PADDING, start > 0), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    private static void startLine(final Editable output) {
        // No break at the very start of the text. "abc" becomes "abc\n", and "abc\n" stays as it
        // is.
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
