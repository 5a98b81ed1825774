/*
 * Stores favorites locally and queues each toggle as a pending change that is later sent to the
 * server. toggle updates the favorite table at once and records an add or a remove in the change
 * table. It schedules a sync only when a new change is queued, and toggling back before a sync
 * deletes the queued change instead. syncAll sends each queued change through FavoriteApi and
 * deletes it once the call completes or fails with an API or request error. Resetting or
 * registering the user, or turning data collection off, wipes both tables.
 */
package app.favorite;

import api.ApiException;
import api.RequestException;

import de.miritra.picapica.offer.favorite.Favorite;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import settings.UserStateListener;
import scheduling.WorkManagerScheduler;

public class FavoriteSyncer implements FavoriteStore, UserStateListener {

	private final FavoriteDaoBase favoriteDao;
	private final ChangeFavoriteDao changeDao;
	private final dagger.Lazy<FavoriteApi> api;
	private final dagger.Lazy<WorkManagerScheduler> syncProvider;

	public FavoriteSyncer(FavoriteDaoBase favoriteDao, ChangeFavoriteDao changeDao,
	                      dagger.Lazy<FavoriteApi> api, dagger.Lazy<WorkManagerScheduler> syncProvider) {
		this.favoriteDao = favoriteDao;
		this.changeDao = changeDao;
		this.api = api;
		this.syncProvider = syncProvider;
	}

	@Override
	public Completable syncAll() {
		// Pending changes are read on the Schedulers.io() scheduler before being sent.
		return Single.fromCallable(changeDao::getAll)
		          .subscribeOn(Schedulers.io())
		          .flatMapCompletable(this::syncChanges);
	}

	@Override
	public void onUserCleared() {
		clearAll();
	}

	@Override
	public void onUserRegistered() {
		clearAll();
	}

	/**
	 * Only switching data collection off clears local state; switching it on keeps it.
	 */
	@Override
	public void onDataCollectionChanged(boolean active) {
		if(!active) {
			clearAll();
		}
	}

	/**
	 * Favorites are cleared before pending changes, and each delete runs in its own transaction.
	 */
	private void clearAll() {
		favoriteDao.clear();
		changeDao.clear();
	}

	@Override
	public Completable toggle(long offerId) {
		// fromAction delays the database work until subscription, and subscribeOn runs it on the
		// io scheduler.
		return Completable.fromAction(() -> toggleFavoriteSafely(offerId)).subscribeOn(Schedulers.io());
	}

	private void toggleFavoriteSafely(long offerId) throws Exception {
		toggleFavorite(offerId);
	}

	/**
	 * synchronized, so toggles running in parallel on the io scheduler cannot interleave their
	 * read, check and write across the two tables.
	 */
	private synchronized void toggleFavorite(long offerId) {
		// Example: offer 7 with no favorite row and no change gets a favorite row and change (7,
		// true), and a sync is scheduled; toggling again before the sync deletes the favorite,
		// finds add true and deletes that change without scheduling.
		boolean isFavorite = favoriteDao.countByOfferId(offerId) > 0;
		ChangeFavorite change = changeDao.findByOfferId(offerId);

		// a pending change in the opposite direction cancels out
		if(isFavorite) {
			favoriteDao.deleteByOfferIds(Collections.singletonList(offerId));

			if(change != null && change.getAdd()) {
				changeDao.deleteByOfferIds(Collections.singletonList(offerId));
				return;
			}

			// A removal is already queued, so nothing new is written or scheduled.
			if(change != null) {
				return;
			}

			changeDao.insert(new ChangeFavorite(offerId, false));

			// Reached only when a new change row was written, so every queued change is followed
			// by a schedule call.
			syncProvider.get().schedule();
		} else{
			// Added through the base repository's handle method with a one-element list.
			favoriteDao.handle(Collections.singletonList(new Favorite(offerId)));

			if(change != null && !change.getAdd()) {
				changeDao.deleteByOfferIds(Collections.singletonList(offerId));
				return;
			}

			// An addition is already queued, so nothing new is written or scheduled.
			if(change != null) {
				return;

			}
			changeDao.insert(new ChangeFavorite(offerId, true));

			syncProvider.get().schedule();
		}
	}

	/**
	 * Subscribes to all change calls at once and completes when all have completed; an empty list
	 * completes at once, and the first error not swallowed fails syncAll.
	 */
	private CompletableSource syncChanges(List<ChangeFavorite> changes) throws Exception {
		return Observable.fromIterable(changes)
		          .flatMapCompletable(this::syncChange);
	}

	private CompletableSource syncChange(ChangeFavorite change) throws Exception {
		Completable completable = change.getAdd() ?
		                      api.get().addFavorite(change.getOfferId()) :
		                      api.get().deleteFavorite(change.getOfferId());

		// API and request errors become completion, so doOnComplete deletes the change in those
		// cases too; any other error leaves it queued for the next sync.
		return completable
				       .onErrorResumeNext(FavoriteSyncer::handleSyncError)
				       .doOnComplete(() -> removeChange(change));
	}

	private static CompletableSource handleSyncError(Throwable throwable) throws Exception {

		// these two API errors are swallowed, any other error is passed on
		if(throwable instanceof ApiException || throwable instanceof RequestException) {
			return Completable.complete();
		} else {
			return Completable.error(throwable);
		}
	}

	/**
	 * Deletes the synced change row by its offer id.
	 */
	private void removeChange(ChangeFavorite change) throws Exception {
		changeDao.deleteByOfferIds(Collections.singletonList(change.getOfferId()));
	}
}
