/*
 * Drives the map screen: it loads filtered offers into the view, shows a single offer as a share
 * card, toggles favorites after account checks, and routes navigation through the Navigator. Work
 * runs as numbered commands registered with the base presenter and started by id. onCreate
 * registers marker loading, and loadOffers restarts it with the current query and sort order.
 * Results are observed on the main thread and handed to the attached view. The markersByType
 * instance is emitted first and serves as the loading signal.
 */
package app.map.presenter;

import android.os.Bundle;
import android.util.Pair;

import presenter.BasePresenter;

import app.category.Selection;

import app.favorite.FavoriteStore;

import app.di.Navigator;

import tutorial.TutorialType;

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
     * Ids passed to the restartable registrations and to start; a given id always names the same
     * kind of work.
     */
    private static final int COMMAND_LOAD_ALL = 1;
    private static final int COMMAND_LOAD_SINGLE = 3;
    private static final int COMMAND_TOGGLE_FAVORITE = 2;

    private final OfferRepository offerRepository;
    private final SettingsRepository settingsRepository;
    private final FavoriteStore favoriteStore;
    private final Navigator navigator;

    /**
     * Read by queryMarkers each time the load command runs. The query is null and the sort order
     * is "new" until loadOffers changes them.
     */
    private String query = null;
    private String sortOrder = "new";

    /**
     * Nothing in this class adds entries to it. It exists only as the first item of the marker
     * stream, so deliverMarkers can pick out the loading emission by reference.
     */
    private final Map<Selection, List<OfferListItem>> markersByType = new HashMap<>();

    public MapPresenter(OfferRepository offerRepository, SettingsRepository settingsRepository,
                        FavoriteStore favoriteStore, Navigator navigator) {
        this.offerRepository = offerRepository;
        this.settingsRepository = settingsRepository;
        this.favoriteStore = favoriteStore;
        this.navigator = navigator;
    }

    public void onShareCardReady(File destination) {
        // The view is told the export has finished before the share flow opens.
        runOnView(MapView::onExportFinished);
        navigator.shareFile(destination);
    }

    public void toggleFavorite(long offerId) {
        // The command is registered again on every call, so its factory captures this offerId
        // before start runs it.
        restartable(COMMAND_TOGGLE_FAVORITE, () -> checkAccountAndToggle(offerId));
        start(COMMAND_TOGGLE_FAVORITE);
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);

        // Registered on every create so start in loadOffers always finds it; it is started
        // here only when there is no saved state.
        restartableFlowable(COMMAND_LOAD_ALL, this::queryMarkers, this::deliverMarkers);

        if (savedState == null) {
            start(COMMAND_LOAD_ALL);
        }
    }

    /**
     * Both fields are set before start, so queryMarkers builds its query from the new values when
     * the command runs.
     */
    public void loadOffers(String query, String sortOrder) {
        this.query = query;
        this.sortOrder = sortOrder;
        start(COMMAND_LOAD_ALL);
    }

    public void onOfferSelected(long offerId) {
        runOnView(view -> deliverPage(offerId, view));
    }

    public void onShareClicked(long offerId) {
        // The command is registered again on every click so the factory captures this offerId.
        // deliverItem is static and uses only the view and the offer.
        restartableFlowableFirst(COMMAND_LOAD_SINGLE, () -> fetchItem(offerId), MapPresenter::deliverItem);
        start(COMMAND_LOAD_SINGLE);
    }

    public void onTutorialClicked() {
        navigator.openTutorial(TutorialType.OFFERS, true);
    }

    public void onSearchClicked() {
        navigator.openSearch();
    }

    private Disposable checkAccountAndToggle(long offerId) {
        // Takes the first value of each settings stream and pairs them as (registered,
        // dataStorageAccepted). If either stream completes with no value, firstOrError fails the
        // Single instead of emitting.
        return Single
                .zip(settingsRepository.isRegistered().firstOrError(), settingsRepository.isDataStorageAccepted().firstOrError(), Pair::new)
                .subscribe(result -> handleAccountState(offerId, result));
    }

    private void deliverPage(long offerId, MapView view) throws Exception {
        navigator.openOffer(offerId, false, view);
    }

    private Flowable queryMarkers() {
        // markersByType is handed to startWith; deliverMarkers recognises that exact instance by identity.
        return offerRepository.getFilteredOffers(query, sortOrder)
                .startWith(markersByType)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void deliverMarkers(MapView view, Map result) throws Exception {
        // Identity check, not equals: getting the presenter's own map back means the offers are
        // still loading.
        if (result == markersByType) {
            view.showLoading();
        } else {
            Map<Selection, List<OfferListItem>> snapshot = result;

            // An empty map from the repository means no offers matched, which is shown as the
            // empty state rather than as loading.
            if (snapshot.isEmpty()) {
                view.showEmptyState();
            } else {
                view.showOffers(snapshot);
            }
        }
    }

    private Flowable fetchItem(long offerId) {
        return offerRepository.findOffer(offerId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static void deliverItem(MapView view, OfferListItem offer) throws Exception {
        // Progress is shown first, then the card. Both calls run on the main thread because
        // fetchItem observes there.
        view.showShareProgress();
        view.showShareCard(offer);
    }

    /**
     * Checks run in order: no account opens the login prompt, and an account without data-storage
     * consent goes to requireCustomer. The favorite is toggled only when both are true. For
     * example, (true, false) stops at requireCustomer.
     */
    private void handleAccountState(long offerId, Pair result) throws Exception {
        boolean hasAccount = (Boolean) result.first;
        if (!hasAccount) {
            navigator.openLoginPrompt();
            return;
        }

        boolean dataStorageAccepted = (Boolean) result.second;
        if (!dataStorageAccepted) {
            navigator.requireCustomer();
            return;
        }

        // The result of the toggle is not observed; subscribe only starts it.
        favoriteStore.toggle(offerId).subscribe();
    }
}
