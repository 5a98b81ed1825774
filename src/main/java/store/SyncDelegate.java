package store;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Writes synced data: tables through their {@link BatchHandler}, single objects through the
 * {@link SyncRegistry}; keeps the last sync id and the schema version of the stored data.
 */
public class SyncDelegate {

    /**
     * Keyed by model class. For a table missing here, insertAll, deleteAll and deleteByIds throw
     * IllegalArgumentException.
     */
    private final Map<Class<? extends IdentifiedModel>, BatchHandler> handlers;
    private final RxSharedPreferences preferences;
    private final SyncRegistry registry;
    private final Integer schemaVersion;

    public SyncDelegate(final Map<Class<? extends IdentifiedModel>, BatchHandler> handlers,
                        final RxSharedPreferences preferences, final SyncRegistry registry,
                        final Integer schemaVersion) {
        this.handlers = handlers;
        this.preferences = preferences;
        this.registry = registry;
        this.schemaVersion = schemaVersion;
    }

    private Preference<Long> lastSyncIdSetting() {
        // Changing either preference key makes isEmpty report true for data that is already
        // stored.
        return preferences.getLong("last_sync_id");
    }

    private Preference<Integer> schemaVersionSetting() {
        return preferences.getInteger("sync_schema_version");
    }

    /**
     * Throws for a table without a handler.
     */
    private BatchHandler handler(final Class<?> table) {
        final BatchHandler handler = handlers.get(table);
        if (handler == null) {
            throw new IllegalArgumentException("No BatchHandler available for " + table.getName());
        }
        return handler;
    }

    /**
     * Marks the stored data as being of the current schema version.
     */
    public void storeSchemaVersion() {
        schemaVersionSetting().set(schemaVersion);
    }

    /**
     * Stores the given id as the last sync id.
     */
    public void setLastSyncId(final Long id) {
        lastSyncIdSetting().set(id);
    }

    /**
     * Throws ClassCastException when the table's handler does not implement IdDiffHandler.
     */
    public void deleteByIds(final Class<?> table, final List<Long> ids) {
        ((IdDiffHandler) handler(table)).deleteByIds(ids);
    }

    /**
     * True when no data is stored, or only data of another schema version.
     */
    public boolean isEmpty() {
        // Data counts as empty when no version is stored or the stored one differs, even if a last
        // sync id is set. Example: stored 3 with current 4.
        return !lastSyncIdSetting().isSet() || !schemaVersion.equals(schemaVersionSetting().get());
    }

    /**
     * Empties every table, resets the single objects and forgets the last sync id.
     */
    public void clear() {
        // The schema version is kept; isEmpty still reports true afterwards because the last sync
        // id is gone.
        for (final BatchHandler handler : handlers.values()) {
            handler.clear();
        }
        registry.resetAll();
        lastSyncIdSetting().delete();
    }

    public Long lastSyncId() {
        // null when no sync id has been stored since install or the last clear.
        return lastSyncIdSetting().isSet() ? lastSyncIdSetting().get() : null;
    }

    @SuppressWarnings("unchecked")
    public <T> void insertAll(final Class<T> table, final List<T> points) {
        // The handler is used raw, so nothing checks that the list matches the handler's model
        // type.
        handler(table).handle(points);
    }

    public void deleteAll(final Class<?> table) {
        handler(table).clear();
    }

    /**
     * No table of the app is keyed by UUID.
     */
    public void deleteUuids(final Class<?> table, final List<UUID> uuids) {
        throw new UnsupportedOperationException("No table keyed by UUID: " + table.getName());
    }

    public <T> void insert(final Class<T> table, final T point) {
        // Single objects are not written to a table; the registry passes them to their repository.
        registry.notifyUpdate(table, point);
    }
}
