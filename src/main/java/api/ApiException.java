package api;

/**
 * An error the server reported in its error body; its message, when present, is meant for the user.
 */
public class ApiException extends RuntimeException {

    /**
     * @param message the server's message, or null when the error body carried none
     */
    public ApiException(final String message) {
        super(message);
    }

    /**
     * Whether the server sent a message that can be shown to the user.
     */
    public boolean hasUserMessage() {
        // Both a null message and an empty one count as having no message for the user.
        return getMessage() != null && !getMessage().isEmpty();
    }
}
