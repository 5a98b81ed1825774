/*
 * Paragraph span that draws a drawable as a bullet in the leading margin and makes the paragraph's
 * lines tall enough to fit it. chooseHeight adds top padding on the span's first line and, on its
 * last line, enough descent for the drawable plus bottom padding. drawLeadingMargin paints the
 * drawable only on the first line, centered on the text. getLeadingMargin reserves the drawable's
 * width plus the gap.
 */
package app.di;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineHeightSpan;

public class ImageBulletSpan implements LeadingMarginSpan, LineHeightSpan {

    private Drawable drawable;
    /**
     * Space between the bullet and the text, added to the margin width.
     */
    private int gapWidth;
    private int padding;
    private boolean applyTopPadding;

    /**
     * @param paddingDp extra height at the top and bottom of the image
     * @param applyTopPadding boolean flag to apply padding to the top of this paragraph
     */
    public ImageBulletSpan(Drawable drawable, int gapWidth, int paddingDp, boolean applyTopPadding) {
        this.drawable = drawable;
        this.gapWidth = gapWidth;
        this.padding = paddingDp;
        this.applyTopPadding = applyTopPadding;
    }

    @Override
    public void chooseHeight(CharSequence text,
                             int start,
                             int end,
                             int top,
                             int bottom,
                             Paint.FontMetricsInt fm) {

        Spanned spanned = (Spanned) text;
        int spanStart = spanned.getSpanStart(this);
        int spanEnd = spanned.getSpanEnd(this);

        // Top padding raises ascent and top only on the line that holds the span's start.
        if (start == spanStart && applyTopPadding) {

            fm.ascent -= padding;
            fm.top -= padding;
        }

        if (end == spanEnd) {

            int drawableHeight = drawable.getIntrinsicHeight();
            // On the span's last line, the extra descent is the amount by which the drawable is
            // taller than the span's lines. For example, height 48 with top 0, bottom 0, descent
            // 10 and ascent -30 needs 48 - 40 = 8 more.
            int extraDescent = (drawableHeight - (bottom + fm.descent - fm.ascent - top));
            if (extraDescent > 0) {
                fm.descent += extraDescent;
            }
            int extraBottom = (drawableHeight - (bottom + fm.bottom - fm.top - top));
            if (extraBottom > 0) {
                fm.bottom += extraBottom;
            }

            //now add extra padding
            fm.descent += padding;
            fm.bottom += padding;

        }
    }

    @Override
    public void drawLeadingMargin(Canvas c,
                                  Paint p,
                                  int x,
                                  int dir,
                                  int top,
                                  int baseline,
                                  int bottom,
                                  CharSequence text,
                                  int start,
                                  int end,
                                  boolean first,
                                  Layout layout) {

        // Finds the top of the layout line that holds the span's start. Only the line whose top
        // equals it draws the bullet.
        int textStart = layout.getLineTop(layout.getLineForOffset(((Spanned) text).getSpanStart(this)));

        if (textStart == top) {

            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Ascent is negative, so the sum is negative and centerY lies midway between ascent
            // and descent. For example, baseline 100, ascent -30 and descent 10 give -20 and a
            // center of 90.
            int lineHeight = p.getFontMetricsInt().descent + p.getFontMetricsInt().ascent;
            int centerY = baseline + lineHeight / 2;

            // The bounds are set again on every draw because one drawable is positioned per call.
            // A 24-pixel drawable centered at 90 spans 78 to 102.
            drawable.setBounds(x, (centerY - drawableHeight / 2),  drawableWidth + x, (centerY + drawableHeight / 2));
            drawable.draw(c);
        }
    }

    @Override
    public int getLeadingMargin(boolean b) {

        // The same width is returned for first and following lines, so wrapped lines stay indented
        // under the text.
        return drawable.getIntrinsicWidth() + gapWidth;
    }
}
