/*
 * Shows company locations as markers on a MapView and forwards marker, map and info-window clicks
 * to OfferFinderPresenter. The map arrives asynchronously through getMapAsync. Requests the
 * presenter makes before then, a location list or enabling the my-location layer, are kept in
 * fields and applied in setupMap once onMapReady has stored the map. Each marker's title carries
 * the location id, which the click handlers and LocationInfoWindowAdapter parse back. The fragment
 * also forwards its lifecycle calls to the MapView and passes the fine-location permission result
 * on to the presenter.
 */
package de.miritra.picapica.offer.finder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.MarkerOptions;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import company.db.CompanyLocationSummary;

import de.stadtwerke.herne.R;

import finder.OfferFinderPresenter;
import finder.OfferFinderView;

import java.util.List;

import mvp.BaseMvpFragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class OfferFinderFragment extends BaseMvpFragment<OfferFinderPresenter> implements OfferFinderView {

	@BindView(R.id.mapview) MapView mapView;

	private GoogleMap map;

	/**
	 * Holds the arguments of the last showLocations call made while map was still null; setupMap
	 * replays that call and then resets both fields.
	 */
	private List<CompanyLocationSummary> pendingLocations = null;
	private CompanyLocationSummary pendingSelected = null;
	/**
	 * Set when onMapAvailable runs before the map exists, so that setupMap can enable the layer
	 * later.
	 */
	private boolean myLocationPending = false;

	/**
	 * The id 0 stands for no preselected location, which onCreate turns into null.
	 */
	public static OfferFinderFragment newInstance(long selectedLocationId) {
		OfferFinderFragment instance = new OfferFinderFragment();

		Bundle args = new Bundle();
		// Read back under the same "location" key in onCreate.
		args.putLong("location", selectedLocationId);
		instance.setArguments(args);

		return instance;
	}

	private void addLocationMarker(CompanyLocationSummary location, boolean setCenter) {
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(new LatLng(location.getLatitude(), location.getLongitude()));
		// The id written as a string is the only link between a marker and its location, so it
		// must parse back with Long.parseLong or Long.valueOf.
		markerOptions.title(String.valueOf(location.getId()));
		Marker marker = map.addMarker(markerOptions);

		if (setCenter) {
			// Zoom level 16 brings the camera close to the selected location, and its info window
			// opens right away.
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(
					new LatLng(
									location.getLatitude(),
									location.getLongitude()),
							16.0F));
			marker.showInfoWindow();
		}
	}

	@SuppressLint("MissingPermission")
	private void setupMap() {
		if (myLocationPending)
			map.setMyLocationEnabled(true);

		map.setOnMarkerClickListener(this::onMarkerClicked);
		map.setOnMapClickListener(this::onMapClicked);
		map.setOnInfoWindowClickListener(this::onInfoWindowClicked);

		if (pendingLocations != null) {
			showLocations(pendingLocations, pendingSelected);

			pendingLocations = null;
			pendingSelected = null;
		}
	}

	private boolean onMarkerClicked(Marker marker) {
		getPresenter().selectLocation(Long.valueOf(marker.getTitle()));
		// Returning false lets the map also run its default marker behaviour, centring on the
		// marker and showing its info window.
		return false;
	}

	private void onMapClicked(LatLng latLng) {
		// The value -1 is sent when the map itself, not a marker, is clicked.
		getPresenter().selectLocation(-1L);
	}

	private void onInfoWindowClicked(Marker marker) {
		getPresenter().openLocation(Long.valueOf(marker.getTitle()));
	}

	private void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		setupMap();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requireActivity().setTitle(R.string.drawer_item_offer_finder);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		long locationId = 0L;
		if (getArguments() != null) {
			locationId = getArguments().getLong("location");
		}
		// Missing arguments leave locationId at 0, which becomes null; an id such as 42 is passed
		// through unchanged.
		getPresenter().setInitialLocation(locationId != 0L ? locationId : null);
	}

	@Override
	public void requestLocationPermission() {
		// Request code 2 must match the case handled in onRequestPermissionsResult.
		requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_offer_finder, container, false);
	}

	@Override
	public void onDestroy() {
		// mapView is null if the view bindings were never made or were already cleared, and the
		// check avoids a NullPointerException then.
		if (mapView != null)
			mapView.onDestroy();

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void showLocations(List<CompanyLocationSummary> locations, CompanyLocationSummary selected) {
		// A new adapter is installed each time so the info windows look up the current list.
		// The old markers are cleared before the current ones are added.
		if (map != null) {
			map.clear();
			map.setInfoWindowAdapter(new LocationInfoWindowAdapter(requireContext(), locations));

			for (CompanyLocationSummary location : locations) {
				// equals(null) is false, so with no selection no marker moves the camera;
				// otherwise only the marker equal to selected centres the map and opens its
				// window.
				addLocationMarker(location, location.equals(selected));
			}
		} else {
			pendingLocations = locations;
			pendingSelected = selected;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 2: {
				// An empty grantResults array, which Android delivers when the request is
				// interrupted, counts as denied.
				boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				getPresenter().onLocationPermissionResult(granted);
				break;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// MapView must receive onCreate with the saved state before getMapAsync is called; the
		// other lifecycle callbacks below forward the remaining steps.
		mapView.onCreate(savedInstanceState);
		mapView.getMapAsync(this::onMapReady);
	}

	@Override
	@SuppressLint("MissingPermission")
	public void onMapAvailable() {
		if (map != null)
			map.setMyLocationEnabled(true);
		else
			myLocationPending = true;
	}
}
