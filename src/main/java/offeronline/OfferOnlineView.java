package offeronline;

import app.offer.OfferListItem;

/**
 * Screen showing the website of an online offer.
 */
public interface OfferOnlineView {

    /**
     * Shows the offer's website and info text.
     */
    void showOffer(OfferListItem offer);
}
