/*
 * Connects CheckRalneVioFragment to its inflated layout. The constructor looks up the two required
 * views and assigns them to the fragment, then hooks the sendBtn and btn_project views to
 * onRalneVioClicked and onContinueClicked. unbind reverses all of this and may run just once: it
 * clears target and throws on a second call.
 */
package de.miritra.picapica.ralnevio;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class CheckRalneVioFragment_ViewBinding implements Unbinder {
  private CheckRalneVioFragment target;

  /**
   * Kept only so unbind can later detach the click listener set on this view.
   */
  private View projectButtonView;

  private View sendButtonView;

  public CheckRalneVioFragment_ViewBinding(final CheckRalneVioFragment target, View source) {
    this.target = target;

    View view;
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", ConstraintLayout.class);
    target.greenDescription = Utils.findRequiredViewAsType(source, R.id.green_description, "field 'greenDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendBtn, "method 'onRalneVioClicked'");
    sendButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRalneVioClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project, "method 'onContinueClicked'");
    projectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CheckRalneVioFragment target = this.target;
    // Reading target into a local first lets the second-call check and the clearing use the same
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkView = null;
    target.greenDescription = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    projectButtonView.setOnClickListener(null);
    projectButtonView = null;
  }
}
