package ui.list;

import android.view.View;

/**
 * Binds list item data onto an item's view.
 */
public interface ItemBinder
{
	/**
	 * @param item the list item
	 * @param view the view of the item
	 */
	void bindItem(ViewItem item, View view);
}
