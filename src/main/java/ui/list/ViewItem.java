package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISubItem;

/**
 * A list item that creates its own view.
 */
public interface ViewItem<T, VH extends RecyclerView.ViewHolder> extends IItem<T, VH>, IExpandable<T, ViewItem>, ISubItem<ViewItem, ViewItem>
{
	@Override
	boolean isSelected();

	@Override
	boolean isSelectable();

	/**
	 * Returns the view type this item reports to the list; items sharing it must produce
	 * compatible views.
	 */
	int getViewType();

	@Override
	boolean isEnabled();

	/**
	 * Creates a new view for this item.
	 *
	 * @param context the context used to create the view
	 * @param parent  the parent view group
	 * @return the created {@link View}
	 */
	View createView(Context context, ViewGroup parent);
}
