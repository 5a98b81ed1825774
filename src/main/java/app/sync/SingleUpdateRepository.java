/*
 * Receiver of single-record sync updates; implementations must accept null, which
 * SyncRepositoryRegistry.resetAll passes.
 */
package app.sync;

public interface SingleUpdateRepository<T> {
    void applyUpdate(T item);
}
