package api;

/**
 * A request the server answered with an HTTP error that carries no error body of the API.
 */
public class RequestException extends RuntimeException {

    /**
     * @param code the HTTP status code of the answer
     */
    public RequestException(final int code) {
        // Status 404 gives the message "HTTP 404".
        super("HTTP " + code);
    }
}
