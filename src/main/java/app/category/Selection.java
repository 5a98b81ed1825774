/*
 * Holds a category id and name copied from a CategoryItem, ordered by name and compared on both
 * fields; the instance from empty() carries id -1 to mark that no real category is chosen.
 */
package app.category;

import java.util.Objects;

public class Selection implements Comparable<Selection> {
  private long id;
  private String name;

  private Selection(long id, String name) {
    this.id = id;
    this.name = name;
  }

  public Selection(CategoryItem source) {
    this.id = source.getId();
    this.name = source.getName();
  }

  public static Selection empty() {
    return new Selection(-1, "");
  }

  @Override
  public int compareTo(Selection o) {
    return name.compareTo(o.name);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    Selection selection = (Selection) o;
    return id != selection.id || !name.equals(selection.name) ? false : true;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Checks only the id, so a Selection built from a CategoryItem whose id is -1 also counts as a
   * placeholder.
   */
  public boolean isPlaceholder() {
    return id == -1;
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name);
  }
}
