/*
 * Looks up the fragment's tab strip, filter bar, progress overlay, spinner and empty-state view by
 * id in the inflated layout and assigns them to its fields, then clears them on unbind. The
 * constructor requires each view to be present with the declared type. unbind may run only once
 * per binding, because it nulls its target reference and throws on a second call.
 */
package de.miritra.picapica.offer.all;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import de.miritra.picapica.offer.all.smarttab.SmartTabLayout;
import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class AllOffersBaseFragment_ViewBinding implements Unbinder {
  private AllOffersBaseFragment target;

  public AllOffersBaseFragment_ViewBinding(AllOffersBaseFragment target, View source) {
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    target.filterbar = Utils.findRequiredViewAsType(source, R.id.filterbar, "field 'filterbar'", RelativeLayout.class);
    target.progressOverlay = Utils.findRequiredView(source, R.id.progress_overlay, "field 'progressOverlay'");
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
    target.noContent = Utils.findRequiredView(source, R.id.no_content, "field 'noContent'");
  }

  @Override
  public void unbind() {
    AllOffersBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartTabLayout = null;
    target.filterbar = null;
    target.progressOverlay = null;
    target.progress = null;
    target.noContent = null;
  }
}
