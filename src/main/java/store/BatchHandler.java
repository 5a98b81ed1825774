package store;

import java.util.List;

/**
 * Writes a batch of synced models into their table, or empties the table.
 */
public interface BatchHandler<T extends IdentifiedModel> {

    /**
     * Stores the given models, adding new ones and updating those already stored.
     */
    void handle(List<T> points);

    /**
     * Removes every stored model of this table.
     */
    void clear();
}
