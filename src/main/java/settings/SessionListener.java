package settings;

/**
 * A UserStateListener named after the session: it ends on logout, is reset on a registration and
 * changes with the data-collection choice.
 */
public interface SessionListener extends UserStateListener {

    /**
     * The user logged out.
     */
    void onSessionEnded();

    /**
     * A registration succeeded.
     */
    void onSessionReset();

    /**
     * The data-collection choice changed to the given value.
     */
    void onSessionChanged(boolean active);

    @Override
    default void onUserCleared() {
        onSessionEnded();
    }

    @Override
    default void onUserRegistered() {
        onSessionReset();
    }

    @Override
    default void onDataCollectionChanged(final boolean enabled) {
        onSessionChanged(enabled);
    }
}
