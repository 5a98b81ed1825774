/*
 * Value holder for a category's id and name, both set once in the constructor and only read
 * afterwards.
 */
package de.miritra.picapica.offer.category;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

/**
 * A category that offers are grouped by.
 */
public class Category implements IdDiffSynchronizedModel {

    private long id;
    private String name;

    public Category(final long id, final String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
