package app.systembars;

import android.view.ViewGroup;

/**
 * Interface for views that host system bars like navigation and status bar.
 */
public interface SystemBarsHost {

	/**
	 * Get the root view of the host.
	 */
	ViewGroup getView();

	/**
	 * Whether to tint the status bar area of the host.
	 *
	 * @param tint true to tint the area.
	 */
	void setTintStatusBar(boolean tint);

	/**
	 * Whether to tint the navigation bar area of the host.
	 *
	 * @param tint true to tint the area.
	 */
	void setTintNavigationBar(boolean tint);

	/**
	 * Set the foreground color of the insets.
	 *
	 * @param color the color to use.
	 */
	void setInsetForeground(int color);

	/**
	 * Shows or hides the system UI; the effect depends on the implementing host.
	 */
	void setSystemUIVisible(boolean visible);
}
