package finder;

import company.db.CompanyLocationSummary;

import java.util.List;

/**
 * The offer finder map.
 */
public interface OfferFinderView {

    /**
     * Asks the user for the fine location permission (request code 2).
     */
    void requestLocationPermission();

    /**
     * Shows the locations as markers; the selected one, if any, is centred and opened.
     */
    void showLocations(List<CompanyLocationSummary> locations, CompanyLocationSummary selected);

    /**
     * The location permission is granted: the map shows the user's position.
     */
    void onMapAvailable();
}
