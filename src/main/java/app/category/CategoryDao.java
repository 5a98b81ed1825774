/*
 * Declares category storage: the inherited id-diff sync operations plus a lookup of one category
 * by id.
 */
package app.category;

import de.miritra.picapica.offer.category.Category;

import app.sync.IdDiffSynchronizedRepository;

import io.reactivex.Maybe;

public abstract class CategoryDao extends IdDiffSynchronizedRepository<Category> {
  public abstract Maybe<Category> getById(long categoryId);
}
