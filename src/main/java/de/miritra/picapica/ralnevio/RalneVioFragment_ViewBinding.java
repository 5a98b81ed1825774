/*
 * Connects a RalneVioFragment to the views of its form. The constructor looks each view up in the
 * source view, stores it in a fragment field and attaches listeners that forward checks, clicks,
 * focus changes and text edits to fragment methods. For every view that got a listener the binding
 * keeps the view, and for text fields also the TextWatcher, because unbind needs those exact
 * objects to detach them. unbind then nulls the fragment's fields and its own references, so the
 * constructor must run first and unbind may run only once.
 */
package de.miritra.picapica.ralnevio;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class RalneVioFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which also marks this binding as used up so that a
   * second unbind throws.
   */
  private RalneVioFragment target;

  /**
   * Views with listeners are kept here because the fragment has no field for the two green value
   * buttons, and unbind must reach every such view to remove its listener.
   */
  private View greenValue1View;

  private View greenValue2View;

  private View sendBtnView;

  /**
   * Kept for the checkbox so that unbind can still remove its check listener after the matching
   * fragment field has been nulled.
   */
  private View greeContractDataFillView;

  private View contactPartnerFirstNameView;

  /**
   * Each TextWatcher is kept as its own instance, since removeTextChangedListener removes only the
   * very watcher that was added; a new instance would leave the old listener attached.
   */
  private TextWatcher contactPartnerFirstNameTextWatcher;

  private View contactPartnerLastNameView;

  private TextWatcher contactPartnerLastNameTextWatcher;

  private View customerCityView;

  private TextWatcher customerCityTextWatcher;

  private View customerDesiredDateView;

  private TextWatcher customerDesiredDateTextWatcher;

  private View customerEmailView;

  private TextWatcher customerEmailTextWatcher;

  private View customerPhonePrefixView;

  private TextWatcher customerPhonePrefixTextWatcher;

  private View customerPhonenumberView;

  private TextWatcher customerPhonenumberTextWatcher;

  private View customerPostalCodeView;

  private TextWatcher customerPostalCodeTextWatcher;

  private View customerStreetNoView;

  private TextWatcher customerStreetNoTextWatcher;

  private View customerStreetView;

  private TextWatcher customerStreetTextWatcher;

  /**
   * Binds the form's views and wires its listeners; a missing id or wrong view type fails here.
   */
  public RalneVioFragment_ViewBinding(final RalneVioFragment target, View source) {
    // The listeners below call the constructor's target parameter directly; this field serves only
    // unbind.
    this.target = target;

    View view;
    // These seven views only fill fragment fields and get no listener, so unbind just nulls them
    // and no view reference is kept for them.
    target.greenMoneyValue = Utils.findRequiredViewAsType(source, R.id.green_money_value, "field 'greenMoneyValue'", RadioGroup.class);
    target.salutation = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'salutation'", Spinner.class);
    target.ralneVioDescription = Utils.findRequiredViewAsType(source, R.id.ralnevio_description, "field 'ralneVioDescription'", TextView.class);
    target.greenContractPartnerForm = Utils.findRequiredViewAsType(source, R.id.green_contract_partner_form, "field 'greenContractPartnerForm'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.registerCustomerCenterCheckbox = Utils.findRequiredViewAsType(source, R.id.register_customer_center, "field 'registerCustomerCenterCheckbox'", CheckBox.class);
    target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contract_number, "field 'contractNumber'", EditText.class);
    // Both green value buttons call the same fragment method with the button and its new checked
    // state, so the fragment tells them apart by the button it receives.
    view = Utils.findRequiredView(source, R.id.green_value_1, "method 'onGreenValueChecked'");
    greenValue1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p0 is the button whose state changed and p1 its new checked state.
        target.onGreenValueChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.green_value_2, "method 'onGreenValueChecked'");
    greenValue2View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onGreenValueChecked(p0, p1);
      }
    });
    // One view fills the fragment field and takes the click listener; castView throws if the view
    // found is not a Button.
    view = Utils.findRequiredView(source, R.id.sendBtn, "field 'sendBtn' and method 'sendForm'");
    target.sendBtn = Utils.castView(view, R.id.sendBtn, "field 'sendBtn'", Button.class);
    sendBtnView = view;
    // The debouncing listener drops further debounced clicks until it resets, so a fast double tap
    // calls sendForm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // sendForm takes no arguments, so it must read the form's state from the fragment fields
        // bound above.
        target.sendForm();
      }
    });
    // The checkbox passes only its new checked state to switchContractFormular, so the fragment
    // sees true on check and false on uncheck.
    view = Utils.findRequiredView(source, R.id.green_contract_data_fill, "field 'greeContractDataFill' and method 'switchContractFormular'");
    target.greeContractDataFill = Utils.castView(view, R.id.green_contract_data_fill, "field 'greeContractDataFill'", CheckBox.class);
    greeContractDataFillView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.switchContractFormular(p1);
      }
    });
    // The description string given to each lookup names the field and methods involved, and it
    // appears in the exception when the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.contact_partner_first_name, "field 'contactPartnerFirstName' and method 'onContractPartnerFirstNameChanged'");
    target.contactPartnerFirstName = Utils.castView(view, R.id.contact_partner_first_name, "field 'contactPartnerFirstName'", EditText.class);
    contactPartnerFirstNameView = view;
    // Only onTextChanged forwards; the handler gets no text, so the fragment must read the current
    // value from its own field. Text set by code, not only typing, also triggers it.
    contactPartnerFirstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContractPartnerFirstNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contactPartnerFirstNameTextWatcher);
    // Same pattern as the first name: a fragment field, a kept view and a kept watcher for each
    // text input that follows.
    view = Utils.findRequiredView(source, R.id.contact_partner_last_name, "field 'contactPartnerLastName' and method 'onContractPartnerLastNameChanged'");
    target.contactPartnerLastName = Utils.castView(view, R.id.contact_partner_last_name, "field 'contactPartnerLastName'", EditText.class);
    contactPartnerLastNameView = view;
    contactPartnerLastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContractPartnerLastNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(contactPartnerLastNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_city, "field 'customerCity' and method 'onCustomerCityChanged'");
    target.customerCity = Utils.castView(view, R.id.customer_city, "field 'customerCity'", EditText.class);
    customerCityView = view;
    customerCityTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerCityChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerCityTextWatcher);
    // The desired date field carries three listeners, a debounced click, a focus listener and a
    // text watcher, and unbind must remove all three.
    view = Utils.findRequiredView(source, R.id.customer_desired_date, "field 'customerDesiredDate' and methods 'onCustomerDesiredDateChanged', 'onDatePickerClicked' and 'showDatePicker'");
    target.customerDesiredDate = Utils.castView(view, R.id.customer_desired_date, "field 'customerDesiredDate'", EditText.class);
    customerDesiredDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDatePickerClicked();
      }
    });
    // Called on both focus gain and focus loss; showDatePicker gets true when the field takes
    // focus and false when it gives it up.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.showDatePicker(p1);
      }
    });
    // Any text change in the date field, typed or set by code, also calls
    // onCustomerDesiredDateChanged, separately from the picker calls.
    customerDesiredDateTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerDesiredDateChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerDesiredDateTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_email, "field 'customerEmail' and method 'onCustomerEmailChanged'");
    target.customerEmail = Utils.castView(view, R.id.customer_email, "field 'customerEmail'", EditText.class);
    customerEmailView = view;
    customerEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerEmailChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerEmailTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_phone_prefix, "field 'customerPhonePrefix' and method 'onCustomerPhonePrefixChanged'");
    target.customerPhonePrefix = Utils.castView(view, R.id.customer_phone_prefix, "field 'customerPhonePrefix'", EditText.class);
    customerPhonePrefixView = view;
    customerPhonePrefixTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerPhonePrefixChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerPhonePrefixTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_phonenumber, "field 'customerPhonenumber' and method 'onCustomerPhonenumberChanged'");
    target.customerPhonenumber = Utils.castView(view, R.id.customer_phonenumber, "field 'customerPhonenumber'", EditText.class);
    customerPhonenumberView = view;
    customerPhonenumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerPhonenumberChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerPhonenumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_postal_code, "field 'customerPostalCode' and method 'onCustomerPostalCodeChanged'");
    target.customerPostalCode = Utils.castView(view, R.id.customer_postal_code, "field 'customerPostalCode'", EditText.class);
    customerPostalCodeView = view;
    customerPostalCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerPostalCodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerPostalCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_street_no, "field 'customerStreetNo' and method 'onCustomerStreetNoChanged'");
    target.customerStreetNo = Utils.castView(view, R.id.customer_street_no, "field 'customerStreetNo'", EditText.class);
    customerStreetNoView = view;
    customerStreetNoTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerStreetNoChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerStreetNoTextWatcher);
    view = Utils.findRequiredView(source, R.id.customer_street, "field 'customerStreet' and method 'onCustomerStreetValueChanged'");
    target.customerStreet = Utils.castView(view, R.id.customer_street, "field 'customerStreet'", EditText.class);
    customerStreetView = view;
    customerStreetTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onCustomerStreetValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerStreetTextWatcher);
  }

  /**
   * Detaches everything the constructor attached, through the views it kept, and then releases
   * every view reference that the binding and the fragment hold.
   */
  @Override
  public void unbind() {
    RalneVioFragment target = this.target;
    // Without this check a second call would fail later with a NullPointerException on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as used even if a later step throws.
    this.target = null;

    // The fragment's fields are emptied so it keeps no views once its layout is gone; any fragment
    // code that reads them after unbind gets null.
    target.greenMoneyValue = null;
    target.salutation = null;
    target.ralneVioDescription = null;
    target.greenContractPartnerForm = null;
    target.sendBtn = null;
    target.progress = null;
    target.registerCustomerCenterCheckbox = null;
    target.greeContractDataFill = null;
    target.customerStreet = null;
    target.customerStreetNo = null;
    target.customerPostalCode = null;
    target.customerCity = null;
    target.customerPhonePrefix = null;
    target.customerPhonenumber = null;
    target.customerEmail = null;
    target.customerDesiredDate = null;
    target.contractNumber = null;
    target.contactPartnerFirstName = null;
    target.contactPartnerLastName = null;

    ((CompoundButton) greenValue1View).setOnCheckedChangeListener(null);
    // Each listener is removed through the kept view before that reference is nulled; reversing
    // the two steps would cast and call on null.
    greenValue1View = null;
    ((CompoundButton) greenValue2View).setOnCheckedChangeListener(null);
    greenValue2View = null;
    ((CompoundButton) greeContractDataFillView).setOnCheckedChangeListener(null);
    greeContractDataFillView = null;
    // Clearing the click listener drops the debouncing listener that forwarded to sendForm.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    ((TextView) contactPartnerFirstNameView).removeTextChangedListener(contactPartnerFirstNameTextWatcher);
    // The watcher is nulled only after removeTextChangedListener has used it; nulling it first
    // would pass null and leave the forwarding watcher on the field.
    contactPartnerFirstNameTextWatcher = null;
    contactPartnerFirstNameView = null;
    ((TextView) contactPartnerLastNameView).removeTextChangedListener(contactPartnerLastNameTextWatcher);
    contactPartnerLastNameTextWatcher = null;
    contactPartnerLastNameView = null;
    ((TextView) customerCityView).removeTextChangedListener(customerCityTextWatcher);
    customerCityTextWatcher = null;
    customerCityView = null;
    // The date field is the only one with click, focus and text listeners, so all three are
    // detached before its reference is dropped.
    customerDesiredDateView.setOnClickListener(null);
    customerDesiredDateView.setOnFocusChangeListener(null);
    ((TextView) customerDesiredDateView).removeTextChangedListener(customerDesiredDateTextWatcher);
    customerDesiredDateTextWatcher = null;
    customerDesiredDateView = null;
    ((TextView) customerEmailView).removeTextChangedListener(customerEmailTextWatcher);
    customerEmailTextWatcher = null;
    customerEmailView = null;
    ((TextView) customerPhonePrefixView).removeTextChangedListener(customerPhonePrefixTextWatcher);
    customerPhonePrefixTextWatcher = null;
    customerPhonePrefixView = null;
    ((TextView) customerPhonenumberView).removeTextChangedListener(customerPhonenumberTextWatcher);
    customerPhonenumberTextWatcher = null;
    customerPhonenumberView = null;
    ((TextView) customerPostalCodeView).removeTextChangedListener(customerPostalCodeTextWatcher);
    customerPostalCodeTextWatcher = null;
    customerPostalCodeView = null;
    ((TextView) customerStreetNoView).removeTextChangedListener(customerStreetNoTextWatcher);
    customerStreetNoTextWatcher = null;
    customerStreetNoView = null;
    ((TextView) customerStreetView).removeTextChangedListener(customerStreetTextWatcher);
    customerStreetTextWatcher = null;
    // Last step; afterwards neither the binding nor the fragment holds any view of this form.
    customerStreetView = null;
  }
}
