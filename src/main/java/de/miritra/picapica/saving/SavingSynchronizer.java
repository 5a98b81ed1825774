/*
 * Keeps savings in a local store and queues redemptions and amount changes in a pending store
 * until a background sync uploads them. Redeeming an offer writes a pending create, schedules a
 * sync and counts redemptions in a shared preference; uploadPending later sends the pending
 * creates and then the pending updates, moving accepted creates into the local saving store under
 * their server id. Amount changes go to a pending create for negative ids, or to the stored saving
 * plus a pending update for positive ids. Clearing or registering a user, or disabling data
 * collection, wipes both stores.
 */
package de.miritra.picapica.saving;

import android.annotation.SuppressLint;

import de.miritra.picapica.offer.Offer;
import de.miritra.qnect.sync.domain.model.SyncCompletedListener;

import meterreading.history.ReadingsResult;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import api.ApiException;

import app.offer.OfferRepository;

import app.saving.CreateSaving;
import app.saving.SavingDao;
import app.saving.SavingItem;
import app.saving.SavingHistoryItem;
import app.saving.SavingRepository;
import app.saving.SavingDataSource;
import app.saving.UpdateSaving;

import settings.SettingsRepository;
import settings.UserStateListener;

import scheduling.WorkManagerScheduler;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SavingSynchronizer implements SavingDataSource, UserStateListener, SyncCompletedListener {

	private final Lazy<SettingsRepository> sessionProvider;
	private final Lazy<OfferRepository> offerServiceProvider;
	private final Lazy<SavingRestService> restServiceProvider;
	private final Lazy<WorkManagerScheduler> syncServiceProvider;
	private final SavingRepository savingDao;
	private final SavingDao pendingStore;
	private final Lazy<RxSharedPreferences> preferencesProvider;
	/**
	 * Guards the read-modify-write of the redeemed counter preference, so concurrent redemptions
	 * and resets through this instance don't lose a count.
	 */
	private final Object syncLock = new Object();

	public SavingSynchronizer(SavingRepository savingDao, SavingDao pendingStore,
							  Lazy<SettingsRepository> sessionProvider,
							  Lazy<OfferRepository> offerServiceProvider,
							  Lazy<SavingRestService> restServiceProvider,
							  Lazy<RxSharedPreferences> preferencesProvider,
							  Lazy<WorkManagerScheduler> syncServiceProvider) {
		this.savingDao = savingDao;
		this.pendingStore = pendingStore;
		this.sessionProvider = sessionProvider;
		this.offerServiceProvider = offerServiceProvider;
		this.restServiceProvider = restServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.syncServiceProvider = syncServiceProvider;
	}

	private void clearLocalState() {
		savingDao.clear();
		pendingStore.clearCreateSavings();
		pendingStore.clearUpdateSavings();
	}

	// ISO 8601 timestamp with a numeric timezone offset
	private String formatDate(Date date) {
		// A fresh formatter per call, since SimpleDateFormat is not thread-safe.
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(date);
	}

	@Override
	public Flowable<SavingHistoryItem> getSavingItemById(long id) {
		return savingDao.observeSaving(id).subscribeOn(Schedulers.io());
	}

	@Override
	public Completable uploadPending() {
		// andThen subscribes to the pending updates only once the creates have completed; an error
		// that onRedeemError rethrows ends the chain before any update is sent.
		return pendingStore.observeCreateSavings()
				.subscribeOn(Schedulers.io())
				.flatMapCompletable(this::redeemAll)
				.andThen(pendingStore.observeUpdateSavings())
				.flatMapCompletable(this::updateAll);
	}

	/**
	 * Null amounts are skipped and the total is a long, so adding many int amounts can't overflow
	 * it; an empty list gives 0.
	 */
	private static ReadingsResult sumAmounts(List<SavingHistoryItem> savings) throws Exception {
		long sum = 0;
		for (SavingHistoryItem saving : savings) {
			if (saving.getAmount() != null) {
				sum += saving.getAmount();
			}
		}
		return new ReadingsResult(savings, sum);
	}

	@Override
	public void onDataCollectionChanged(boolean enabled) {
		// Only disabling wipes local data, and unlike the user callbacks it leaves the redeemed
		// counter untouched.
		if (!enabled) {
			clearLocalState();
		}
	}

	@Override
	public Flowable<ReadingsResult> getRecentSavings(int months) {
		// The cutoff is now minus the given months in the default calendar, e.g. 3 moves a mid-May
		// date to mid-February; the sum is recomputed on every emission of the store.
		final Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -months);

		return savingDao.observeSavingsSince(cal.getTime())
				.subscribeOn(Schedulers.io())
				.map(SavingSynchronizer::sumAmounts);
	}

	@SuppressLint("CheckResult")
	@Override
	public Single<Integer> saveAmount(final long id, final int enteredAmount) {
		// Takes the current item once, converts the entered amount with its profit settings, and
		// stores the change as a side effect of success; the caller receives the calculated
		// amount.
		return getSavingItemById(id)
				.firstOrError()
				.map(saving -> Saving.calculateAmount(enteredAmount, saving.getProfitType(), saving.getProfitPercent()))
				.doOnSuccess(amount -> this.applyAmountChange(id, enteredAmount, amount));
	}

	@Override
	public void onUserCleared() {
		clearLocalState();
		synchronized (syncLock) {
			redeemedCounter().set(0);
		}
	}

	@Override
	public void onUserRegistered() {
		clearLocalState();
		synchronized (syncLock) {
			redeemedCounter().set(0);
		}
	}

	@Override
	public Maybe<SavingHistoryItem> redeemOffer(long offerId, Date time) {
		// Coupons are redeemed on the server first; then a pending create is stored with the
		// registration state, a sync is scheduled, the counter is bumped, and the new pending item
		// is emitted, or nothing for a temporary create. An empty offer lookup completes empty
		// without storing anything.
		return offerServiceProvider.get().observeOffer(offerId)
				.flatMap(this::resolveOffer)
				.flatMapSingle(offer -> fetchRedeemRequest(time, offer))
				.map(this::saveRedemption)
				.doOnSuccess(this::refreshAfterRedeem)
				.doOnSuccess(this::incrementRedeemedCount)
				.flatMapMaybe(this::resolveSavingOrSkip);
	}

	private MaybeSource<Offer> resolveOffer(final Offer offer) throws Exception {
		if (offer.isCoupon()) {
			return offerServiceProvider.get().redeemCoupon(offer.getId()).andThen(Maybe.just(offer));
		} else {
			return Maybe.just(offer);
		}
	}

	private static CreateSaving createRedeemRequest(final Offer offer, final Date time, final Boolean loggedIn) throws Exception {
		return new CreateSaving(offer, time, loggedIn);
	}

	private SingleSource<CreateSaving> fetchRedeemRequest(final Date time, final Offer offer) throws Exception {
		return sessionProvider.get().isRegistered()
				.firstOrError()
				.map(loggedIn -> createRedeemRequest(offer, time, loggedIn));
	}

	private Long saveRedemption(final CreateSaving saving) throws Exception {
		long localId = pendingStore.insertCreateSaving(saving);
		// -1 marks a temporary create, which resolveSavingOrSkip turns into an empty result.
		return saving.isTemporary() ? -1L : localId;
	}

	private void refreshAfterRedeem(final Long savingId) throws Exception {
		syncServiceProvider.get().schedule();
	}

	private void incrementRedeemedCount(final Long savingId) throws Exception {
		int currentRedeemedCount;

		synchronized (syncLock) {
			currentRedeemedCount = redeemedCounter().get() + 1;
			redeemedCounter().set(currentRedeemedCount);
		}

		// Equality rather than >= sets the cancel-card flag once, on the third redemption, until a
		// user reset puts the counter back to 0.
		if (currentRedeemedCount == 3) {
			sessionProvider.get().setShowCancelCard(true).blockingAwait();
		}
	}

	private MaybeSource resolveSavingOrSkip(final Long savingId) throws Exception {
		// Only a positive local id is looked up; -1 from saveRedemption, or 0, completes empty.
		if (savingId > 0) {
			// pending savings are addressed by negative ids
			return getSavingItemById(savingId * -1).firstElement();
		} else {
			return Maybe.empty();
		}
	}

	@Override
	public void onSyncCompleted() {
		pendingStore.deleteSyncedCreateSavings();
	}

	private CompletableSource redeemAll(final List<SavingItem> pendingCreates) throws Exception {
		// flatMapCompletable sends all creates concurrently, and the first rethrown error fails
		// the whole batch.
		return Observable.fromIterable(pendingCreates).flatMapCompletable(this::redeemSingle);
	}

	private CompletableSource redeemSingle(SavingItem pending) throws Exception {
		return restServiceProvider.get().acceptOffer(pending.getOfferId(), formatDate(pending.getTime()), pending.getAmount())
				.doOnSuccess(response -> onRedeemSuccess(pending, response))
				.ignoreElement()
				.onErrorResumeNext(e -> onRedeemError(pending, e));
	}

	private void onRedeemSuccess(final SavingItem pending, final SavingRestService.SavingResponse savingResponse) throws Exception {
		// A temporary create is dropped locally even though the server accepted
		// it.
		if (!pending.isTemporary()) {

			// The accepted create is stored as a local saving under its server id, and the server
			// id is kept on the pending entry so later amount edits addressed by the negative
			// local id are redirected to the server saving.
			Saving saving = new Saving(savingResponse.id, pending.getTime(), pending.getAmount(),
					pending.getCompanyName(), pending.getCompanyLogo(), pending.getOfferImage(),
					pending.getProfitType(), pending.getProfitPercent());

			savingDao.handle(Collections.singletonList(saving));

			pendingStore.updateServerId(pending.getId(), savingResponse.id);
		} else {
			pendingStore.deleteCreateSaving(pending.getId());
		}
	}

	private CompletableSource onRedeemError(final SavingItem pending, final Throwable e) throws Exception {
		// An API failure discards the pending create; a network failure or any other error fails
		// the whole sync, which is tried again later with the create still pending.
		if (e instanceof ApiException) {
			return Completable.fromAction(() -> onRedeemCancelled(pending));
		} else {
			return Completable.error(e);
		}
	}

	private void onRedeemCancelled(final SavingItem pending) throws Exception {
		pendingStore.deleteCreateSaving(pending.getId());
	}

	private CompletableSource updateAll(List<UpdateSaving> updates) throws Exception {
		return Observable.fromIterable(updates).flatMapCompletable(this::updateSingle);
	}

	private static CompletableSource ignoreUpdateError(final Throwable e) throws Exception {
		// API failures are swallowed so the update entry is still deleted afterwards; a network
		// failure fails the sync and keeps the entry for the next one.
		if (e instanceof ApiException) {
			return Completable.complete();
		} else {
			return Completable.error(e);
		}
	}

	private CompletableSource updateSingle(UpdateSaving pending) throws Exception {
		return restServiceProvider.get().updateAmount(pending.getSavingId(), pending.getAmount())
				.onErrorResumeNext(SavingSynchronizer::ignoreUpdateError)
				.doOnComplete(() -> deleteSentUpdate(pending));
	}

	private void deleteSentUpdate(UpdateSaving pending) throws Exception {
		// Pending updates are looked up and deleted by saving id, so this removes the one entry
		// applyAmountChange keeps for that saving.
		pendingStore.deleteUpdateSaving(pending.getSavingId());
	}

	/**
	 * Ids below zero address a pending create by the negated local id, e.g. -7 reads pending
	 * create 7. Once that create has a server id, the edit is redone through saveAmount on the
	 * server saving, blocking until done, and nothing more happens here. Otherwise the pending
	 * create carries the calculated amount until upload. Positive ids update the stored saving and
	 * reuse its pending update if one exists, replacing its amount with the latest calculation.
	 * Both storing paths schedule a sync; the early returns don't.
	 */
	private void applyAmountChange(long id, int amount, Integer calculatedValue) throws Exception {
		if (id < 0) {
			CreateSaving pending = pendingStore.getCreateSaving(-1 * id);
			if (pending == null) {
				// none pending, nothing to update
				return;
			}

			if (pending.getServerId() != null) {
				// already registered as online saving
				// -> update online saving instead of pending

				saveAmount(pending.getServerId(), amount).blockingGet();
				return;
			}

			pending.setAmount(calculatedValue);

			pendingStore.insertCreateSaving(pending);
		}  else {
			Saving saving = savingDao.getSaving(id);
			if (saving == null) {
				// none of own savings, nothing to update
				return;
			}

			saving.setAmount(calculatedValue);

			savingDao.handle(Collections.singletonList(saving));

			UpdateSaving pending = pendingStore.getUpdateSaving(id);

			// lookup existing updates, if any exist
			if (pending == null) {
				pending = new UpdateSaving(id, calculatedValue);
			} else {
				pending.setAmount(calculatedValue);
			}

			pendingStore.insertUpdateSaving(pending);
		}

		syncServiceProvider.get().schedule();
	}

	private Preference<Integer> redeemedCounter() {
		// Counts redemptions since the last user reset, persisted in shared preferences under a
		// fixed key with 0 as default.
		return preferencesProvider.get().getInteger("current_redeemed", 0);
	}


}
