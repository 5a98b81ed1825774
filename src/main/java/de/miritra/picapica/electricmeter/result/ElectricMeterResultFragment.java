/*
 * Second step of the meter flow: it shows the cropped photo, then, after Continue, an email field
 * and a submit button. The image URI arrives in the arguments and is passed to the presenter. Each
 * edit of the field is trimmed and sent to the presenter, which answers with showValidEmail or
 * showInvalidEmail to toggle the error and the button. Submit, dismiss and back presses go to the
 * presenter, and the dismiss dialog reports only a confirmed dismissal.
 */
package de.miritra.picapica.electricmeter.result;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.facebook.drawee.view.SimpleDraweeView;

import app.contact.ContactFormPresenter;
import app.contact.ContactFormView;

import de.stadtwerke.herne.R;

import mvp.BaseMvpFragment;

import app.di.Switchable;

public class ElectricMeterResultFragment
    extends BaseMvpFragment<ContactFormPresenter>
    implements ContactFormView, Switchable {

  @BindView(R.id.electric_result_preview_group)
  Group previewGroup;
  @BindView(R.id.electric_result_email_group)
  Group emailGroup;
  @BindView(R.id.electric_result_image)
  SimpleDraweeView simpleDraweeView;
  @BindView(R.id.electric_result_mail_input) EditText mailInput;
  @BindView(R.id.electric_result_submit) Button submitButton;

  public static ElectricMeterResultFragment newInstance(Uri imageUri) {
    ElectricMeterResultFragment fragment = new ElectricMeterResultFragment();

    Bundle args = new Bundle();
    // The key "image_uri" must match the one read in onViewCreated.
    args.putParcelable("image_uri", imageUri);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    requireActivity().setTitle(R.string.drawer_item_electric_meter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                    @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_electric_meter_result, container, false);
  }

  @OnTextChanged
  public void afterEmailChanged(Editable editable) {
    // Trimmed, so leading or trailing spaces never reach the presenter's check.
    getPresenter().onEmailChanged(editable.toString().trim());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Submit starts disabled; only showValidEmail enables it, so an address must pass the
    // presenter's check first.
    submitButton.setEnabled(false);
    if (getArguments() != null) {
      Uri imageUri = getArguments().getParcelable("image_uri");
      getPresenter().setImageUri(imageUri);
      simpleDraweeView.setImageURI(imageUri);
    }
  }

  @OnClick
  public void onContinueClicked() {
    // Switches from the preview step to the email step.
    previewGroup.setVisibility(View.GONE);
    emailGroup.setVisibility(View.VISIBLE);
  }

  @Override
  public void setEmail(String email) {
    // Setting the text fires the bound text watcher, so afterEmailChanged runs and the presenter
    // also validates the address it supplied here.
    mailInput.setText(email);
  }

  @Override
  public void showValidEmail() {
    mailInput.setError(null);
    submitButton.setEnabled(true);
  }

  @Override
  public void showInvalidEmail() {
    mailInput.setError(getString(R.string.message_validation_error_no_email));
    submitButton.setEnabled(false);
  }

  @Override
  public void showDismissDialog() {
    // Only the positive button reaches onDialogDismissed and the presenter; the negative button
    // just closes the dialog.
    new AlertDialog.Builder(requireContext())
        .setTitle(R.string.electric_meter_dialog_title)
        .setMessage(R.string.electric_meter_dialog_message)
        .setPositiveButton(R.string.electric_result_dismiss, (dialog, which) ->
            onDialogDismissed(dialog, which))
        .setNegativeButton(R.string.close, null)
        .create().show();
  }

  @OnClick
  public void onSubmitClicked() {
    getPresenter().onSubmitClicked();
  }

  private void onDialogDismissed(DialogInterface dialog, int which) {
    getPresenter().onDismissConfirmed();
    dialog.dismiss();
  }

  @OnClick
  public void onDismissClicked() {
    getPresenter().onDismissClicked();
  }

  @Override
  public boolean isEnabled() {
    // Every back press is passed to the presenter, and true is returned in every case.
    getPresenter().onBackPressed();
    return true;
  }
}
