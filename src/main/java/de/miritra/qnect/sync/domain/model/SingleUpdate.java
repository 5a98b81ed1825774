package de.miritra.qnect.sync.domain.model;

/**
 * One synced object; the value is null when the server sent none.
 */
public class SingleUpdate<T> {

    private final Class<T> table;
    private final T value;

    /**
     * A non-null value is inserted after the new sync id is stored.
     */
    public SingleUpdate(final Class<T> table, final T value) {
        this.table = table;
        this.value = value;
    }

    public Class<T> getTable() {
        return table;
    }

    public T getValue() {
        return value;
    }
}
