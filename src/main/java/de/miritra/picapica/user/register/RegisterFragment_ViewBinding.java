/*
 * Wires the registration form's views from an inflated layout into a RegisterFragment and routes
 * their events back to it. The constructor looks up each view by id in the source view, casts it
 * to the widget type the fragment's field expects and assigns it. For the five name and number
 * fields, the privacy checkbox and the two buttons, it also attaches listeners that call the
 * matching fragment method. Those views and their listeners are held in private fields so that
 * unbind can null the fragment's fields and detach every listener. Build one binding per inflated
 * view and call unbind once, when that view goes away.
 */
package de.miritra.picapica.user.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.stadtwerke.herne.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled. It is null after unbind, which is how a second unbind
     * call is detected.
     */
    private RegisterFragment target;

    /**
     * Each view that gets a listener is stored next to that listener. removeTextChangedListener
     * only removes the same TextWatcher instance that was added, so unbind needs both the view and
     * the exact watcher.
     */
    private View contractPartnerFirstNameView;
    private TextWatcher contractPartnerFirstNameWatcher;
    private View contractPartnerLastNameView;
    private TextWatcher contractPartnerLastNameWatcher;
    private View contractNumberView;
    private TextWatcher contractNumberWatcher;
    private View familyMemberFirstNameView;
    private TextWatcher familyMemberFirstNameWatcher;
    private View familyMemberLastNameView;
    private TextWatcher familyMemberLastNameWatcher;
    private View acceptPrivacyView;
    private View registerView;
    private View showPrivacyView;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the source layout. The description string
        // names the field and the handler so that the error message points at what is missing.
        view = Utils.findRequiredView(source, R.id.contract_partner_first_name, "field 'contractPartnerFirstName' and method 'onFirstNameChanged'");
        // castView checks the found view against EditText and throws with the description, instead
        // of failing later with a bare ClassCastException.
        target.contractPartnerFirstName = Utils.castView(view, R.id.contract_partner_first_name, "field 'contractPartnerFirstName'", EditText.class);
        contractPartnerFirstNameView = view;
        // Only onTextChanged forwards, and it passes no arguments, so onFirstNameChanged must read
        // the field's current text itself. It fires for every change, including setText from code;
        // typing four characters one at a time gives four calls.
        contractPartnerFirstNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onFirstNameChanged();
            }

            // Empty bodies are needed because TextWatcher requires all three methods; only the
            // on-change step is used.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contractPartnerFirstNameWatcher);
        // Same pattern as the first name: lookup, cast, keep the view, then attach a watcher that
        // calls onLastNameChanged.
        view = Utils.findRequiredView(source, R.id.contract_partner_last_name, "field 'contractPartnerLastName' and method 'onLastNameChanged'");
        target.contractPartnerLastName = Utils.castView(view, R.id.contract_partner_last_name, "field 'contractPartnerLastName'", EditText.class);
        contractPartnerLastNameView = view;
        contractPartnerLastNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onLastNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contractPartnerLastNameWatcher);
        // The birthday parts get field assignments only, with no listeners, so edits there never
        // notify the fragment. findRequiredViewAsType does the lookup and the cast in one step.
        target.contractPartnerBirthdayHeader = Utils.findRequiredViewAsType(source, R.id.contract_partner_birthday_header, "field 'contractPartnerBirthdayHeader'", TextView.class);
        target.contractPartnerBirthdayDay = Utils.findRequiredViewAsType(source, R.id.contract_partner_birthday_day, "field 'contractPartnerBirthdayDay'", EditText.class);
        target.contractPartnerBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.contract_partner_birthday_month, "field 'contractPartnerBirthdayMonth'", EditText.class);
        target.contractPartnerBirthdayYear = Utils.findRequiredViewAsType(source, R.id.contract_partner_birthday_year, "field 'contractPartnerBirthdayYear'", EditText.class);
        // The container is bound as a plain View, so any layout type under that id is accepted.
        target.contractPartnerBirthdayContainer = Utils.findRequiredView(source, R.id.contract_partner_birthday_container, "field 'contractPartnerBirthdayContainer'");
        // The contract number follows the text-field pattern and reports each edit through
        // onContractNumberChanged.
        view = Utils.findRequiredView(source, R.id.contract_number, "field 'contractNumber' and method 'onContractNumberChanged'");
        target.contractNumber = Utils.castView(view, R.id.contract_number, "field 'contractNumber'", EditText.class);
        contractNumberView = view;
        contractNumberWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onContractNumberChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(contractNumberWatcher);
        // The family member's names use the same watcher pattern. Their birthday fields below,
        // like the contract partner's, get no listeners.
        view = Utils.findRequiredView(source, R.id.family_member_first_name, "field 'familyMemberFirstName' and method 'onFamilyMemberFirstNameChanged'");
        target.familyMemberFirstName = Utils.castView(view, R.id.family_member_first_name, "field 'familyMemberFirstName'", EditText.class);
        familyMemberFirstNameView = view;
        familyMemberFirstNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onFamilyMemberFirstNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(familyMemberFirstNameWatcher);
        view = Utils.findRequiredView(source, R.id.family_member_last_name, "field 'familyMemberLastName' and method 'onFamilyMemberLastNameChanged'");
        target.familyMemberLastName = Utils.castView(view, R.id.family_member_last_name, "field 'familyMemberLastName'", EditText.class);
        familyMemberLastNameView = view;
        familyMemberLastNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onFamilyMemberLastNameChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(familyMemberLastNameWatcher);
        target.familyMemberBirthdayDay = Utils.findRequiredViewAsType(source, R.id.family_member_birthday_day, "field 'familyMemberBirthdayDay'", EditText.class);
        target.familyMemberBirthdayMonth = Utils.findRequiredViewAsType(source, R.id.family_member_birthday_month, "field 'familyMemberBirthdayMonth'", EditText.class);
        target.familyMemberBirthdayYear = Utils.findRequiredViewAsType(source, R.id.family_member_birthday_year, "field 'familyMemberBirthdayYear'", EditText.class);
        // salutation and type are bound without listeners, so the fragment has to read their
        // current selection itself; it is not told about changes.
        target.salutation = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'salutation'", RadioGroup.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.accept_privacy, "field 'acceptPrivacy' and method 'onAcceptPrivacyChange'");
        target.acceptPrivacy = Utils.castView(view, R.id.accept_privacy, "field 'acceptPrivacy'", CheckBox.class);
        acceptPrivacyView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Forwards the new checked state. This also fires when the state is changed from code,
            // not only when the user taps the box.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onAcceptPrivacyChange(isChecked);
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onRegisterClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
        registerView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap calls onRegisterClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRegisterClick();
            }
        });
        // Bound as a plain View with no listener.
        target.familyMemberForm = Utils.findRequiredView(source, R.id.family_member_form, "field 'familyMemberForm'");
        // show_privacy is bound for its click only. The fragment gets no field for it, and the
        // view is kept here just so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.show_privacy, "method 'onShowPrivacyClick'");
        showPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShowPrivacyClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second call
        // hits the check below and throws instead of clearing twice.
        RegisterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields means the fragment no longer holds these views once
        // its view is gone, while the fragment object itself may live on.
        target.contractPartnerFirstName = null;
        target.contractPartnerLastName = null;
        target.contractPartnerBirthdayHeader = null;
        target.contractPartnerBirthdayDay = null;
        target.contractPartnerBirthdayMonth = null;
        target.contractPartnerBirthdayYear = null;
        target.contractPartnerBirthdayContainer = null;
        target.contractNumber = null;
        target.familyMemberFirstName = null;
        target.familyMemberLastName = null;
        target.familyMemberBirthdayDay = null;
        target.familyMemberBirthdayMonth = null;
        target.familyMemberBirthdayYear = null;
        target.salutation = null;
        target.type = null;
        target.acceptPrivacy = null;
        target.progress = null;
        target.register = null;
        target.familyMemberForm = null;

        ((TextView) contractPartnerFirstNameView).removeTextChangedListener(contractPartnerFirstNameWatcher);
        // The watcher was detached from its view on the line above; dropping both references
        // leaves this binding holding no view.
        contractPartnerFirstNameWatcher = null;
        contractPartnerFirstNameView = null;
        ((TextView) contractPartnerLastNameView).removeTextChangedListener(contractPartnerLastNameWatcher);
        contractPartnerLastNameWatcher = null;
        contractPartnerLastNameView = null;
        ((TextView) contractNumberView).removeTextChangedListener(contractNumberWatcher);
        contractNumberWatcher = null;
        contractNumberView = null;
        ((TextView) familyMemberFirstNameView).removeTextChangedListener(familyMemberFirstNameWatcher);
        familyMemberFirstNameWatcher = null;
        familyMemberFirstNameView = null;
        ((TextView) familyMemberLastNameView).removeTextChangedListener(familyMemberLastNameWatcher);
        familyMemberLastNameWatcher = null;
        familyMemberLastNameView = null;
        ((CompoundButton) acceptPrivacyView).setOnCheckedChangeListener(null);
        // The checkbox listener is cleared by passing null, which needs no stored listener
        // instance, unlike the text watchers.
        acceptPrivacyView = null;
        // Click listeners are also cleared by passing null, so a click that arrives after unbind
        // reaches no fragment method.
        registerView.setOnClickListener(null);
        registerView = null;
        showPrivacyView.setOnClickListener(null);
        showPrivacyView = null;
    }
}
