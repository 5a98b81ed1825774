/*
 * Drives the landing screen. On a fresh create it starts three restartable tasks: one loads slider
 * items, one combines cards with the family-member flag and dashboard web content, and one reads
 * the notification permission. Each delivers its result to the view on the main thread. Clicks on
 * cards and slider items become navigation. Some card types first read feature flags from
 * LandingSource and fall back to the login prompt when a flag is off.
 */
package app.landing;

import android.os.Bundle;

import app.webview.WebviewContentRepository;

import de.miritra.picapica.landing.slideritem.SliderItem;
import de.miritra.picapica.webview.WebviewContent;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import app.landing.card.Card;
import app.landing.card.WebviewContentCard;

import settings.SettingsRepository;

import presenter.BasePresenter;

import app.di.Navigator;
import app.di.PermissionChecker;

public class LandingPresenter extends BasePresenter<LandingView> {

	private static final int LOAD_SLIDER_ITEMS = 1;
	private static final int LOAD_CARDS = 2;
	private static final int CHECK_NOTIFICATIONS = 3;


	private final LandingSource landingSource;
	private final SettingsRepository settingsRepository;
	private final WebviewContentRepository webviewContentRepository;
	private final Navigator navigator;
	private final PermissionChecker permissionChecker;

	public LandingPresenter(
			LandingSource landingSource,
			SettingsRepository settingsRepository,
			WebviewContentRepository webviewContentRepository,
			Navigator navigator, PermissionChecker permissionChecker) {
		this.landingSource = landingSource;
		this.settingsRepository = settingsRepository;
		this.webviewContentRepository = webviewContentRepository;
		this.navigator = navigator;
		this.permissionChecker = permissionChecker;
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		restartableObservable(LOAD_SLIDER_ITEMS, this::loadSliderItems, LandingView::renderSliderItems);
		restartableObservable(LOAD_CARDS, this::loadCards, LandingPresenter::renderCards);

		// The value emitted is the notification-permission check.
		restartableSingle(CHECK_NOTIFICATIONS, this::checkNotificationPermission, LandingPresenter::showHintIfNeeded);


		// Registration above runs on every create, but tasks are started only when there is no
		// saved state, so a recreated presenter starts nothing here.
		if (savedState == null) {
			start(LOAD_SLIDER_ITEMS);
			start(LOAD_CARDS);
			start(CHECK_NOTIFICATIONS);
		}
	}

	private Observable<List<SliderItem>> loadSliderItems() {
		return landingSource.getSliderItems().observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * combineLatest emits only after each of the three sources has emitted once. It then emits a
	 * new CardsResult on every later emission of any source, so renderCards can be called more
	 * than once.
	 */
	private Observable<CardsResult> loadCards() {
		return Observable.combineLatest(landingSource.getCards(),
				settingsRepository.isFamilyMember(),
				webviewContentRepository.getDashboardEntries().toObservable(), CardsResult::new).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Single.just takes a value already computed, so the permission is read when this method is
	 * called, not when the Single is subscribed.
	 */
	private Single<Boolean> checkNotificationPermission() {
		return Single.just(permissionChecker.hasNotificationPermission()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The hint appears only when the permission is missing: false shows it and true does nothing.
	 */
	private static void showHintIfNeeded(LandingView view, Boolean showHint) throws Exception {
		if (!showHint) {
			view.showWelcomeHint();
		}
	}


	private static void renderCards(LandingView view, CardsResult result) throws Exception {
		view.renderCards(result.cards, result.projectsEnabled, result.webviewContents);
	}

	/**
	 * Flag-gated card types subscribe and decide in a callback, while the others navigate at once.
	 * A type with no case here does nothing.
	 */
	public void onCardClicked(Card card) {
		switch (card.type) {
			case CARD:
				navigator.openOffers();
				break;
			case SERVICE:
				navigator.openCustomerService();
				break;
			case PROJECTS:
				// The flags go in the order the PageState constructor takes them: green power,
				// electric meter, projects.
				add(Observable.combineLatest(
						this.landingSource.isRalneVioEnabled(),
						this.landingSource.isElectricMeterEnabled(),
						this.landingSource.isProjectsEnabled(), PageState::new)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::onProfileState));
				break;
			case ELECTRIC_METER:
				// With combineLatest or a flag that emits repeatedly, each emission runs its
				// callback again, so navigation can happen more than once per click.
				add(this.landingSource.isElectricMeterEnabled()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::onElectricMeterChecked));
				break;
			case MAP:
				navigator.openOfferFinder(null);
				break;
			case GREEN_POWER:
				// Green power opens only while its own flag is set.
				add(this.landingSource.isRalneVioEnabled()
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::onRalneVioChecked));
				break;
			case WHATSAPP:
				navigator.openWhatsapp();
				break;
			case WEBVIEW_CONTENT:
				// A WEBVIEW_CONTENT card must be a WebviewContentCard, or the cast throws
				// ClassCastException.
				WebviewContent webviewContent = ((WebviewContentCard) card).getContent();
				if(webviewContent.isOpeningExternalBrowser()){
						navigator.openUrl(webviewContent.getUrl());
				} else {
					navigator.openWebviewContent(webviewContent.getId());
				}
				break;
		}
	}

	/**
	 * Green power off leads to the login prompt. With green power on, either projects or electric
	 * meter on opens project selection, and both off opens sponsoring. For example, (true, false,
	 * true) opens project selection and (true, false, false) opens sponsoring.
	 */
	private void onProfileState(PageState result) throws Exception {
		if (result.hasRalneVio) {
			if(result.hasProjects || result.hasElectricMeter){
				this.navigator.openProjectSelection();
			} else {
				this.navigator.openSponsoring();
			}
		} else {
			openFallbackScreen();
		}
	}

	private void onElectricMeterChecked(Boolean electricMeterEnabled) throws Exception {
		if (electricMeterEnabled) {
			this.navigator.openElectricMeter();
		} else {
			openFallbackScreen();
		}
	}

	private void onRalneVioChecked(Boolean ralneVioEnabled) throws Exception {
		if (ralneVioEnabled) {
			this.navigator.openRalneVio();
		} else {
			openFallbackScreen();
		}
	}

	/**
	 * Shared target for all three flag checks when a required flag is off.
	 */
	private void openFallbackScreen(){
		this.navigator.openLoginPrompt();
	}


	/**
	 * An offer id takes precedence over a raffle id, and an item with neither does nothing.
	 */
	public void onSliderItemClicked(SliderItem item) {
		if (item.getOfferId() != null) {
			navigator.openOffer(item.getOfferId());
		} else if (item.getRaffleId() != null) {
			navigator.openRaffles();
		}
	}

	/**
	 * Field order matches the combineLatest sources in loadCards, so CardsResult::new serves as
	 * the combiner.
	 */
	private static class CardsResult {

		private final List<Card> cards;
		private final boolean projectsEnabled;
		private final List<WebviewContent> webviewContents;

		CardsResult(List<Card> cards, boolean projectsEnabled, List<WebviewContent> webviewContents) {
			this.cards = cards;
			this.projectsEnabled = projectsEnabled;
			this.webviewContents = webviewContents;
		}
	}

	private static class PageState{

		private final boolean hasRalneVio;
		private final boolean hasElectricMeter;
		private final boolean hasProjects;

		PageState(boolean hasRalneVio, boolean hasElectricMeter, boolean hasProjects) {
			this.hasRalneVio = hasRalneVio;
			this.hasElectricMeter = hasElectricMeter;
			this.hasProjects = hasProjects;
		}
	}
}
