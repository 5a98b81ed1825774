package app.category;

import de.miritra.picapica.offer.category.Category;

import io.reactivex.Maybe;

/**
 * Read access to categories by id.
 */
public interface CategoryRepository {
  /**
   * Get a category with given id.
   *
   * @param categoryId Id of the category to get.
   *
   * @return the category with the given id, if one exists.
   */
  Maybe<Category> getCategory(long categoryId);
}
