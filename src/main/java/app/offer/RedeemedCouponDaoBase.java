package app.offer;

import app.sync.DiffSynchronizationBase;

import de.miritra.picapica.offer.RedeemedCoupon;

/**
 * Base class for extension of {@link RedeemedCoupon} synchronization.
 */
public abstract class RedeemedCouponDaoBase extends DiffSynchronizationBase<RedeemedCoupon> {

    /**
     * Clears the list of used coupons in the database.
     */
    @Override
    public abstract void clear();

}
