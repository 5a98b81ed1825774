package api;

import java.io.IOException;

/**
 * A request that got no answer from the server (no connection, timeout, broken transfer).
 */
public class NetworkException extends RuntimeException {

    /**
     * @param cause the I/O failure of the call
     */
    public NetworkException(final IOException cause) {
        // The message becomes the cause's toString(), for example the timeout text.
        super(cause);
    }
}
