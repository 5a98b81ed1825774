package app.landing.card;

import android.graphics.drawable.Drawable;

import de.stadtwerke.herne.R;

/**
 * A large card with badge and description image, such as the customer card or the offer map.
 */
public class DetailCard extends Card {

	public DetailCard(final String title, final String description, final Drawable icon,
					  final Drawable background, final String badge, final Drawable descriptionImage,
					  final CardType type, final Drawable dividerBackground) {
		super(title, description, icon, background, badge, descriptionImage, type, dividerBackground);
	}

	@Override
	public int getLayout() {
		// Every DetailCard uses the large item layout whatever its type, the one with room for
		// badge and description image.
		return R.layout.item_landing_large;
	}
}
