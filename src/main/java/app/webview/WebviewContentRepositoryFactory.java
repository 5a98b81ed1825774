package app.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new repository on every get(), each holding the DAO from the provider.
 */
public final class WebviewContentRepositoryFactory implements Factory<WebviewContentRepositoryImpl> {
  private final Provider<WebviewContentDao> provider;

  public WebviewContentRepositoryFactory(Provider<WebviewContentDao> provider) {
    this.provider = provider;
  }

  public static WebviewContentRepositoryFactory create(Provider<WebviewContentDao> provider) {
    return new WebviewContentRepositoryFactory(provider);
  }

  @Override
  public WebviewContentRepositoryImpl get() {
    // The provider is asked for the DAO on every call.
    return new WebviewContentRepositoryImpl(provider.get());
  }
}
