/*
 * Binds OfferFinderFragment's mapView field to the R.id.mapview view, throwing if that view is
 * missing or is not a MapView. unbind sets the field to null and throws IllegalStateException if
 * it is called a second time.
 */
package de.miritra.picapica.offer.finder;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.gms.maps.MapView;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class OfferFinderFragment_ViewBinding implements Unbinder {
	private OfferFinderFragment target;

	public OfferFinderFragment_ViewBinding(OfferFinderFragment target, View source) {
		this.target = target;

		target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
	}

	@Override
	public void unbind() {
		OfferFinderFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mapView = null;
	}
}
