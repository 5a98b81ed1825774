package contactform;

import app.content.ContentApi;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends messages of the contact form to the server.
 */
public class ContactRepository {

    private final ContentApi api;

    public ContactRepository(final ContentApi api) {
        this.api = api;
    }

    /**
     * Sends one message; the server answers the given address.
     */
    public Completable send(final String name, final String email, final String message) {
        // subscribeOn puts the request on the io scheduler, so callers choose only the thread they
        // observe on.
        return api.sendContactMessage(name, email, message).subscribeOn(Schedulers.io());
    }
}
