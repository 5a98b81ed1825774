/*
 * A landing card shown with the WhatsApp layout. It sets no badge or description image, but unlike
 * the green-power card it does carry a divider background.
 */
package app.landing.card;

import android.graphics.drawable.Drawable;

import de.stadtwerke.herne.R;

/**
 * The card that opens a WhatsApp chat.
 */
public class WhatsappCard extends Card {

	public WhatsappCard(final String title, final String description, final Drawable icon,
						final Drawable background, final CardType type, final Drawable dividerBackground) {
		super(title, description, icon, background, null, null, type, dividerBackground);
	}

	@Override
	public int getLayout() {
		return R.layout.item_landing_whatsapp;
	}
}
