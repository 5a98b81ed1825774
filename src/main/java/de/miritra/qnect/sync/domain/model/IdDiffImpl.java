package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * Changes of one table since the last sync: records added or changed, and ids deleted.
 */
public class IdDiffImpl<T> {

    private List<T> changed;

    /**
     * Deletes are applied before changes, so an id that is in both lists ends up stored.
     */
    private List<Long> deleted;

    /**
     * Records to store; null when none changed.
     */
    public List<T> getChanged() {
        return changed;
    }

    /**
     * Ids to remove; null when none were deleted.
     */
    public List<Long> getDeleted() {
        return deleted;
    }
}
