/*
 * One pending saving as listed by SavingDao.observeCreateSavings. It carries the same display
 * fields as a SavingHistoryItem, plus the offer id and the temporary flag that a history entry
 * lacks. Every field is final and is set once by the constructor.
 */
package app.saving;

import de.miritra.picapica.offer.Offer;

import java.util.Date;

/**
 * A pending saving from create_saving together with the offer and company data shown for it.
 */
public class SavingItem {
    private final long id;
    private final Date time;
    /**
     * Boxed so it can be null; a CreateSaving made from an offer starts with no amount.
     */
    private final Integer amount;
    private final String companyName;
    private final String companyLogo;
    private final String offerImage;
    private final Offer.ProfitType profitType;
    private final Integer profitPercent;
    /**
     * The offer the saving was made for, matching CreateSaving.getOfferId; SavingHistoryItem has
     * no such field.
     */
    private final long offerId;
    /**
     * Mirrors CreateSaving.isTemporary, which is true for a saving created while logged out.
     */
    private final boolean temporary;

    public SavingItem(final long id, final Date time, final Integer amount, final String companyName,
                      final String companyLogo, final String offerImage, final Offer.ProfitType profitType,
                      final Integer profitPercent, final long offerId, final boolean temporary) {
        this.id = id;
        this.time = time;
        this.amount = amount;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
        this.offerImage = offerImage;
        this.profitType = profitType;
        this.profitPercent = profitPercent;
        this.offerId = offerId;
        this.temporary = temporary;
    }

    /**
     * True for a temporary saving: once sent it is dropped instead of kept.
     */
    public boolean isTemporary() {
        return temporary;
    }

    public long getId() {
        return id;
    }

    public Date getTime() {
        return time;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public Offer.ProfitType getProfitType() {
        return profitType;
    }

    public Integer getProfitPercent() {
        return profitPercent;
    }

    public long getOfferId() {
        return offerId;
    }
}
