/*
 * Serializable value holding one branch's street, postal code, city and telephone, copied from an
 * OfferRecord when it is built. Equality and hashing use all four fields with null-safe
 * comparison, so two branches with the same address and phone are equal whichever record they came
 * from.
 */
package company.db;

import app.offer.OfferRecord;

import java.io.Serializable;
import java.util.Objects;

/**
 * One location of the company where an offer is given.
 */
public class OfferBranch implements Serializable {
    private final String street;
    private final String postalCode;
    private final String city;
    private final String telephone;

    /**
     * Values are read from the record once; later changes to the record do not reach this branch.
     */
    public OfferBranch(final OfferRecord record) {
        this.street = record.getLocationStreet();
        this.postalCode = record.getLocationPostalCode();
        this.city = record.getLocationCity();
        this.telephone = record.getLocationTelephone();
    }

    public String getStreet() {
        return street;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final OfferBranch that = (OfferBranch) o;
        return Objects.equals(street, that.street) && Objects.equals(postalCode, that.postalCode)
                && Objects.equals(city, that.city) && Objects.equals(telephone, that.telephone);
    }

    @Override
    public int hashCode() {
        return Objects.hash(street, postalCode, city, telephone);
    }
}
