/*
 * Immutable row of the finder query: a branch's id, coordinates and address plus its company's
 * name and logo and one offer id. Equality and hashing use only id, offerId, companyName, street
 * and city. Two summaries differing only in coordinates, postal code or logo therefore compare
 * equal.
 */
package company.db;

import java.util.Objects;

/**
 * A company location with a position, shown as a marker in the offer finder, together with its
 * company's name and logo and the offer the marker opens.
 */
public class CompanyLocationSummary {
    /**
     * Row id of the company_location entry, not of the company.
     */
    private final long id;
    private final double latitude;
    private final double longitude;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String companyName;
    private final String companyLogo;
    /**
     * Filled from MIN(o.id) over the offers valid at query time, so it is the lowest valid offer
     * id rather than the earliest by date.
     */
    private final long offerId;

    public CompanyLocationSummary(final long id, final double latitude, final double longitude, final String street,
                                  final String postalCode, final String city, final String companyName,
                                  final String companyLogo, final long offerId) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.companyName = companyName;
        this.companyLogo = companyLogo;
        this.offerId = offerId;
    }

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    /**
     * The first offer of the company that is valid now.
     */
    public long getOfferId() {
        return offerId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final CompanyLocationSummary that = (CompanyLocationSummary) o;
        // hashCode must not use any field left out here, or equal summaries could hash
        // differently.
        return id == that.id && offerId == that.offerId && Objects.equals(companyName, that.companyName)
                && Objects.equals(street, that.street) && Objects.equals(city, that.city);
    }

    @Override
    public int hashCode() {
        // Example: two summaries with id 3 and offer 5 at different latitudes give the same hash.
        return Objects.hash(id, offerId, companyName, street, city);
    }
}
