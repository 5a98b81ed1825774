/*
 * A favorite holds only the ID of an offer and implements IdDiffSynchronizedModel.
 */
package de.miritra.picapica.offer.favorite;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

public class Favorite implements IdDiffSynchronizedModel {

    private long offerId;

    public Favorite(long offerId) {
        this.offerId = offerId;
    }

    public long getOfferId() {
        return offerId;
    }

}
