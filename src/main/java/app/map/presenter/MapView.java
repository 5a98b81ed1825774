package app.map.presenter;

import app.category.Selection;

import app.offer.OfferListItem;

import offerdetail.ViewLabelProvider;

import java.util.List;
import java.util.Map;

public interface MapView extends ViewLabelProvider {
    void onExportFinished();

    void showOffers(Map<Selection, List<OfferListItem>> map);

    void showEmptyState();

    void showShareCard(OfferListItem item);

    void showShareProgress();

    /**
     * Called when the presenter's own marker map comes back, before the offers have loaded.
     */
    void showLoading();
}
