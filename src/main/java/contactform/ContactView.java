package contactform;

/**
 * The contact form.
 */
public interface ContactView {

    void setName(String name);

    void showEmailError();

    void showMessageError();

    /**
     * The presenter passes true while a send runs and false once it ends, with or without error.
     */
    void showProgress(boolean show);

    /**
     * The message was sent.
     */
    void showSent();
}
