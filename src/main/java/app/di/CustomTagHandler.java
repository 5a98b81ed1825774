package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

import org.xml.sax.XMLReader;

import de.stadtwerke.herne.R;

/**
 * Draws the list tags of offer and privacy texts: each {@code <check>} item starts on its own line behind a check
 * mark, and a {@code <parent>} list is set off from the text around it by line breaks.
 */
public class CustomTagHandler implements Html.TagHandler {
    private static final String CHECK = "check";
    private static final String PARENT = "parent";

    private final Context context;

    public CustomTagHandler(final Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(final boolean opening, final String tag, final Editable output, final XMLReader xmlReader) {
        if (PARENT.equalsIgnoreCase(tag)) {
            startLine(output);
        } else if (CHECK.equalsIgnoreCase(tag)) {
            startLine(output);
            if (opening) {
                final int start = output.length();
                output.append("\u2713 ");
                final Drawable check = ContextCompat.getDrawable(context, R.drawable.ic_check);
                if (check != null) {
                    check.setBounds(0, 0, check.getIntrinsicWidth(), check.getIntrinsicHeight());
                    output.setSpan(new CachedImageSpan(check, DynamicDrawableSpan.ALIGN_BASELINE), start, start + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static void startLine(final Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
