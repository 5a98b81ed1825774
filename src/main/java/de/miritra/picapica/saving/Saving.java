/*
 * Holds one saving record (server id, time, saved amount, company and offer display data, profit
 * type and percent) as a synchronised model, and converts an entered amount into the saved amount
 * for percent offers. The synchronizer builds instances from server responses and rewrites their
 * amount through setAmount before storing them again; equality and hashing cover every field.
 */
package de.miritra.picapica.saving;

import de.miritra.picapica.offer.Offer;
import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import java.util.Date;
import java.util.Objects;

public class Saving implements IdDiffSynchronizedModel {


	// for percent offers the saved value is derived from the entered amount and the profit percentage
	public static int calculateAmount(int amount, Offer.ProfitType profitType, Integer profitPercent) {
		// Treats the entered amount as the price paid after the discount and returns the discount
		// itself, amount / (1 - p) * p, rounded. Example: 80 at 20 percent gives 80 / 0.8 = 100,
		// times 0.2 = 20. Other profit types, or a null percent, return the amount unchanged.
		int retValue = amount;
		if (profitType == Offer.ProfitType.PERCENT && profitPercent != null) {
			double percent = (double) profitPercent / 100d;
			retValue = (int) Math.round((double)amount / (1 - percent) * percent);
		}

		return retValue;
	}

	private long id;
	private Date time;
	private Integer amount;

	private String companyName;
	private String companyLogo;

	private String offerImage;
	private Offer.ProfitType offerProfitType;
	private Integer offerProfitPercent;

	public Saving(long id, Date time, Integer amount, String companyName, String companyLogo, String offerImage, Offer.ProfitType offerProfitType, Integer offerProfitPercent) {
		this.id = id;
		this.time = time;
		this.amount = amount;
		this.companyName = companyName;
		this.companyLogo = companyLogo;
		this.offerImage = offerImage;
		this.offerProfitType = offerProfitType;
		this.offerProfitPercent = offerProfitPercent;
	}

	public Integer getAmount() {
		return amount;
	}

	public String getCompanyLogo() {
		return companyLogo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public long getId() {
		return id;
	}

	/**
	 * Time, company name, logo, offer image and profit type are dereferenced directly, so they
	 * must be non-null here and in hashCode; amount and percent may be null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Saving saving = (Saving) o;

		if (id != saving.id) return false;
		if (!time.equals(saving.time)) return false;
		if (!Objects.equals(amount, saving.amount)) return false;
		if (!companyName.equals(saving.companyName)) return false;
		if (!companyLogo.equals(saving.companyLogo)) return false;
		if (!offerImage.equals(saving.offerImage)) return false;
		if (offerProfitType != saving.offerProfitType) return false;
		return Objects.equals(offerProfitPercent, saving.offerProfitPercent);
	}

	public String getOfferImage() {
		return offerImage;
	}

	public Integer getOfferProfitPercent() {
		return offerProfitPercent;
	}

	public Offer.ProfitType getOfferProfitType() {
		return offerProfitType;
	}

	@Override
	public int hashCode() {
		// Folds the upper and lower 32 bits of the long id together, then mixes in each field
		// compared by equals with the usual factor 31.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + time.hashCode();
		result = 31 * result + (amount != null ? amount.hashCode() : 0);
		result = 31 * result + companyName.hashCode();
		result = 31 * result + companyLogo.hashCode();
		result = 31 * result + offerImage.hashCode();
		result = 31 * result + offerProfitType.hashCode();
		result = 31 * result + (offerProfitPercent != null ? offerProfitPercent.hashCode() : 0);
		return result;
	}

	public Date getTime() {
		return time;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}
}
