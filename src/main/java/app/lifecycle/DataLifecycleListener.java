package app.lifecycle;

import settings.UserStateListener;

/**
 * A UserStateListener named after the data it keeps: cleared on logout, a sync starts on a
 * registration and ends with the data-collection choice.
 */
public interface DataLifecycleListener extends UserStateListener {

    /**
     * The user logged out.
     */
    void clearData();

    /**
     * A registration succeeded.
     */
    void onRegistered();

    /**
     * The data-collection choice was accepted by the server with the given value.
     */
    void onDataCollectionAccepted(boolean enabled);

    /**
     * These defaults route the UserStateListener callbacks to the three methods above, so an
     * implementer overrides only those.
     */
    @Override
    default void onUserCleared() {
        clearData();
    }

    @Override
    default void onUserRegistered() {
        onRegistered();
    }

    @Override
    default void onDataCollectionChanged(final boolean enabled) {
        // The accepted value is passed through unchanged.
        onDataCollectionAccepted(enabled);
    }
}
