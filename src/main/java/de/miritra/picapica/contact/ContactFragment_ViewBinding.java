/*
 * Connects ContactFragment's fields to the views of its layout and sends clicks on the send button
 * to onSendClick(); unbind() undoes both and works only once.
 */
package de.miritra.picapica.contact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  /**
   * Kept so unbind() can remove the click listener.
   */
  private View sendView;

  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.contact_email, "field 'email'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.contact_message, "field 'message'", EditText.class);
    // Looked up once as a plain View, so the same view gets both the listener and the cast into
    // the Button field.
    sendView = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onSendClick'");
    target.send = Utils.castView(sendView, R.id.send, "field 'send'", Button.class);
    // The debouncing listener drops clicks that follow each other closely, so a double tap does
    // not call onSendClick() twice.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.email = null;
    target.message = null;
    target.send = null;
    target.progress = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
