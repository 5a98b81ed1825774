/*
 * Supplies the landing screen's data. Slider items come from SliderItemSource and the three
 * feature flags from SettingsRepository, while cards are built synchronously from string and
 * drawable resources. Building cards blocks on the first value of several observables: the slider
 * cache result, the offer count and the feature flags. It therefore runs on whichever thread
 * subscribes to getCards.
 */
package app.landing;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.stadtwerke.herne.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.constants.Defaults;
import app.constants.Placeholders;

import app.cache.SliderCache;

import app.landing.card.Card;
import app.landing.card.DetailCard;
import app.landing.card.RalneVioCard;
import app.landing.card.ServiceCard;
import app.landing.card.WhatsappCard;

import app.offer.OfferRepository;

import settings.SettingsRepository;

import data.slider.SliderItemSource;

import io.reactivex.Observable;

public class LandingRepository implements LandingSource {

	private final SliderItemSource sliderItemSource;
	private final OfferRepository offerRepository;
	private final SettingsRepository featureFlags;
	private final SliderCache sliderCache;
	private final Context context;

	public LandingRepository(SliderItemSource sliderItemSource,
							 OfferRepository offerRepository,
							 SettingsRepository featureFlags,
							 SliderCache sliderCache, Context context) {
		this.sliderItemSource = sliderItemSource;
		this.offerRepository = offerRepository;
		this.featureFlags = featureFlags;
		this.sliderCache = sliderCache;
		this.context = context;
	}

	@Override
	public Observable<List<Card>> getCards() {
		// sliderCache.load runs when getCards is called, not on subscription. Its
		// Observable<Boolean> is passed whole into buildCardsFrom inside map.
		return Observable.just(sliderCache.load(new Date()))
				.cache()
				.map(this::buildCardsFrom);
	}

	/**
	 * The electric meter flag is the registered state, and the projects flag below is the
	 * family-member state.
	 */
	@Override
	public Observable<Boolean> isElectricMeterEnabled() {
		return featureFlags.isRegistered();
	}

	@Override
	public Observable<Boolean> isRalneVioEnabled() {
		return featureFlags.isRalneVioEnabled();
	}

	@Override
	public Observable<Boolean> isProjectsEnabled() {
		return featureFlags.isFamilyMember();
	}

	@Override
	public Observable<List<SliderItem>> getSliderItems() {
		return sliderItemSource
				.observeSliderItems()
				.toObservable();
	}


	/**
	 * Blocks until the cache observable emits. If it completes empty, blockingFirst throws
	 * NoSuchElementException.
	 */
	private List<Card> buildCardsFrom(Observable<Boolean> sponsoringActive) throws Exception {
		return buildCards(sponsoringActive.blockingFirst());
	}

	/**
	 * Cards come in a fixed order: customer card, then either map or green power, then customer
	 * service, then electric meter, then a WhatsApp card only when a number is set. The list holds
	 * four or five cards.
	 */
	private List<Card> buildCards(boolean sponsoringActive) {
		List<Card> cards = new ArrayList<>();
		cards.add(buildCustomerCard(buildBadgeDescription()));
		Boolean isRalneVioEnabled = featureFlags
				.isRalneVioEnabled()
				.blockingFirst();
		// A green-power card appears only when green power is on, the electric meter is on,
		// projects are off and Defaults.enabled is set, and the map card is shown in every other
		// case.
		if(!isRalneVioEnabled){
			cards.add(buildMapCard());
		} else if (featureFlags.isRegistered().blockingFirst()) {
			if(featureFlags.isFamilyMember().blockingFirst()){
				cards.add(buildMapCard());
			} else {
				if(Defaults.enabled){
					cards.add(buildRalneVioCard());
				} else {
					cards.add(buildMapCard());
				}
			}
		} else {
			cards.add(buildMapCard());
		}
		cards.add(buildCustomerServiceCard());
		cards.add(buildElectricMeterCard());
		// The WhatsApp card is left out entirely when no number is configured, rather than shown
		// disabled.
		if (Placeholders.whatsappNumber != null) {
			cards.add(buildWhatsappCard());
		}
		return cards;
	}

	private Card buildCustomerCard(@Nullable String badgeDescription) {
		return new DetailCard(null,
				context.getString(R.string.landing_customer_card),
				ContextCompat.getDrawable(context, R.drawable.ic_bonuswelt),
				ContextCompat.getDrawable(context, R.drawable.ic_kundenkarte_start),
				badgeDescription,
				null,
				Card.CardType.CARD,
				ContextCompat.getDrawable(context,R.drawable.grandient_landing_customer_card));
	}


	/**
	 * Returns null when the count is zero or below, so the customer card gets a null badge. With 3
	 * offers, the badge string is formatted with 3.
	 */
	@Nullable
	private String buildBadgeDescription() {
		int countOffers = offerRepository.countOffers().blockingFirst();
		if (countOffers <= 0) {
			return null;
		}

		return context.getString(R.string.landing_badge_description, countOffers);
	}


	private Card buildMapCard() {
		return new DetailCard(
				context.getString(R.string.landing_map_title),
				context.getString(R.string.landing_map_description),
				null,
				ContextCompat.getDrawable(context,R.drawable.landing_map_card),
				null,
				null,
				Card.CardType.MAP,
				ContextCompat.getDrawable(context,R.drawable.grandient_landing_offer_map));
	}

	private Card buildRalneVioCard() {
		return new RalneVioCard(
				context.getString(R.string.landing_ralnevio_title),
				context.getString(R.string.landing_ralnevio_description),
				null,
				ContextCompat.getDrawable(context,R.drawable.landing_ralnevio),
				Card.CardType.GREEN_POWER);
	}

	private Card buildCustomerServiceCard() {
		return new ServiceCard(context.getString(R.string.landing_customer_service_title),
				null,
				ContextCompat.getDrawable(context, R.drawable.ic_customer_service),
				null,
				Card.CardType.SERVICE,
				ContextCompat.getDrawable(context,R.drawable.toolbar_background));
	}

	private Card buildElectricMeterCard() {
		return new ServiceCard(context.getString(R.string.landing_electric_meter),
				null,
				ContextCompat.getDrawable(context,R.drawable.ic_camera),
				ContextCompat.getDrawable(context, R.color.white),
				Card.CardType.ELECTRIC_METER,
				ContextCompat.getDrawable(context,R.drawable.toolbar_background));
	}

	private Card buildWhatsappCard() {
		return new WhatsappCard(context.getString(R.string.landing_whatsapp),
				context.getString(R.string.landing_whatsapp_sub),
				ContextCompat.getDrawable(context,R.drawable.ic_whatsapp_black),
				null,
				Card.CardType.WHATSAPP,
				ContextCompat.getDrawable(context,R.drawable.toolbar_background));
	}


}
