/*
 * Assigns the fragment's WebView from the given root view and clears it on unbind.
 * findRequiredViewAsType throws if the id is absent or is not a WebView, and a second unbind
 * throws because target is already null.
 */
package de.miritra.picapica.webview;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class WebviewContentFragment_ViewBinding implements Unbinder {
    private WebviewContentFragment target;

    public WebviewContentFragment_ViewBinding(WebviewContentFragment target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
