/*
 * Data the landing presenter reads: the card list, slider items, and three feature flags (electric
 * meter, green power, projects), each as an Observable.
 */
package app.landing;

import app.landing.card.Card;

import de.miritra.picapica.landing.slideritem.SliderItem;

import io.reactivex.Observable;

import java.util.List;

public interface LandingSource {
	Observable<List<Card>> getCards();

	Observable<Boolean> isElectricMeterEnabled();

	Observable<Boolean> isRalneVioEnabled();

	Observable<Boolean> isProjectsEnabled();

	Observable<List<SliderItem>> getSliderItems();
}
