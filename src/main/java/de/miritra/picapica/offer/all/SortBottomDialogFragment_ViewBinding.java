/*
 * Binds a SortBottomDialogFragment to its layout. The constructor finds the three sort buttons,
 * stores them in the fragment's fields, and routes their clicks, plus the dismiss button's, to the
 * matching handlers. unbind may run once: it nulls those fields and detaches all four listeners.
 */
package de.miritra.picapica.offer.all;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class SortBottomDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SortBottomDialogFragment target;

  /**
   * Kept so unbind can detach the listeners; dismissSheetView is the only reference to its button.
   */
  private View sortNewView;

  private View sortNameAscView;

  private View sortTopRatedView;

  private View dismissSheetView;

  public SortBottomDialogFragment_ViewBinding(final SortBottomDialogFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a Button fails here, with a message naming the field and
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_sort_new, "field 'sortNewBtn' and method 'onSortNew'");
    target.sortNewBtn = Utils.castView(view, R.id.btn_sort_new, "field 'sortNewBtn'", Button.class);
    this.sortNewView = view;
    // Debounced listener: a second tap before the debounce resets does not call the handler again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortNew();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_name_asc, "field 'sortNameAscBtn' and method 'onSortAsc'");
    target.sortNameAscBtn = Utils.castView(view, R.id.btn_sort_name_asc, "field 'sortNameAscBtn'", Button.class);
    this.sortNameAscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sort_toprated, "field 'sortTopratedBtn' and method 'onSortToprated'");
    target.sortTopratedBtn = Utils.castView(view, R.id.btn_sort_toprated, "field 'sortTopratedBtn'", Button.class);
    this.sortTopRatedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSortToprated();
      }
    });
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
    SortBottomDialogFragment target = this.target;
    // Throws on a second unbind instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortNewBtn = null;
    target.sortNameAscBtn = null;
    target.sortTopratedBtn = null;

    // Listeners are removed so the views stop referring back to the fragment through them.
    this.sortNewView.setOnClickListener(null);
    this.sortNewView = null;
    this.sortNameAscView.setOnClickListener(null);
    this.sortNameAscView = null;
    this.sortTopRatedView.setOnClickListener(null);
    this.sortTopRatedView = null;
    this.dismissSheetView.setOnClickListener(null);
    this.dismissSheetView = null;
  }
}
