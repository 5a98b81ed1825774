package de.miritra.picapica.offer.finder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b7.d_2;

import butterknife.BindView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import company.db.CompanyLocationSummary;

import de.stadtwerke.herne.R;

import finder.OfferFinderPresenter;
import finder.OfferFinderView;

import java.util.List;

import mvp.BaseMvpFragment;

import z6.b_2;
import z6.c_2;

/**
 * Shows company locations as map markers. Calls that come in before the map is ready are stored
 * and replayed once it is ready.
 */
public class OfferFinderFragment extends BaseMvpFragment<OfferFinderPresenter> implements OfferFinderView {

	@BindView(R.id.mapview) MapView mapView;

	private c_2 map;

	private List<CompanyLocationSummary> pendingLocations = null;
	private CompanyLocationSummary pendingSelected = null;
	private boolean myLocationPending = false;

	/**
	 * The id 0 stands for no preselected location, which N2 turns into null.
	 */
	public static OfferFinderFragment newInstance(long selectedLocationId) {
		OfferFinderFragment instance = new OfferFinderFragment();

		Bundle args = new Bundle();
		args.putLong("location", selectedLocationId);
		instance.Z3(args);

		return instance;
	}

	private void addLocationMarker(CompanyLocationSummary location, boolean setCenter) {
		d_2 markerOptions = new d_2();
		markerOptions.I(new LatLng(location.getLatitude(), location.getLongitude()));
		// The id is stored as the marker text so the click handlers and the info window adapter
		// can find the location again.
		markerOptions.J(String.valueOf(location.getId()));
		b7.c_2 marker = map.a(markerOptions);

		if (setCenter) {
			map.b(b_2.a(
					new LatLng(
									location.getLatitude(),
									location.getLongitude()),
							16.0F));
			// Opens the info window of the selected marker right after it has been centered.
			marker.b();
		}
	}

	@SuppressLint("MissingPermission")
	private void setupMap() {
		// Applies a my-location request that came in before the map existed.
		if (myLocationPending)
			map.d(true);

		map.g(this::onMarkerClicked);
		map.f(this::onMapClicked);
		map.e(this::onInfoWindowClicked);

		// Replays locations that arrived before the map was ready, then clears them so they are
		// not shown twice.
		if (pendingLocations != null) {
			showLocations(pendingLocations, pendingSelected);

			pendingLocations = null;
			pendingSelected = null;
		}
	}

	private boolean onMarkerClicked(b7.c_2 marker) {
		getPresenter().selectLocation(Long.valueOf(marker.a()));
		// Returning false keeps the default marker behaviour, so the info window still opens.
		return false;
	}

	private void onMapClicked(LatLng latLng) {
		// -1 clears the selection.
		getPresenter().selectLocation(-1L);
	}

	private void onInfoWindowClicked(b7.c_2 marker) {
		getPresenter().openLocation(Long.valueOf(marker.a()));
	}

	private void onMapReady(c_2 _map) {
		map = _map;
		setupMap();
	}

	@Override
	public void H2(Bundle savedInstanceState) {
		super.H2(savedInstanceState);
		Q3().setTitle(R.string.drawer_item_offer_finder);
	}

	@Override
	public void N2(Bundle savedInstanceState) {
		super.N2(savedInstanceState);

		long locationId = 0L;
		if (J1() != null) {
			locationId = J1().getLong("location");
		}
		getPresenter().setInitialLocation(locationId != 0L ? locationId : null);
	}

	@Override
	public void requestLocationPermission() {
		P3(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
	}

	@Override
	public View R2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_offer_finder, container, false);
	}

	@Override
	public void S2() {
		// mapView may already be null at this point, so it is checked first.
		if (mapView != null)
			mapView.c();

		super.S2();
	}

	@Override
	public void d3() {
		super.d3();
		mapView.d();
	}

	@Override
	public void showLocations(List<CompanyLocationSummary> locations, CompanyLocationSummary selected) {
		// A new adapter is installed each time so the info windows look up the current list.
		// Markers are added without clearing the old ones.
		if (map != null) {
			map.c(new LocationInfoWindowAdapter(E1(), locations));

			for (CompanyLocationSummary location : locations) {
				addLocationMarker(location, location.equals(selected));
			}
		} else {
			pendingLocations = locations;
			pendingSelected = selected;
		}
	}

	@Override
	public void h3(int requestCode, String[] permissions, int[] grantResults) {
		super.h3(requestCode, permissions, grantResults);

		switch (requestCode) {
			case 2: {
				// An empty result array, as happens when the request is cancelled, counts as
				// denied.
				boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
				getPresenter().onLocationPermissionResult(granted);
				break;
			}
		}
	}

	@Override
	public void i3() {
		super.i3();
		mapView.e();
	}

	@Override
	public void j3(Bundle outState) {
		super.j3(outState);
		mapView.f(outState);
	}

	@Override
	public void m3(View view, Bundle savedInstanceState) {
		super.m3(view, savedInstanceState);

		mapView.b(savedInstanceState);
		mapView.a(this::onMapReady);
	}

	@Override
	@SuppressLint("MissingPermission")
	public void onMapAvailable() {
		if (map != null)
			map.d(true);
		else
			myLocationPending = true;
	}
}
