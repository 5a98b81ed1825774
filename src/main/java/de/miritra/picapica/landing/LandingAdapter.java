package de.miritra.picapica.landing;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.di.AppUtils;
import app.landing.InfinitePageChangeListener;
import app.landing.card.Card;
import app.landing.card.WebviewContentCard;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.stadtwerke.herne.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Feeds a two-part list: adapter position 0 is always the slider header, and positions 1 and up
 * are the cards. It also listens to the header pager so that a user drag can stop the auto-scroll
 * ticker.
 */
public class LandingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {

    /**
     * Number of header rows ahead of the cards. getItemCount adds it and toItemIndex subtracts it,
     * so both must change together.
     */
    private static final int HEADER_COUNT = 1;

    public interface ItemClickListener {
        void onItemClick(Card item);
    }

    /**
     * One holder serves every card layout. Each layout contains only some of these views, so every
     * field except backgroundView may be null and bindItem checks before use.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.item_tile_icon)
        ImageView iconView;
        @Nullable
        @BindView(R.id.item_image_plus)
        ImageView itemImagePlus;
        @Nullable
        @BindView(R.id.item_description_image)
        ImageView itemDescriptionImage;
        @Nullable
        @BindView(R.id.item_tile_title)
        TextView titleView;
        @Nullable
        @BindView(R.id.item_tile_description)
        TextView descriptionView;
        @Nullable
        @BindView(R.id.item_tile_badge)
        TextView badgeView;
        @BindView(R.id.item_tile_background)
        SimpleDraweeView backgroundView;
        @Nullable
        @BindView(R.id.item_tile_background_image)
        ImageView itemTileBackgroundImageView;
        @Nullable
        @BindView(R.id.item_grandient_divider)
        View itemGrandientDivider;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header row. All three views must exist in item_landing_header.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.landing_header_pager)
        ViewPager headerPager;
        @BindView(R.id.landing_header_left)
        View headerLeft;
        @BindView(R.id.landing_header_right)
        View headerRight;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Maps an adapter position to an index in items, e.g. position 3 gives items.get(2). Only
     * valid for positions above 0, which are never the header.
     */
    private int toItemIndex(int index) {
        return index - HEADER_COUNT;
    }

    private ItemClickListener itemClickListener;
    private SliderPagerAdapter.SliderItemListener sliderListener;
    private List<SliderItem> sliderItems = new ArrayList<>();
    private List<Card> items = new ArrayList<>();
    /**
     * Cleared around programmatic page changes so that onPageScrollStateChanged ignores the state
     * changes they cause.
     */
    private boolean autoScrolling = true;
    private boolean arrowsEnabled = true;
    private Observable<Long> ticker;
    private Disposable sliderSubscription;

    /**
     * Runs on every header rebind. The pager adapter, page listener and ticker are set up once, on
     * the first bind that has slider items. Later rebinds hand the pager the current slider items
     * but neither reset its listener nor start a second timer.
     */
    private void bindHeader(final HeaderViewHolder holder) {
        // Without full span the header would take only one column of the two-column staggered
        // grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        holder.itemView.setLayoutParams(layoutParams);
        if (holder.headerPager.getAdapter() == null && sliderItems.size() > 0) {
            SliderPagerAdapter adapter = new SliderPagerAdapter(holder.itemView.getContext(), sliderListener);
            adapter.setItems(sliderItems);
            holder.headerPager.setAdapter(adapter);
            InfinitePageChangeListener listener = new InfinitePageChangeListener(holder.headerPager);
            listener.setListener(this);
            holder.headerPager.addOnPageChangeListener(listener);
            // The timer of a header bound before stops, so only this pager is driven.
            pauseAutoScroll();
            ticker = createAutoScroll(holder);
            sliderSubscription = ticker.subscribe();
        } else if (holder.headerPager.getAdapter() != null) {
            // A header bound before shows the current slider items.
            ((SliderPagerAdapter) holder.headerPager.getAdapter()).setItems(sliderItems);
        }
        // Arrows need at least two slider items, since with one there is nowhere to move.
        if (sliderItems.size() <= 1 || !arrowsEnabled) {
            holder.headerLeft.setVisibility(View.GONE);
            holder.headerRight.setVisibility(View.GONE);
        } else {
            holder.headerLeft.setVisibility(View.VISIBLE);
            holder.headerRight.setVisibility(View.VISIBLE);
            holder.headerLeft.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    scrollToPrevious(holder);
                }
            });
            holder.headerRight.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    scrollToNext(holder);
                }
            });
        }
    }

    private Observable<Long> createAutoScroll(final HeaderViewHolder holder) {
        // First emission comes after 5 s, then every 5 s. interval ticks on a background
        // scheduler, so they are moved to the main thread before the pager is touched. Each
        // subscribe starts its own countdown from zero.
        return Observable.interval(5000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(tick -> LandingAdapter.this.onAutoScrollTick(holder, tick));
    }

    /**
     * Binds the card at items index index. Holders are reused, so a visibility set here carries
     * over to the next item bound into the same holder unless a later bind resets it.
     */
    private void bindItem(final ViewHolder holder, int index) {
        final Card item = items.get(index);
        if (holder.titleView != null) {
            if (item.title != null) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.title);
            } else {
                holder.titleView.setVisibility(View.GONE);
            }
        }
        if (holder.descriptionView != null) {
            holder.descriptionView.setText(item.description);
        }
        if (holder.iconView != null && item.icon != null) {
            holder.iconView.setImageDrawable(item.icon);
        }
        if (holder.badgeView != null) {
            // A null badge hides the view. A non-null badge shows it and sets its text, and
            // visibility is only touched when it changes.
            String badgeText = item.badge;
            //Check if badgetextview is visible and then show textview

            if (holder.badgeView != null && badgeText == null && holder.badgeView.getVisibility() != View.GONE) {
                holder.badgeView.setVisibility(View.GONE);
            } else if (badgeText != null && holder.badgeView.getVisibility() != View.VISIBLE) {
                holder.badgeView.setVisibility(View.VISIBLE);
                holder.badgeView.setText(item.badge);
            } else if (holder.badgeView != null && badgeText != null) {
                holder.badgeView.setText(item.badge);
            }
        }

        //Add plus image for project cards
        if (holder.itemImagePlus != null) {
            // type is compared with equals, so item.type must not be null.
            if (item.type.equals(Card.CardType.PROJECTS)) {
                holder.itemImagePlus.setVisibility(View.VISIBLE);
            } else {
                holder.itemImagePlus.setVisibility(View.GONE);
            }
        }

        if (holder.itemDescriptionImage != null) {
            if (item.descriptionImage != null) {
                holder.itemDescriptionImage.setVisibility(View.VISIBLE);
                holder.itemDescriptionImage.setImageDrawable(item.descriptionImage);
            } else {
                holder.itemDescriptionImage.setVisibility(View.GONE);
            }
        }

        // WebviewContentCards take their colours, images and divider state from getContent().
        if (item instanceof WebviewContentCard) {
            WebviewContentCard webviewItem = (WebviewContentCard) item;

            // A plain background colour is used only when the content has no image. With an image,
            // Glide fills the same view further down.
            if (holder.itemTileBackgroundImageView != null && webviewItem.getContent().getImage() == null) {
                int color;

                // Colour strings go through Color.parseColor, which accepts forms such as
                // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException otherwise.
                if (webviewItem.getContent().getBgColor() != null) {
                    color = Color.parseColor(webviewItem.getContent().getBgColor());
                } else {
                    color = Color.WHITE;
                }
                holder.itemTileBackgroundImageView.setBackgroundColor(color);
            }

            int color;
            if (webviewItem.getContent().getTextColor() != null) {
                color = Color.parseColor(webviewItem.getContent().getTextColor());
            } else {
                color = Color.BLACK;
            }
            holder.titleView.setTextColor(color);

            if (webviewItem.getContent().getImage() != null) {
                String imageUrl = AppUtils.buildImageUrl(webviewItem.getContent().getImage(), holder.itemTileBackgroundImageView.getContext());
                Glide.with(holder.itemTileBackgroundImageView.getContext())
                        .load(imageUrl)
                        .into(holder.itemTileBackgroundImageView);
            } else if (holder.itemTileBackgroundImageView != null) {
                // Clears an image left behind by an earlier item bound into this recycled holder.
                holder.itemTileBackgroundImageView.setImageDrawable(null);
            }

            // Add sepator gradient
            if (holder.itemGrandientDivider != null) {
                // Only the three listed states change the divider. Any other value leaves it as
                // the previous bind set it.
                switch (webviewItem.getContent().getTileSeperatorState()) {
                    case "no_offer":
                        holder.itemGrandientDivider.setVisibility(View.VISIBLE);
                        holder.itemGrandientDivider.setBackgroundResource(R.drawable.grandient_landing_offer_map);
                        break;
                    case "no_stripes":
                        holder.itemGrandientDivider.setVisibility(View.GONE);
                        break;
                    case "has_offer":
                        holder.itemGrandientDivider.setVisibility(View.VISIBLE);
                        holder.itemGrandientDivider.setBackgroundResource(R.drawable.grandient_landing_customer_card);
                        break;
                }
            }
            // Icons
            Uri iconUri = Uri.parse(AppUtils.buildImageUrl(webviewItem.getContent().getIcon(),holder.iconView.getContext()));
            Glide.with(holder.iconView.getContext())
                    .load(iconUri)
                    .into(holder.iconView);
        }

        // Runs after the webview switch, so when both apply, dividerBackground replaces the
        // divider background chosen there.
        holder.backgroundView.setImageDrawable(item.background);
        if (item.dividerBackground != null && holder.itemGrandientDivider != null) {
            holder.itemGrandientDivider.setBackgroundDrawable(item.dividerBackground);
        }
        // The listener captures the item itself, not the position, so a click reports the item
        // bound here.
        holder.itemView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    /**
     * Each ticker tick does the same as pressing the right arrow.
     */
    private void onAutoScrollTick(HeaderViewHolder holder, Long tick) throws Exception {
        scrollToNext(holder);
    }

    /**
     * Moves one page forward and stays put on the last page. The count includes the two wrap pages
     * from SliderPagerAdapter, e.g. 3 slides give positions 0 to 4.
     */
    private void scrollToNext(HeaderViewHolder holder) {
        if (holder.headerPager.getAdapter() != null) {

            int currentPosition = holder.headerPager.getCurrentItem();
            int maxPosition = holder.headerPager.getAdapter().getCount();
            int newPosition = currentPosition;
            if (maxPosition > 1 && currentPosition != maxPosition - 1) {
                newPosition = currentPosition + 1;

            }
            // The flag is cleared for the duration of setCurrentItem. Scroll-state changes
            // reported during the call then neither stop nor restart the ticker.
            autoScrolling = false;
            holder.headerPager.setCurrentItem(newPosition);
            autoScrolling = true;
        }
    }

    /**
     * Moves one page back and stays put on page 0.
     */
    private void scrollToPrevious(HeaderViewHolder holder) {
        if (holder.headerPager.getAdapter() != null) {

            int currentPosition = holder.headerPager.getCurrentItem();
            int newPosition = currentPosition;
            if (holder.headerPager.getAdapter().getCount() > 1 && currentPosition != 0) {
                newPosition = currentPosition - 1;
            }
            autoScrolling = false;
            holder.headerPager.setCurrentItem(newPosition);
            autoScrolling = true;
        }
    }

    public LandingAdapter(ItemClickListener itemClickListener, SliderPagerAdapter.SliderItemListener sliderListener) {
        this.itemClickListener = itemClickListener;
        this.sliderListener = sliderListener;
    }

    /**
     * Stops the timer. resumeAutoScroll starts a fresh one.
     */
    public void pauseAutoScroll() {
        if (sliderSubscription != null) {
            sliderSubscription.dispose();
        }
    }

    /**
     * Does nothing until the header has been bound with slider items. An existing subscription is
     * disposed first, so two timers never drive the pager at once.
     */
    public void resumeAutoScroll() {
        if (ticker != null) {
            if (sliderSubscription != null) {
                sliderSubscription.dispose();
            }
            sliderSubscription = ticker.subscribe();
        }
    }

    /**
     * The list is kept, not copied. The notified positions are shifted past the header, e.g. 3
     * cards notify positions 1, 2 and 3; cards beyond the old count are notified as inserted,
     * and those beyond the new count as removed.
     */
    public void setItems(List<Card> items) {
        final int oldCount = this.items.size();
        this.items = items;
        for (int i = 1; i < Math.min(oldCount, items.size())+1; i++) {
            notifyItemChanged(i);
        }
        if (items.size() > oldCount) {
            notifyItemRangeInserted(oldCount + 1, items.size() - oldCount);
        } else if (items.size() < oldCount) {
            notifyItemRangeRemoved(items.size() + 1, oldCount - items.size());
        }
    }

    public void setSliderItems(List<SliderItem> items) {
        this.sliderItems = items;
        // The header is always at adapter position 0.
        notifyItemChanged(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Dragging stops the ticker and settling subscribes again. The next automatic step therefore
     * comes 5 s after the pager starts settling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        //disable autoscrolling when user touches the viewpager
        if (autoScrolling && ticker != null) {
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                sliderSubscription.dispose();
            } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                sliderSubscription = ticker.subscribe();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public int getItemCount() {
        // Never below 1: with no cards the list still shows the header.
        return HEADER_COUNT + items.size();
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling.
     * <p>
     * <p>The default implementation of this method returns 0, making the assumption of
     * a single view type for the adapter. Unlike ListView adapters, types need not
     * be contiguous. Consider using id resources to uniquely identify item view types.
     *
     * @param position position to query
     * @return integer value identifying the type of the view needed to represent the item at
     * <code>position</code>. Type codes need not be contiguous.
     */
    @Override
    public int getItemViewType(int position) {
        // These codes must match the cases in onCreateViewHolder. Any layout not listed maps to 1
        // and is inflated as item_landing_small.
        if (position == 0) {
            // Header
            return 0;
        } else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_large) {
            // Large item
            return 2;
        } else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_project) {
            // Project item
            return 4;
        } else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_product) {
            // Product item
            return 5;
        } else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_ralnevio) {
            // Green power item
            return 6;
        } else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_whatsapp) {
            // WhatsApp item
            return 7;
        }else if (items.get(toItemIndex(position)).getLayout() == R.layout.item_landing_webview) {
            // Webview item
            return 8;
        } else {
            // Other item
            return 1;
        }
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Only type 0 is created as HeaderViewHolder and every other type as ViewHolder, so both
        // casts hold.
        if (viewType == 0) {
            bindHeader((HeaderViewHolder) holder);
        } else {
            bindItem((ViewHolder) holder, toItemIndex(position));
        }
    }


    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every card layout must contain item_tile_background, the one view ViewHolder requires.
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_header, parent, false));
            case 2:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_large, parent, false));
            case 4:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_project, parent, false));
            case 5:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_product, parent, false));
            case 6:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_ralnevio, parent, false));
            case 7:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_whatsapp, parent, false));
            case 8:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_webview, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_landing_small, parent, false));
        }
    }
}
