/*
 * Runs a contact form that collects an email address and an image URI and hands both to the
 * navigator for a meter-photo submission. Typed text flows through emailInput into a debounced
 * validation stream (restartable id 1), which updates validEmail and switches the view between the
 * valid and invalid states. Restartable id 2 prefills the email stored in settings. imageUri and
 * validEmail survive recreation through the saved Bundle, and onSubmitClicked both stores
 * validEmail and forwards it.
 */
package app.contact;

import android.net.Uri;
import android.os.Bundle;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import presenter.BasePresenter;

import app.di.InputValidator;
import app.di.Navigator;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import settings.SettingsRepository;

public class ContactFormPresenter extends BasePresenter<ContactFormView> {
    private final SettingsRepository settingsRepository;
    /**
     * Fed only by onEmailChanged and read only by debouncedEmailValidation.
     */
    private PublishSubject<String> emailInput = PublishSubject.create();
    private Uri imageUri;
    private final Navigator navigator;
    private String validEmail;

    public ContactFormPresenter(Navigator navigator, SettingsRepository settingsRepository) {
        this.navigator = navigator;
        this.settingsRepository = settingsRepository;
    }

    private Observable<Boolean> debouncedEmailValidation() {
        // Emits only after 500 ms without new input and drops repeats of the same text, so
        // validateEmail runs once per settled value. Its result is delivered on the main thread so
        // applyEmailState can touch the view.
        return this.emailInput.debounce(500L, TimeUnit.MILLISECONDS).distinctUntilChanged().map(email -> validateEmail(email)).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<String> storedEmailStream() {
        // Emits the email stored in settingsRepository, which applyValidEmail puts into the view
        // when non-null.
        return this.settingsRepository.getElectricMeterEmail().observeOn(AndroidSchedulers.mainThread());
    }

    public void onEmailChanged(String email) {
        this.emailInput.onNext(email);
    }

    public void onDismissConfirmed() {
        this.navigator.openMain();
    }

    public void onBackPressed() {
        this.navigator.openMain();
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    /**
     * validEmail is null unless the last checked input passed. Both the save and submitMeterPhoto
     * receive it as is.
     */
    public void onSubmitClicked() {
        this.settingsRepository.setElectricMeterEmail(this.validEmail).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
        this.navigator.submitMeterPhoto(this.imageUri, this.validEmail);
    }

    private static void applyEmailState(ContactFormView contactFormView, Boolean isValid) throws Exception {
        if (isValid.booleanValue()) {
            contactFormView.showValidEmail();
        } else {
            contactFormView.showInvalidEmail();
        }
    }

    private static void applyValidEmail(ContactFormView contactFormView, String email) throws Exception {
        if (email != null) {
            contactFormView.setEmail(email);
        }
    }

    public void onDismissClicked() {
        runOnView(ContactFormView::showDismissDialog);
    }

    /**
     * Keeps the email only when it passes and clears it to null otherwise, so a later invalid
     * entry wipes out an earlier valid one before submit.
     */
    private Boolean validateEmail(String email) throws Exception {
        boolean isValidEmail = InputValidator.isValidEmail(email, true);
        this.validEmail = !isValidEmail ? null : email;
        return Boolean.valueOf(isValidEmail);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keys must match those written in onSave.
        if (bundle != null) {
            this.imageUri = bundle.getParcelable("image");
            this.validEmail = bundle.getString("validEmail");
        }
        // The ids here must match the ones passed to start below.
        restartableObservable(1, () -> debouncedEmailValidation(), (view, isValid) -> applyEmailState(view, isValid));
        restartableObservable(2, () -> storedEmailStream(), (view, email) -> applyValidEmail(view, email));
        // start is called for ids 1 and 2 only when there is no saved state.
        if (bundle == null) {
            start(1);
            start(2);
        }
    }

    @Override
    protected void onSave(Bundle bundle) {
        super.onSave(bundle);
        // Written even when null, and onCreate then restores null.
        bundle.putParcelable("image", this.imageUri);
        bundle.putString("validEmail", this.validEmail);
    }
}
