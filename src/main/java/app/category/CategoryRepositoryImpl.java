/*
 * Serves category lookups from the CategoryDao, moving the subscription onto the RxJava io
 * scheduler so the blocking database read runs off the caller's thread.
 */
package app.category;

import de.miritra.picapica.offer.category.Category;

import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

public class CategoryRepositoryImpl implements CategoryRepository {
  private final CategoryDao dao;

  public CategoryRepositoryImpl(CategoryDao dao) {
    this.dao = dao;
  }

  @Override
  public Maybe<Category> getCategory(long categoryId) {
    return this.dao
        .getById(categoryId)
        .subscribeOn(Schedulers.io());
  }
}
