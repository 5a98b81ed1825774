/*
 * Assigns the activity's required toolbar from the source view and clears it again on unbind,
 * which throws IllegalStateException if it is called a second time.
 */
package de.miritra.picapica.offer.detail.online;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class OfferOnlineActivity_ViewBinding implements Unbinder {
  private OfferOnlineActivity target;

  public OfferOnlineActivity_ViewBinding(OfferOnlineActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OfferOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
