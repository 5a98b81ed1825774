/*
 * Holds one location of a company: its own id, the owning company's id, street, postal code, city,
 * telephone and optional coordinates. The constructor sets all of them and only getters read them.
 * equals and hashCode both cover all eight fields, so two instances match only when every value
 * matches, nulls included.
 */
package de.miritra.picapica.offer.company;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import java.util.Objects;

public class CompanyLocation implements IdDiffSynchronizedModel {

    private long id;
    private long companyId;
    private String street;
    private String postalCode;
    private String city;
    private String telephone;
    /**
     * Boxed so that a location without coordinates can hold null; equals treats two nulls as
     * matching.
     */
    private Double latitude;
    private Double longitude;

    public CompanyLocation(final long id, final long companyId, final String street, final String postalCode,
                           final String city, final String telephone, final Double latitude, final Double longitude) {
        this.id = id;
        this.companyId = companyId;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.telephone = telephone;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getId() {
        return id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /**
     * Compares the primitives directly and the nullable fields with Objects.equals. The
     * coordinates go through Double.equals, which counts NaN as equal to NaN but 0.0 and -0.0 as
     * different.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CompanyLocation that = (CompanyLocation) o;

        if (id != that.id) return false;
        if (companyId != that.companyId) return false;
        if (!Objects.equals(street, that.street)) return false;
        if (!Objects.equals(postalCode, that.postalCode)) return false;
        if (!Objects.equals(city, that.city)) return false;
        if (!Objects.equals(telephone, that.telephone)) return false;
        if (!Objects.equals(latitude, that.latitude)) return false;
        return Objects.equals(longitude, that.longitude);
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does; for id 2^32 + 1 both halves are 1, so the start value is 0. Each later field is
        // mixed in by multiplying by 31, with null counting as 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (companyId ^ (companyId >>> 32));
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (telephone != null ? telephone.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        return result;
    }
}
