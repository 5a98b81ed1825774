package app.category;

import de.miritra.picapica.offer.category.Category;

import io.reactivex.m_2;

/**
 * Looks categories up through the DAO and moves the work onto a scheduler.
 */
public class CategoryRepositoryImpl implements CategoryRepository {
  private final CategoryDao dao;

  public CategoryRepositoryImpl(CategoryDao dao) {
    this.dao = dao;
  }

  @Override
  public m_2<Category> getCategory(long categoryId) {
    return this.dao
        .getById(categoryId)
        .q(qe.a_2.c());
  }
}
