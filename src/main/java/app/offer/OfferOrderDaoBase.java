package app.offer;

import app.sync.DiffSynchronizationBase;

import de.miritra.picapica.offer.OfferOrder;

/**
 * Base class for extension of {@link OfferOrder} synchronization.
 */
public abstract class OfferOrderDaoBase extends DiffSynchronizationBase<OfferOrder> {
}
