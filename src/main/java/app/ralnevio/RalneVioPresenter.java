/*
 * Drives a green power registration form: it validates the entered fields, builds a RalneVio from
 * them and sends it through RalneVioSender, reporting loading, success and errors to the view and
 * the Navigator. onCreate restores any pending RalneVio from the saved state and registers two
 * restartables: 1 loads the user data once and shows it, 2 sends whatever the ralneVio field
 * holds. reload starts 1, while submit starts 2 only after validation passes and ralneVio is set.
 * Both deliver their results on the main thread.
 */
package app.ralnevio;

import android.os.Bundle;

import de.miritra.picapica.ralnevio.RalneVio;
import de.miritra.picapica.user.UserData;

import io.reactivex.Completable;
import io.reactivex.Single;

import presenter.BasePresenter;

import app.di.InputValidator;
import app.di.Navigator;
import app.di.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;

import api.ApiException;
import api.NetworkException;

import settings.SettingsRepository;

public class RalneVioPresenter extends BasePresenter<RalneVioView> {

    private final SettingsRepository userRepository;
    private final RalneVioSender ralneVioSender;
    private Navigator navigator;
    /**
     * The pending registration; sendRalneVio sends whatever this holds at the moment it is called.
     */
    private RalneVio ralneVio;

    public RalneVioPresenter(SettingsRepository userRepository, RalneVioSender ralneVioSender, Navigator navigator) {
        this.userRepository = userRepository;
        this.ralneVioSender = ralneVioSender;
        this.navigator = navigator;
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors show at once.
     * useContractData is not used here.
     */
    private boolean validateFields(boolean useContractData, String salutation, String firstName, String lastName, String street,
                                   String streetNo, String postalCode, String phonePrefix, String phoneNumber, String city, String email, String desiredDate) {

        // Starts true and only ever flips to false, so one failing field makes the result false;
        // if city and email both fail isNotEmpty, the view gets showCityError and showEmailError
        // and false is returned.
        boolean isValid = true;

        if (!InputValidator.isNotEmpty(salutation)) {
            runOnView(RalneVioView::showSalutationError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(firstName)) {
            runOnView(RalneVioView::showFirstNameError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(lastName)) {
            runOnView(RalneVioView::showLastNameError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(street)) {
            runOnView(RalneVioView::showStreetError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(streetNo)) {
            runOnView(RalneVioView::showStreetNoError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(postalCode)) {
            runOnView(RalneVioView::showPostalCodeError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(phonePrefix)) {
            runOnView(RalneVioView::showPhonePrefixError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(phoneNumber)) {
            runOnView(RalneVioView::showPhoneNumberError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(city)) {
            runOnView(RalneVioView::showCityError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(email)) {
            runOnView(RalneVioView::showEmailError);
            isValid = false;
        }

        if (!InputValidator.isNotEmpty(desiredDate)) {
            runOnView(RalneVioView::showDesiredDateError);
            isValid = false;
        }
        return isValid;
    }

    /**
     * Loads the current user data.
     */
    private Single loadUserData() {
        // firstOrError takes only the first user-data emission and turns an empty completion into
        // an error; observeOn puts handleUserData on the main thread.
        return userRepository
                .getUserData()
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void handleUserData(RalneVioView view, Optional optionalUserData) throws Exception {
        // An absent Optional leaves the view unchanged.
        if (optionalUserData.isPresent()) {
            view.showUser((UserData) optionalUserData.get());
        }
    }

    /**
     * Performs the action to send the green power.
     */
    private Completable sendRalneVio() {
        // The sender subscribes the request on the io scheduler; this only moves the outcome back
        // to the main thread for the handlers.
        return ralneVioSender.send(ralneVio)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void handleSendResult(RalneVioView view, Boolean sending) throws Exception {
        // true sets the loading state; false counts as a finished send, showing success on the
        // view and then navigating to the success screen.
        if (sending) {
            view.setLoading(true);
        } else {
            view.showSendSuccess();
            navigator.showRalneVioSuccess();
        }
    }

    private void handleSendError(RalneVioView view, Throwable throwable) throws Exception {
        // Loading is cleared first so the loading state ends on every error branch.
        view.setLoading(false);
        // A NetworkException goes to the network error screen; an ApiException shows its message
        // inline only when it carries a user message; anything else, including an ApiException
        // without one, goes to the general error screen.
        if (throwable instanceof NetworkException) {
            navigator.showNetworkError();
        } else if (throwable instanceof ApiException) {
            ApiException apiException = (ApiException) throwable;
            if (apiException.hasUserMessage()) {
                view.showError(apiException.getMessage());
            } else {
                navigator.showGeneralError();
            }
        } else {
            navigator.showGeneralError();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //get data from bundle
        if (savedInstanceState != null) {
            // With no saved state ralneVio stays null until submit sets it.
            ralneVio = (RalneVio) savedInstanceState.getSerializable("green_power");
        }

        //show the user data once loaded
        restartableSingle(
                1,
                this::loadUserData,
                RalneVioPresenter::handleUserData
        );

        //send the green power
        restartableCompletable(
                2,
                this::sendRalneVio,
                this::handleSendResult,
                this::handleSendError
        );
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        // Kept so that restartable 2 can resend the pending registration after a restore.
        state.putSerializable("green_power", ralneVio);
    }

    /**
     * Reloads data.
     */
    public void reload() {
        // Id 1 is the user-data restartable registered in onCreate.
        start(1);
    }

    /**
     * Validates the user input and sends the green power if it is valid.
     */
    public void submit(
            int bioChoiceIndex,
            boolean useContractData,
            String salutation,
            String firstName,
            String lastName,
            String contractNumber,
            String street,
            String streetNo,
            String postalCode,
            String city,
            String phonePrefix,
            String phoneNumber,
            String email,
            String desiredDate,
            boolean customerCenter
    ) {
        // ralneVio is set before start(2), because sendRalneVio reads this field when the
        // request is made.
        if (validateFields(useContractData, salutation, firstName, lastName, street, streetNo, postalCode, phonePrefix, phoneNumber, city, email, desiredDate)) {
            // bioChoiceIndex, contractNumber and customerCenter are copied in unchecked, since
            // validateFields is not given them.
            ralneVio = new RalneVio(
                    bioChoiceIndex,
                    salutation,
                    firstName,
                    lastName,
                    contractNumber,
                    street,
                    streetNo,
                    postalCode,
                    city,
                    phonePrefix,
                    phoneNumber,
                    email,
                    desiredDate,
                    customerCenter
            );

            // Id 2 is the send restartable registered in onCreate; it sends the object just
            // stored.
            start(2);
        }
    }

}
