/*
 * Sets LicensesFragment's content field to the WebView with id content and clears it on unbind. A
 * second unbind throws IllegalStateException because target is already null.
 */
package de.miritra.picapica.staticcontent.licenses;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

public class LicensesFragment_ViewBinding implements Unbinder {
  private LicensesFragment target;

  public LicensesFragment_ViewBinding(LicensesFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a WebView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    LicensesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
