/*
 * Stands in for androidx.viewbinding.ViewBindings of androidx.databinding:viewbinding, which no
 * served registry has: the crop screen's generated bindings look their views up with it.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewBindings {

    private ViewBindings() {
    }

    /**
     * The first view below the root (the root itself left out) with the id, or null.
     */
    public static <T extends View> T findChildViewById(final View rootView, final int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            final T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
