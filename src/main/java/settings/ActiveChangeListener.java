package settings;

/**
 * A UserStateListener whose handlers carry the names the saving sync uses.
 */
public interface ActiveChangeListener extends UserStateListener {

    /**
     * Same as onDataCollectionChanged().
     */
    void onActiveChanged(boolean active);

    /**
     * Same as onUserCleared().
     */
    void resetRedeemCounter();

    /**
     * Same as onUserRegistered().
     */
    void resetAllState();

    @Override
    default void onUserCleared() {
        resetRedeemCounter();
    }

    @Override
    default void onUserRegistered() {
        resetAllState();
    }

    @Override
    default void onDataCollectionChanged(final boolean enabled) {
        onActiveChanged(enabled);
    }
}
