/*
 * Drives the contact form with two restartable jobs: USER_NAME reads the first emission of the
 * stored user data to prefill the name, and SEND posts the form through the contact repository.
 * send validates before storing the three fields and starting SEND. sendMessage reads those fields
 * when the job subscribes, so they must be set first. onSave and onCreate carry the fields through
 * the saved bundle, and send progress and errors update the view or pick a network or general
 * error screen.
 */
package contactform;

import android.os.Bundle;

import api.NetworkException;

import app.di.InputValidator;
import app.di.Navigator;
import app.di.Optional;

import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

import settings.SettingsRepository;

/**
 * Sends the contact form. The name of a registered user is filled in.
 */
public class ContactPresenter extends BasePresenter<ContactView> {

    private static final int USER_NAME = 1;
    private static final int SEND = 2;

    private final ContactRepository contactRepository;
    private final SettingsRepository settings;
    private final Navigator navigator;

    /**
     * Values of the last valid send; null before any send and after a restore from a bundle that
     * lacks them.
     */
    private String name;
    private String email;
    private String message;

    public ContactPresenter(final ContactRepository contactRepository, final SettingsRepository settings,
                            final Navigator navigator) {
        this.contactRepository = contactRepository;
        this.settings = settings;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            name = savedState.getString("name");
            email = savedState.getString("email");
            message = savedState.getString("message");
        }
        restartableObservable(USER_NAME, this::observeUserData, ContactPresenter::onUserData);
        restartableCompletable(SEND, this::sendMessage, ContactPresenter::onSendProgress, this::onSendError);
        // On a restore USER_NAME is not started here, so the prefill runs only on the first
        // creation.
        if (savedState == null) {
            start(USER_NAME);
        }
    }

    @Override
    protected void onSave(final Bundle state) {
        super.onSave(state);
        state.putString("name", name);
        state.putString("email", email);
        state.putString("message", message);
    }

    /**
     * Sends the message when the e-mail address is valid and the message is not empty.
     */
    public void send(final String name, final String email, final String message) {
        // Example: a valid address with an empty message shows only the message error and sends
        // nothing. Both checks run before reporting, so both errors can show at once.
        final boolean emailValid = InputValidator.isValidEmail(email, true);
        final boolean messageValid = InputValidator.isNotEmpty(message);
        runOnView(view -> {
            if (!emailValid) {
                view.showEmailError();
            }
            if (!messageValid) {
                view.showMessageError();
            }
        });
        if (emailValid && messageValid) {
            this.name = name;
            this.email = email;
            this.message = message;
            start(SEND);
        }
    }

    private Observable<Optional<UserData>> observeUserData() {
        // take(1) completes after the first value, so later changes to the user data never
        // overwrite the name.
        return settings.getUserData().take(1).observeOn(AndroidSchedulers.mainThread());
    }

    private Completable sendMessage() {
        return contactRepository.send(name, email, message).observeOn(AndroidSchedulers.mainThread());
    }

    private static void onUserData(final ContactView view, final Optional<UserData> userData) {
        if (userData.isPresent()) {
            view.setName(userData.get().getFullName());
        }
    }

    private static void onSendProgress(final ContactView view, final Boolean running) {
        view.showProgress(running);
        if (!running) {
            view.showSent();
        }
    }

    private void onSendError(final ContactView view, final Throwable error) {
        view.showProgress(false);
        if (error instanceof NetworkException) {
            navigator.showNetworkError();
        } else {
            navigator.showGeneralError();
        }
    }
}
