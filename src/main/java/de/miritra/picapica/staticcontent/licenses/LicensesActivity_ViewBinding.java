/*
 * Sets LicensesActivity's toolbar field from the given source view and clears it again on unbind;
 * a second unbind throws.
 */
package de.miritra.picapica.staticcontent.licenses;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

public class LicensesActivity_ViewBinding implements Unbinder {
  private LicensesActivity target;

  public LicensesActivity_ViewBinding(LicensesActivity target, View source) {
    this.target = target;

    // The toolbar is required here, so a layout without it fails at binding with an exception
    // naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    LicensesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
