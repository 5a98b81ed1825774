/*
 * Keeps one offer as a plain value: the constructor takes all eighteen fields in declaration order
 * and the getters return them unchanged. There are no setters, so no method of its own changes a
 * field after construction. Nothing is validated, so nulls in the object fields and any number in
 * the ids are stored as given.
 */
package de.miritra.picapica.offer;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import java.util.Date;

/**
 * An offer of a company, as the sync delivers it and the offer table stores it. Availability start
 * and end may be null for an open side; newUntil marks how long the offer counts as new.
 */
public class Offer implements IdDiffSynchronizedModel {

    /**
     * How the profit of an offer is given: a fixed amount, a percentage, or neither.
     */
    public enum ProfitType {
        AMOUNT, PERCENT, UNDEFINED
    }

    private long id;
    private long companyId;
    private String image;
    private String description;
    /**
     * May be null, since the constructor does not check it; a switch on a null profitType throws
     * NullPointerException.
     */
    private ProfitType profitType;
    /**
     * Boxed so that a missing value can be null; unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer profitAmount;
    private Integer profitPercent;
    /**
     * Stored as one string; OfferDao's search matches its LIKE pattern against it.
     */
    private String tags;
    private long categoryId;
    /**
     * Independent of profitType; the constructor sets both without relating them.
     */
    private boolean coupon;
    private Date availabilityStart;
    private Date availabilityEnd;
    private Date newUntil;
    private String onlineOfferWebsite;
    private String onlineOfferTelephone;
    private String onlineOfferInfotext;
    private boolean onlineOfferSaving;
    private boolean onlineOfferWebview;

    /**
     * Many parameters share a type (three long, six String, three Date and three boolean), so
     * swapped arguments compile silently; for example, passing categoryId where companyId belongs
     * goes unnoticed.
     */
    public Offer(final long id, final long companyId, final String image, final String description,
                 final ProfitType profitType, final Integer profitAmount, final Integer profitPercent,
                 final String tags, final long categoryId, final boolean coupon, final Date availabilityStart,
                 final Date availabilityEnd, final Date newUntil, final String onlineOfferWebsite,
                 final String onlineOfferTelephone, final String onlineOfferInfotext,
                 final boolean onlineOfferSaving, final boolean onlineOfferWebview) {
        this.id = id;
        this.companyId = companyId;
        this.image = image;
        this.description = description;
        this.profitType = profitType;
        this.profitAmount = profitAmount;
        this.profitPercent = profitPercent;
        this.tags = tags;
        this.categoryId = categoryId;
        this.coupon = coupon;
        this.availabilityStart = availabilityStart;
        this.availabilityEnd = availabilityEnd;
        this.newUntil = newUntil;
        this.onlineOfferWebsite = onlineOfferWebsite;
        this.onlineOfferTelephone = onlineOfferTelephone;
        this.onlineOfferInfotext = onlineOfferInfotext;
        this.onlineOfferSaving = onlineOfferSaving;
        this.onlineOfferWebview = onlineOfferWebview;
    }

    public long getId() {
        return id;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public ProfitType getProfitType() {
        return profitType;
    }

    /**
     * Null when the offer was built without an amount.
     */
    public Integer getProfitAmount() {
        return profitAmount;
    }

    /**
     * Null when the offer was built without a percentage.
     */
    public Integer getProfitPercent() {
        return profitPercent;
    }

    public String getTags() {
        return tags;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public boolean isCoupon() {
        return coupon;
    }

    /**
     * Returns the stored Date instance itself; the same holds for the other two Date getters.
     */
    public Date getAvailabilityStart() {
        return availabilityStart;
    }

    public Date getAvailabilityEnd() {
        return availabilityEnd;
    }

    public Date getNewUntil() {
        return newUntil;
    }

    public String getOnlineOfferWebsite() {
        return onlineOfferWebsite;
    }

    public String getOnlineOfferTelephone() {
        return onlineOfferTelephone;
    }

    public String getOnlineOfferInfotext() {
        return onlineOfferInfotext;
    }

    public boolean isOnlineOfferSaving() {
        return onlineOfferSaving;
    }

    public boolean isOnlineOfferWebview() {
        return onlineOfferWebview;
    }
}
