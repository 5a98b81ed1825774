package engine;

import java.util.List;
import java.util.UUID;

/**
 * Where a sync writes what it fetched.
 */
public interface SyncPersistence {

    /**
     * Marks the written data as being of the current schema.
     */
    void storeSchemaVersion();

    /**
     * Ends the sync's writes and stores the given id as the last sync id.
     */
    void setLastSyncId(Long id);

    /**
     * Unlike deleteUuids, this takes the rows' Long ids.
     */
    void deleteByIds(Class<?> table, List<Long> ids);

    /**
     * True when no data of the current schema is stored.
     */
    boolean isEmpty();

    /**
     * Removes all synced data and the last sync id.
     */
    void clear();

    /**
     * The id of the last stored sync, or null before the first.
     */
    Long lastSyncId();

    <T> void insertAll(Class<T> table, List<T> points);

    void deleteAll(Class<?> table);

    /**
     * Like deleteByIds, but the rows are picked by UUID instead of by Long id.
     */
    void deleteUuids(Class<?> table, List<UUID> uuids);

    /**
     * Hands a single synced object to its keeper.
     */
    <T> void insert(Class<T> table, T point);
}
