/*
 * Fills the holder's text field from the row view and clears it again on unbind.
 */
package de.miritra.picapica.core;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class InfoViewHolder_ViewBinding implements Unbinder {

  private InfoViewHolder target;

  public InfoViewHolder_ViewBinding(InfoViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
