package app.util;

/**
 * Something that can be dismissed and reports whether dismissing is currently allowed.
 */
public interface Dismissible {

	void dismiss();

	/**
	 * @return Whether this is dismissible or not.
	 */
	boolean isDismissible();

}
