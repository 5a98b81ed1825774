/*
 * Supplies the contents of Google Maps info windows for company location markers. Each marker's
 * title holds a location id, which getInfoContents looks up in the list passed to the constructor;
 * it then fills one inflated view with that company's name and address and returns it. While
 * logoReady is set, each call also fetches the company logo through the Fresco image pipeline.
 * When the bitmap arrives on the UI thread, the marker's info window is shown again so the map
 * redraws it with the logo. The single view and the logoReady flag are shared by every marker this
 * adapter serves.
 */
package de.miritra.picapica.offer.finder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.db.CompanyLocationSummary;

import de.stadtwerke.herne.R;

import com.facebook.common.executors.UiThreadImmediateExecutorService;

import java.util.List;

import app.di.AppUtils;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class LocationInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

	private final Context context;

	private final List<CompanyLocationSummary> locations;
	private boolean logoReady;

	@BindView(R.id.logo) ImageView logo;
	@BindView(R.id.company_name) TextView companyName;
	@BindView(R.id.company_street) TextView companyStreet;
	@BindView(R.id.company_postal_code) TextView companyPostalCode;
	@BindView(R.id.company_city) TextView companyCity;

	private final View view;

	@SuppressLint("InflateParams")
	public LocationInfoWindowAdapter(Context context, List<CompanyLocationSummary> locations) {
		this.context = context;
		this.locations = locations;

		// Inflated once with no parent, so every info window reuses this view, and its fields keep
		// the previous location's text until they are overwritten.
		view = LayoutInflater.from(context).inflate(R.layout.view_location_info_window, null);

		logoReady = true;

		// Binds the @BindView fields to the inflated view; they are null until this runs.
		ButterKnife.bind(this, view);
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// Returning null keeps the map's default window frame, and the map then calls
		// getInfoContents for the inner view.
		return null;
	}

	@Override
	public View getInfoContents(final Marker marker) {
		CompanyLocationSummary summary = null;
		// The title must parse as a long, or Long.parseLong throws NumberFormatException. The loop
		// does not stop at a match, so with duplicate ids the last matching location wins.
		for (CompanyLocationSummary location : locations) {
			if (location.getId() == Long.parseLong(marker.getTitle())) {
				summary = location;
			}
		}

		// With no matching id nothing is updated, and the view is returned still showing whatever
		// it held before.
		if (summary != null) {
			Uri uri = Uri.parse(AppUtils.buildImageUrl(summary.getCompanyLogo(), context));

			if (logoReady) {
				ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
						.setCacheChoice(ImageRequest.CacheChoice.SMALL)
						.build();

				// fetchDecodedImage returns a data source that delivers the decoded image later;
				// the subscriber below receives it.
				DataSource<CloseableReference<CloseableImage>>
						dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, logo.getContext());

				// The logo arrives asynchronously, so the info window is shown again once it is loaded
				BaseBitmapDataSubscriber dataSubscriber = new BaseBitmapDataSubscriber() {
					@Override
					protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

					}

					@Override
					protected void onNewResultImpl(Bitmap bitmap) {
						logo.setImageBitmap(bitmap);

						// Redisplaying the marker calls getInfoContents again, which starts a new load. The flag
						// stops that second load from redisplaying once more, so each logo
						// triggers at most one refresh instead of looping.
						if (logoReady) {
							logoReady = false;
							marker.showInfoWindow();
							Log.i("InfoWindow", "InfoWindow refreshed: " + marker.getTitle());
						}

						// Set back to true so that the next call to getInfoContents starts a fresh
						// load.
						logoReady = true;
					}
				};

				// The immediate UI-thread executor runs the callbacks on the main thread, which
				// setImageBitmap and showInfoWindow need.
				dataSource.subscribe(dataSubscriber, UiThreadImmediateExecutorService.getInstance());
			}

			companyName.setText(summary.getCompanyName());
			companyStreet.setText(summary.getStreet());
			companyPostalCode.setText(summary.getPostalCode());
			companyCity.setText(summary.getCity());
		}

		return view;
	}
}
