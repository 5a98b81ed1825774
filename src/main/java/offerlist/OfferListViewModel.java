package offerlist;

import android.os.Bundle;

import android.util.Pair;

import app.di.Navigator;
import app.favorite.FavoriteStore;
import app.offer.OfferListItem;
import app.offer.OfferRepository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import offers.OfferListView;

import presenter.BasePresenter;

import settings.SettingsRepository;

/**
 * Presenter of an offer list: shows the items of observeItems() (here the offers matching the
 * search query), toggles favourites (for a registered customer), opens offers and shares an offer
 * as an image.
 */
public class OfferListViewModel extends BasePresenter<OfferListView> {

    private static final int TASK_LOAD = 101;
    private static final int TASK_FAVORITE = 102;
    private static final int TASK_SHARE = 103;

    protected final OfferRepository repository;

    /**
     * Loads the list again.
     */
    protected final Loader loader = () -> start(TASK_LOAD);

    private final SettingsRepository settingsRepository;
    private final FavoriteStore favoriteStore;
    private final Navigator navigator;

    /**
     * This is null until search() is called, so the first load asks searchOffers for null.
     */
    private String query;

    public OfferListViewModel(final OfferRepository repository, final SettingsRepository settingsRepository,
                              final FavoriteStore favoriteStore, final Navigator navigator) {
        this.repository = repository;
        this.settingsRepository = settingsRepository;
        this.favoriteStore = favoriteStore;
        this.navigator = navigator;
    }

    /**
     * The offers the list shows.
     */
    protected Flowable<List<OfferListItem>> observeItems() {
        return repository.searchOffers(query);
    }

    /**
     * Shows the offers that match the query.
     */
    public void search(final String query) {
        this.query = query;
        // start() disposes the running load and calls observeItems again, so the new query takes
        // effect.
        loader.reload();
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        restartableFlowable(TASK_LOAD, () -> observeItems().observeOn(AndroidSchedulers.mainThread()),
                OfferListViewModel::showItems);
        // With saved state, restartable() restarts the load only if it was requested. Starting it
        // here as well would run it twice.
        if (savedState == null) {
            start(TASK_LOAD);
        }
    }

    /**
     * Adds or removes the offer from the favourites; asks for a login or a customer first.
     */
    public void toggleFavorite(final long offerId) {
        // Each value is read once as a snapshot. A second call restarts TASK_FAVORITE and disposes
        // a toggle still in progress.
        restartable(TASK_FAVORITE, () -> Single
                .zip(settingsRepository.isRegistered().firstOrError(),
                        settingsRepository.isDataStorageAccepted().firstOrError(), Pair::new)
                .flatMapCompletable(state -> {
                    // A login comes before the data storage consent. The favourite is toggled only
                    // when both are given.
                    if (!state.first) {
                        navigator.openLoginPrompt();
                    } else if (!state.second) {
                        navigator.requireCustomer();
                    } else {
                        return favoriteStore.toggle(offerId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(() -> runOnView(OfferListView::refreshOffers));
                    }
                    // The prompt branches complete without toggling or refreshing.
                    return Completable.complete();
                })
                .subscribe());
        start(TASK_FAVORITE);
    }

    public void openOffer(final long offerId) {
        // This waits for an attached view, because the navigator is given the view.
        runOnView(view -> navigator.openOffer(offerId, false, view));
    }

    /**
     * Renders the offer's share card on the view; it comes back through onShareCardRendered.
     */
    public void requestShare(final long offerId) {
        // Only the first offer found is shared. The dialog is shown before rendering, and
        // onShareCardRendered hides it again.
        restartableFlowableFirst(TASK_SHARE, () -> repository.findOffer(offerId).observeOn(AndroidSchedulers.mainThread()),
                (view, offer) -> {
                    view.showShareDialog();
                    view.shareOffer(offer);
                });
        start(TASK_SHARE);
    }

    public void onShareCardRendered(final File file) {
        // Hiding waits for a view, but the file is shared at once.
        runOnView(OfferListView::hideProgress);
        navigator.shareFile(file);
    }

    private static void showItems(final OfferListView view, final List<OfferListItem> items) {
        if (items.isEmpty()) {
            view.showEmptyMessage();
        } else {
            view.showOffers(items);
        }
    }

    /**
     * Starts the load of the list again.
     */
    protected interface Loader {
        void reload();
    }
}
