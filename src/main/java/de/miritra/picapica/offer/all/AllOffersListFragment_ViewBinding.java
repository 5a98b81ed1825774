package de.miritra.picapica.offer.all;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import de.stadtwerke.herne.R;

import n1.b_2;
import n1.c_2;

/**
 * Adds the list fragment's pager, share card and the sort and filter buttons with their click
 * handlers.
 */
public class AllOffersListFragment_ViewBinding extends AllOffersBaseFragment_ViewBinding {
  private AllOffersListFragment target;

  private View sortBtnView;

  private View filterBtnView;

  public AllOffersListFragment_ViewBinding(final AllOffersListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.pager = c_2.d(source, R.ViewIds.pager, "field 'pager'", ViewPager.class);
    target.cardShare = c_2.c(source, R.ViewIds.card_share, "field 'cardShare'");
    View view;
    // The same view serves as the Button field and as the click target for onSortClicked.
    view = c_2.c(source, R.ViewIds.sortBtn, "field 'sortBtn' and method 'onSortClicked'");
    target.sortBtn = c_2.a(view, R.ViewIds.sortBtn, "field 'sortBtn'", Button.class);
    sortBtnView = view;
    // Kept as a field so unbind can remove the listener.
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onSortClicked();
      }
    });
    view = c_2.c(source, R.ViewIds.filterBtn, "field 'filterBtn' and method 'onFilterClicked'");
    target.filterBtn = c_2.a(view, R.ViewIds.filterBtn, "field 'filterBtn'", Button.class);
    filterBtnView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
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

    // Listeners are removed before the views are dropped, so the fragment is no longer referenced
    // through them.
    sortBtnView.setOnClickListener(null);
    sortBtnView = null;
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
