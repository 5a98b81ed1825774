package offers;

import app.offer.OfferListItem;

import offerdetail.ViewLabelProvider;

import java.util.List;

/**
 * A screen listing offers, which also renders an offer's share card.
 */
public interface OfferListView extends ViewLabelProvider {

    /**
     * Shows the offers.
     */
    void showOffers(List<OfferListItem> offers);

    /**
     * Shows the message that there are no offers.
     */
    void showEmptyMessage();

    /**
     * Binds the shown rows again.
     */
    void refreshOffers();

    /**
     * Shows the progress while a share card is made.
     */
    void showShareDialog();

    /**
     * Hides the progress of showShareDialog.
     */
    void hideProgress();

    /**
     * Renders the offer's share card; the presenter gets the file through onShareCardRendered.
     */
    void shareOffer(OfferListItem offer);

    /**
     * The screen's title, or 0 when the screen sets none.
     */
    int getTitleResId();
}
