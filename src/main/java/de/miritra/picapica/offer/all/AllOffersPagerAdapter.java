/*
 * Pager adapter that turns a map of titled offer lists into swipeable pages, each a RecyclerView
 * with its own inner adapter. setOffers replaces titles and lists together, pushes new lists into
 * pages already on screen and lets the pager drop pages whose index no longer exists. Each page
 * view carries its index as a tag, which setOffers, getCurrentRecyclerView and getItemPosition
 * read back. The current page comes from the PositionProvider, and taps on rows go out through the
 * Callback.
 */
package de.miritra.picapica.offer.all;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.offer.OfferListItem;

import de.miritra.picapica.offer.all.smarttab.PositionProvider;
import de.miritra.picapica.offer.list.ListItemOfferViewHolder;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page per category: a list of the category's offers. A row's buttons go to the callback.
 */
public class AllOffersPagerAdapter extends PagerAdapter {

    private final Callback callback;
    private final PositionProvider positionProvider;
    /**
     * titles and pages run in parallel: the title at index i belongs to the list at index i.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<List<OfferListItem>> pages = new ArrayList<>();
    /**
     * Page views the pager holds right now; instantiateItem adds them and destroyItem removes
     * them.
     */
    private final List<RecyclerView> recyclerViews = new ArrayList<>();

    public AllOffersPagerAdapter(final Callback callback, final PositionProvider positionProvider) {
        this.callback = callback;
        this.positionProvider = positionProvider;
    }

    /**
     * Shows one page per entry, titled by its key, in the map's order.
     */
    public void setOffers(final Map<String, List<OfferListItem>> offers) {
        titles.clear();
        pages.clear();
        // keySet and values of one map iterate in matching order, which keeps each title beside
        // its list.
        titles.addAll(offers.keySet());
        pages.addAll(offers.values());
        for (RecyclerView recyclerView : recyclerViews) {
            Object page = recyclerView.getTag();
            // Pages still in range get their new list at once; after a change from five pages to
            // three, views tagged 3 and 4 are skipped here and removed through getItemPosition.
            if ((int) page < pages.size()) {
                ((OffersAdapter) recyclerView.getAdapter()).setOffers(pages.get((int) page));
            }
        }
        // Makes the pager ask getItemPosition about each live page.
        notifyDataSetChanged();
    }

    /**
     * The list of the page shown, or null when that page has no view yet.
     */
    public RecyclerView getCurrentRecyclerView() {
        for (RecyclerView recyclerView : recyclerViews) {
            // Matches on the index tag; returns null when the current page has not been
            // instantiated.
            if ((int) recyclerView.getTag() == positionProvider.getCurrentPosition()) {
                return recyclerView;
            }
        }
        return null;
    }

    /**
     * Row of the offer in the page shown, or -1.
     */
    public int getOfferPosition(final long offerId) {
        // The current position must index an existing page; the first row with the id wins.
        List<OfferListItem> offers = pages.get(positionProvider.getCurrentPosition());
        for (int i = 0; i < offers.size(); i++) {
            if (offers.get(i).getOfferId() == offerId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        RecyclerView recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext()));
        OffersAdapter adapter = new OffersAdapter();
        adapter.setOffers(pages.get(position));
        recyclerView.setAdapter(adapter);
        // This index tag is how the other methods map a view back to its page.
        recyclerView.setTag(position);
        container.addView(recyclerView);
        recyclerViews.add(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
        container.removeView((View) object);
        // Keeps recyclerViews limited to attached views, so setOffers does not update discarded
        // pages.
        recyclerViews.remove(object);
    }

    @Override
    public int getItemPosition(@NonNull final Object object) {
        // A page keeps its view while its index still exists; otherwise POSITION_NONE makes the
        // pager destroy it.
        return (int) ((View) object).getTag() < pages.size() ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull final View view, @NonNull final Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    /**
     * Receives the taps on a row: the row itself, its favourite and share buttons, its arrow.
     */
    public interface Callback {

        void onOfferClicked(OfferListItem item);

        void onFavoriteClicked(OfferListItem item);

        void onShareClicked(OfferListItem item);

        void onMore(OfferListItem item);
    }

    /**
     * The rows of one page.
     */
    private class OffersAdapter extends RecyclerView.Adapter<ListItemOfferViewHolder>
            implements ListItemOfferViewHolder.OfferActionListener {

        private List<OfferListItem> offers = new ArrayList<>();

        void setOffers(final List<OfferListItem> offers) {
            // The list is held by reference, not copied, and the whole page is redrawn.
            this.offers = offers;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ListItemOfferViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_offer, parent, false);
            return new ListItemOfferViewHolder(view, this);
        }

        @Override
        public void onBindViewHolder(@NonNull final ListItemOfferViewHolder holder, final int position) {
            OfferListItem offer = offers.get(position);
            holder.bind(offer);
            // The listener is set on every bind so the captured offer always matches the row's
            // current content.
            holder.itemView.setOnClickListener(view -> callback.onOfferClicked(offer));
        }

        @Override
        public int getItemCount() {
            return offers.size();
        }

        @Override
        public void onFavorite(final OfferListItem item) {
            callback.onFavoriteClicked(item);
        }

        @Override
        public void onShare(final OfferListItem item) {
            callback.onShareClicked(item);
        }

        @Override
        public void onMore(final OfferListItem item) {
            callback.onMore(item);
        }
    }
}
