/*
 * Connects PrivacyFragment to its layout. The constructor fills the five view fields, sends
 * checkbox changes to onAcceptDataStorageCheck and sends save clicks to onSaveClick. It keeps the
 * two views that carry listeners so that unbind can detach them after clearing the fields. unbind
 * may run only once.
 */
package de.miritra.picapica.staticcontent.privacy;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  private View acceptDataStorageView;

  private View saveView;

  public PrivacyFragment_ViewBinding(final PrivacyFragment target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Looked up as a plain View first, because the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.accept_data_storage, "field 'acceptDataStorage' and method 'onAcceptDataStorageCheck'");
    // castView fails with an exception naming the field if the view is not a CheckBox.
    target.acceptDataStorage = Utils.castView(view, R.id.accept_data_storage, "field 'acceptDataStorage'", CheckBox.class);
    acceptDataStorageView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAcceptDataStorageCheck(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onSaveClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    // Debouncing drops a repeat tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // buttonContainer is a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.button_container, "field 'buttonContainer'");
    target.buttonContainer = view;
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching views that are already cleared.
    PrivacyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.acceptDataStorage = null;
    target.save = null;
    target.progress = null;
    target.buttonContainer = null;

    ((CompoundButton) acceptDataStorageView).setOnCheckedChangeListener(null);
    acceptDataStorageView = null;
    // Removing the listeners stops callbacks into a fragment whose view fields are now null.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
