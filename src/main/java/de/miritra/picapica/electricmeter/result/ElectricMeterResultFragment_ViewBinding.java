/*
 * Connects ElectricMeterResultFragment to its layout. It fills the five view fields by id,
 * attaches a text watcher to the email field, and attaches debounced click listeners to the
 * submit, continue and dismiss views, each calling the matching fragment method. unbind reverses
 * all of this: it nulls the fields and detaches every listener so the views no longer reference
 * the fragment.
 */
package de.miritra.picapica.electricmeter.result;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

public class ElectricMeterResultFragment_ViewBinding implements Unbinder {

  private ElectricMeterResultFragment target;

  /**
   * The views and the watcher are kept so that unbind can detach exactly the listeners attached
   * here.
   */
  private View mailInputView;
  private TextWatcher mailInputViewWatcher;
  private View submitView, continueView, dismissView;

  public ElectricMeterResultFragment_ViewBinding(ElectricMeterResultFragment target,
                                                 View source) {
    this.target = target;

    target.previewGroup = Utils.findRequiredViewAsType(source, R.id.electric_result_preview_group, "field 'previewGroup'", Group.class);
    target.emailGroup = Utils.findRequiredViewAsType(source, R.id.electric_result_email_group, "field 'emailGroup'", Group.class);
    target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.electric_result_image,
                                "field 'simpleDraweeView'", SimpleDraweeView.class);

    View mailInputView;
    // One lookup serves both the field and the watcher; castView fails if the view is not an
    // EditText.
    mailInputView = Utils.findRequiredView(source, R.id.electric_result_mail_input, "field 'mailInput' and method 'afterEmailChanged'");
    target.mailInput = Utils.castView(mailInputView, R.id.electric_result_mail_input, "field 'mailInput'",
                                    EditText.class);
    this.mailInputView = mailInputView;
    // Only afterTextChanged forwards, so the fragment sees the full text once per edit; the other
    // two callbacks do nothing.
    mailInputViewWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable editable) {
        target.afterEmailChanged(editable);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }
    };
    ((TextView) mailInputView).addTextChangedListener(mailInputViewWatcher);

    View submitView;
    // Same pattern as the email field: the view fills the button field and also gets the click
    // listener.
    submitView = Utils.findRequiredView(source, R.id.electric_result_submit, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(submitView, R.id.electric_result_submit, "field 'submitButton'", Button.class);
    this.submitView = submitView;
    submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClicked();
      }
    });

    View continueView;
    // Continue and dismiss have no fragment field; they are looked up here only to carry click
    // listeners.
    continueView = Utils.findRequiredView(source, R.id.electric_result_continue, "method 'onContinueClicked'");
    this.continueView = continueView;
    continueView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClicked();
      }
    });

    View dismissView;
    dismissView = Utils.findRequiredView(source, R.id.electric_result_dismiss, "method 'onDismissClicked'");
    this.dismissView = dismissView;
    dismissView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onDismissClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ElectricMeterResultFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewGroup = null;
    target.emailGroup = null;
    target.simpleDraweeView = null;
    target.mailInput = null;
    target.submitButton = null;

    ((TextView) mailInputView).removeTextChangedListener(mailInputViewWatcher);
    // The watcher is removed just above, before its reference is dropped; without the removal the
    // EditText would keep calling into the unbound fragment.
    mailInputViewWatcher = null;
    mailInputView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
