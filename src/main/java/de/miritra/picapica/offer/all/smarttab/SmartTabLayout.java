/*
 * Tab strip that mirrors a pager's scroll state: a LinearLayout of text tabs inside a horizontal
 * scroll view, with an accent-coloured bar drawn under the current tab. The PositionProvider must
 * be set before setTitles, since tab taps and the first positioning call into it. Page events
 * update position and positionOffset, which scroll the strip and let dispatchDraw slide the bar
 * between neighbouring tabs.
 */
package de.miritra.picapica.offer.all.smarttab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Horizontal strip of tab titles with an indicator under the selected one. It follows the pager of
 * its PositionProvider, and a tapped tab shows that page.
 */
public class SmartTabLayout extends HorizontalScrollView implements PositionProvider.PageListener {

    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;

    private PositionProvider positionProvider;
    /**
     * Page index and fraction toward the next page, 0 to 1, from the last onPageScrolled;
     * dispatchDraw reads them.
     */
    private int position;
    private float positionOffset;

    public SmartTabLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 2 the bar is 6 px high and tabs get 32 px of side
        // padding.
        indicatorHeight = (int) (3 * density);
        tabPadding = (int) (16 * density);
        TypedValue accent = new TypedValue();
        // The bar takes the theme's colorAccent.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        indicatorPaint.setColor(accent.data);
        strip = new LinearLayout(context);
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes the strip follow the provider's pager.
     */
    public void setPositionProvider(final PositionProvider provider) {
        this.positionProvider = provider;
        provider.setPageListener(this);
    }

    /**
     * Replaces the tabs by one tab per title, in order of the pages.
     */
    public void setTitles(final List<String> titles) {
        strip.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(view -> positionProvider.setCurrentPosition(page));
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Places the scroll and the indicator on the current page without waiting for a page
        // event.
        onPageScrolled(positionProvider.getCurrentPosition(), 0, 0);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        this.position = position;
        this.positionOffset = positionOffset;
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Keeps the moving tab at the start offset: left 200, width 100, offset 0.5 and start
            // offset 48 scroll to 202.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - positionProvider.getStartOffset(), 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(final int position) {
        // Only the tab of the chosen page is marked selected; all others are cleared.
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = strip.getChildAt(position);
        // With no tab at the position, for example before titles are set, no bar is drawn.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = strip.getChildAt(position + 1);
        if (next != null) {
            // Moves both edges toward the next tab: left 0, next left 120 and offset 0.25 give a
            // left edge of 30.
            left += positionOffset * (next.getLeft() - left);
            right += positionOffset * (next.getRight() - right);
        }
        // The bar runs along the bottom edge, indicatorHeight pixels tall.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
