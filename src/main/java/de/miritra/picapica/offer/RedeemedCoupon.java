package de.miritra.picapica.offer;

import store.IdentifiedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks the coupon of an offer as redeemed by this user.
 */
public class RedeemedCoupon implements IdentifiedModel {

    private long offerId;

    public RedeemedCoupon(final long offerId) {
        this.offerId = offerId;
    }

    /**
     * One redeemed coupon per offer id, in list order.
     */
    public static List<RedeemedCoupon> fromOfferIds(final List<Long> offerIds) {
        // Presized so that one coupon per id fits without growing.
        final List<RedeemedCoupon> coupons = new ArrayList<>(offerIds.size());

        for (Long offerId : offerIds) {
            // Unboxing a null entry of the list throws NullPointerException.
            coupons.add(new RedeemedCoupon(offerId));
        }

        return coupons;
    }

    public long getOfferId() {
        return offerId;
    }
}
