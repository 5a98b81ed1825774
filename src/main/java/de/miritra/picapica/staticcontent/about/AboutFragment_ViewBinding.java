/*
 * Connects AboutFragment to its inflated layout. The constructor looks up the version and content
 * text views and the licenses view, and routes licenses clicks to onLicensesClick. unbind reverses
 * all of this and may be called only once.
 */
package de.miritra.picapica.staticcontent.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View licensesView;

  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the view is missing or is not a TextView.
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.licenses, "method 'onLicensesClick'");
    // Kept so that unbind can detach the click listener later.
    licensesView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLicensesClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // On a second unbind, target is already null, so the call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.content = null;

    licensesView.setOnClickListener(null);
    licensesView = null;
  }
}
