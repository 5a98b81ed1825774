package app.systembars;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives the current window insets when they are applied to a view.
 */
public interface InsetsListener {
	/**
	 * Called with the current insets.
	 *
	 * @param insets Current insets.
	 */
	void onApplyInsets(WindowInsetsCompat insets);
}
