package adapter;

import core.ItemFactory;
import core.AbstractItem;

/**
 * Model and Item are one type here; the raw double cast lets the shared DEFAULT factory serve any
 * Item type.
 */
public class IdentityModelAdapter<Item extends AbstractItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        super((ItemFactory<Item, Item>) (ItemFactory) ItemFactory.DEFAULT);
    }

    public static <Item extends AbstractItem> IdentityModelAdapter<Item> create() {
        return new IdentityModelAdapter<>();
    }
}
