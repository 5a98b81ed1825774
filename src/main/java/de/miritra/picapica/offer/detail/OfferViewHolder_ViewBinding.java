/*
 * Binds each view of an offer detail layout to the matching field of an OfferViewHolder and
 * forwards taps to the holder's handler methods, as a ButterKnife Unbinder. The constructor looks
 * up each view in the source view and stores it on the target. It also keeps the clickable views
 * in its own fields so that unbind can later detach their listeners. Calls follow the order
 * construct, then unbind once: unbind clears the target's fields and listeners, and a second call
 * throws. The redeem button is the only optional view; a missing required view makes construction
 * fail.
 */
package de.miritra.picapica.offer.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfferViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which also marks the bindings as already cleared.
   */
  private OfferViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; each of these fields holds the same view
   * that was cast into the target's field.
   */
  private View companyLocationView;

  private View routeLayoutView;

  private View phoneLayoutView;

  private View webLayoutView;

  private View redeemView;

  public OfferViewHolder_ViewBinding(final OfferViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view, which is first looked up untyped so it can both be cast into
    // the target field and get a listener.
    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", SimpleDraweeView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.badges = Utils.findRequiredView(source, R.id.offer_badges, "field 'badges'");
    target.newOfferBadge = Utils.findRequiredViewAsType(source, R.id.new_offer_badge, "field 'newOfferBadge'", TextView.class);
    target.couponBadge = Utils.findRequiredViewAsType(source, R.id.coupon_badge, "field 'couponBadge'", TextView.class);
    // Required lookup: a missing company_location view fails the binding here rather than on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.company_location, "field 'companyLocation' and method 'onCompanyLocationClick'");
    target.companyLocation = Utils.castView(view, R.id.company_location, "field 'companyLocation'", Button.class);
    companyLocationView = view;
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before the previous one has
    // been handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCompanyLocationClick();
      }
    });
    target.companyLocationDivider = Utils.findRequiredView(source, R.id.company_location_divider, "field 'companyLocationDivider'");
    // The route row calls the same onCompanyLocationClick handler as the company location button,
    // so tapping either runs the same code.
    view = Utils.findRequiredView(source, R.id.route_layout, "field 'routeLayout' and method 'onCompanyLocationClick'");
    target.routeLayout = Utils.castView(view, R.id.route_layout, "field 'routeLayout'", LinearLayout.class);
    routeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCompanyLocationClick();
      }
    });
    target.routeDivider = Utils.findRequiredView(source, R.id.route_divider, "field 'routeDivider'");
    view = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout' and method 'onPhoneClicked'");
    target.phoneLayout = Utils.castView(view, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhoneClicked();
      }
    });
    target.phoneDivider = Utils.findRequiredView(source, R.id.phone_divider, "field 'phoneDivider'");
    view = Utils.findRequiredView(source, R.id.web_layout, "field 'webLayout' and method 'onWebsiteClicked'");
    target.webLayout = Utils.castView(view, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    webLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWebsiteClicked();
      }
    });
    target.contact = Utils.findRequiredView(source, R.id.contact, "field 'contact'");
    target.contactDividerTop = Utils.findRequiredView(source, R.id.contact_divider_top, "field 'contactDividerTop'");
    target.contactDividerBottom = Utils.findRequiredView(source, R.id.contact_divider_bottom, "field 'contactDividerBottom'");
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // Plain findViewById instead of a required lookup, because the redeem button may be absent
    // from the layout; then view is null and no listener is attached.
    view = source.findViewById(R.id.redeem);
    target.redeem = Utils.castView(view, R.id.redeem, "field 'redeem'", Button.class);
    if (view != null) {
      redeemView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onRedeemClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    OfferViewHolder target = this.target;
    // The target is cleared first, so a second unbind call fails with this exception instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.companyLogo = null;
    target.banner = null;
    target.companyName = null;
    target.badges = null;
    target.newOfferBadge = null;
    target.couponBadge = null;
    target.companyLocation = null;
    target.companyLocationDivider = null;
    target.routeLayout = null;
    target.routeDivider = null;
    target.phoneLayout = null;
    target.phoneDivider = null;
    target.webLayout = null;
    target.contact = null;
    target.contactDividerTop = null;
    target.contactDividerBottom = null;
    target.description = null;
    target.redeem = null;

    // The anonymous listeners hold the target, so they are removed before the stored views are
    // dropped.
    companyLocationView.setOnClickListener(null);
    companyLocationView = null;
    routeLayoutView.setOnClickListener(null);
    routeLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    webLayoutView.setOnClickListener(null);
    webLayoutView = null;
    // Mirrors the constructor: redeemView is only set when the redeem button existed, so it is
    // checked before detaching.
    if (redeemView != null) {
      redeemView.setOnClickListener(null);
      redeemView = null;
    }
  }
}
