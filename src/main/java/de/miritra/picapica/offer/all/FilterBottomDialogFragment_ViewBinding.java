/*
 * Connects a FilterBottomDialogFragment to its inflated layout. The constructor looks up each view
 * by id, stores seven of them in the fragment's button fields, and attaches click listeners that
 * forward to the fragment's handlers. It keeps its own references to all eight clickable views so
 * that unbind can later detach their listeners. unbind undoes this work once: it drops the target,
 * nulls the fragment's button fields and removes every listener, and a second call throws.
 */
package de.miritra.picapica.offer.all;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class FilterBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FilterBottomDialogFragment target;

  /**
   * Clicked views kept only so unbind can remove their listeners.
   */
  private View filterOnlineOfferView;

  private View filterCouponView;

  private View filterOfferEndingSoonView;

  private View filterOfferAmountPercentView;

  private View filterOfferAmountEuroView;

  private View filterOfferSpecialView;

  private View filterResetView;

  /**
   * The dismiss button is looked up only for its click and has no fragment field, so this is its
   * only reference.
   */
  private View dismissSheetView;

  public FilterBottomDialogFragment_ViewBinding(final FilterBottomDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with a message naming the
    // field and method that needed it. castView then checks that the view is a Button before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.filter_online_offer_btn, "field 'filterOnlineOfferBtn' and method 'onFilterOnlineOfferClicked'");
    target.filterOnlineOfferBtn = Utils.castView(view, R.id.filter_online_offer_btn, "field 'filterOnlineOfferBtn'", Button.class);
    this.filterOnlineOfferView = view;
    // DebouncingOnClickListener calls doClick only for a click that passes its debounce, so a
    // second tap arriving before the debounce resets does not run the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOnlineOfferClicked();
      }
    });
    // Same lookup, cast and forwarding as the online-offer button, for the coupon button and
    // onFilterCouponClicked.
    view = Utils.findRequiredView(source, R.id.filter_coupon_btn, "field 'filterCouponBtn' and method 'onFilterCouponClicked'");
    target.filterCouponBtn = Utils.castView(view, R.id.filter_coupon_btn, "field 'filterCouponBtn'", Button.class);
    this.filterCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterCouponClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_offer_ending_soon_btn, "field 'filterOfferEndingSoonBtn' and method 'onFilterOfferEndingSoonClicked'");
    target.filterOfferEndingSoonBtn = Utils.castView(view, R.id.filter_offer_ending_soon_btn, "field 'filterOfferEndingSoonBtn'", Button.class);
    this.filterOfferEndingSoonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOfferEndingSoonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_offer_amount_percent, "field 'filterOfferAmountPercentBtn' and method 'onFilterOfferAmountPercentClicked'");
    target.filterOfferAmountPercentBtn = Utils.castView(view, R.id.filter_offer_amount_percent, "field 'filterOfferAmountPercentBtn'", Button.class);
    this.filterOfferAmountPercentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOfferAmountPercentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_offer_amount_euro, "field 'filterOfferAmountEuroBtn' and method 'onFilterOfferAmountEuroClicked'");
    target.filterOfferAmountEuroBtn = Utils.castView(view, R.id.filter_offer_amount_euro, "field 'filterOfferAmountEuroBtn'", Button.class);
    this.filterOfferAmountEuroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOfferAmountEuroClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_offer_special, "field 'filterOfferSpecialBtn' and method 'onFilterOfferSpecialClicked'");
    target.filterOfferSpecialBtn = Utils.castView(view, R.id.filter_offer_special, "field 'filterOfferSpecialBtn'", Button.class);
    this.filterOfferSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterOfferSpecialClicked();
      }
    });
    // The reset button is both stored, so refreshButtonStyles can toggle its visibility, and wired
    // to resetFilter.
    view = Utils.findRequiredView(source, R.id.btn_filter_reset, "field 'filterResetButton' and method 'resetFilter'");
    target.filterResetButton = Utils.castView(view, R.id.btn_filter_reset, "field 'filterResetButton'", Button.class);
    this.filterResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetFilter();
      }
    });
    // Only a click target: there is no cast and no field assignment, and the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.dismiss_sheet_btn, "method 'onDismissClicked'");
    this.dismissSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterBottomDialogFragment target = this.target;
    // A second unbind finds target already null and throws rather than running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views. Any refreshButtonStyles
    // call after this point would fail on these nulls.
    target.filterOnlineOfferBtn = null;
    target.filterCouponBtn = null;
    target.filterOfferEndingSoonBtn = null;
    target.filterOfferAmountPercentBtn = null;
    target.filterOfferAmountEuroBtn = null;
    target.filterOfferSpecialBtn = null;
    target.filterResetButton = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // the anonymous listeners that point back to the fragment.
    this.filterOnlineOfferView.setOnClickListener(null);
    this.filterOnlineOfferView = null;
    this.filterCouponView.setOnClickListener(null);
    this.filterCouponView = null;
    this.filterOfferEndingSoonView.setOnClickListener(null);
    this.filterOfferEndingSoonView = null;
    this.filterOfferAmountPercentView.setOnClickListener(null);
    this.filterOfferAmountPercentView = null;
    this.filterOfferAmountEuroView.setOnClickListener(null);
    this.filterOfferAmountEuroView = null;
    this.filterOfferSpecialView.setOnClickListener(null);
    this.filterOfferSpecialView = null;
    this.filterResetView.setOnClickListener(null);
    this.filterResetView = null;
    this.dismissSheetView.setOnClickListener(null);
    this.dismissSheetView = null;
  }
}
