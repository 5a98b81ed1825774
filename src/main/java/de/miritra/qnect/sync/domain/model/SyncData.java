package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * What one sync fetched: the changes per table and the server time they reach up to.
 */
public interface SyncData {

    /**
     * Each list must not be null; an empty list means no updates of that kind.
     */
    List<DifferentialUpdate> differentialUpdates();

    List<FullUpdate> fullUpdates();

    List<SingleUpdate> singleUpdates();

    /**
     * The server time of this state; the next sync asks for changes since it.
     */
    long timestamp();
}
