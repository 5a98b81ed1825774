package app.offer;

import company.db.OfferGroup;

import java.util.Date;
import java.util.Objects;

/**
 * Flattened view of one offer for lists, built from the first record of an offer and its branch
 * group. Only redeemed is non-final, yet nothing shown writes it.
 */
public class OfferListItem {
    private final long offerId;
    private final String description;
    private final String title;
    private final String websiteUrl;
    private final String telephone;
    private final String infoText;
    private boolean redeemed;
    private final boolean favorite;
    private final boolean detailed;
    private final boolean coupon;
    private final OfferGroup group;
    private final boolean newOffer;

    public OfferListItem(OfferRecord record, OfferGroup offerGroup) {
        this.offerId = record.getOfferId();
        this.description = record.getDescription();
        this.title = record.getTitle();
        this.websiteUrl = record.getWebsiteUrl();
        this.telephone = record.getTelephone();
        this.infoText = record.getInfoText();
        this.redeemed = record.isRedeemed();
        this.favorite = record.isFavorite();
        this.detailed = record.isDetailed();
        this.coupon = record.isCoupon();
        this.group = offerGroup;
        // Evaluated once against the clock at construction, so an item keeps showing as new after
        // newUntil passes until it is rebuilt. A null newUntil means never new.
        this.newOffer = record.getNewUntil() != null && record.getNewUntil().after(new Date());
    }

    public OfferGroup getGroup() {
        return group;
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

    public String getInfoText() {
        return infoText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferListItem that = (OfferListItem) o;
        // description and title are compared with equals, so a null in either throws here; the
        // remaining strings may be null.
        return offerId == that.offerId && redeemed == that.redeemed && favorite == that.favorite && detailed == that.detailed && coupon == that.coupon && newOffer == that.newOffer && description.equals(that.description) && title.equals(that.title) && Objects.equals(websiteUrl, that.websiteUrl) && Objects.equals(telephone, that.telephone) && Objects.equals(infoText, that.infoText) && group.equals(that.group);
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    @Override
    public int hashCode() {
        return Objects.hash(offerId, description, title, websiteUrl, telephone, infoText, redeemed, favorite, detailed, coupon, newOffer, group);
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isCoupon() {
        return coupon;
    }

    public boolean isNewOffer() {
        return newOffer;
    }

    /**
     * True as soon as any one of the three online fields is non-null, even when the others are
     * null.
     */
    public boolean hasOnlineOffer() {
        return infoText!=null || websiteUrl!=null || telephone!=null;
    }

    public boolean isRedeemed() {
        return redeemed;
    }

    public boolean isDetailed() {
        return detailed;
    }

    /**
     * Hidden only for online offers lacking an info text; offers with no online fields at all stay
     * visible.
     */
    public boolean isVisible() {
        return !hasOnlineOffer() || infoText != null;
    }

    /**
     * True for a coupon (the query hands the coupon column in as "favorite"): once redeemed, its
     * saving is open for a limited time.
     */
    public boolean isTimed() {
        return isFavorite();
    }

    /**
     * True for a coupon (see isTimed()): redeeming it is a server call for a registered user.
     */
    public boolean requiresLogin() {
        return isFavorite();
    }

    /**
     * True when the link is opened in the browser, not in the app's own page (the query hands the
     * web-view column in as "redeemed").
     */
    public boolean isExternalLink() {
        return !isRedeemed();
    }

    /**
     * True when the coupon was redeemed already (the query hands that column in as "detailed").
     */
    public boolean isAvailable() {
        return isDetailed();
    }
}
