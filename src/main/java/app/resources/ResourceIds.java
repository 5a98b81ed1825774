/*
 * Holds four resource ids as static int constants referenced by name.
 */
package app.resources;

public final class ResourceIds {
	/**
	 * These are compile-time constants, so code using them keeps a copy of each value and must be
	 * recompiled if a value changes.
	 */
	public static final int firstResId = 2131165268;

	public static final int secondResId = 2131165269;

	public static final int thirdResId = 2131165357;

	public static final int fourthResId = 2131165365;
}
