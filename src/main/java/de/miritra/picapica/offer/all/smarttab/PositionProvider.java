package de.miritra.picapica.offer.all.smarttab;

/**
 * The pager a tab strip follows: its current page, a way to change it, and its page events.
 */
public interface PositionProvider {

    /**
     * Index of the page shown.
     */
    int getCurrentPosition();

    /**
     * Shows the page at the index.
     */
    void setCurrentPosition(int position);

    /**
     * Registers the one listener that receives the pager's page events.
     */
    void setPageListener(PageListener listener);

    /**
     * Distance in pixels from the strip's left edge at which the selected tab is kept.
     */
    int getStartOffset();

    /**
     * The pager's page events.
     */
    interface PageListener {

        /**
         * positionOffset is the fraction, from 0 to 1, scrolled from position toward position + 1;
         * SmartTabLayout draws from it.
         */
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
