/*
 * Offers screen that shows offers grouped by selection in a ViewPager, one tab per group, with
 * filter and sort bottom sheets, favorite and share actions, and restoring of the scroll position.
 * Filter and sort callbacks update selectedFilter or sortOrder and ask the presenter to reload.
 * The presenter answers through showOffers, which rebuilds the pages and tab titles and then
 * applies a pending page and item position or a scroll reset. Sharing runs in stages:
 * showShareProgress opens a dialog, showShareCard binds the card view, its callback passes the
 * captured card to the presenter, and onExportFinished closes the dialog.
 */
package de.miritra.picapica.offer.all;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.category.Selection;
import app.offer.OfferItemViewModel;
import app.offer.OfferListItem;
import app.offer.OfferShareHelper;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.picapica.offer.all.smarttab.PositionProvider;
import de.miritra.picapica.offer.detail.OfferViewHolder;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AllOffersListFragment extends AllOffersBaseFragment implements PositionProvider, AllOffersPagerAdapter.Callback, FilterBottomDialogFragment.FilterListener, SortBottomDialogFragment.SortListener {

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Card view that is made visible for sharing and hidden again after it is captured.
     */
    @BindView(R.id.card_share)
    View cardShare;

    @BindView(R.id.sortBtn)
    Button sortBtn;

    @BindView(R.id.filterBtn)
    Button filterBtn;

    private AllOffersPagerAdapter pagerAdapter;

    /**
     * Set through setPageListener; the pager's listener forwards events only while this is
     * non-null.
     */
    private PositionProvider.PageListener pageChangeListener;

    private ProgressDialog progressDialog;

    /**
     * Filter and sort changes set this flag so the next showOffers scrolls the current list to the
     * top. onFavoriteClicked clears it so that a favorite toggle keeps the scroll position.
     */
    private boolean resetScroll = false;
    /**
     * Both dialogs are created once per fragment instance, with this fragment as listener, and are
     * reused on each click.
     */
    private FilterBottomDialogFragment filterDialog = FilterBottomDialogFragment.newInstance(this);
    private SortBottomDialogFragment sortDialog = SortBottomDialogFragment.newInstance(this);

    /**
     * Page and first visible item restored from saved state. showOffers applies them once the
     * pages exist, and each is reset to zero after use.
     */
    private int pendingPage = 0;
    private int pendingPosition = 0;
    /**
     * Id of the selection whose tab should open first, zero when none was given. It is read from
     * the arguments only on a fresh start, so after recreation it stays zero.
     */
    private long categoryId = 0;

    /**
     * Null means no filter; the value is passed to loadOffers together with sortOrder.
     */
    private String selectedFilter;

    /**
     * Sort key passed to loadOffers. The sort callbacks set one of three values, and
     * updateSortLabel maps each of them to a button label.
     */
    private String sortOrder = "new";

    /**
     * A null categoryId is stored as 0, the same as no preselected category.
     */
    public static AllOffersListFragment newInstance(Long categoryId) {
        Bundle args = new Bundle();
        args.putLong("category_id", categoryId != null ? categoryId : 0);
        AllOffersListFragment fragment = new AllOffersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requireActivity().setTitle(R.string.drawer_item_all_offers);
    }

    @Override
    protected void setupContent() {
        setupPager();
    }

    @Override
    public void setCurrentPosition(int position) {
        pager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);


        // On recreation the page and list position written by onSaveInstanceState are restored,
        // and the category argument is not read.
        if (savedInstanceState != null) {
            pendingPage = savedInstanceState.getInt("page", 0);
            pendingPosition = savedInstanceState.getInt("position", 0);
        } else {
            categoryId = getArguments() != null ? getArguments().getLong("category_id", 0) : 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_offers_pager, container, false);
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 while the pager field is unset.
        return pager != null ? pager.getCurrentItem() : 0;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public Map<View, String> getSharedElements(long offerId) {

        // Finds the offer's row in the current page's list and maps the row's child views to
        // transition names.
        int pos = pagerAdapter.getOfferPosition(offerId);
        View itemView = pagerAdapter.getCurrentRecyclerView().getLayoutManager().findViewByPosition(pos);

        Map<View, String> out = new HashMap<>();

        // transition names are only assigned before API 24
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            out.put(itemView.findViewById(R.id.image), "offerImage");
            out.put(itemView.findViewById(R.id.company_logo), "companyLogo");
            out.put(itemView.findViewById(R.id.company_name), "companyName");
            out.put(itemView.findViewById(R.id.description), "offerDescription");
            out.put(itemView.findViewById(R.id.card_front), "card");
            out.put(itemView.findViewById(R.id.logo_shadow), "logoShadow");
            out.put(itemView.findViewById(R.id.image), "offerImage");
            out.put(itemView.findViewById(R.id.image), "offerImage");
            View newOfferBadge = itemView.findViewById(R.id.new_offer_badge);
            // A badge joins the transition only while it is visible on this row.
            if (newOfferBadge.getVisibility() == View.VISIBLE) {
                out.put(newOfferBadge, "newOffer");
            }
            View couponBadge = itemView.findViewById(R.id.coupon_badge);
            if (couponBadge.getVisibility() == View.VISIBLE) {
                out.put(couponBadge, "couponBadge");
            }
        }

        return out;
    }

    @Override
    public void onFavoriteClicked(OfferListItem item) {
        // Clearing resetScroll stops the next showOffers from scrolling the list back to the top.
        resetScroll = false;
        getPresenter().toggleFavorite(item.getOfferId());
    }

    @Override
    public void onShareClicked(OfferListItem item) {
        getPresenter().onShareClicked(item.getOfferId());
    }

    @Override
    public void onExportFinished() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setPageListener(PositionProvider.PageListener listener) {
        pageChangeListener = listener;
    }

    @Override
    public void onOfferClicked(OfferListItem item) {
        // Clicks are ignored while the pager is disabled.
        if (pager.isEnabled()) {
            getPresenter().onOfferSelected(item.getOfferId());
        }
    }

    @Override
    public void showShareProgress() {
        // The dialog is kept in a field so that onExportFinished can dismiss it.
        progressDialog = ProgressDialog.show(
                getActivity(),
                getString(R.string.share_dialog_title),
                getString(R.string.share_dialog_message)
        );
    }

    @Override
    public void showShareCard(OfferListItem item) {
        Log.d("Share", "On Share clicked");
        OfferItemViewModel vm = new OfferItemViewModel(item, getActivity());
        // The card is set up as a compact card without details, then made visible and bound.
        // onShareCardDismissed is given to the holder as its callback.
        vm.setDetailed(false);
        vm.setDetailsVisibility(View.GONE);

        cardShare.setVisibility(View.VISIBLE);

        new OfferViewHolder(cardShare, this::onShareCardDismissed).bind(vm);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the pager page and the first visible item of the current page's list; onCreate
        // reads both back into pendingPage and pendingPosition.
        if (pager != null) {
            outState.putInt("page", pager.getCurrentItem());
        }
        if (pagerAdapter != null && pagerAdapter.getCurrentRecyclerView() != null) {
            outState.putInt("position", ((LinearLayoutManager) pagerAdapter.getCurrentRecyclerView().getLayoutManager()).findFirstVisibleItemPosition());
        }
    }

    @Override
    public void onMore(OfferListItem item) {
        if (pager.isEnabled()) {
            getPresenter().onOfferSelected(item.getOfferId());
        }
    }

    private void onShareCardDismissed() {
        // The capture is taken while the card is still visible, and the card is hidden afterwards.
        getPresenter().onShareCardReady(OfferShareHelper.captureView(cardShare));
        cardShare.setVisibility(View.GONE);
    }

    public void markFilterActive() {
        // Any filter choice also marks the list for a scroll reset and puts the active-filter
        // text, parsed as HTML, on the button.
        resetScroll = true;
        filterBtn.setText(Html.fromHtml(getString(R.string.filter_active)));
    }

    public void updateSortLabel() {

        // A value not listed here leaves the label unchanged.
        switch (sortOrder) {
            case "new":
                sortBtn.setText(R.string.sort_new);
                break;
            case "top_rated":
                sortBtn.setText(R.string.sort_offer_top);
                break;
            case "name_asc":
                sortBtn.setText(R.string.sort_name_asc);
                break;
            default:
        }

    }

    private void setupPager() {

        // The adapter calls back into this fragment for item events. The tab layout gets this
        // fragment as its PositionProvider, which reads and sets the current page.
        pagerAdapter = new AllOffersPagerAdapter(this, this);
        pager.setAdapter(pagerAdapter);
        smartTabLayout.setPositionProvider(this);

        // Forwards every pager event to pageChangeListener; events that arrive before a listener
        // is set are dropped.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    @OnClick
    public void onFilterClicked() {
        // getFragmentManager is null while the fragment is detached, and the click is then
        // ignored.
        if (getFragmentManager() != null) {
            filterDialog.show(getFragmentManager(), FilterBottomDialogFragment.fragmentTag);
        }
    }

    @OnClick
    public void onSortClicked() {
        if (getFragmentManager() != null) {
            sortDialog.show(getFragmentManager(), SortBottomDialogFragment.fragmentTag);
        }
    }

    /**
     * Each filter callback stores its key, marks the filter active and reloads with the current
     * sort order.
     */
    @Override
    public void onFilterCouponClicked() {
        selectedFilter = "coupon";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onFilterOfferAmountEuroClicked() {
        selectedFilter = "amounteuro";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onFilterOfferAmountPercentClicked() {
        selectedFilter = "amountpercent";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onFilterOfferEndingSoonClicked() {
        selectedFilter = "endingsoon";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);

    }

    @Override
    public void onFilterOfferSpecialClicked() {
        selectedFilter = "special";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onFilterOnlineOfferClicked() {
        selectedFilter = "onlineoffer";
        markFilterActive();
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    /**
     * Each sort change keeps the current filter and requests a scroll reset.
     */
    @Override
    public void onSortNew() {
        sortOrder = "new";
        resetScroll = true;
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onSortToprated() {
        sortOrder = "top_rated";
        resetScroll = true;
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void onSortAsc() {
        sortOrder = "name_asc";
        resetScroll = true;
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    public void clearFilter() {
        // Clearing puts the plain label back on the button and reloads with no filter but the
        // current sort.
        resetScroll = true;
        selectedFilter = null;
        filterBtn.setText(R.string.filter);
        getPresenter().loadOffers(selectedFilter, sortOrder);
    }

    @Override
    protected View getSecondaryView() {
        // This screen has no secondary view, so the base class skips it.
        return null;
    }

    @Override
    protected View getPagerView() {
        return pager;
    }


    private void scrollToPendingPosition() {
        // Runs as a posted task; the position is cleared only when a list exists to apply it to.
        if (pagerAdapter != null && pagerAdapter.getCurrentRecyclerView() != null) {
            ((LinearLayoutManager) pagerAdapter.getCurrentRecyclerView().getLayoutManager()).scrollToPositionWithOffset(pendingPosition, 0);
            pendingPosition = 0;
        }
    }

    @Override
    public void showOffers(Map<Selection, List<OfferListItem>> data) {
        // Hides any loading or empty overlay first.
        super.showOffers(data);

        updateSortLabel();

        // LinkedHashMap keeps the presenter's order, so each page index matches its tab index. The
        // placeholder selection is titled with the all-offers string, and two selections with the
        // same title would merge into one page.
        Map<String, List<OfferListItem>> out = new LinkedHashMap<>();
        for (Map.Entry<Selection, List<OfferListItem>> entry : data.entrySet()) {
            out.put(entry.getKey().isPlaceholder() ? getString(R.string.all_offers) : entry.getKey().getName(), entry.getValue());
            // pendingPage is the matching entry's index, the size after insertion minus one.
            if (entry.getKey().getId() == categoryId) {
                // With selections of ids 5 and 7 and categoryId 7, out holds two entries after 7
                // is added, so pendingPage becomes 1.
                pendingPage = out.size() - 1;
            }
        }
        pagerAdapter.setOffers(out);
        smartTabLayout.setTitles(new ArrayList<>(out.keySet()));
        // The page is set only when it is above 0, and the pending value is cleared after it is
        // applied.
        if (pendingPage > 0) {
            pager.setCurrentItem(pendingPage);
            pendingPage = 0;
        }

        if (pendingPosition > 0) {
            // Posted so that the scroll runs on a later pass of the pager's message queue, after
            // this update.
            pager.post(this::scrollToPendingPosition);
        }

        // A filter or sort change scrolls the current list to the top and drops any pending
        // restore. The flag is cleared even when no list exists yet.
        if (resetScroll) {
            if (pagerAdapter != null && pagerAdapter.getCurrentRecyclerView() != null) {
                ((LinearLayoutManager) pagerAdapter.getCurrentRecyclerView().getLayoutManager()).scrollToPositionWithOffset(0, 0);
                pendingPosition = 0;
                pendingPage = 0;
            }
            resetScroll = false;
        }

    }

}
