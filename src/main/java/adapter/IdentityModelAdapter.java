/*
 * A ModelAdapter whose model type is its item type, built with the library's default interceptor
 * cast to that shared type.
 */
package adapter;

import com.mikepenz.fastadapter.IInterceptor;
import com.mikepenz.fastadapter.IItem;

public class IdentityModelAdapter<Item extends IItem> extends ModelAdapter<Item, Item> {
    public IdentityModelAdapter() {
        super((IInterceptor<Item, Item>) (IInterceptor) IInterceptor.DEFAULT);
    }

    public static <Item extends IItem> IdentityModelAdapter<Item> create() {
        return new IdentityModelAdapter<>();
    }
}
