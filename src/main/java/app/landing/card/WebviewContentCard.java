package app.landing.card;

import de.miritra.picapica.webview.WebviewContent;
import de.stadtwerke.herne.R;

/**
 * A card for a server web page; colours, images and divider come from the content.
 */
public class WebviewContentCard extends Card {

	private final WebviewContent content;

	public WebviewContentCard(final WebviewContent content) {
		// A null content throws here, as the title is read before anything is stored. Only the
		// title goes to Card.
		super(content.getTitle(), null, null, null, null, null, CardType.WEBVIEW_CONTENT, null);
		this.content = content;
	}

	/**
	 * The web page the card stands for.
	 */
	public WebviewContent getContent() {
		return content;
	}

	@Override
	public int getLayout() {
		return R.layout.item_landing_webview;
	}
}
