/*
 * Wires a RaffleFragment to the views of its inflated layout and later undoes that wiring. The
 * constructor looks up each view by resource id under the given source view and stores it in the
 * fragment's fields, casting it where the field has a narrower type. It also attaches click
 * listeners or text watchers that forward user events to the fragment's handler methods. The views
 * that carry a listener, and each watcher instance, are also kept in this object's own fields,
 * because unbind needs those same references to detach them. The expected order is to construct
 * once and then unbind once; a second unbind throws.
 */
package de.miritra.picapica.raffle;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import de.stadtwerke.herne.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements the library's Unbinder contract, so whoever holds this instance calls unbind when the
 * fragment's view hierarchy goes away.
 */
public class RaffleFragment_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and cleared first in unbind; a null value here is what marks the
     * bindings as already released.
     */
    private RaffleFragment target;

    /**
     * Each of the following View fields keeps a view that received a listener, and each
     * TextWatcher field keeps the watcher instance, so unbind can detach them without looking the
     * views up again.
     */
    private View eligibilityRequirementsView;
    private View participateButtonView;
    private View firstNameView;
    private TextWatcher firstNameTextWatcher;
    private View lastNameView;
    private TextWatcher lastNameTextWatcher;
    private View streetAndNumberView;
    private TextWatcher streetAndNumberTextWatcher;
    private View postalCodeView;
    private TextWatcher postalCodeTextWatcher;
    private View cityView;
    private TextWatcher cityTextWatcher;
    private View emailView;
    private TextWatcher emailTextWatcher;
    private View telephoneView;
    private TextWatcher telephoneTextWatcher;
    private View eligibilityRequirements2View;
    private View privacyRequirementsView;
    private View enterButtonView;
    private View thanksButtonView;

    /**
     * Every lookup is required. If source lacks an id, or the cast to the named widget class
     * fails, the library throws with the quoted description naming the field and method, so the
     * layout and the field types must stay in step. Fields assigned before the failing lookup stay
     * set on the fragment.
     */
    public RaffleFragment_ViewBinding(final RaffleFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.noRaffle = Utils.findRequiredView(source, R.id.no_raffle, "field 'noRaffle'");
        // Reused for each view that gets a listener, so the same reference can be cast for the
        // fragment field and also kept in a field here for unbind.
        View view;
        // Looked up as a plain View first and cast afterwards, because the listener goes on the
        // view while the fragment field needs a Button.
        view = Utils.findRequiredView(source, R.id.eligibility_requirements, "field 'eligibilityRequirements' and method 'onEligibilityRequirementsClick'");
        target.eligibilityRequirements = Utils.castView(view, R.id.eligibility_requirements, "field 'eligibilityRequirements'", Button.class);
        eligibilityRequirementsView = view;
        // The debouncing listener ignores a further click that arrives before it re-enables itself
        // on a later main-thread message, so a fast double tap reaches the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEligibilityRequirementsClick();
            }
        });
        target.raffleFormContainer = Utils.findRequiredView(source, R.id.raffle_form_container, "field 'raffleFormContainer'");
        target.raffleForm = Utils.findRequiredView(source, R.id.raffle_form, "field 'raffleForm'");
        view = Utils.findRequiredView(source, R.id.participateButton, "field 'participateButton' and method 'onParticipateButtonClick'");
        target.participateButton = Utils.castView(view, R.id.participateButton, "field 'participateButton'", Button.class);
        participateButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onParticipateButtonClick();
            }
        });
        // Views without handlers are looked up and cast in one call and get no reference here,
        // since unbind has nothing to detach from them.
        target.raffleInfo = Utils.findRequiredViewAsType(source, R.id.raffleInfo, "field 'raffleInfo'", RelativeLayout.class);
        target.infoStart = Utils.findRequiredViewAsType(source, R.id.infoStart, "field 'infoStart'", TextView.class);
        target.raffleCard = Utils.findRequiredViewAsType(source, R.id.raffleCard, "field 'raffleCard'", ImageView.class);
        target.winWithText = Utils.findRequiredViewAsType(source, R.id.raffle_win_with, "field 'winWithText'", TextView.class);
        target.thanksForParticipating = Utils.findRequiredViewAsType(source, R.id.thanks_for_participating, "field 'thanksForParticipating'", RelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.headline_info, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle_info, "field 'subtitle'", TextView.class);
        target.infoImage = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'infoImage'", SimpleDraweeView.class);
        target.textTimer = Utils.findRequiredViewAsType(source, R.id.text_timer, "field 'textTimer'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'description'", EditText.class);
        target.salutation = Utils.findRequiredViewAsType(source, R.id.salutation, "field 'salutation'", RadioGroup.class);
        target.sir = Utils.findRequiredViewAsType(source, R.id.salutation_sir, "field 'sir'", RadioButton.class);
        target.madam = Utils.findRequiredViewAsType(source, R.id.salutation_madam, "field 'madam'", RadioButton.class);
        // The seven form fields from first name to telephone follow one pattern: bind the
        // EditText, then attach a watcher whose onTextChanged calls the matching fragment method
        // on each change, including changes made through setText.
        view = Utils.findRequiredView(source, R.id.raffle_form_first_name, "field 'firstName' and method 'onFirstNameChanged'");
        target.firstName = Utils.castView(view, R.id.raffle_form_first_name, "field 'firstName'", EditText.class);
        firstNameView = view;
        firstNameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // The handler receives no arguments, so it has to read the field's current text
                // itself.
                target.onFirstNameChanged();
            }

            // Only the in-change callback is forwarded; the before and after callbacks are left
            // empty.
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(firstNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.raffle_form_last_name, "field 'lastName' and method 'onLastNameChanged'");
        target.lastName = Utils.castView(view, R.id.raffle_form_last_name, "field 'lastName'", EditText.class);
        lastNameView = view;
        lastNameTextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(lastNameTextWatcher);
        view = Utils.findRequiredView(source, R.id.raffle_form_street, "field 'streetAndNumber' and method 'onStreetAndNumberChanged'");
        target.streetAndNumber = Utils.castView(view, R.id.raffle_form_street, "field 'streetAndNumber'", EditText.class);
        streetAndNumberView = view;
        streetAndNumberTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onStreetAndNumberChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(streetAndNumberTextWatcher);
        view = Utils.findRequiredView(source, R.id.raffle_form_postal_code, "field 'postalCode' and method 'onPostalCodeChanged'");
        target.postalCode = Utils.castView(view, R.id.raffle_form_postal_code, "field 'postalCode'", EditText.class);
        postalCodeView = view;
        postalCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onPostalCodeChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(postalCodeTextWatcher);
        view = Utils.findRequiredView(source, R.id.raffle_form_city, "field 'city' and method 'onCityChanged'");
        target.city = Utils.castView(view, R.id.raffle_form_city, "field 'city'", EditText.class);
        cityView = view;
        cityTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onCityChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(cityTextWatcher);
        view = Utils.findRequiredView(source, R.id.raffle_form_email, "field 'email' and method 'onEmailChanged'");
        target.email = Utils.castView(view, R.id.raffle_form_email, "field 'email'", EditText.class);
        emailView = view;
        emailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onEmailChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(emailTextWatcher);
        // The handler is named onPhoneChanged while the field is telephone; the description string
        // names both, and it is what an error message shows if the view is missing.
        view = Utils.findRequiredView(source, R.id.raffle_form_phone, "field 'telephone' and method 'onPhoneChanged'");
        target.telephone = Utils.castView(view, R.id.raffle_form_phone, "field 'telephone'", EditText.class);
        telephoneView = view;
        telephoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                target.onPhoneChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(telephoneTextWatcher);
        // Second eligibility button, bound to its own handler rather than sharing
        // onEligibilityRequirementsClick.
        view = Utils.findRequiredView(source, R.id.eligibility_requirements_2, "field 'eligibilityRequirements2' and method 'onEligibilityRequirements2Click'");
        target.eligibilityRequirements2 = Utils.castView(view, R.id.eligibility_requirements_2, "field 'eligibilityRequirements2'", Button.class);
        eligibilityRequirements2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEligibilityRequirements2Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_requirements, "field 'privacyRequirements' and method 'onPrivacyRequirementsClick'");
        target.privacyRequirements = Utils.castView(view, R.id.privacy_requirements, "field 'privacyRequirements'", Button.class);
        privacyRequirementsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPrivacyRequirementsClick();
            }
        });
        // No listener is attached to the checkbox here, so its checked state reaches the fragment
        // only when the fragment reads it.
        target.acceptRaffle = Utils.findRequiredViewAsType(source, R.id.accept_raffle, "field 'acceptRaffle'", CheckBox.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.enter_button, "field 'enterButton' and method 'onEnterButtonClick'");
        // Stored without a cast, so the fragment field must accept a plain View and any widget
        // type in the layout fits.
        target.enterButton = view;
        enterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEnterButtonClick();
            }
        });
        // Also left as an untyped View, with no listener.
        target.progressSend = Utils.findRequiredView(source, R.id.progress_send, "field 'progressSend'");
        // Bound only for its click handler; the fragment has no field for this view, so unbind
        // clears nothing on the target for it but still removes its listener.
        view = Utils.findRequiredView(source, R.id.thanksBtnClicked, "method 'onThanksOkBtnClicked'");
        thanksButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onThanksOkBtnClicked();
            }
        });
    }

    /**
     * Releases in a fixed order: mark this binder as spent, clear every fragment field, then
     * detach the listeners and drop the stored views and watchers.
     */
    @Override
    public void unbind() {
        RaffleFragment target = this.target;
        // Guards against a second unbind, which throws here instead of failing on views that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so if a later line throws, the binder already counts as
        // released and another call still throws the state exception.
        this.target = null;

        // Nulling the fragment's fields lets the old view hierarchy be collected while the
        // fragment itself lives on; fragment code that uses these fields after unbind sees null.
        target.container = null;
        target.noRaffle = null;
        target.eligibilityRequirements = null;
        target.raffleFormContainer = null;
        target.raffleForm = null;
        target.participateButton = null;
        target.raffleInfo = null;
        target.infoStart = null;
        target.raffleCard = null;
        target.winWithText = null;
        target.thanksForParticipating = null;
        target.title = null;
        target.subtitle = null;
        target.infoImage = null;
        target.textTimer = null;
        target.description = null;
        target.salutation = null;
        target.sir = null;
        target.madam = null;
        target.firstName = null;
        target.lastName = null;
        target.streetAndNumber = null;
        target.postalCode = null;
        target.city = null;
        target.email = null;
        target.telephone = null;
        target.eligibilityRequirements2 = null;
        target.privacyRequirements = null;
        target.acceptRaffle = null;
        target.progress = null;
        target.enterButton = null;
        target.progressSend = null;

        // Listeners are removed as well as the references dropped. The views still point to the
        // anonymous listeners, and those hold the fragment through the captured target.
        eligibilityRequirementsView.setOnClickListener(null);
        eligibilityRequirementsView = null;
        participateButtonView.setOnClickListener(null);
        participateButtonView = null;
        ((TextView) firstNameView).removeTextChangedListener(firstNameTextWatcher);
        // Removal needs the very watcher instance added in the constructor, which is why it was
        // kept in a field. The view is cast back to TextView because it was stored as a plain
        // View.
        firstNameTextWatcher = null;
        firstNameView = null;
        ((TextView) lastNameView).removeTextChangedListener(lastNameTextWatcher);
        lastNameTextWatcher = null;
        lastNameView = null;
        ((TextView) streetAndNumberView).removeTextChangedListener(streetAndNumberTextWatcher);
        streetAndNumberTextWatcher = null;
        streetAndNumberView = null;
        ((TextView) postalCodeView).removeTextChangedListener(postalCodeTextWatcher);
        postalCodeTextWatcher = null;
        postalCodeView = null;
        ((TextView) cityView).removeTextChangedListener(cityTextWatcher);
        cityTextWatcher = null;
        cityView = null;
        ((TextView) emailView).removeTextChangedListener(emailTextWatcher);
        emailTextWatcher = null;
        emailView = null;
        ((TextView) telephoneView).removeTextChangedListener(telephoneTextWatcher);
        telephoneTextWatcher = null;
        telephoneView = null;
        eligibilityRequirements2View.setOnClickListener(null);
        eligibilityRequirements2View = null;
        privacyRequirementsView.setOnClickListener(null);
        privacyRequirementsView = null;
        enterButtonView.setOnClickListener(null);
        enterButtonView = null;
        // The thanks button is detached last; there is no fragment field on its side to clear.
        thanksButtonView.setOnClickListener(null);
        thanksButtonView = null;

    }
}
