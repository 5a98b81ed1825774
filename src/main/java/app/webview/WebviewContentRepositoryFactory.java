package app.webview;

import lb.e_2;

import te.a_2;

/**
 * Builds a new repository on every get(), each holding the DAO from the provider.
 */
public final class WebviewContentRepositoryFactory implements e_2<WebviewContentRepositoryImpl> {
  private final a_2<WebviewContentDao> provider;

  public WebviewContentRepositoryFactory(a_2<WebviewContentDao> provider) {
    this.provider = provider;
  }

  public static WebviewContentRepositoryFactory create(a_2<WebviewContentDao> provider) {
    return new WebviewContentRepositoryFactory(provider);
  }

  @Override
  public WebviewContentRepositoryImpl get() {
    // The provider is asked for the DAO on every call.
    return new WebviewContentRepositoryImpl(provider.get());
  }
}
