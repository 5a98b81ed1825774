/*
 * RecyclerView adapter with two modes, chosen by whether message is set: offer rows, or one
 * message row. setOffers and showMessage switch between the modes and redraw everything. Taps on
 * rows go to the click listener, and button actions go to the action listener handed to each offer
 * view holder.
 */
package de.miritra.picapica.offer.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.offer.OfferListItem;

import de.miritra.picapica.core.InfoViewHolder;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of offers, or a single row with a message when there are none to show.
 */
public class OfferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_OFFER = 0;
    /**
     * With a message every row is TYPE_MESSAGE; otherwise every row is TYPE_OFFER.
     */
    private static final int TYPE_MESSAGE = 1;

    private final OnOfferClickListener clickListener;
    private final ListItemOfferViewHolder.OfferActionListener actionListener;
    private List<OfferListItem> offers = new ArrayList<>();
    private String message;

    public OfferListAdapter(final OnOfferClickListener clickListener,
                            final ListItemOfferViewHolder.OfferActionListener actionListener) {
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    /**
     * Shows the offers in place of the message.
     */
    public void setOffers(final List<OfferListItem> offers) {
        this.offers = offers;
        // Clearing the message is what switches getItemCount and getItemViewType back to offer
        // rows.
        this.message = null;
        notifyDataSetChanged();
    }

    /**
     * Shows only the message.
     */
    public void showMessage(final String message) {
        // Emptying the offers makes getPositionOfOffer return -1 while the message shows.
        this.offers = new ArrayList<>();
        this.message = message;
        notifyDataSetChanged();
    }

    /**
     * Binds every row again.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Row of the offer, or -1 when it is not shown.
     */
    public int getPositionOfOffer(final long offerId) {
        // Linear scan; the first row with the id wins.
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).getOfferId() == offerId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(final int position) {
        return message != null ? TYPE_MESSAGE : TYPE_OFFER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MESSAGE) {
            return new InfoViewHolder(inflater.inflate(R.layout.info_item, parent, false));
        }
        return new ListItemOfferViewHolder(inflater.inflate(R.layout.list_item_offer, parent, false), actionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The message row binds only its text and gets no click listener.
        if (holder instanceof InfoViewHolder) {
            ((InfoViewHolder) holder).showInfo(message);
            return;
        }
        OfferListItem offer = offers.get(position);
        ((ListItemOfferViewHolder) holder).bind(offer);
        // Set on each bind so the captured offer matches the row's current data.
        holder.itemView.setOnClickListener(view -> clickListener.onItemClicked(offer));
    }

    @Override
    public int getItemCount() {
        // With a message the list has exactly one row; otherwise it has one per offer, so an empty
        // list with no message shows nothing.
        return message != null ? 1 : offers.size();
    }

    /**
     * Receives the tap on an offer row.
     */
    public interface OnOfferClickListener {

        void onItemClicked(OfferListItem item);
    }
}
