package app.saving;

import de.miritra.picapica.offer.Offer;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of the saving history: a saving of the server, or a pending one under its negated
 * local id.
 */
public class SavingHistoryItem implements Serializable {
    /**
     * Negative for a pending saving: local id 7 is listed as -7.
     */
    private final long id;
    private final Date time;
    /**
     * May be null; a new pending saving has no amount yet.
     */
    private final Integer amount;
    private final String companyName;
    private final String companyLogo;
    private final String offerImage;
    private final Offer.ProfitType profitType;
    /**
     * Every field must stay serializable, since the item is Serializable.
     */
    private final Integer profitPercent;

    /**
     * Argument order matches the column order readItems reads.
     */
    public SavingHistoryItem(final long id, final Date time, final Integer amount, final String companyName,
                       final String companyLogo, final String offerImage, final Offer.ProfitType profitType,
                       final Integer profitPercent) {
        this.id = id;
        this.time = time;
        this.amount = amount;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
        this.offerImage = offerImage;
        this.profitType = profitType;
        this.profitPercent = profitPercent;
    }

    public long getId() {
        return id;
    }

    /**
     * The time the saving was made.
     */
    public Date getDate() {
        return time;
    }

    /**
     * The time the saving was made, the start of the time it may still be changed.
     */
    public Date getCreatedAt() {
        // Same value as getDate; both read the one time field.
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
}
