package de.miritra.qnect.sync.domain.model;

/**
 * States a running sync reports.
 */
public enum SyncState {

    /**
     * The stored data is of an older schema and is being replaced by a full sync.
     */
    RESYNC_REQUIRED
}
