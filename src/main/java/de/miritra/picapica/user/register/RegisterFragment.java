/*
 * Collects registration data for either a contract partner or a family member of one and hands it
 * to RegisterPresenter, acting as its RegisterView. The type spinner decides which parts of the
 * form are visible and which presenter method onRegisterClick calls, and the privacy checkbox must
 * be checked first. Field getters trim the names and assemble birthdays as day/month/year text,
 * while the presenter reports problems back through the error methods and dialogs. Birthday text
 * survives recreation through onSaveInstanceState and onViewCreated, and showUserData turns the
 * form into an edit screen for an existing user.
 */
package de.miritra.picapica.user.register;

import registration.RegisterPresenter;
import registration.RegisterView;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import de.miritra.picapica.user.UserData;

import java.util.Calendar;
import java.util.Locale;

import mvp.BaseMvpFragment;

import app.di.AppUtils;

public class RegisterFragment extends BaseMvpFragment<RegisterPresenter> implements RegisterView {

  @BindView(de.stadtwerke.herne.R.id.acceptPrivacy) CheckBox acceptPrivacy;
  @BindView(de.stadtwerke.herne.R.id.salutation) RadioGroup salutation;
  @BindView(de.stadtwerke.herne.R.id.contract_number) EditText contractNumber;
  @BindView(de.stadtwerke.herne.R.id.type) Spinner type;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_first_name) EditText contractPartnerFirstName;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_last_name) EditText contractPartnerLastName;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_birthday_day) EditText contractPartnerBirthdayDay;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_birthday_container) View contractPartnerBirthdayContainer;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_birthday_header) TextView contractPartnerBirthdayHeader;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_birthday_month) EditText contractPartnerBirthdayMonth;
  @BindView(de.stadtwerke.herne.R.id.contract_partner_birthday_year) EditText contractPartnerBirthdayYear;
  @BindView(de.stadtwerke.herne.R.id.family_member_first_name) EditText familyMemberFirstName;
  @BindView(de.stadtwerke.herne.R.id.family_member_last_name) EditText familyMemberLastName;
  @BindView(de.stadtwerke.herne.R.id.family_member_birthday_day) EditText familyMemberBirthdayDay;
  @BindView(de.stadtwerke.herne.R.id.family_member_birthday_month) EditText familyMemberBirthdayMonth;
  @BindView(de.stadtwerke.herne.R.id.family_member_birthday_year) EditText familyMemberBirthdayYear;
  @BindView(de.stadtwerke.herne.R.id.families_member_form_container) View familyMemberForm;
  @BindView(de.stadtwerke.herne.R.id.register) Button register;
  @BindView(de.stadtwerke.herne.R.id.progress) ProgressBar progress;

  /**
   * Holds the arguments from newInstance, or null when the fragment was made with its plain
   * constructor; onViewCreated reads it to preselect the type.
   */
  private Bundle arguments;


  /**
   * Register type 1 preselects the family member entry; any other value, -1 included, preselects
   * the contract partner entry.
   */
  public static RegisterFragment newInstance(int registerType) {
    RegisterFragment fragment = new RegisterFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("ARG_REGISTER_TYPE", registerType);
    fragment.setArguments(bundle);
    return fragment;
  }

  private String getSalutation() {
    // Only the sir button gives the sir text; any other id, including -1 for no selection, gives
    // the madam text.
    int checked = salutation.getCheckedRadioButtonId();
    if (checked == de.stadtwerke.herne.R.id.salutation_sir) {
      return getString(de.stadtwerke.herne.R.string.salutation_sir);
    } else {
      return getString(de.stadtwerke.herne.R.string.salutation_madam);
    }
  }

  private boolean isFamilyMemberType() {
    // Spinner position 1 is the family member type; every other position counts as contract
    // partner, which is also how showUserData and onViewCreated set it.
    return type.getSelectedItemPosition() == 1;
  }

  private boolean isPrivacyAccepted() {
    return acceptPrivacy.isChecked();
  }

  private String formatTwoDigits(int value) {
    // Example: 7 becomes "07" and 12 stays "12"; the default locale decides which digits are used.
    return String.format(Locale.getDefault(), "%02d", value);
  }

  /**
   * Pads a one- or two-digit number; any other text, an empty field too, is kept as it is, so the
   * presenter reports the birthday as wrong.
   */
  private String formatTwoDigits(String value) {
    // Example: "5" becomes "05", while "123" and "" are returned unchanged.
    return value.matches("\\d{1,2}") ? formatTwoDigits(Integer.parseInt(value)) : value;
  }

  /**
   * Logs out through the presenter and only then closes the warning dialog.
   */
  private void onLogoutConfirmed(DialogInterface dialog, int which) {
    getPresenter().logout();
    dialog.dismiss();
  }

  private static void onLogoutCancelled(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void updateFormVisibility() {
    // The family form and the contract partner birthday exclude each other. The contract partner
    // name fields stay visible in both cases because a family registration also sends them.
    boolean isFamily = isFamilyMemberType();
    familyMemberForm.setVisibility(isFamily ? View.VISIBLE : View.GONE);
    contractPartnerBirthdayContainer.setVisibility(isFamily ? View.GONE : View.VISIBLE);
  }

  private String getContractNumber() {
    // Trimmed, so a number typed with surrounding spaces reaches the presenter without them.
    return contractNumber.getText().toString().trim();
  }

  private String getContractPartnerBirthday() {
    // Null only when all three fields are empty; an empty or non-numeric part is passed on as it
    // is and fails the presenter's check.
    if ((contractPartnerBirthdayDay.getText().length() == 0
        && contractPartnerBirthdayMonth.getText().length() == 0
        && contractPartnerBirthdayYear.getText().length() == 0)) {
      return null;
    }
    // Example: day "5", month "11" and year "1980" give "05/11/1980"; the year is passed on
    // unpadded.
    String day =
        formatTwoDigits(contractPartnerBirthdayDay.getText().toString());
    String month =
        formatTwoDigits(contractPartnerBirthdayMonth.getText().toString());
    String year = contractPartnerBirthdayYear.getText().toString();
    return day + "/" + month + "/" + year;
  }

  private String getContractPartnerFirstName() {
    return contractPartnerFirstName.getText().toString().trim();
  }

  private String getContractPartnerLastName() {
    return contractPartnerLastName.getText().toString().trim();
  }

  /**
   * Follows the same rules as getContractPartnerBirthday: null only when all three fields are
   * empty, with parts of one or two digits padded.
   */
  private String getFamilyMemberBirthday() {
    if ((familyMemberBirthdayDay.getText().length() == 0
        && familyMemberBirthdayMonth.getText().length() == 0
        && familyMemberBirthdayYear.getText().length() == 0)) {
      return null;
    }
    String day =
        formatTwoDigits(familyMemberBirthdayDay.getText().toString());
    String month =
        formatTwoDigits(familyMemberBirthdayMonth.getText().toString());
    String year = familyMemberBirthdayYear.getText().toString();
    return day + "/" + month + "/" + year;
  }

  private String getFamilyMemberFirstName() {
    return familyMemberFirstName.getText().toString().trim();
  }

  private String getFamilyMemberLastName() {
    return familyMemberLastName.getText().toString().trim();
  }

  // Sets the activity title when the fragment is created.
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    requireActivity().setTitle(de.stadtwerke.herne.R.string.drawer_item_user);
  }

  // Reads the register type argument; the saved birthday fields are restored once the views exist.
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    arguments = getArguments();
    setHasOptionsMenu(true);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Runs only because onCreate enabled the options menu; onOptionsItemSelected handles its
    // action_tutorial item.
    inflater.inflate(de.stadtwerke.herne.R.menu.tutorial_menu, menu);

    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(de.stadtwerke.herne.R.layout.fragment_registration, container, false);
  }

  @OnCheckedChanged(de.stadtwerke.herne.R.id.acceptPrivacy)
  public void onAcceptPrivacyChange(boolean value) {
    getPresenter().setPrivacyAccepted(value);
  }

  /**
   * This and the next four handlers clear a field's error, set through the presenter's error
   * methods, as soon as that field's text changes.
   */
  @OnTextChanged(de.stadtwerke.herne.R.id.contract_number)
  public void onContractNumberChanged() {
    contractNumber.setError(null);
  }

  @OnTextChanged(de.stadtwerke.herne.R.id.family_member_first_name)
  public void onFamilyMemberFirstNameChanged() {
    familyMemberFirstName.setError(null);
  }

  @OnTextChanged(de.stadtwerke.herne.R.id.family_member_last_name)
  public void onFamilyMemberLastNameChanged() {
    familyMemberLastName.setError(null);
  }

  @OnTextChanged(de.stadtwerke.herne.R.id.contract_partner_first_name)
  public void onFirstNameChanged() {
    contractPartnerFirstName.setError(null);
  }

  @OnTextChanged(de.stadtwerke.herne.R.id.contract_partner_last_name)
  public void onLastNameChanged() {
    contractPartnerLastName.setError(null);
  }

  @OnClick(de.stadtwerke.herne.R.id.register)
  public void onRegisterClick() {
    // The keyboard is closed on every click, even when the privacy check fails.
    AppUtils.hideKeyboard(requireActivity());
    // Without privacy consent nothing is read from the form; the presenter only hears
    // onPrivacyNotAccepted.
    if (isPrivacyAccepted()) {
      if (isFamilyMemberType()) {
        // A family registration sends the salutation, the family member's name and birthday, and
        // the contract partner's number and name, but no contract partner birthday.
        getPresenter().registerFamilyMember(getSalutation(), getFamilyMemberFirstName(), getFamilyMemberLastName(), getFamilyMemberBirthday(), getContractNumber(), getContractPartnerFirstName(), getContractPartnerLastName());
      } else {
        // The contract partner path sends no salutation, and its birthday is null when all three
        // birthday fields are empty.
        getPresenter().registerContractPartner(getContractPartnerFirstName(), getContractPartnerLastName(), getContractPartnerBirthday(), getContractNumber());
      }
    } else {
      getPresenter().onPrivacyNotAccepted();
    }
  }

  @OnClick(de.stadtwerke.herne.R.id.show_privacy)
  public void onShowPrivacyClick() {
    getPresenter().showPrivacy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    // Returning true marks the tutorial click as handled; any other item goes to the default
    // handling.
    if (itemId == de.stadtwerke.herne.R.id.action_tutorial) {
      getPresenter().openTutorial();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Raw text is saved, not padded, and only when one of the three fields has text. Example: day
    // "5", an empty month and year "1990" give "5//1990".
    if (contractPartnerBirthdayDay.getText().length() != 0
        || contractPartnerBirthdayMonth.getText().length() != 0
        || contractPartnerBirthdayYear.getText().length() != 0) {
      outState.putString("CONTRACT_PARTNER_BIRTHDAY",
          contractPartnerBirthdayDay.getText().toString() + "/" +
              contractPartnerBirthdayMonth.getText().toString() + "/" +
              contractPartnerBirthdayYear.getText().toString());
    }

    if (familyMemberBirthdayDay.getText().length() != 0
        || familyMemberBirthdayMonth.getText().length() != 0
        || familyMemberBirthdayYear.getText().length() != 0) {
      outState.putString("FAMILY_MEMBER_BIRTHDAY",
          familyMemberBirthdayDay.getText().toString() + "/" +
              familyMemberBirthdayMonth.getText().toString() + "/" +
              familyMemberBirthdayYear.getText().toString());
    }

  }

  @Override public void setRegisterEnabled(boolean enabled) {
    this.register.setEnabled(enabled);
  }

  @Override public void showBirthdayError() {
    // Birthday problems appear in a dialog, while field problems such as the contract number below
    // appear inline as field errors.
    showErrorDialog(getString(de.stadtwerke.herne.R.string.birthday_error));
  }

  @Override public void showContractNumberLengthError() {
    // The inline error stays until the next edit of the field clears it in
    // onContractNumberChanged.
    contractNumber.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_ten_digits));
  }

  @Override public void showUserData(UserData data) {
    // A user with a customer is shown as a family member (position 1), otherwise as a contract
    // partner. updateFormVisibility is called directly so the form matches at once.
    type.setSelection(data.hasCustomer() ? 1 : 0);
    updateFormVisibility();
    contractNumber.setText(data.getContractNumber());
    if (data.hasCustomer()) {
      // For a family member, the user's own name goes into the family fields and the customer's
      // name into the contract partner fields.
      familyMemberFirstName.setText(data.getFirstName());
      familyMemberLastName.setText(data.getLastName());
      if(data.getBirthday() != null){
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, hence the +1: a March date gives MONTH 2 and the text "03".
        cal.setTime(data.getBirthday());
        familyMemberBirthdayDay.setText(formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)));
        familyMemberBirthdayMonth.setText(formatTwoDigits(cal.get(Calendar.MONTH)+1));
        familyMemberBirthdayYear.setText(String.valueOf(cal.get(Calendar.YEAR)));
      }
      contractPartnerFirstName.setText(data.getCustomerFirstName());
      contractPartnerLastName.setText(data.getCustomerLastName());
      // The salutation is chosen by comparing the stored text with the localized sir string; any
      // other text checks madam.
      salutation.check(data.getSalutation().equals(getString(de.stadtwerke.herne.R.string.salutation_sir)) ?
              de.stadtwerke.herne.R.id.salutation_sir : de.stadtwerke.herne.R.id.salutation_madam);
    } else {
      // A contract partner's own name and birthday fill the contract partner fields.
      contractPartnerFirstName.setText(data.getFirstName());
      contractPartnerLastName.setText(data.getLastName());
      if (data.getBirthday() != null){
        Calendar cal = Calendar.getInstance();
        cal.setTime(data.getBirthday());
        contractPartnerBirthdayDay.setText(formatTwoDigits(cal.get(Calendar.DAY_OF_MONTH)));
        contractPartnerBirthdayMonth.setText(formatTwoDigits(cal.get(Calendar.MONTH)+1));
        contractPartnerBirthdayYear.setText(String.valueOf(cal.get(Calendar.YEAR)));
      }
    }
    // Names, contract number, type and salutation are locked after loading, but the birthday
    // fields are not disabled and stay editable.
    contractPartnerFirstName.setEnabled(false);
    contractPartnerLastName.setEnabled(false);
    familyMemberFirstName.setEnabled(false);
    familyMemberLastName.setEnabled(false);

    contractNumber.setEnabled(false);
    type.setEnabled(false);
    salutation.setEnabled(false);
    // If the box was unchecked, checking it fires onAcceptPrivacyChange, so the presenter is told
    // that consent is given.
    acceptPrivacy.setChecked(true);

    // The button now reads save instead of register; clicks still go through onRegisterClick.
    register.setText(de.stadtwerke.herne.R.string.save);
  }

  @Override public void showContractPartnerFirstNameError() {
    contractPartnerFirstName.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_required));
  }

  @Override public void showContractPartnerLastNameError() {
    contractPartnerLastName.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_required));
  }

  @Override public void showFamilyMemberFirstNameError() {
    familyMemberFirstName.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_required));
  }

  @Override public void showFamilyMemberLastNameError() {
    familyMemberLastName.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_required));
  }

  @Override public void showContractNumberNotNumeric() {
    contractNumber.setError(getString(de.stadtwerke.herne.R.string.message_validation_error_only_numbers));
  }

  @Override public void showProgress(boolean show) {
    // INVISIBLE keeps the button's space, so the progress bar takes its place without the layout
    // moving.
    register.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    progress.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override public void showLogoutWarning() {
    // Confirming logs out through the presenter; cancelling only closes the dialog.
    new AlertDialog.Builder(requireActivity())
        .setTitle(de.stadtwerke.herne.R.string.register_warning_logout_title)
        .setMessage(de.stadtwerke.herne.R.string.register_warning_logout_message)
        .setPositiveButton(de.stadtwerke.herne.R.string.register_warning_logout_positiv, (dialog, which) -> onLogoutConfirmed(dialog, which))
        .setNegativeButton(de.stadtwerke.herne.R.string.cancel, (dialog, which) -> onLogoutCancelled(dialog, which))
        .create()
        .show();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (savedInstanceState != null) {
      // The empty default makes a missing key count as no saved birthday.
      String contractPartnerBirthday = savedInstanceState.getString("CONTRACT_PARTNER_BIRTHDAY", "");
      String familyMemberBirthday = savedInstanceState.getString("FAMILY_MEMBER_BIRTHDAY", "");

      if (contractPartnerBirthday.length() > 0) {
        // The "day/month/year" text saved in onSaveInstanceState goes back into its three fields
        // as typed, empty parts included.
        String[] parts = contractPartnerBirthday.split("/", -1);

        // The limit -1 keeps trailing empty parts, so "5//" still yields three entries and
        // parts[2] exists.
        contractPartnerBirthdayDay.setText(parts[0]);
        contractPartnerBirthdayMonth.setText(parts[1]);
        contractPartnerBirthdayYear.setText(parts[2]);
      }

      if (familyMemberBirthday.length() > 0) {
        // Restores the family member birthday the same way.
        String[] parts = familyMemberBirthday.split("/", -1);

        familyMemberBirthdayDay.setText(parts[0]);
        familyMemberBirthdayMonth.setText(parts[1]);
        familyMemberBirthdayYear.setText(parts[2]);
      }
    }
    if (arguments != null) {
      // A missing key reads as 0 and shows the contract partner entry.
      int registerType = arguments.getInt("ARG_REGISTER_TYPE");
      type.setSelection(registerType == 1 ? 1 : 0);
    }
    // Both callbacks, onNothingSelected included, re-evaluate the form from the current position.
    type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        updateFormVisibility();
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
        updateFormVisibility();
      }
    });
    // Called directly so the visible parts match the current spinner position without waiting for
    // a selection callback.
    updateFormVisibility();
  }

  @Override public void showRegisterSuccess() {
    Toast.makeText(getActivity(), de.stadtwerke.herne.R.string.register_success, Toast.LENGTH_SHORT).show();
  }

  @Override public void showErrorDialog(String message) {
    // Inflated without a parent because the AlertDialog becomes its container.
    View content = LayoutInflater.from(getActivity()).inflate(de.stadtwerke.herne.R.layout.error_dialog, null);
    TextView contentTextview = content.findViewById(de.stadtwerke.herne.R.id.content);
    // The message is treated as HTML, and LinkMovementMethod makes any links in it clickable.
    contentTextview.setMovementMethod(LinkMovementMethod.getInstance());
    contentTextview.setText(Html.fromHtml(message));
    // The close button has no listener; the dialog dismisses itself when the button is pressed.
    new AlertDialog.Builder(requireActivity())
            .setView(content)
            .setPositiveButton(de.stadtwerke.herne.R.string.close, null)
            .create()
            .show();
  }
}
