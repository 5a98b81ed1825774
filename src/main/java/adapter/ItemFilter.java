/*
 * Filters a ModelAdapter's items against a text constraint, keeping a snapshot of the unfiltered
 * list while a filter is active and restoring it when the constraint is cleared. performFiltering
 * computes the list, and publishResults writes it back through the adapter's setItems and then
 * reports to the listener.
 */
package adapter;

import android.widget.Filter;

import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.listeners.ItemFilterListener;

import java.util.ArrayList;
import java.util.List;

public class ItemFilter<Model, Item extends IItem> extends Filter {
    /**
     * Snapshot of the adapter's items, taken on the first non-empty filter; null means no filter
     * is active.
     */
    private List<Item> originalItems;
    private CharSequence constraint;
    protected ItemFilterListener<Item> listener;
    private IItemAdapter.Predicate<Item> predicate;
    private ModelAdapter<?, Item> adapter;


    public ItemFilter(ModelAdapter<?, Item> adapter) {
        this.adapter = adapter;
    }

    public CharSequence getConstraint() {
        return constraint;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults noResults = new FilterResults();

        // With no snapshot and an empty constraint there is nothing to undo, so an empty result is
        // returned and publishResults leaves the adapter untouched.
        if (originalItems == null && (constraint == null || constraint.length() == 0)) {
            return noResults;
        } else {
            for (IAdapterExtension<Item> l : adapter.getFastAdapter().getExtensions()) {
                l.performFiltering(constraint);
            }
        }


        this.constraint = constraint;
        if (originalItems == null) {
            originalItems = new ArrayList<>(adapter.getAdapterItems());
        }

        FilterResults results = new FilterResults();

        // perform the filtering task
        if (constraint != null && constraint.length() != 0) {

            List<Item> filteredItems = new ArrayList<>();

            if (predicate != null) {
                for (Item item : originalItems) {
                    if (predicate.filter(item, constraint)) {
                        filteredItems.add(item);
                    }
                }
            } else {
                // Without a predicate, the current adapter list is passed on unfiltered.
                filteredItems = adapter.getAdapterItems();
            }

            results.values = filteredItems;
            results.count = filteredItems.size();
        } else {
            results.values = originalItems;
            results.count = originalItems.size();

            // Clearing the snapshot ends the filtered state; for example, items [A,B,C] filtered
            // by "a" and then by "" get [A,B,C] back, and the next filter takes a fresh snapshot.
            originalItems = null;
            if (listener != null) {
                listener.onReset();
            }
        }

        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        if (results.values != null) {
            adapter.setItems((List) results.values, false, null);
        }

        // After a reset the snapshot is null, so the listener gets only onReset and no
        // itemsFiltered call.
        if (listener != null && originalItems != null) {
            listener.itemsFiltered(constraint, (List) results.values);
        }

    }

}
