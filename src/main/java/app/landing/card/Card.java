package app.landing.card;

import android.graphics.drawable.Drawable;

/**
 * One tile of the landing grid. Any field but type may be null; the adapter shows only the parts
 * that are set and that the card's layout has.
 */
public abstract class Card {

	/**
	 * What a click on the card opens.
	 */
	public enum CardType {
		CARD, SERVICE, PROJECTS, ELECTRIC_METER, MAP, GREEN_POWER, WHATSAPP, WEBVIEW_CONTENT
	}

	/**
	 * The fields are public and final: a card cannot change once built, and the adapter reads them
	 * directly.
	 */
	public final String title;
	public final String description;
	public final Drawable icon;
	public final Drawable background;
	public final String badge;
	public final Drawable descriptionImage;
	public final CardType type;
	public final Drawable dividerBackground;

	/**
	 * Protected, so cards come only from subclasses, each of which fixes its own layout through
	 * getLayout.
	 */
	protected Card(final String title, final String description, final Drawable icon,
				   final Drawable background, final String badge, final Drawable descriptionImage,
				   final CardType type, final Drawable dividerBackground) {
		this.title = title;
		this.description = description;
		this.icon = icon;
		this.background = background;
		this.badge = badge;
		this.descriptionImage = descriptionImage;
		this.type = type;
		this.dividerBackground = dividerBackground;
	}

	/**
	 * The layout resource the card is shown in.
	 */
	public abstract int getLayout();
}
