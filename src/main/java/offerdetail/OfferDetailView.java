package offerdetail;

import de.miritra.picapica.user.UserData;

import app.offer.OfferListItem;

public interface OfferDetailView {

    void showOfferLoaded();

    void showSavingState(OfferListItem offer);

    void showLockedState();

    void showSavingCommitted();

    void showOfferAndUser(OfferListItem offer, UserData user, boolean retryEnabled);

    void showOfferStatus(OfferListItem offer);

    /**
     * Receives the seconds left. The final tick can be zero or negative because the countdown
     * stops on the first value ≤ 0.
     */
    void showCountdown(Long left);

    void showRewardDetails(OfferListItem offer);

    void showSavingDetails(OfferListItem offer);

    void showAmount(long amount);

    void resetView();

    void showLoading();

    void showOffer(OfferListItem offer, UserData userData, boolean fromScan);

    void animateFlip();

    void showRedeemDialog();

    void showPhoneDialog(OfferListItem offer);

    void showSavingsAlert(long storeId);

    void onOfferLoaded(OfferListItem offer);

    void onCashSoundRequested();

    void openOnlineOffer(OfferListItem offer);

    void onTimerTick(Long aLong);

    void showProgress();

    void dismissProgress();

    void showShareCard(OfferListItem offer);
}
