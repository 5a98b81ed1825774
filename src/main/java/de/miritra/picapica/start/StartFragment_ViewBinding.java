package de.miritra.picapica.start;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import n1.b_2;
import n1.c_2;

/**
 * Binds the start screen's views; both buttons are fields and click targets, content and logo are
 * fields only.
 */
public class StartFragment_ViewBinding implements Unbinder {
  private StartFragment target;

  private View positiveButton;
  private View negativeButton;

  public StartFragment_ViewBinding(final StartFragment target, View source) {
    this.target = target;

    View view;
    // Each button is looked up once, then cast to Button for the field.
    view = c_2.c(source, R.id.positive_button, "field 'positive' and method 'onPositiveClick'");
    target.positive = c_2.a(view, R.id.positive_button, "field 'positive'", Button.class);
    positiveButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickView) {
        target.onPositiveClick();
      }
    });
    view = c_2.c(source, R.id.negative_button, "field 'negative' and method 'onNegativeClick'");
    target.negative = c_2.a(view, R.id.negative_button, "field 'negative'", Button.class);
    negativeButton = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickView) {
        target.onNegativeClick();
      }
    });
    target.content = c_2.d(source, R.id.content, "field 'content'", TextView.class);
    target.logo = c_2.d(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartFragment target = this.target;
    // A second unbind throws instead of releasing listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positive = null;
    target.negative = null;
    target.content = null;
    target.logo = null;

    // Listeners are cleared so the released buttons no longer call into the fragment.
    positiveButton.setOnClickListener(null);
    positiveButton = null;
    negativeButton.setOnClickListener(null);
    negativeButton = null;
  }
}
