package registration;

import android.os.Bundle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import api.ApiException;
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

import tutorial.TutorialType;

/**
 * Registers the user as a contract partner or as a family member of one. A user who is already
 * registered sees the stored profile; to register anew he has to log out first.
 */
public class RegisterPresenter extends BasePresenter<RegisterView> {

    private static final int USER_DATA = 1;
    private static final int REGISTER = 2;
    /**
     * Bundle key under which the data to register survives recreation.
     */
    private static final String PENDING_USER_DATA = "pendingUserData";

    private final SettingsRepository settings;
    private final Navigator navigator;

    private UserData pendingUserData;

    public RegisterPresenter(final SettingsRepository settings, final Navigator navigator) {
        this.settings = settings;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            // Restored before the restartables are registered, so a restarted REGISTER sends the
            // same data.
            pendingUserData = (UserData) savedState.getSerializable(PENDING_USER_DATA);
        }
        restartableObservable(USER_DATA, this::observeUserData, RegisterPresenter::onUserData);
        restartableCompletable(REGISTER, this::register, this::onRegisterProgress, this::onRegisterError);
        if (savedState == null) {
            // The stored profile is loaded only on a first create.
            start(USER_DATA);
        }
    }

    @Override
    protected void onSave(final Bundle state) {
        super.onSave(state);
        // Saved so a registration still running at recreation has its data afterwards.
        state.putSerializable(PENDING_USER_DATA, pendingUserData);
    }

    /**
     * Checks the form of a contract partner and registers him when it is valid.
     *
     * @param birthday "dd/MM/yyyy", or null when none was entered
     */
    public void registerContractPartner(final String firstName, final String lastName, final String birthday,
                                        final String contractNumber) {
        final boolean firstNameValid = InputValidator.isNotEmpty(firstName);
        final boolean lastNameValid = InputValidator.isNotEmpty(lastName);
        // All name errors are shown at once.
        runOnView(view -> {
            if (!firstNameValid) {
                view.showContractPartnerFirstNameError();
            }
            if (!lastNameValid) {
                view.showContractPartnerLastNameError();
            }
        });
        // Contract number and birthday are checked even when a name failed, so every error is
        // shown in one pass.
        final boolean contractNumberValid = checkContractNumber(contractNumber);
        final Optional<Date> date = checkBirthday(birthday);
        // A null date means invalid. An empty date passes and is registered as no birthday.
        if (firstNameValid && lastNameValid && contractNumberValid && date != null) {
            // A contract partner has no salutation and no contract partner names.
            register(new UserData(null, firstName, lastName, date.orElse(null), contractNumber, null, null));
        }
    }

    /**
     * Checks the form of a family member and of the contract partner he belongs to, and registers
     * him when it is valid.
     *
     * @param birthday "dd/MM/yyyy", or null when none was entered
     */
    public void registerFamilyMember(final String salutation, final String firstName, final String lastName,
                                     final String birthday, final String contractNumber,
                                     final String customerFirstName, final String customerLastName) {
        final boolean firstNameValid = InputValidator.isNotEmpty(firstName);
        final boolean lastNameValid = InputValidator.isNotEmpty(lastName);
        final boolean customerFirstNameValid = InputValidator.isNotEmpty(customerFirstName);
        final boolean customerLastNameValid = InputValidator.isNotEmpty(customerLastName);
        runOnView(view -> {
            if (!firstNameValid) {
                view.showFamilyMemberFirstNameError();
            }
            if (!lastNameValid) {
                view.showFamilyMemberLastNameError();
            }
            if (!customerFirstNameValid) {
                view.showContractPartnerFirstNameError();
            }
            if (!customerLastNameValid) {
                view.showContractPartnerLastNameError();
            }
        });
        final boolean contractNumberValid = checkContractNumber(contractNumber);
        final Optional<Date> date = checkBirthday(birthday);
        if (firstNameValid && lastNameValid && customerFirstNameValid && customerLastNameValid
                && contractNumberValid && date != null) {
            register(new UserData(salutation, firstName, lastName, date.orElse(null), contractNumber,
                    customerFirstName, customerLastName));
        }
    }

    /**
     * The register button stays disabled until the privacy terms are accepted.
     */
    public void onPrivacyNotAccepted() {
        // Disables the button; setPrivacyAccepted enables it again.
        runOnView(view -> view.setRegisterEnabled(false));
    }

    public void setPrivacyAccepted(final boolean accepted) {
        runOnView(view -> view.setRegisterEnabled(accepted));
    }

    /**
     * Forgets the stored profile and closes the screen.
     */
    public void logout() {
        add(settings.clear().observeOn(AndroidSchedulers.mainThread()).subscribe(navigator::closeCurrent));
    }

    public void showPrivacy() {
        navigator.openPrivacy();
    }

    public void openTutorial() {
        navigator.openTutorial(TutorialType.BASE, true);
    }

    /**
     * A contract number has exactly ten digits.
     */
    private boolean checkContractNumber(final String contractNumber) {
        // Numeric is checked first, so only one contract number error shows: "12ab" reports not
        // numeric, "123" reports length.
        if (!InputValidator.isNumeric(contractNumber)) {
            runOnView(RegisterView::showContractNumberNotNumeric);
            return false;
        } else if (!InputValidator.hasExactLength(contractNumber, 10)) {
            runOnView(RegisterView::showContractNumberLengthError);
            return false;
        }
        return true;
    }

    /**
     * The birthday may be left out; if given, it is a real date in the past.
     *
     * @return the date (empty when left out), or null when it is not valid
     */
    private Optional<Date> checkBirthday(final String birthday) {
        if (birthday == null) {
            return Optional.empty();
        }
        // A new format is made on each call, since SimpleDateFormat is not thread-safe.
        // Non-lenient parsing rejects dates like "31/02/2000".
        final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        format.setLenient(false);
        try {
            final Date date = format.parse(birthday);
            // The pattern is needed because parse accepts "1/2/2000" and ignores trailing text as
            // in "01/02/2000x". A future date fails, while today's date, parsed as its midnight,
            // passes.
            if (birthday.matches("\\d{2}/\\d{2}/\\d{4}") && date.before(new Date())) {
                return Optional.of(date);
            }
        } catch (final ParseException e) {
            // shown below
        }
        runOnView(RegisterView::showBirthdayError);
        // null, not empty, so callers can tell an invalid birthday from one left out.
        return null;
    }

    /**
     * A registered user has to log out before he can register again.
     */
    private void register(final UserData userData) {
        // Blocks the calling thread until the settings emit.
        if (settings.isRegistered().blockingFirst()) {
            runOnView(RegisterView::showLogoutWarning);
        } else {
            // Set before start, so register() reads this data.
            pendingUserData = userData;
            start(REGISTER);
        }
    }

    private Observable<Optional<UserData>> observeUserData() {
        // take(1): the profile is shown once, and later changes are not pushed to the screen.
        return settings.getUserData().take(1).observeOn(AndroidSchedulers.mainThread());
    }

    private Completable register() {
        return settings.register(pendingUserData).observeOn(AndroidSchedulers.mainThread());
    }

    private static void onUserData(final RegisterView view, final Optional<UserData> userData) {
        if (userData.isPresent()) {
            view.showUserData(userData.get());
        }
    }

    private void onRegisterProgress(final RegisterView view, final Boolean running) {
        view.showProgress(running);
        // Running turning false is taken as success; failures arrive in onRegisterError.
        if (!running) {
            view.showRegisterSuccess();
            navigator.closeCurrent();
        }
    }

    private void onRegisterError(final RegisterView view, final Throwable error) {
        view.showProgress(false);
        // The server's text is shown only when the exception carries a user message. Otherwise a
        // network error or a general error is shown.
        if (error instanceof ApiException && ((ApiException) error).hasUserMessage()) {
            view.showErrorDialog(error.getMessage());
        } else if (error instanceof NetworkException) {
            navigator.showNetworkError();
        } else {
            navigator.showGeneralError();
        }
    }
}
