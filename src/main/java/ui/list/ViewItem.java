package ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import da.g_2;
import da.l_2;
import da.p_2;

/**
 * A list item that creates its own view.
 */
public interface ViewItem<T, VH extends RecyclerView.f0_2> extends l_2<T, VH>, g_2<T, ViewItem>, p_2<ViewItem, ViewItem>
{
	@Override
	boolean b();

	@Override
	boolean d();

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
