/*
 * Adds a search rank to an offer row and stores it in position; every other argument is passed
 * unchanged to OfferRecord. OfferRepositoryImpl's search mapping reads these rows as plain
 * OfferRecords and keeps them in the order they arrive.
 */
package app.offer;

import java.util.Date;

public class RankedOfferRecord extends OfferRecord {

    private int position;

    public RankedOfferRecord(long offerId, String offerDescription, String title, String offerWebsiteUrl, String offerTelephone,
                             String offerInfoText, boolean offerRedeemed, boolean offerFavorite,
                             boolean offerDetailed, boolean offerCoupon, Date newUntil, String companyName,
                             String companyLogoUrl, String companyWebsiteUrl, String locationStreet,
                             String locationPostalCode, String locationCity, String locationTelephone,
                             int searchRank) {
        super(offerId, offerDescription, title, offerWebsiteUrl, offerTelephone, offerInfoText,
                offerRedeemed, offerFavorite, offerDetailed, offerCoupon, newUntil, companyName, companyLogoUrl,
                companyWebsiteUrl, locationStreet, locationPostalCode, locationCity, locationTelephone);
        this.position = searchRank;
    }
}
