/*
 * Connects CancelCardFragment's annotated fields to the views under the given root and sends
 * clicks on the send view to onSendClick. Each lookup throws if its view is missing or of the
 * wrong type, and the description string names the field in that error. unbind reverses the wiring
 * and may run only once; a second call throws.
 */
package de.miritra.picapica.user.cancelcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancelCardFragment_ViewBinding implements Unbinder {
  public CancelCardFragment_ViewBinding(final CancelCardFragment target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, de.stadtwerke.herne.R.id.image, "field 'image'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, de.stadtwerke.herne.R.id.content, "field 'content'", TextView.class);
    target.canceledLabel = Utils.findRequiredViewAsType(source, de.stadtwerke.herne.R.id.canceled_label, "field 'canceledLabel'", TextView.class);
    // The send view is kept in a field because unbind must detach its click listener.
    sendView = Utils.findRequiredView(source, de.stadtwerke.herne.R.id.send, "field 'send' and method 'onSendClick'");
    target.send = Utils.castView(sendView, de.stadtwerke.herne.R.id.send, "field 'send'", Button.class);
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // a double tap reaches onSendClick once.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, de.stadtwerke.herne.R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CancelCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.image = null;
    target.content = null;
    target.canceledLabel = null;
    target.send = null;
    target.progress = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }

  private CancelCardFragment target;

  private View sendView;
}
