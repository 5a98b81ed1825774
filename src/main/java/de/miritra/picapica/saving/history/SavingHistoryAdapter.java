/*
 * Backs the saving-history list with ListRow values; each row is a spacer, a message, a loading
 * indicator or a saving entry. The fragment switches content with showLoading, showMessage or
 * submitEntries, and each of them puts a spacer at row 0 sized by setHeaderHeight, so the first
 * real row starts below the fragment's header. submitEntries animates changes through DiffUtil;
 * the other two redraw everything. View types are layout ids, so onCreateViewHolder inflates the
 * type it is given and picks the holder class from it.
 */
package de.miritra.picapica.saving.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.picapica.core.InfoViewHolder;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.saving.SavingHistoryItem;

import app.di.ItemDiffCallback;
import app.di.SimpleViewHolder;
import meterreading.history.MinHeightViewHolder;
import base.BaseViewHolder;

public class SavingHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final OnEntryClickListener listener;
    /**
     * Starts as one loading row with no spacer; submitEntries detects this state to skip the diff,
     * and setHeaderHeight sends no notification while it lasts.
     */
    private final List<ListRow> items = new ArrayList<>(Collections.singleton(ListRow.loadingRow()));
    private int headerHeight = 0;


    public SavingHistoryAdapter(OnEntryClickListener listener) {
        this.listener = listener;
    }

    private void notifyItemClick(ListRow row, View view) {
        listener.onEntryClick(row.entry);
    }

    /**
     * For three entries the new list is spacer, entry, entry, entry: four rows.
     */
    public void submitEntries(List<SavingHistoryItem> entries) {
        List<ListRow> newList = new ArrayList<>(entries.size());
        newList.add(ListRow.emptySpace());
        for (SavingHistoryItem entry : entries) {
            newList.add(ListRow.entryRow(entry));
        }

        DiffUtil.Callback callback = new ItemDiffCallback<ListRow>(items, newList) {
            @Override
            protected boolean areItemsTheSame(ListRow oldItem, ListRow newItem) {
                // Two non-spacer rows are the same item when both are entries with matching ids;
                // message and loading rows match only if they are the same object, so a newly
                // built one always counts as different.
                if (!oldItem.isEmptySpace() && !newItem.isEmptySpace()) {
                    // Entry rows match by the saving's id, so a new list keeps the rows it shares.
                    return oldItem.isEntry() && newItem.isEntry() ? oldItem.entry.getId() == newItem.entry.getId() : oldItem == newItem;
                } else {
                    // A spacer matches only another spacer, so the spacer at row 0 carries over
                    // between lists.
                    return oldItem.isEmptySpace() == newItem.isEmptySpace();
                }
            }

        };

        // don't animate if we show loading content
        DiffUtil.DiffResult result = null;
        // The diff is skipped only when the list holds exactly one non-entry row, as in the
        // initial lone loading row; that list is replaced with notifyDataSetChanged instead.
        if (items.size() != 1 || items.get(0).isEntry()) {
            // Calculated before items is cleared and refilled below, so the diff compares the old
            // rows with the new ones.
            result = DiffUtil.calculateDiff(callback);
        }
        items.clear();
        items.addAll(newList);

        if (result != null) {
            result.dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    public void showMessage(String message) {
        items.clear();
        items.add(ListRow.emptySpace());
        items.add(ListRow.message(message));
        notifyDataSetChanged();
    }

    public void showLoading() {
        items.clear();
        items.add(ListRow.emptySpace());
        items.add(ListRow.loadingRow());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ListRow item = items.get(position);

        if (holder instanceof ListItemSavingViewHolder) {
            ((ListItemSavingViewHolder) holder).bind(item.entry);
            // Set on every bind and captures the row shown now, so a recycled view reports the
            // entry it currently displays.
            holder.itemView.setOnClickListener(view -> notifyItemClick(item, view));
        } else if (holder instanceof MinHeightViewHolder) {
            ((MinHeightViewHolder) holder).setMinHeight(headerHeight);
        } else if (holder instanceof InfoViewHolder) {
            ((InfoViewHolder) holder).showInfo(item.text);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(viewType, parent, false);

        // loading_item and any other type fall through to a plain SimpleViewHolder, which
        // onBindViewHolder leaves as inflated.
        switch (viewType) {
            case R.layout.empty_space_item:
                return new MinHeightViewHolder(itemView);
            case R.layout.list_item_saving:
                return new ListItemSavingViewHolder(itemView);
            case R.layout.info_item:
                return new InfoViewHolder(itemView);
        }
        return new SimpleViewHolder(itemView);
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        // The spacer holder reads headerHeight when it is bound, so rebinding row 0 is enough;
        // while row 0 is the loading row, the value waits for a later spacer bind.
        if (items.get(0).isEmptySpace()) {
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListRow row = items.get(position);
        // The checks run in this order, so a row with no entry and no text that is loading falls
        // through to loading_item.
        if (row.isEntry()) {
            return R.layout.list_item_saving;
        } else if (row.isEmptySpace()) {
            return R.layout.empty_space_item;
        } else if (row.isMessage()) {
            return R.layout.info_item;
        } else {
            return R.layout.loading_item;
        }
    }

    public interface OnEntryClickListener {
        void onEntryClick(SavingHistoryItem entry);
    }

    /**
     * A row's kind comes from which field is set, and each factory below sets at most one of them.
     */
    private static class ListRow {

        final SavingHistoryItem entry;
        final String text;
        final boolean loading;

        private ListRow(SavingHistoryItem entry, String text, boolean loading) {
            this.entry = entry;
            this.text = text;
            this.loading = loading;
        }

        static ListRow emptySpace() {
            return new ListRow(null, null, false);
        }

        static ListRow message(String message) {
            return new ListRow(null, message, false);
        }

        static ListRow loadingRow() {
            return new ListRow(null, null, true);
        }

        static ListRow entryRow(SavingHistoryItem entry) {
            return new ListRow(entry, null, false);
        }

        public boolean isEmptySpace() {
            return entry == null && text == null && !loading;
        }

        public boolean isMessage() {
            return text != null;
        }

        public boolean isEntry() {
            return entry != null;
        }
    }
}
