package app.category;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new repository on every get(), each wrapping the DAO the provider supplies.
 */
public final class CategoryRepositoryFactory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryDao> provider;

  public CategoryRepositoryFactory(Provider<CategoryDao> provider) {
    this.provider = provider;
  }

  public static CategoryRepositoryFactory create(Provider<CategoryDao> provider) {
    return new CategoryRepositoryFactory(provider);
  }

  @Override
  public CategoryRepositoryImpl get() {
    // The DAO is fetched from the provider on each call, not cached in the factory.
    return new CategoryRepositoryImpl(provider.get());
  }
}
