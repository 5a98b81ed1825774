/*
 * Wraps the sync delegate so that the write steps of one synchronization share a single database
 * transaction. The first write opens it. Each write catches and logs its own exception and marks
 * the run as failed. setLastSyncId closes the transaction: it commits only without errors;
 * otherwise it rolls back and throws before the new id is stored. Reads, clear and single inserts
 * go straight to the delegate.
 */
package app.sync;

import android.util.Log;

import de.miritra.picapica.persistence.AppDatabase;

import engine.SyncPersistence;

import java.util.List;
import java.util.UUID;

import store.SyncDelegate;

public class SafeSyncPersistence implements SyncPersistence {

    private final SyncDelegate delegate;
    private final AppDatabase database;

    /**
     * Set by the first write and cleared together with hadError when the transaction ends.
     */
    private boolean transactionOpen = false;
    private boolean hadError = false;

    public SafeSyncPersistence(SyncDelegate delegate, AppDatabase database) {
        this.delegate = delegate;
        this.database = database;
    }

    /**
     * Idempotent, so every write can call it and only the first one opens a transaction.
     */
    private synchronized void beginTransaction() {
        if (transactionOpen) return;

        database.beginTransaction();
        transactionOpen = true;
    }

    private synchronized void endTransaction() {
        if (!transactionOpen) return;

        // Only commit when no write in this transaction failed
        if (!hadError) {
            database.setTransactionSuccessful();
        }

        try {
            // Ending without setTransactionSuccessful rolls back, so a run with any failed write
            // keeps none of its writes.
            database.endTransaction();
        } catch (Exception e) {
            // A failed commit is an error of the sync as well.
            hadError = true;
            Log.e("Error", "Error", e);
        }

        // Both flags are cleared before this throw, so no
        // later ends throw again.
        if (hadError) {
            hadError = false;
            transactionOpen = false;
            throw new RuntimeException("Persistence error during synchronization. See log for details.");
        }

        transactionOpen = false;
    }

    @Override
    public void storeSchemaVersion() {
        beginTransaction();

        try {
            delegate.storeSchemaVersion();
        } catch (Exception e) {
            // Swallowing the exception lets the later writes of the batch still run in the same
            // transaction; the failure surfaces once, in setLastSyncId.
            hadError = true;
            Log.e("SyncPersistence", e.getMessage(), e);
        }
    }

    /**
     * setLastSyncId ends the open transaction first, then stores the id outside any transaction.
     */
    @Override
    public void setLastSyncId(Long id) {
        // If endTransaction throws, delegate.setLastSyncId is never reached. For example, if
        // insertAll fails, the transaction rolls back, the exception propagates and the stored id
        // keeps its old value for the next sync.
        endTransaction();

        delegate.setLastSyncId(id);
    }

    @Override
    public void deleteByIds(Class<?> table, List<Long> ids) {
        beginTransaction();

        try {
            delegate.deleteByIds(table, ids);
        } catch (Exception e) {
            hadError = true;
            Log.e("SyncPersistence", e.getMessage(), e);
        }
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Long lastSyncId() {
        return delegate.lastSyncId();
    }

    @Override
    public <T> void insertAll(Class<T> table, List<T> points) {
        beginTransaction();

        try {
            delegate.insertAll(table, points);
        } catch (Exception e) {
            hadError = true;
            Log.e("SyncPersistence", e.getMessage(), e);
        }
    }

    @Override
    public void deleteAll(Class<?> table) {
        beginTransaction();

        try {
            delegate.deleteAll(table);
        } catch (Exception e) {
            hadError = true;
            Log.e("SyncPersistence", e.getMessage(), e);
        }
    }

    @Override
    public void deleteUuids(Class<?> table, List<UUID> uuids) {
        beginTransaction();

        try {
            delegate.deleteUuids(table, uuids);
        } catch (Exception e) {
            hadError = true;
            Log.e("SyncPersistence", e.getMessage(), e);
        }
    }

    @Override
    public <T> void insert(Class<T> table, T point) {
        // Bypasses beginTransaction and the error flag, so a failure here propagates straight to
        // the caller.
        delegate.insert(table, point);
    }
}
