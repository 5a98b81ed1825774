/*
 * Dagger factory that builds a CategoryRepositoryImpl from the CategoryDao its provider supplies;
 * each get call creates a new repository and asks the provider again.
 */
package app.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryFactory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryDao> daoProvider;

  public CategoryRepositoryFactory(Provider<CategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static CategoryRepositoryFactory create(Provider<CategoryDao> daoProvider) {
    return new CategoryRepositoryFactory(daoProvider);
  }

  @Override
  public CategoryRepositoryImpl get() {
    return new CategoryRepositoryImpl(daoProvider.get());
  }
}
