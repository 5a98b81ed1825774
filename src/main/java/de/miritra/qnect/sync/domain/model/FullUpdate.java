/*
 * Holds a table class and its item list, returned as given; SyncEngine skips a null list, else
 * empties the table and inserts the list.
 */
package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * The whole new content of one table.
 */
public class FullUpdate<T> {

    private final Class<T> table;
    private final List<T> items;

    public FullUpdate(final Class<T> table, final List<T> items) {
        this.table = table;
        this.items = items;
    }

    public Class<T> getTable() {
        return table;
    }

    public List<T> getItems() {
        return items;
    }
}
