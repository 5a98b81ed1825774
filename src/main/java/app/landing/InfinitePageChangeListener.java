/*
 * Makes a ViewPager loop: the first and last adapter positions act as edge pages, and landing on
 * either jumps without animation to the opposite inner page. The optional listener from
 * setListener sees positions shifted down by one.
 */
package app.landing;

import androidx.viewpager.widget.ViewPager;

public class InfinitePageChangeListener implements ViewPager.OnPageChangeListener {

	private ViewPager.OnPageChangeListener listener;
	private ViewPager pager;

	public InfinitePageChangeListener(ViewPager pager) {
		this.pager = pager;
		pager.setCurrentItem(1, false);
	}

	private void wrapAtEdges(int position) {
		int lastPosition = pager.getAdapter().getCount() - 1;
		if (position == 0) {
			pager.setCurrentItem(lastPosition - 1, false);
		} else if (position == lastPosition) {
			pager.setCurrentItem(1, false);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Pager positions are offset by 1 because the adapter holds an extra leading page
		if (listener != null) listener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) listener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageSelected(int position) {
		// The jump runs 300 ms after this callback. With 5 adapter pages, selecting 0 moves to 3
		// and selecting 4 moves to 1.
		pager.postDelayed(() -> wrapAtEdges(position), 300);
		if (listener != null) listener.onPageSelected(position - 1);
	}

	public void setListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}
}
