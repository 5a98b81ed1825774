/*
 * Binds the start fragment's message text, logo and two action buttons from the inflated layout
 * and routes button clicks to onPositiveClick and onNegativeClick. Each button view is kept in a
 * private field so unbind can remove its listener. Unbind also nulls the fragment's fields and
 * clears the target, so a second call throws.
 */
package de.miritra.picapica.start;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View positiveButton;
  private View negativeButton;

  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    // The button is first looked up as a plain view, so a missing id and a wrong type fail with
    // separate messages naming the field.
    view = Utils.findRequiredView(source, R.id.positive_button, "field 'positive' and method 'onPositiveClick'");
    target.positive = Utils.castView(view, R.id.positive_button, "field 'positive'", Button.class);
    positiveButton = view;
    // Repeated taps in quick succession are ignored, so one tap triggers one presenter action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onPositiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_button, "field 'negative' and method 'onNegativeClick'");
    target.negative = Utils.castView(view, R.id.negative_button, "field 'negative'", Button.class);
    negativeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onNegativeClick();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positive = null;
    target.negative = null;
    target.content = null;
    target.logo = null;

    // Listeners are removed so the buttons no longer call into the fragment after its fields are
    // cleared.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
