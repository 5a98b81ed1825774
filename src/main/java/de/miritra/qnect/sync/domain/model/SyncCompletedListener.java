package de.miritra.qnect.sync.domain.model;

/**
 * Told after each sync that stored its data.
 */
public interface SyncCompletedListener {

    /**
     * Runs after reset(). A throw fails the sync although the data is already stored.
     */
    void onSyncCompleted();
}
