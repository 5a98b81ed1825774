/*
 * Presenter for the online offer screen: loadOffer records the offer id and starts a one-shot
 * lookup whose first result goes to the view; the id is saved with the state so a recreated
 * presenter can repeat the lookup.
 */
package offeronline;

import android.os.Bundle;

import app.offer.OfferListItem;
import app.offer.OfferRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;

import presenter.BasePresenter;

/**
 * Loads the online offer whose website the screen shows.
 */
public class OfferOnlinePresenter extends BasePresenter<OfferOnlineView> {

    private static final int LOAD_OFFER = 1;
    private static final String OFFER_ID = "OFFER_ID";

    private final OfferRepository offerRepository;

    private long offerId;

    public OfferOnlinePresenter(final OfferRepository offerRepository) {
        this.offerRepository = offerRepository;
    }

    @Override
    protected void onCreate(final Bundle savedState) {
        super.onCreate(savedState);
        // The id must be restored before LOAD_OFFER is registered, because registering restarts a
        // load requested before the save, and its factory reads offerId.
        if (savedState != null) {
            offerId = savedState.getLong(OFFER_ID);
        }
        restartableFlowableFirst(LOAD_OFFER,
                () -> offerRepository.findOffer(offerId).observeOn(AndroidSchedulers.mainThread()),
                OfferOnlineView::showOffer);
    }

    @Override
    protected void onSave(final Bundle state) {
        super.onSave(state);
        state.putLong(OFFER_ID, offerId);
    }

    /**
     * Loads the offer and hands it to the view once.
     */
    public void loadOffer(final long offerId) {
        this.offerId = offerId;
        start(LOAD_OFFER);
    }
}
