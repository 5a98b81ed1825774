/*
 * Value holder for a company's id, name, logo and website, all set in the constructor and exposed
 * through getters.
 */
package de.miritra.picapica.offer.company;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

/**
 * A company that gives offers, with its logo and an optional website.
 */
public class Company implements IdDiffSynchronizedModel {

    private long id;
    private String name;
    private String logo;
    /**
     * The constructor makes no checks, so any of these strings can be null.
     */
    private String website;

    public Company(final long id, final String name, final String logo, final String website) {
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.website = website;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getWebsite() {
        return website;
    }
}
