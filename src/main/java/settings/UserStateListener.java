package settings;

/**
 * Told by the settings store when the user registers, logs out or changes the data-collection
 * choice.
 */
public interface UserStateListener {

    /**
     * The profile and token were removed (logout).
     */
    void onUserCleared();

    /**
     * A registration succeeded; called before the token is stored.
     */
    void onUserRegistered();

    /**
     * The data-collection choice was accepted by the server.
     */
    void onDataCollectionChanged(boolean enabled);
}
