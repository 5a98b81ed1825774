/*
 * Connects LocationInfoWindowAdapter's view fields to the inflated info window layout, then clears
 * them again on request. The constructor looks up each field by id in the source view, and unbind
 * sets them to null. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package de.miritra.picapica.offer.finder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import de.stadtwerke.herne.R;

import butterknife.internal.Utils;

public class LocationInfoWindowAdapter_ViewBinding implements Unbinder {
	private LocationInfoWindowAdapter target;

	public LocationInfoWindowAdapter_ViewBinding(
			LocationInfoWindowAdapter target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing from the layout or the view has
		// another type, so each of these ids must exist in the inflated layout with the matching
		// view class.
		target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
		target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
		target.companyStreet = Utils.findRequiredViewAsType(source, R.id.company_street, "field 'companyStreet'", TextView.class);
		target.companyPostalCode = Utils.findRequiredViewAsType(source, R.id.company_postal_code, "field 'companyPostalCode'", TextView.class);
		target.companyCity = Utils.findRequiredViewAsType(source, R.id.company_city, "field 'companyCity'", TextView.class);
	}

	@Override
	public void unbind() {
		LocationInfoWindowAdapter target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.logo = null;
		target.companyName = null;
		target.companyStreet = null;
		target.companyPostalCode = null;
		target.companyCity = null;
	}
}
