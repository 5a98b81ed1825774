/*
 * Holds a single resource id as a static int constant.
 */
package app.resources;

public final class IconResourceIds {
	/**
	 * As a compile-time constant, the value is copied into each use site.
	 */
	public static final int iconResId = 2131231063;
}
