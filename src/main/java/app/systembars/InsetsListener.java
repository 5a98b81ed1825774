package app.systembars;

import androidx.core.view.l0_2;

/**
 * Receives the current window insets when they are applied to a view.
 */
public interface InsetsListener {
	/**
	 * Called with the current insets.
	 *
	 * @param insets Current insets.
	 */
	void onApplyInsets(l0_2 insets);
}
