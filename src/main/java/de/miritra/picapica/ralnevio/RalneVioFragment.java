/*
 * Collects a multi-field request form, checks nothing itself, and hands every trimmed value to the
 * presenter on submit. The presenter answers through the RalneVioView callbacks, which set
 * per-field error texts, fill contact data, toggle a progress bar, or show a dialog or toast. Each
 * field's error is cleared again as soon as its text changes. The desired-date field takes no
 * keyboard input and is filled from a DatePickerDialog created in onViewCreated, so the click and
 * focus handlers depend on that method having run. The contact-partner block is hidden while the
 * data-fill checkbox is checked.
 */
package de.miritra.picapica.ralnevio;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import de.miritra.picapica.user.UserData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import mvp.BaseMvpFragment;

import app.di.CustomTagHandler;
import app.di.KeyboardUtils;

import app.ralnevio.RalneVioPresenter;
import app.ralnevio.RalneVioView;

public class RalneVioFragment
        extends BaseMvpFragment<RalneVioPresenter>
        implements RalneVioView, DatePickerDialog.OnDateSetListener {

    @BindView(de.stadtwerke.herne.R.id.green_money_value)
    RadioGroup greenMoneyValue;

    @BindView(de.stadtwerke.herne.R.id.salutation)
    Spinner salutation;

    @BindView(de.stadtwerke.herne.R.id.ralnevio_description)
    TextView ralneVioDescription;

    @BindView(de.stadtwerke.herne.R.id.green_contract_partner_form)
    LinearLayout greenContractPartnerForm;

    @BindView(de.stadtwerke.herne.R.id.sendBtn)
    Button sendBtn;

    @BindView(de.stadtwerke.herne.R.id.progress)
    ProgressBar progress;

    @BindView(de.stadtwerke.herne.R.id.register_customer_center)
    CheckBox registerCustomerCenterCheckbox;

    @BindView(de.stadtwerke.herne.R.id.green_contract_data_fill)
    CheckBox greeContractDataFill;

    @BindView(de.stadtwerke.herne.R.id.customer_street)
    EditText customerStreet;

    @BindView(de.stadtwerke.herne.R.id.customer_street_no)
    EditText customerStreetNo;

    @BindView(de.stadtwerke.herne.R.id.customer_postal_code)
    EditText customerPostalCode;

    @BindView(de.stadtwerke.herne.R.id.customer_city)
    EditText customerCity;

    @BindView(de.stadtwerke.herne.R.id.customer_phone_prefix)
    EditText customerPhonePrefix;

    @BindView(de.stadtwerke.herne.R.id.customer_phonenumber)
    EditText customerPhonenumber;

    @BindView(de.stadtwerke.herne.R.id.customer_email)
    EditText customerEmail;

    @BindView(de.stadtwerke.herne.R.id.customer_desired_date)
    EditText customerDesiredDate;

    @BindView(de.stadtwerke.herne.R.id.contract_number)
    EditText contractNumber;

    @BindView(de.stadtwerke.herne.R.id.contact_partner_first_name)
    EditText contactPartnerFirstName;

    @BindView(de.stadtwerke.herne.R.id.contact_partner_last_name)
    EditText contactPartnerLastName;

    private String getCustomerStreetNo() {
        return customerStreetNo.getText().toString().trim();
    }

    /**
     * Returns the position of the checked button among all children of the group, so a checked
     * third child gives 2. With nothing checked the id is -1, findViewById yields null and
     * indexOfChild returns -1, and sendForm passes that value on unchanged.
     */
    private int getSelectedMoneyValueIndex() {
        int selectedId = greenMoneyValue.getCheckedRadioButtonId();
        View selectedRadioButton = greenMoneyValue.findViewById(selectedId);
        return greenMoneyValue.indexOfChild(selectedRadioButton);
    }

    /**
     * getSelectedItem returns null when the spinner has no selection, and the toString call would
     * then throw.
     */
    private String getSelectedSalutation() {
        return salutation.getSelectedItem().toString().trim();
    }

    private String getContractNumber() {
        return contractNumber.getText().toString().trim();
    }

    private String getContactPartnerFirstName() {
        return contactPartnerFirstName.getText().toString().trim();
    }

    private String getContactPartnerLastName() {
        return contactPartnerLastName.getText().toString().trim();
    }

    private String getCustomerCity() {
        return customerCity.getText().toString().trim();
    }

    private String getCustomerDesiredDate() {
        return customerDesiredDate.getText().toString().trim();
    }

    private String getCustomerEmail() {
        return customerEmail.getText().toString().trim();
    }

    private String getCustomerPhonePrefix() {
        return customerPhonePrefix.getText().toString().trim();
    }

    private String getCustomerPhonenumber() {
        return customerPhonenumber.getText().toString().trim();
    }

    private String getCustomerPostalCode() {
        return customerPostalCode.getText().toString().trim();
    }

    private String getCustomerStreet() {
        return customerStreet.getText().toString().trim();
    }

    /**
     * Fills a format string resource with the index, then parses the result as HTML;
     * CustomTagHandler receives any tags the default parser does not handle. The index starts at 2
     * and afterwards follows the checked radio button.
     */
    public void showPowerDescription(final int index) {
        String powerText = String.format(getString(de.stadtwerke.herne.R.string.green_power_description), index);
        Spanned spanned = Html.fromHtml(powerText, null, new CustomTagHandler(getContext()));
        ralneVioDescription.setText(new SpannableString(spanned));
    }

    @Override
    public void showDesiredDateError() {
        customerDesiredDate.setError(getString(de.stadtwerke.herne.R.string.green_desired_date_error));
    }

    @Override
    public void showPhonePrefixError() {
        customerPhonePrefix.setError(getString(de.stadtwerke.herne.R.string.green_prefix_phone_error));
    }

    @Override
    public void showPhoneNumberError() {
        customerPhonenumber.setError(getString(de.stadtwerke.herne.R.string.green_phone_error));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(de.stadtwerke.herne.R.layout.fragment_ralnevio, container, false);
    }

    @Override
    public void showStreetNoError() {
        customerStreetNo.setError(getString(de.stadtwerke.herne.R.string.green_street_no_error));
    }

    @Override
    public void showEmailError() {
        customerEmail.setError(getString(de.stadtwerke.herne.R.string.green_email_error));
    }

    @Override
    public void showSalutationError() {}

    /**
     * Fills only the first name, last name and contract number; the address and contact fields
     * keep whatever the user typed.
     */
    @Override
    public void showUser(UserData data) {
        contactPartnerFirstName.setText(data.getFirstName());
        contactPartnerLastName.setText(data.getLastName());
        contractNumber.setText(data.getContractNumber());
    }

    /**
     * INVISIBLE keeps the button's space so the layout does not jump while loading, whereas GONE
     * removes the progress bar from the layout entirely when idle.
     */
    @Override
    public void setLoading(final boolean loading) {
        sendBtn.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The message is rendered as HTML, and LinkMovementMethod makes any links in it tappable. The
     * close button has no listener, so it only dismisses the dialog.
     */
    @Override
    public void showError(final String message) {
        View view = LayoutInflater.from(getActivity()).inflate(de.stadtwerke.herne.R.layout.error_dialog, null);
        TextView content = view.findViewById(de.stadtwerke.herne.R.id.content);
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(Html.fromHtml(message));

        new AlertDialog.Builder(requireActivity())
                .setView(view)
                .setPositiveButton(de.stadtwerke.herne.R.string.close, null)
                .create()
                .show();
    }

    @Override
    public void showFirstNameError() {
        contactPartnerFirstName.setError(getString(de.stadtwerke.herne.R.string.green_firstname_error));
    }

    @Override
    public void showLastNameError() {
        contactPartnerLastName.setError(getString(de.stadtwerke.herne.R.string.green_lastname_error));
    }

    @Override
    public void showStreetError() {
        customerStreet.setError(getString(de.stadtwerke.herne.R.string.green_street_error));
    }

    @Override
    public void showSendSuccess() {
        Toast.makeText(getActivity(), de.stadtwerke.herne.R.string.send_green_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Created once per view in onViewCreated; onDatePickerClicked and showDatePicker dereference
     * it, so they must not run before that.
     */
    DatePickerDialog datePicker;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with the description for index 2, the same index that green_value_2 maps to in
        // onGreenValueChecked.
        showPowerDescription(2);
        Calendar calendar = Calendar.getInstance();

        // Opens at today's date; theme 0 uses the context's default dialog theme.
        datePicker = new DatePickerDialog(
                requireContext(),
                0,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The lower bound is the current moment, so no day before today can be picked.
        datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());

        // No keyboard for the date field; the value comes from the date picker
        customerDesiredDate.setInputType(InputType.TYPE_NULL);

        // Applies the checked state's effect directly, hiding the partner form and reloading, and
        // the checkbox is then set to match it.
        switchContractFormular(true);
        greeContractDataFill.setChecked(true);
    }

    /**
     * Each text-change handler clears its own field's error, so a message set by the presenter
     * disappears as soon as the user edits that field.
     */
    @OnTextChanged
    public void onContractPartnerFirstNameChanged() {
        contactPartnerFirstName.setError(null);
    }

    @OnTextChanged
    public void onContractPartnerLastNameChanged() {
        contactPartnerLastName.setError(null);
    }

    @OnTextChanged
    public void onCustomerCityChanged() {
        customerCity.setError(null);
    }

    @OnTextChanged
    public void onCustomerDesiredDateChanged() {
        customerDesiredDate.setError(null);
    }

    @OnTextChanged
    public void onCustomerEmailChanged() {
        customerEmail.setError(null);
    }

    @OnTextChanged
    public void onCustomerPhonePrefixChanged() {
        customerPhonePrefix.setError(null);
    }

    @OnTextChanged
    public void onCustomerPhonenumberChanged() {
        customerPhonenumber.setError(null);
    }

    @OnTextChanged
    public void onCustomerPostalCodeChanged() {
        customerPostalCode.setError(null);
    }

    @OnTextChanged
    public void onCustomerStreetNoChanged() {
        customerStreetNo.setError(null);
    }

    @OnTextChanged
    public void onCustomerStreetValueChanged() {
        customerStreet.setError(null);
    }

    @OnClick
    void onDatePickerClicked() {
        // The isShowing check keeps a click from stacking a second dialog over one already opened,
        // for example by the focus handler.
        if (!datePicker.isShowing()) {
            datePicker.show();
            customerDesiredDate.setSelected(true);
        }
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so month passes through unchanged. For
     * example, dayOfMonth 5 and month 2 are written as 05.03 followed by the four-digit year. The
     * time of day comes from the current moment but is not part of the format.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String date = dateFormat.format(calendar.getTime());
        customerDesiredDate.setText(date);
    }

    @OnCheckedChanged
    public void onGreenValueChecked(final CompoundButton radioBtn, final boolean checked) {
        // Only a newly checked button is handled; a button being unchecked also reports a change,
        // with checked false, and is ignored.
        if (checked) {
            int powerIndex;
            switch (radioBtn.getId()) {
                case de.stadtwerke.herne.R.id.green_value_1:
                    powerIndex = 1;
                    break;
                case de.stadtwerke.herne.R.id.green_value_2:
                    powerIndex = 2;
                    break;
                // Any other checked button maps to index 0.
                default:
                    powerIndex = 0;
                    break;
            }
            showPowerDescription(powerIndex);
        }
    }

    @Override
    public void showCityError() {
        customerCity.setError(getString(de.stadtwerke.herne.R.string.green_city_error));
    }

    @OnClick
    public void sendForm() {
        // The keyboard is hidden before the hand-off, so it does not cover error texts or the
        // progress state the presenter may set.
        KeyboardUtils.hideKeyboard(this);
        // The getters trim every string. An unchecked money option arrives as -1, and the fill
        // checkbox state goes second, ahead of the form values.
        getPresenter().submit(
                getSelectedMoneyValueIndex(),
                greeContractDataFill.isChecked(),
                getSelectedSalutation(),
                getContactPartnerFirstName(),
                getContactPartnerLastName(),
                getContractNumber(),
                getCustomerStreet(),
                getCustomerStreetNo(),
                getCustomerPostalCode(),
                getCustomerCity(),
                getCustomerPhonePrefix(),
                getCustomerPhonenumber(),
                getCustomerEmail(),
                getCustomerDesiredDate(),
                registerCustomerCenterCheckbox.isChecked()
        );
    }

    /**
     * The date field accepts no typed input, so gaining focus opens the picker instead; losing
     * focus does nothing.
     */
    @OnFocusChange
    void showDatePicker(boolean hasFocus) {
        if (hasFocus && !datePicker.isShowing()) {
            datePicker.show();
        }
    }

    /**
     * When checked, this hides the partner fields and asks the presenter to reload; when
     * unchecked, it shows the fields for manual entry. The form is only hidden, not cleared, so
     * sendForm still reads whatever values its fields hold.
     */
    @OnCheckedChanged
    public void switchContractFormular(boolean checked) {
        if (checked) {
            greenContractPartnerForm.setVisibility(View.GONE);
            getPresenter().reload();
        } else {
            greenContractPartnerForm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPostalCodeError() {
        customerPostalCode.setError(getString(de.stadtwerke.herne.R.string.green_postalcode_error));
    }

}
