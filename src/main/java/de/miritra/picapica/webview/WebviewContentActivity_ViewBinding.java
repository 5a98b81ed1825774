/*
 * Assigns the activity's toolbar from the given root view and clears it on unbind. unbind throws
 * on a second call because target is nulled by the first.
 */
package de.miritra.picapica.webview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class WebviewContentActivity_ViewBinding implements Unbinder {
    private WebviewContentActivity target;

    public WebviewContentActivity_ViewBinding(WebviewContentActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        WebviewContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
