package registration;

import de.miritra.picapica.user.UserData;

/**
 * The registration form: field errors, progress and the outcome of a registration.
 */
public interface RegisterView {

    void setRegisterEnabled(boolean enabled);

    /**
     * One error method per checked field; the contract number has two, one for a wrong length and
     * one for input that is not numeric.
     */
    void showBirthdayError();

    void showContractNumberLengthError();

    void showContractNumberNotNumeric();

    void showContractPartnerFirstNameError();

    void showContractPartnerLastNameError();

    void showFamilyMemberFirstNameError();

    void showFamilyMemberLastNameError();

    /**
     * Shows the stored profile of a user who is already registered.
     */
    void showUserData(UserData data);

    void showProgress(boolean show);

    void showLogoutWarning();

    void showRegisterSuccess();

    /**
     * Shows the message, an HTML text, in a dialog.
     */
    void showErrorDialog(String message);
}
