package app.category;

import lb.e_2;

import te.a_2;

/**
 * Creates a new repository on every get(), each wrapping the DAO the provider supplies.
 */
public final class CategoryRepositoryFactory implements e_2<CategoryRepositoryImpl> {
  private final a_2<CategoryDao> provider;

  public CategoryRepositoryFactory(a_2<CategoryDao> provider) {
    this.provider = provider;
  }

  public static CategoryRepositoryFactory create(a_2<CategoryDao> provider) {
    return new CategoryRepositoryFactory(provider);
  }

  @Override
  public CategoryRepositoryImpl get() {
    // The DAO is fetched from the provider on each call, not cached in the factory.
    return new CategoryRepositoryImpl(provider.get());
  }
}
