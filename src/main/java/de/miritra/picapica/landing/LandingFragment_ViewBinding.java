/*
 * Looks up the landing grid in the fragment's layout, throwing if it is missing or is not a
 * RecyclerView. unbind clears the field, and a second unbind throws.
 */
package de.miritra.picapica.landing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class LandingFragment_ViewBinding implements Unbinder {

  private LandingFragment target;

  public LandingFragment_ViewBinding(LandingFragment target, View source) {
    this.target = target;

    target.landingRecycler = Utils.findRequiredViewAsType(source, R.id.landing_recycler, "field 'landingRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.landingRecycler = null;
  }
}
