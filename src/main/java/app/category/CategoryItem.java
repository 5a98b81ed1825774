/*
 * Extends an offer record with a category id and name, adding equality over both the record and
 * these two fields and a natural order by category name.
 */
package app.category;

import java.util.Date;
import java.util.Objects;

import app.offer.OfferRecord;

/**
 * An {@link OfferRecord} together with the id and name of its category.
 */
public class CategoryItem extends OfferRecord implements Comparable<CategoryItem> {
  /**
   * Category id, kept apart from the recordId that the constructor hands to the superclass.
   */
  private final long id;
  private final String name;

  public CategoryItem(long recordId, String title, String description, String companyName, String companyLogo,
                      String companyWebsite, boolean favorite, boolean coupon, boolean newItem, boolean sponsored,
                      Date newUntil, String locationStreet, String locationPostalCode, String locationCity,
                      String locationTelephone, String infoText, String telephone, String websiteUrl, long id,
                      String name) {
    super(recordId, title, description, companyName, companyLogo, companyWebsite, favorite, coupon, newItem,
        sponsored, newUntil, locationStreet, locationPostalCode, locationCity, locationTelephone, infoText, telephone,
        websiteUrl);
    this.id = id;
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    if (!super.equals(o)) return false;
    CategoryItem that = (CategoryItem) o;
    // Equal only when the runtime class, the superclass state, the id and the name all match; a
    // null name here throws rather than returning false.
    return id != that.id || !name.equals(that.name) ? false : true;
  }

  @Override
  public int hashCode() {
    // Mixes the superclass hash with id and name, so items that are equal also hash alike.
    return Objects.hash(super.hashCode(), id, name);
  }

  @Override
  public int compareTo(CategoryItem o) {
    // Orders by name only, e.g. "Bakery" before "Cafe"; two items with the same name compare as 0
    // even when equals returns false because their ids differ.
    return name.compareTo(o.name);
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
