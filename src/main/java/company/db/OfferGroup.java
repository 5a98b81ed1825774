package company.db;

import app.offer.OfferRecord;

import java.util.List;
import java.util.Objects;

/**
 * The company of an offer together with the branches the offer is given at.
 */
public class OfferGroup {
    private final String companyName;
    private final String companyLogo;
    private final String website;
    private final List<OfferBranch> branches;

    /**
     * Keeps the given branch list itself, so branches added to it later belong to the group.
     */
    public OfferGroup(final OfferRecord record, final List<OfferBranch> branches) {
        this.companyName = record.getCompanyName();
        this.companyLogo = record.getCompanyLogo();
        this.website = record.getCompanyWebsite();
        // The list is not copied, so changes through the caller's list also change this group's
        // equals and hashCode.
        this.branches = branches;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getWebsite() {
        return website;
    }

    public List<OfferBranch> getBranches() {
        return branches;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final OfferGroup that = (OfferGroup) o;
        // The branch list is compared with its own equals, so it must not be null, while the other
        // fields may be.
        return Objects.equals(companyName, that.companyName) && Objects.equals(companyLogo, that.companyLogo)
                && Objects.equals(website, that.website) && branches.equals(that.branches);
    }

    @Override
    public int hashCode() {
        return Objects.hash(companyName, companyLogo, website, branches);
    }
}
