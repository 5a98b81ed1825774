/*
 * Abstract offers fragment that switches a shared loading overlay and empty-state view on and off
 * around a pager and an optional secondary view, both supplied by the subclass. It also sends the
 * search and tutorial menu items to the presenter. The presenter drives it through showLoading,
 * showEmptyState and showOffers. Each of these checks the flags progressShown and noContentShown
 * and calls showProgress or showNoContent only when the requested state differs from the recorded
 * one. Subclasses supply setupContent, getPagerView and getSecondaryView; setupContent runs from
 * onViewCreated, once the fragment's view exists.
 */
package de.miritra.picapica.offer.all;

import app.map.presenter.MapPresenter;
import app.map.presenter.MapView;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import app.category.Selection;
import app.offer.OfferListItem;

import butterknife.BindView;

import de.miritra.picapica.offer.all.smarttab.SmartTabLayout;
import de.stadtwerke.herne.R;

import java.util.List;
import java.util.Map;

import mvp.BaseMvpFragment;

public abstract class AllOffersBaseFragment extends BaseMvpFragment<MapPresenter> implements MapView {
    @BindView(R.id.viewpagertab)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.filterbar)
    RelativeLayout filterbar;

    @BindView(R.id.progress_overlay)
    View progressOverlay;
    @BindView(R.id.progress)
    View progress;
    @BindView(R.id.no_content)
    View noContent;

    /**
     * These hold the last value passed to showProgress and showNoContent, so the view callbacks
     * can skip repeated visibility changes.
     */
    private boolean progressShown = false;
    private boolean noContentShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into the same Menu, tutorial items first.
        inflater.inflate(R.menu.tutorial_menu, menu);
        inflater.inflate(R.menu.all_offers_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.search:
                getPresenter().onSearchClicked();
                return true;
            case R.id.action_tutorial:
                getPresenter().onTutorialClicked();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoading() {

        // The empty state is cleared explicitly because showProgress(true) hides the noContent
        // view but leaves noContentShown true.
        if (noContentShown) {
            showNoContent(false);
        }

        if (!progressShown) {
            showProgress(true);
        }
    }

    @Override
    public void showEmptyState() {
        // Clearing progress first resets progressShown and makes the content visible.
        // showNoContent(true) then hides the pager and tabs again, while the filter bar stays
        // visible as showProgress(false) left it.
        if (progressShown) {
            showProgress(false);
        }

        if (!noContentShown) {
            showNoContent(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupContent();
    }

    protected abstract void setupContent();

    /**
     * Records the flag, then swaps content and spinner. Showing sets the pager INVISIBLE so it
     * keeps its layout space, sets the tabs and filter bar GONE, and shows the half-transparent
     * overlay with the spinner. Hiding reverses this but leaves noContent untouched.
     */
    public void showProgress(boolean show) {
        this.progressShown = show;
        if (show) {
            getPagerView().setVisibility(View.INVISIBLE);
            smartTabLayout.setVisibility(View.GONE);
            filterbar.setVisibility(View.GONE);
            noContent.setVisibility(View.INVISIBLE);
            // The secondary view is optional; a subclass may return null.
            if (getSecondaryView() != null) {
                getSecondaryView().setVisibility(View.INVISIBLE);
            }
            progress.setVisibility(View.VISIBLE);
            progressOverlay.setVisibility(View.VISIBLE);
            progressOverlay.setAlpha(0.5f);
        } else {
            progressOverlay.setVisibility(View.INVISIBLE);
            progress.setVisibility(View.INVISIBLE);
            getPagerView().setVisibility(View.VISIBLE);
            smartTabLayout.setVisibility(View.VISIBLE);
            filterbar.setVisibility(View.VISIBLE);
            if (getSecondaryView() != null) {
                getSecondaryView().setVisibility(View.VISIBLE);
            }
        }
    }

    protected abstract View getSecondaryView();

    protected abstract View getPagerView();

    /**
     * Works like showProgress but shows the no-content view over the overlay with the spinner
     * hidden. Showing leaves the filter bar's visibility unchanged, and hiding restores all
     * content views and hides both overlays.
     */
    public void showNoContent(boolean show) {
        this.noContentShown = show;
        if (show) {
            getPagerView().setVisibility(View.INVISIBLE);
            smartTabLayout.setVisibility(View.GONE);
            if (getSecondaryView() != null) {
                getSecondaryView().setVisibility(View.INVISIBLE);
            }
            progress.setVisibility(View.INVISIBLE);
            progressOverlay.setVisibility(View.VISIBLE);
            progressOverlay.setAlpha(0.5f);
            noContent.setVisibility(View.VISIBLE);
        } else {
            getPagerView().setVisibility(View.VISIBLE);
            smartTabLayout.setVisibility(View.VISIBLE);
            filterbar.setVisibility(View.VISIBLE);
            if (getSecondaryView() != null) {
                getSecondaryView().setVisibility(View.VISIBLE);
            }
            progress.setVisibility(View.INVISIBLE);
            progressOverlay.setVisibility(View.INVISIBLE);
            noContent.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showOffers(Map<Selection, List<OfferListItem>> data) {

        // Clears whichever overlay is recorded as shown so the content becomes visible; subclasses
        // call this before filling their views.
        if (progressShown) {
            showProgress(false);
        }
        if (noContentShown) {
            showNoContent(false);
        }
    }
}
