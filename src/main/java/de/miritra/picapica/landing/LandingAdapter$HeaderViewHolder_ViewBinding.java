/*
 * Looks up the header's pager and its two arrow views in an inflated header layout and stores them
 * in the holder's fields. unbind clears them again.
 */
package de.miritra.picapica.landing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class LandingAdapter$HeaderViewHolder_ViewBinding implements Unbinder {

  private LandingAdapter.HeaderViewHolder target;

  public LandingAdapter$HeaderViewHolder_ViewBinding(LandingAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is missing. For the pager, they also
    // throw when the view is not a ViewPager.
    target.headerPager = Utils.findRequiredViewAsType(source, R.id.landing_header_pager, "field 'headerPager'", ViewPager.class);
    target.headerLeft = Utils.findRequiredView(source, R.id.landing_header_left, "field 'headerLeft'");
    target.headerRight = Utils.findRequiredView(source, R.id.landing_header_right, "field 'headerRight'");
  }

  @Override
  public void unbind() {
    LandingAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPager = null;
    target.headerLeft = null;
    target.headerRight = null;
  }
}
