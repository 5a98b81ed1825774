/*
 * Drives the offer detail screen: it loads an offer and decides on redeem how the saving is shown.
 * It runs a fifteen-minute redemption countdown and, if canSave allows, commits the saving into
 * lastSaving when the countdown ends or the user logs out. Work is split into numbered
 * restartables that onCreate registers, start triggers and stop halts, with results delivered to
 * the attached OfferDetailView. A redeem click runs 3, which sends offline untimed offers through
 * deferOrLoad to 4, and 4 starts 2 and, for timed offers, 7. commitSaving stops 4, 2 and 7 and
 * starts 1 again.
 */
package offerdetail;

import android.os.Bundle;
import android.util.Pair;

import company.db.OfferBranch;

import de.miritra.picapica.offer.Offer;
import de.miritra.picapica.user.UserData;

import app.favorite.FavoriteStore;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import dagger.Lazy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import presenter.BasePresenter;

import app.saving.SavingHistoryItem;
import app.saving.SavingDataSource;

import app.di.Navigator;
import app.di.Optional;

import settings.SettingsRepository;

import app.offer.OfferRepository;
import app.offer.OfferListItem;

public class OfferDetailPresenter extends BasePresenter<OfferDetailView> {

    /**
     * Zero until setOffer or restored state supplies an id.
     */
    private long offerId = 0L;
    private boolean soundReady;
    private boolean pendingRequest;
    /**
     * Saving created when the offer is redeemed in restartable 4; commitSaving moves it to
     * lastSaving.
     */
    private SavingHistoryItem saving = null;
    /**
     * Most recent saving, set either by commitSaving or directly by updateLastSaving for online
     * offers.
     */
    private SavingHistoryItem lastSaving = null;
    /**
     * A virtual offer starts the redeem flow at once in setOffer and shows virtual info in
     * notifyVirtual and onSavingReady.
     */
    private boolean virtualOffer = false;


    private final SettingsRepository session;
    private final OfferRepository offerRepository;
    private final SavingDataSource savingRepository;
    private final FavoriteStore favoriteStore;


    private final Lazy<Navigator> navigator;

    public OfferDetailPresenter(
        SettingsRepository session,
        OfferRepository offerRepository,
        SavingDataSource savingRepository,
        FavoriteStore favoriteStore,
        Lazy<Navigator> navigator) {
        this.session = session;
        this.offerRepository = offerRepository;
        this.savingRepository = savingRepository;
        this.favoriteStore = favoriteStore;
        this.navigator = navigator;
    }

    private boolean canSave() {
        // Ties commit permission to the state of restartable 1, which commitSaving itself starts
        // again.
        return isStopped(1);
    }

    private Flowable loadOffer() {
        return offerRepository.findOffer(offerId).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable combineOfferAndUser() {
        // Emits a pair each time the offer or the user data changes; empty Optionals are filtered
        // out, so nothing is emitted until user data is present.
        return Observable
            .combineLatest(
                offerRepository.findOffer(offerId).toObservable(),
                session.getUserData().filter(Optional::isPresent).map(Optional::get),
                Pair::new)
            .observeOn(AndroidSchedulers.mainThread());
    }

    private void onOfferLoaded(OfferListItem offer) throws Exception {
        // blockingGet waits for the redeem call on whichever thread delivers the offer; the saving
        // must be stored before 7 starts, since the countdown reads its creation time.
        saving = savingRepository.redeemOffer(offerId, new Date()).blockingGet();
        if (offer.isTimed()) {
            start(7);
        }
        start(2);
    }

    private Completable loadOfferDetails() {
        return offerRepository
            .findOffer(offerId)
            .firstOrError()
            .doOnSuccess(this::onOfferLoaded)
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread());
    }
    private void handleAvailability(Pair pair) throws Exception {

        // pair.first is registration and pair.second is data-storage acceptance; the favorite is
        // toggled only when both are true.
        if (!(Boolean) pair.first) {
            navigator.get().openLoginPrompt();
        } else if (!(Boolean) pair.second) {
            navigator.get().requireCustomer();
        } else {
            favoriteStore.toggle(offerId).subscribe();
        }
    }

    private Disposable checkAvailability() {
        // Takes the first value of each session stream, so the check runs once per start(5) and
        // does not follow later changes.
        return Single
            .zip(
                session.isRegistered().firstOrError(),
                session.isDataStorageAccepted().firstOrError(),
                Pair::new)

            .subscribe(pair -> handleAvailability(pair))
        ;
    }

    private Observable observeSession() {
        return session.isRegistered().observeOn(AndroidSchedulers.mainThread());
    }

    private void onSessionChanged(OfferDetailView view, Boolean loggedIn) throws Exception {
        // A logout while a saving is pending commits it at once.
        if (!loggedIn && canSave()) {
            commitSaving();
        }
    }

    private Flowable loadOfferSnapshot() {
        return offerRepository.findOffer(offerId).observeOn(AndroidSchedulers.mainThread());
    }

    private static void renderOffer(OfferDetailView view, OfferListItem offer) throws Exception {
        view.showProgress();
        view.showShareCard(offer);
    }

    private static void renderSavingAndUser(OfferDetailView view, Pair pair) throws Exception {
        // The final true is passed as the view's fromScan flag.
        view.showOffer((OfferListItem) pair.first, (UserData) pair.second, true);
    }

    private void updateLastSaving(Pair pair) throws Exception {
        if (((OfferListItem) pair.first).hasOnlineOffer()) {
            // The saving is created for online offers when the user is logged in or the offer does
            // not need login; otherwise lastSaving keeps its old value.
            if ((Boolean) pair.second || !((OfferListItem) pair.first).requiresLogin()) {
                lastSaving = savingRepository.redeemOffer(offerId, new Date()).blockingGet();
            }

        }
    }

    private Single observeLastSaving() {
        return Single
            .zip(offerRepository.findOffer(offerId).firstOrError(),
                session.isRegistered().firstOrError(),
                Pair::new)
            // The lookup below blocks: it waits on a thread of its own, not on the io thread that
            // the session's first value released, which the lookup's own io work may be handed.
            .observeOn(Schedulers.io())
            .doOnSuccess(pair -> updateLastSaving(pair))
            .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The pair is (offer, logged in). A login-only offer for a guest shows login first. Online
     * offers pick website or telephone details. Offline untimed offers load via deferOrLoad, and timed
     * unavailable ones show locked.
     */
    private void handleOfferState(OfferDetailView view, Pair pair) throws Exception {
        OfferListItem first = (OfferListItem) pair.first;

        if (!(Boolean) pair.second && first.requiresLogin()) {
            navigator.get().openLoginPrompt();
        } else if (first.hasOnlineOffer()) {
            if (first.getWebsiteUrl() != null) {
                if (first.isExternalLink()) {
                    navigator.get().openUrl(first.getWebsiteUrl());

                    // After the external link opens, the saving alert appears if a saving was
                    // recorded.
                    if (lastSaving != null) {
                        view.showSavingsAlert(lastSaving.getId());
                    }

                } else {
                    view.openOnlineOffer(first);
                }
            } else if (first.getTelephone() != null) {
                view.showPhoneDialog(first);
            }

        } else if (!first.isTimed()) {
            deferOrLoad();
        } else if (!first.isAvailable()) {
            view.showRedeemDialog();
        }
    }

    /**
     * Seconds left of a fifteen-minute window from the saving's creation; for example, a saving
     * created 60 s ago gives (900000 - 60000) / 1000 = 840, with integer division truncating
     * toward zero.
     */
    private Long remainingSeconds(Long tick) throws Exception {
        return (saving.getCreatedAt().getTime() + 15 * 60 * 1000 - System.currentTimeMillis()) / 1000;
    }

    private static boolean isExpired(Long left) throws Exception {
        return left <= 0L;
    }


    private void commitIfSavable() throws Exception {
        if (canSave()) {
            commitSaving();
        }
    }

    /**
     * Ticks once a second, starting after one second; takeUntil lets through the first value at or
     * below zero and then completes, which triggers commitIfSavable. LATEST drops older ticks if
     * the view lags.
     */
    private Flowable countdownStream() {
        return Observable
            .interval(1, TimeUnit.SECONDS)
            .map(this::remainingSeconds)
            .takeUntil(OfferDetailPresenter::isExpired)
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnComplete(() -> commitIfSavable())
            .observeOn(AndroidSchedulers.mainThread());
    }

    private void showLastSaving(OfferDetailView view) throws Exception {
        // Called only through showLastSavingIfAny, which checks lastSaving for null first.
        view.showSavingsAlert(lastSaving.getId());
    }

    private void resetToOffer() {
        // Stops the load, display and countdown restartables before restarting 1.
        stop(4);
        stop(2);
        stop(7);

        start(1);
    }

    public void callBranch(OfferBranch branch) {
        if (branch.getTelephone() != null) {
            navigator.get().openDialer(branch.getTelephone());
        }
    }

    public void callNumber(String number) {
        navigator.get().openDialer(number);
    }


    public void commitSaving() {
        if (saving != null) {
            // With no saving in progress, lastSaving is kept and only the reset and the flip run.
            lastSaving = saving;
            saving = null;
        }
        resetToOffer();
        runOnView(OfferDetailView::animateFlip);
    }

    public boolean tryCommitSaving() {
        // Returns whether the commit happened, so callers can react when canSave refuses.
        if (canSave()) {
            commitSaving();
            return true;
        } else {
            return false;
        }
    }

    public void navigateToBranch(OfferBranch branch) {
        navigator.get().showBranch(branch);
    }

    public void showLastSavingIfAny() {
        if (lastSaving != null) {
            runOnView(this::showLastSaving);
        }
    }

    public void notifyVirtual() {
        if (virtualOffer) {
            navigator.get().showVirtualInfo();
        }
    }

    public void onSavingReady() {
        if (virtualOffer) {
            navigator.get().showVirtualInfo();
        }

        // lastSaving must be set before this runs; blockingFirst waits on the calling thread for
        // the session's first registration value.
        if (lastSaving.getProfitType() != Offer.ProfitType.AMOUNT && session.isRegistered().blockingFirst()) {
            navigator.get().showSavingAmount(lastSaving.getId());
        }
    }

    public void showAmount(long savings) {
        navigator.get().showSavingAmount(savings);
    }

    public void openUrl(String url) {
        navigator.get().openUrl(url);
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);

        if (state != null) {
            // Keys must match those written in onSave.
            offerId = state.getLong("OFFER_ID");
            saving = (SavingHistoryItem) state.getSerializable("SAVING");
            lastSaving = (SavingHistoryItem) state.getSerializable("LAST_SAVING");
            virtualOffer = state.getBoolean("VIRTUAL");
        }

        // Offer
        restartableFlowable(
            1,
            this::loadOffer,
            OfferDetailView::onOfferLoaded);

        // Offer together with user data
        restartableObservable(
            2,
            this::combineOfferAndUser,
            OfferDetailPresenter::renderSavingAndUser);

        // Offer state and session decide which saving flow is shown
        restartableSingle(
            3,
            this::observeLastSaving,
            this::handleOfferState);

        // Countdown timer for saving redemption
        restartableFlowable(
            7,
            this::countdownStream,
            OfferDetailView::showCountdown);


        // Load offer and start a saving for it
        restartableCompletable(
            4,
            this::loadOfferDetails,
            OfferDetailView::onCashSoundRequested);

        // Check session to ensure offer can be redeemed
        restartable(
            5,
            this::checkAvailability);

        // Listen on session changes to auto commit possible savings
        restartableObservable(
            6,
            this::observeSession,
            this::onSessionChanged);


        // Load offer detail, update loading state for view
        restartableFlowableFirst(
            8,
            this::loadOfferSnapshot,
            OfferDetailPresenter::renderOffer);


        // Session watching starts only on a fresh creation, not when saved state is present.
        if (state == null) {
            start(6);
        }
    }

    public void onRedeemClicked() {
        start(3);
    }

    public void setOffer(long offerId, boolean virtual) {
        this.offerId = offerId;
        this.virtualOffer = virtual;

        // Virtual offers skip the plain offer view and go straight into redeem.
        if (virtual) {
            onRedeemClicked();
        } else {
            start(1);
        }
    }

    public void setSoundReady(boolean soundReady) {
        this.soundReady = soundReady;
        // Replays a load that deferOrLoad postponed while the sound was not ready.
        if (soundReady && pendingRequest) {
            deferOrLoad();
        }
    }

    @Override
    protected void onSave(Bundle state) {
        super.onSave(state);
        state.putLong("OFFER_ID", offerId);
        // The savings are stored as Serializable, so SavingHistoryItem must be serializable to survive
        // recreation.
        state.putSerializable("SAVING", saving);
        state.putSerializable("LAST_SAVING", lastSaving);
        state.putBoolean("VIRTUAL", virtualOffer);
    }

    public void onShareClicked() {
        // Restartable 8 shows progress and the share card for the current offer.
        start(8);
    }

    public void shareCard(File file) {
        // Ends the progress shown by restartable 8 before handing the file to the navigator.
        runOnView(OfferDetailView::dismissProgress);
        navigator.get().shareFile(file);
    }

    /**
     * While the sound is not ready, the load is only remembered. setSoundReady(true) runs it
     * later, and pendingRequest is cleared once it starts.
     */
    public void deferOrLoad() {
        if (!soundReady) {
            pendingRequest = true;
        } else {
            pendingRequest = false;
            start(4);
        }
    }

    public void toggleFavorite() {
        start(5);
    }
}
