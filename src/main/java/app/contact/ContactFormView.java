/*
 * View contract the contact form presenter drives: email prefill, the dismiss dialog, and the
 * valid and invalid email states.
 */
package app.contact;

public interface ContactFormView {
    void setEmail(String email);

    void showDismissDialog();

    void showInvalidEmail();

    void showValidEmail();
}
