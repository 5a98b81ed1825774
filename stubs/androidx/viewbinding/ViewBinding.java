/*
 * Stands in for androidx.viewbinding.ViewBinding of androidx.databinding:viewbinding, which no
 * served registry has: the crop screen's generated bindings implement it.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
