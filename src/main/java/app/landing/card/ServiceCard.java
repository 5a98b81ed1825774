package app.landing.card;

import android.graphics.drawable.Drawable;

import de.stadtwerke.herne.R;

/**
 * A small card with icon, such as customer service or the electric meter.
 */
public class ServiceCard extends Card {

	public ServiceCard(final String title, final String description, final Drawable icon,
					   final Drawable background, final CardType type, final Drawable dividerBackground) {
		// The two nulls before type stay unset; the divider background is the last Card argument.
		super(title, description, icon, background, null, null, type, dividerBackground);
	}

	@Override
	public int getLayout() {
		return R.layout.item_landing_small;
	}
}
