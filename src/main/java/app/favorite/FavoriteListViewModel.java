/*
 * View model for the favorites list. Its items come from the offer repository's favorite stream. A
 * restartable task reloads the list once, when the user is registered or has accepted data
 * storage.
 */
package app.favorite;

import android.os.Bundle;

import app.di.Navigator;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.offer.OfferListItem;
import app.offer.OfferRepository;
import offerlist.OfferListViewModel;
import settings.SettingsRepository;

public class FavoriteListViewModel extends OfferListViewModel {

	private final SettingsRepository settingsRepository;

	public FavoriteListViewModel(OfferRepository offerRepository, SettingsRepository settingsRepository,
	                             FavoriteStore favoriteStore, Navigator navigator) {
		super(offerRepository, settingsRepository, favoriteStore, navigator);
		this.settingsRepository = settingsRepository;
	}

	/**
	 * Overrides the parent's item source with the repository's favorite offers only.
	 */
	@Override
	protected Flowable<List<OfferListItem>> observeItems() {
		return repository.getFavoriteOffers();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The task is registered under id 1 on every onCreate but started only when
		// savedInstanceState is null, so a screen rebuilt from saved state does not start it here.
		restartable(1, this::loadFavorites);
		if (savedInstanceState == null) {
			start(1);
		}
	}

	/**
	 * Each source may emit false first; only the earliest true from either one triggers the
	 * reload, after which the subscription ends.
	 */
	private Disposable loadFavorites() {

		// The first true value, the user being registered or data storage accepted, reloads the
		// list once.
		return Observable.merge(
				settingsRepository.isRegistered(),
				settingsRepository.isDataStorageAccepted()
				 )
		       .filter(FavoriteListViewModel::isTrue)
		       .firstElement()
		       .subscribe(this::refreshList);
	}

	/**
	 * Filter predicate that lets only true emissions through.
	 */
	private static boolean isTrue(Boolean b) throws Exception {
		return b;
	}

	/**
	 * The emitted value is ignored; reaching here always means a true value arrived.
	 */
	private void refreshList(Boolean b) throws Exception {
		loader.reload();
	}
}
