package order;

import store.IdentifiedModel;

/**
 * Marks a model that holds the position of an item in a server-given order.
 */
public interface PositionedItem extends IdentifiedModel {
}
