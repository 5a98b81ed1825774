package app.contact;

/**
 * All calls come from ContactFormPresenter in response to email input.
 */
public interface ContactFormView {
    void setEmail(String email);

    void showEmailInput();

    void showInvalidEmail();

    void showValidEmail();
}
