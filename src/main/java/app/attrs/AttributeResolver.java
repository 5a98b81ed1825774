package app.attrs;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/**
 * Resolves theme attributes of a context into their typed values.
 */
public final class AttributeResolver {
    /**
     * Holds only static helpers.
     */
    private AttributeResolver() {
    }

    /**
     * Returns the attribute's value in the context's theme, or null when the theme does not define it.
     */
    public static TypedValue resolve(final Context context, final int attr) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows attribute references through to the final value. The result is null
        // when the theme lacks the attribute.
        return context.getTheme().resolveAttribute(attr, typedValue, true) ? typedValue : null;
    }

    /**
     * Like {@link #resolve}, but fails with the label of the component that needs the attribute.
     */
    public static TypedValue resolveWithLabel(final Context context, final int attr, final String label) {
        TypedValue typedValue = resolve(context, attr);
        if (typedValue == null) {
            // The resource name comes out as, for example, "package:attr/name", which tells the
            // developer which theme entry is missing.
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    label, context.getResources().getResourceName(attr)));
        }
        return typedValue;
    }

    /**
     * Resolves through the view's context, labelled with the view's class.
     */
    public static TypedValue resolveFromView(final View view, final int attr) {
        // The canonical name is null for anonymous and local classes, and the message then reads
        // "null requires ...".
        return resolveWithLabel(view.getContext(), attr, view.getClass().getCanonicalName());
    }
}
