package store;

/**
 * Hands single synced objects to the repository that keeps them.
 */
public interface SyncRegistry {

    /**
     * Tells every repository that its object is gone.
     */
    void resetAll();

    /**
     * Hands the new value of the given type to its repository.
     */
    <T> void notifyUpdate(Class<T> table, T value);
}
