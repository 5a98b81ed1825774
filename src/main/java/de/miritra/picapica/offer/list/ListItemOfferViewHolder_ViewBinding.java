/*
 * Wires ListItemOfferViewHolder to its row view. Six display fields are looked up as required
 * views, and the favorite button is required and gets a click listener. The share and arrow views
 * get click listeners only when the layout contains them. Each listener is a
 * DebouncingOnClickListener that calls the matching holder method. unbind nulls the fields,
 * removes the listeners it set and may run only once; a second call throws IllegalStateException.
 */
package de.miritra.picapica.offer.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

public class ListItemOfferViewHolder_ViewBinding implements Unbinder {
  private ListItemOfferViewHolder target;

  private View favoriteView;
  private View shareView;
  private View moreView;

  public ListItemOfferViewHolder_ViewBinding(ListItemOfferViewHolder holder, View source) {
    this.target = holder;

    holder.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    holder.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", SimpleDraweeView.class);
    holder.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    holder.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    holder.couponBadge = Utils.findRequiredViewAsType(source, R.id.coupon_badge, "field 'couponBadge'", TextView.class);
    holder.newOfferBadge = Utils.findRequiredViewAsType(source, R.id.new_offer_badge, "field 'newOfferBadge'", TextView.class);

    // favorite is looked up and cast in two steps because the raw view is also kept in
    // favoriteView, so that unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite'");
    holder.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", Button.class);
    favoriteView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls onFavoriteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        holder.onFavoriteClicked();
      }
    });

    // findViewById returns null when the layout has no share view; shareView then stays null and
    // no listener is set, matching @Optional on onShareClicked.
    view = source.findViewById(R.id.share);
    if (view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          holder.onShareClicked();
        }
      });
    }

    view = source.findViewById(R.id.arrow);
    if (view != null) {
      moreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          holder.onMoreClicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ListItemOfferViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.image = null;
    target.companyLogo = null;
    target.companyName = null;
    target.description = null;
    target.couponBadge = null;
    target.newOfferBadge = null;
    target.favorite = null;

    favoriteView.setOnClickListener(null);
    favoriteView = null;

    // These null checks mirror the constructor: share and arrow listeners exist only if those
    // views were found.
    if (shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }

    if (moreView != null) {
      moreView.setOnClickListener(null);
      moreView = null;
    }
  }
}
