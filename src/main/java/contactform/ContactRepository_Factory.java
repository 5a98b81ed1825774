/*
 * The content API is taken from the provider at each get rather than when the factory is built;
 * create just stores the provider.
 */
package contactform;

import app.content.ContentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ContactRepository on every get call.
 */
public final class ContactRepository_Factory implements Factory<ContactRepository> {
  private final Provider<ContentApi> apiProvider;

  public ContactRepository_Factory(Provider<ContentApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ContactRepository get() {
    return new ContactRepository(apiProvider.get());
  }

  public static ContactRepository_Factory create(Provider<ContentApi> apiProvider) {
    return new ContactRepository_Factory(apiProvider);
  }
}
