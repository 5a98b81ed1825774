/*
 * Holds one flat query row: the offer's own columns, its company's name, logo and website, and the
 * street, postal code, city and telephone of one location. OfferRepositoryImpl walks such rows in
 * order and merges consecutive ones with the same offerId into a single OfferListItem, adding one
 * OfferBranch per row. All 18 fields take part in equals and hashCode, so rows for different
 * locations of one offer are unequal.
 */
package app.offer;

import java.util.Date;
import java.util.Objects;

/**
 * Class used to query offers and branches at the same time. Each item of the result has information both for offer and a branch.
 * Note that offer can have multiple branches, so same offer can appear in multiple records.
 */
public class OfferRecord {

    /**
     * Key that the repository mappings compare with the previous row to decide whether a row
     * starts a new offer or adds a branch to it.
     */
    private final long offerId;
    private final String description;
    private final String title;
    private final String websiteUrl;
    private final String telephone;
    private final String infoText;
    private final boolean redeemed;
    private final boolean favorite;
    private final boolean detailed;
    private final boolean coupon;
    /**
     * May be null. OfferListItem counts the offer as new only when this date is set and lies after
     * the current time, so a date one day ahead makes it new and yesterday's does not.
     */
    private final Date newUntil;
    private final String companyName;
    private final String companyLogo;
    private final String companyWebsite;
    private final String locationStreet;
    private final String locationPostalCode;
    /**
     * A null city makes the repository give the offer no branch lines at all, even if street or
     * telephone are set.
     */
    private final String locationCity;
    private final String locationTelephone;

    /**
     * Parameter names differ from the fields they fill; for example, offerDescription goes to
     * description and companyLogoUrl goes to companyLogo.
     */
    public OfferRecord(
            long offerId,
            String offerDescription,
            String title,
            String offerWebsiteUrl,
            String offerTelephone,
            String offerInfoText,
            boolean offerRedeemed,
            boolean offerFavorite,
            boolean offerDetailed,
            boolean offerCoupon,
            Date newUntil,
            String companyName,
            String companyLogoUrl,
            String companyWebsiteUrl,
            String locationStreet,
            String locationPostalCode,
            String locationCity,
            String locationTelephone) {
        this.offerId = offerId;
        this.description = offerDescription;
        this.title = title;
        this.websiteUrl = offerWebsiteUrl;
        this.telephone = offerTelephone;
        this.infoText = offerInfoText;
        this.redeemed = offerRedeemed;
        this.favorite = offerFavorite;
        this.detailed = offerDetailed;
        this.coupon = offerCoupon;
        this.newUntil = newUntil;
        this.companyName = companyName;
        this.companyLogo = companyLogoUrl;
        this.companyWebsite = companyWebsiteUrl;
        this.locationStreet = locationStreet;
        this.locationPostalCode = locationPostalCode;
        this.locationCity = locationCity;
        this.locationTelephone = locationTelephone;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public String getDescription() {
        return description;
    }

    public long getOfferId() {
        return offerId;
    }

    public String getTitle() {
        return title;
    }

    public String getLocationCity() {
        return locationCity;
    }

    public String getLocationPostalCode() {
        return locationPostalCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferRecord that = (OfferRecord) o;
        // description, title, companyName and companyLogo are compared with equals directly, so
        // they must be non-null here; the other reference fields go through the null-tolerant
        // Objects.equals.
        return offerId == that.offerId && redeemed == that.redeemed && favorite == that.favorite && detailed == that.detailed && coupon == that.coupon && description.equals(that.description) && title.equals(that.title) && Objects.equals(websiteUrl, that.websiteUrl) && Objects.equals(telephone, that.telephone) && Objects.equals(infoText, that.infoText) && Objects.equals(newUntil, that.newUntil) && companyName.equals(that.companyName) && companyLogo.equals(that.companyLogo) && Objects.equals(companyWebsite, that.companyWebsite) && Objects.equals(locationStreet, that.locationStreet) && Objects.equals(locationPostalCode, that.locationPostalCode) && Objects.equals(locationCity, that.locationCity) && Objects.equals(locationTelephone, that.locationTelephone);
    }

    public String getLocationStreet() {
        return locationStreet;
    }

    public String getLocationTelephone() {
        return locationTelephone;
    }

    public Date getNewUntil() {
        return newUntil;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same 18 fields that equals compares, which keeps the two consistent;
        // Objects.hash accepts nulls.
        return Objects.hash(offerId, description, title, websiteUrl, telephone, infoText, redeemed, favorite, detailed, coupon, newUntil, companyName, companyLogo, companyWebsite, locationStreet, locationPostalCode, locationCity, locationTelephone);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public boolean isDetailed() {
        return detailed;
    }

}
