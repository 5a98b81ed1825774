/*
 * A landing card shown with the green-power layout. It carries title, description, icon,
 * background and type, while badge, description image and divider stay null.
 */
package app.landing.card;

import android.graphics.drawable.Drawable;

import de.stadtwerke.herne.R;

/**
 * The green-power card.
 */
public class RalneVioCard extends Card {

	public RalneVioCard(final String title, final String description, final Drawable icon,
						final Drawable background, final CardType type) {
		super(title, description, icon, background, null, null, type, null);
	}

	@Override
	public int getLayout() {
		return R.layout.item_landing_ralnevio;
	}
}
