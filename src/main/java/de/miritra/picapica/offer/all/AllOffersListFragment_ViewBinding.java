/*
 * Extends the base binding with the pager, share card, sort button and filter button, and wires
 * the two buttons' clicks to onSortClicked and onFilterClicked through debouncing listeners. It
 * keeps the button views so that unbind can detach their listeners. unbind clears this class's
 * fields and listeners first and then calls the base unbind for the inherited views. As in the
 * base binding, each view must exist with the declared type, and a second unbind throws.
 */
package de.miritra.picapica.offer.all;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllOffersListFragment_ViewBinding extends AllOffersBaseFragment_ViewBinding {
  private AllOffersListFragment target;

  private View sortBtnView;

  private View filterBtnView;

  public AllOffersListFragment_ViewBinding(final AllOffersListFragment target, View source) {
    super(target, source);

    // This class keeps its own target reference, separate from the base class's, so each level
    // checks and clears its own.
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.cardShare = Utils.findRequiredView(source, R.id.card_share, "field 'cardShare'");
    View view;
    view = Utils.findRequiredView(source, R.id.sortBtn, "field 'sortBtn' and method 'onSortClicked'");
    target.sortBtn = Utils.castView(view, R.id.sortBtn, "field 'sortBtn'", Button.class);
    sortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.filterBtn, "field 'filterBtn' and method 'onFilterClicked'");
    target.filterBtn = Utils.castView(view, R.id.filterBtn, "field 'filterBtn'", Button.class);
    filterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AllOffersListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.cardShare = null;
    target.sortBtn = null;
    target.filterBtn = null;

    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;

    super.unbind();
  }
}
