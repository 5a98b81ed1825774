package app.di;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * DiffUtil callback over two lists. Subclasses say which items are the same entry; the contents of
 * two such items are the same when they are equal.
 */
public abstract class ItemDiffCallback<T> extends DiffUtil.Callback {

    private final List<T> oldItems;
    private final List<T> newItems;

    public ItemDiffCallback(final List<T> oldItems, final List<T> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    /**
     * Whether both items stand for the same entry, so DiffUtil reports a change or move instead of
     * a removal plus an insertion.
     */
    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        return areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        // Relies on equals(), so T needs value equality; with Object's identity equals only the
        // same instance counts as unchanged.
        return oldItems.get(oldItemPosition).equals(newItems.get(newItemPosition));
    }
}
