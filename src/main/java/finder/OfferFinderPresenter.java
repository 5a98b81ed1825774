/*
 * Presents company locations on a map and tracks one selected location by id, with -1 meaning
 * none. onCreate restores the selection, starts the location load whose results replace the cached
 * list, and either enables the map or asks for permission. openLocation finds the id in that list
 * and navigates to the matching location's offer.
 */
package finder;

import android.os.Bundle;

import app.di.Navigator;
import app.di.PermissionChecker;
import app.offer.OfferListItem;
import app.offer.OfferRepository;

import companies.CompanyLocationRepository;
import company.db.CompanyLocationSummary;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

import presenter.BasePresenter;

/**
 * Shows the company locations on the map, keeps the selected one and opens its offer.
 */
public class OfferFinderPresenter extends BasePresenter<OfferFinderView> {

    private static final int LOAD_LOCATIONS = 1;
    private static final int OPEN_OFFER = 2;
    private static final String SELECTED = "SELECTED";

    private final Lazy<OfferRepository> offerRepository;
    private final CompanyLocationRepository locationRepository;
    private final PermissionChecker permissionChecker;
    private final Navigator navigator;

    /**
     * -1 is the no-selection marker; onSave and onCreate carry the value across recreation.
     */
    private long selectedId = -1L;
    /**
     * Empty until the first load result, so before that find returns null and openLocation does
     * nothing.
     */
    private List<CompanyLocationSummary> locations = Collections.emptyList();

    public OfferFinderPresenter(final Lazy<OfferRepository> offerRepository,
                                final CompanyLocationRepository locationRepository,
                                final PermissionChecker permissionChecker, final Navigator navigator) {
        this.offerRepository = offerRepository;
        this.locationRepository = locationRepository;
        this.permissionChecker = permissionChecker;
        this.navigator = navigator;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        if (savedState != null) {
            selectedId = savedState.getLong(SELECTED, -1L);
        }
        restartableFlowable(LOAD_LOCATIONS,
                () -> locationRepository.getLocationSummaries().observeOn(AndroidSchedulers.mainThread()),
                this::showLocations);
        start(LOAD_LOCATIONS);

        if (permissionChecker.hasLocationPermission()) {
            runOnView(OfferFinderView::onMapAvailable);
        } else {
            runOnView(OfferFinderView::requestLocationPermission);
        }
    }

    @Override
    protected void onSave(final Bundle state) {
        super.onSave(state);
        state.putLong(SELECTED, selectedId);
    }

    private void showLocations(final OfferFinderView view, final List<CompanyLocationSummary> locations) {
        this.locations = locations;
        // The selection passed on is null when no cached location has selectedId, for example -1
        // or an id missing from the new list.
        view.showLocations(locations, find(selectedId));
    }

    private CompanyLocationSummary find(final long locationId) {
        for (final CompanyLocationSummary location : locations) {
            if (location.getId() == locationId) {
                return location;
            }
        }
        return null;
    }

    /**
     * The location to select when the map first shows; null selects none. A restored selection
     * wins.
     */
    public void setInitialLocation(final Long locationId) {
        // Example: a restored id 7 followed by an initial id 3 keeps 7; with no restored id, 3 is
        // taken. A null argument changes nothing.
        if (locationId != null && selectedId == -1L) {
            selectedId = locationId;
        }
    }

    /**
     * Remembers the tapped marker; -1 clears the selection.
     */
    public void selectLocation(final Long locationId) {
        // The Long is unboxed on assignment, so a null argument throws; the view is not updated
        // here, and the next location result shows the new selection.
        selectedId = locationId;
    }

    /**
     * Opens the offer of the location's company, if it is still valid.
     */
    public void openLocation(final Long locationId) {
        // Only ids in the last loaded list open anything; an unknown id returns without a call.
        final CompanyLocationSummary location = find(locationId);
        if (location != null) {
            // The offer repository is taken from the Lazy on first use, queried by the location's
            // offer id, and its result is handled on the main thread.
            restartableFlowableFirst(OPEN_OFFER,
                    () -> offerRepository.get().findOffer(location.getOfferId()).observeOn(AndroidSchedulers.mainThread()),
                    this::openOffer);
            start(OPEN_OFFER);
        }
    }

    private void openOffer(final OfferFinderView view, final OfferListItem offer) {
        // Navigation uses the id carried by the loaded offer, not the location id.
        navigator.openOffer(offer.getOfferId());
    }

    /**
     * Shows the user's position once the permission is granted.
     */
    public void onLocationPermissionResult(final boolean granted) {
        // A denial does nothing here; the map stays unavailable and this method does not ask
        // again.
        if (granted) {
            runOnView(OfferFinderView::onMapAvailable);
        }
    }
}
