package app.map.presenter;

import android.os.Bundle;
import android.util.Pair;

import presenter.BasePresenter;

import app.category.Selection;

import app.favorite.FavoriteStore;

import app.di.Navigator;

import xc.TutorialType;

import app.offer.OfferListItem;

import app.offer.OfferRepository;

import settings.SettingsRepository;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public class MapPresenter extends BasePresenter<MapView> {

    /**
     * Ids of the restartables registered in this presenter; each id identifies one registration.
     */
    private static final int COMMAND_LOAD_ALL = 1;
    private static final int COMMAND_LOAD_SINGLE = 3;
    private static final int COMMAND_LOAD_REMOTE = 2;

    private final OfferRepository dataSource;
    private final SettingsRepository accountManager;
    private final FavoriteStore fileStore;
    private final Navigator viewController;

    private String query = null;
    private String sortOrder = "new";

    private final Map<Selection, List<OfferListItem>> markersByType = new HashMap<>();

    public MapPresenter(OfferRepository dataSource, SettingsRepository accountManager,
                        FavoriteStore fileStore, Navigator viewController) {
        this.dataSource = dataSource;
        this.accountManager = accountManager;
        this.fileStore = fileStore;
        this.viewController = viewController;
    }

    public void exportTo(File destination) {
        runOnView(MapView::onExportFinished);
        viewController.openFile(destination);
    }

    public void refresh(long initialItemID) {
        // Registered again on each call so the lambda captures the new item id before starting.
        restartable(COMMAND_LOAD_REMOTE, () -> checkStatusAndLoad(initialItemID));
        start(COMMAND_LOAD_REMOTE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered on every create so start in setSearchParams always finds it; it is started
        // here only when there is no saved state.
        restartableLatestCache(COMMAND_LOAD_ALL, this::queryMarkers, this::deliverMarkers);

        if (savedState == null) {
            start(COMMAND_LOAD_ALL);
        }
    }

    public void setSearchParams(String query, String sortOrder) {
        this.query = query;
        this.sortOrder = sortOrder;
        // queryMarkers reads query and sortOrder when it runs, so the fields must be set before
        // start.
        start(COMMAND_LOAD_ALL);
    }

    public void requestItem(long markerId) {
        runOnView(view -> deliverPage(markerId, view));
    }

    public void loadDetails(long markerId) {
        // Registered again so the lambda captures this marker id.
        restartableFirst(COMMAND_LOAD_SINGLE, () -> fetchItem(markerId), MapPresenter::deliverItem);
        start(COMMAND_LOAD_SINGLE);
    }

    public void showOffers() {
        viewController.openTutorial(TutorialType.OFFERS, true);
    }

    public void onSearchClicked() {
        viewController.openSearch();
    }

    /**
     * Same as exportTo().
     */
    public void onShareCardReady(File destination) {
        exportTo(destination);
    }

    /**
     * Same as refresh().
     */
    public void onOfferAction(long initialItemID) {
        refresh(initialItemID);
    }

    /**
     * Same as setSearchParams().
     */
    public void loadOffers(String query, String sortOrder) {
        setSearchParams(query, sortOrder);
    }

    /**
     * Same as requestItem().
     */
    public void onOfferSelected(long markerId) {
        requestItem(markerId);
    }

    /**
     * Same as loadDetails().
     */
    public void onOfferSecondaryAction(long markerId) {
        loadDetails(markerId);
    }

    /**
     * Same as showOffers().
     */
    public void onTutorialClicked() {
        showOffers();
    }

    private Disposable checkStatusAndLoad(long itemIndex) {
        // Only the first value of each stream is used. An empty stream turns into an error, and
        // later account or location changes don't trigger another load.
        return Single
                .zip(accountManager.isRegistered().firstOrError(), accountManager.isDataStorageAccepted().firstOrError(), Pair::new)
                .subscribe(result -> handleLocationState(itemIndex, result));
    }

    private void deliverPage(long itemIndex, MapView view) throws Exception {
        viewController.openOffer(itemIndex, false, view);
    }

    private Flowable queryMarkers() {
        // markersByType is handed to W; deliverMarkers recognises that exact instance by identity.
        return dataSource.getFilteredOffers(query, sortOrder)
                .startWith(markersByType)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void deliverMarkers(MapView view, Map result) throws Exception {
        // Identity check, not equals: getting the presenter's own map back means the view keeps
        // its current markers.
        if (result == markersByType) {
            view.showUnchanged();
        } else {
            Map<Selection, List<OfferListItem>> snapshot = result;

            if (snapshot.isEmpty()) {
                view.showEmptyState();
            } else {
                view.showOffers(snapshot);
            }
        }
    }

    private Flowable fetchItem(long itemIndex) {
        return dataSource.findOffer(itemIndex)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void deliverItem(MapView view, OfferListItem offer) throws Exception {
        view.showLoading();
        view.showItem(offer);
    }

    private void handleLocationState(long itemIndex, Pair result) throws Exception {
        boolean hasAccount = (Boolean) result.first;
        // The account check comes before the location check, so without an account location is
        // never reported.
        if (!hasAccount) {
            viewController.showAccountRequired();
            return;
        }

        boolean locEnabled = (Boolean) result.second;
        if (!locEnabled) {
            viewController.showLocationRequired();
            return;
        }

        fileStore.toggle(itemIndex).subscribe();
    }
}
