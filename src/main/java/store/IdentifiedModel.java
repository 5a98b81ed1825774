package store;

/**
 * Marks a model that the sync store keeps in a table of its own.
 */
public interface IdentifiedModel {
}
