package app.ralnevio;

import de.miritra.picapica.user.UserData;

/**
 * The View part of the green power screen
 */
public interface RalneVioView {
    /**
     * Passing true shows the loading state; hideLoading ends it.
     */
    void setLoading(boolean isLoading);

    void showUser(UserData userData);

    void showError(String message);

    void showNameError();

    void showEmailError();

    void showPhoneError();

    void showCityError();

    void showZipError();

    void showAddressError();

    void showStateError();

    void showCountryError();

    void showBirthdayError();

    void showPasswordError();

    void showGenderError();

    void hideLoading();

    /**
     * Marks the desired date as missing.
     */
    void showDesiredDateError();
}
