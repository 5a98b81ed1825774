package app.landing;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.webview.WebviewContent;

import java.util.List;

import app.landing.card.Card;

/**
 * Receives the landing content and the welcome hint from LandingPresenter.
 */
public interface LandingView {

	/**
	 * projectsEnabled is passed alongside the content list as its own value.
	 */
	void renderCards(List<Card> cards, boolean projectsEnabled, List<WebviewContent> webviewContents);

	void renderSliderItems(List<SliderItem> items);

	void showWelcomeHint();
}
