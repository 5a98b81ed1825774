package app.ralnevio;

import de.miritra.picapica.user.UserData;

/**
 * The View part of the green power screen
 */
public interface RalneVioView {
    /**
     * Passing true shows the loading state, false ends it.
     */
    void setLoading(boolean isLoading);

    void showUser(UserData userData);

    void showError(String message);

    void showSalutationError();

    void showFirstNameError();

    void showLastNameError();

    void showStreetError();

    void showStreetNoError();

    void showPostalCodeError();

    void showCityError();

    void showPhonePrefixError();

    void showPhoneNumberError();

    void showEmailError();

    void showSendSuccess();

    /**
     * Marks the desired date as missing.
     */
    void showDesiredDateError();
}
