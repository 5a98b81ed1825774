/*
 * Injects the history fragment's six views and makes the result hint both a field and the target
 * of onHintClick. The hint view is also kept in resultHintView because unbind clears the
 * fragment's field before it removes the listener.
 */
package de.miritra.picapica.saving.history;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class SavingHistoryFragment_ViewBinding implements Unbinder {
  private SavingHistoryFragment target;

  private View resultHintView;

  public SavingHistoryFragment_ViewBinding(final SavingHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.chooser = Utils.findRequiredViewAsType(source, R.id.chooser, "field 'chooser'", NumberPicker.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    // A missing view throws IllegalStateException here, and the message names both the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.result_hint, "field 'resultHint' and method 'onHintClick'");
    target.resultHint = view;
    resultHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHintClick();
      }
    });
    target.resultHintText = Utils.findRequiredViewAsType(source, R.id.result_hint_text, "field 'resultHintText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SavingHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.chooser = null;
    target.result = null;
    target.resultHint = null;
    target.resultHintText = null;
    target.recycler = null;

    // Uses the local copy, since target.resultHint was set to null just above.
    resultHintView.setOnClickListener(null);
    resultHintView = null;
  }
}
