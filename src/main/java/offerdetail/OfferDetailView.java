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
}
