package de.miritra.qnect.sync.domain.model;

/**
 * The id diff of one table; the diff is null when the table did not change.
 */
public class DifferentialUpdate<T> {

    /**
     * The entity class picks the table that the persistence writes to.
     */
    private final Class<T> table;
    private final IdDiffImpl<T> diff;

    public DifferentialUpdate(final Class<T> table, final IdDiffImpl<T> diff) {
        this.table = table;
        this.diff = diff;
    }

    public Class<T> getTable() {
        return table;
    }

    public IdDiffImpl<T> getDiff() {
        return diff;
    }
}
