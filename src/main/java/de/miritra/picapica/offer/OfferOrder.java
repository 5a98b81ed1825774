package de.miritra.picapica.offer;

import order.PositionedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The position of an offer in the order the server gives.
 */
public class OfferOrder implements PositionedItem {

    private long offerId;

    private int position;

    public OfferOrder(final long offerId, final int position) {
        this.offerId = offerId;
        this.position = position;
    }

    /**
     * Positions follow list order starting at 0.
     */
    public static List<OfferOrder> fromOfferIds(final List<Long> offerIds) {
        // Presized to the id count, so adding every entry never grows the backing array.
        final List<OfferOrder> orders = new ArrayList<>(offerIds.size());

        for (int i = 0; i < offerIds.size(); i++) {
            // The position is the list index, so ids [42, 7] give (42, 0) and (7, 1).
            orders.add(new OfferOrder(offerIds.get(i), i));
        }

        return orders;
    }

    public long getOfferId() {
        return offerId;
    }

    public int getPosition() {
        return position;
    }
}
