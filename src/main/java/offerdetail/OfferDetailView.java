/*
 * Callbacks the offer detail presenter uses to update the screen: offer and user display,
 * countdown ticks, dialogs, saving alerts, the share card and progress.
 */
package offerdetail;

import de.miritra.picapica.user.UserData;

import app.offer.OfferListItem;

public interface OfferDetailView {

    void onCashSoundRequested();

    void showShareCard(OfferListItem offer);

    void showRedeemDialog();

    void animateFlip();

    void showOffer(OfferListItem offer, UserData userData, boolean fromScan);

    void onOfferLoaded(OfferListItem offer);

    void showCountdown(Long left);

    void openOnlineOffer(OfferListItem offer);

    void showPhoneDialog(OfferListItem offer);

    void showSavingsAlert(long savingId);

    void showProgress();

    void dismissProgress();
}
