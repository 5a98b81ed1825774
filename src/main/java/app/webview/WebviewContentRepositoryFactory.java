/*
 * Dagger factory that builds a WebviewContentRepositoryImpl around the WebviewContentDao from its
 * provider; each get call creates a new repository and asks the provider again.
 */
package app.webview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebviewContentRepositoryFactory implements Factory<WebviewContentRepositoryImpl> {
  private final Provider<WebviewContentDao> daoProvider;

  public WebviewContentRepositoryFactory(Provider<WebviewContentDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static WebviewContentRepositoryFactory create(Provider<WebviewContentDao> daoProvider) {
    return new WebviewContentRepositoryFactory(daoProvider);
  }

  @Override
  public WebviewContentRepositoryImpl get() {
    return new WebviewContentRepositoryImpl(daoProvider.get());
  }
}
