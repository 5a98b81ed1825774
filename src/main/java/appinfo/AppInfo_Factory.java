package appinfo;

import android.content.Context;

import app.loader.Loader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new Loader (the app's version text) on every get call.
 */
public final class AppInfo_Factory implements Factory<Loader> {
  private final Provider<Context> contextProvider;

  public AppInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Loader get() {
    return new Loader(contextProvider.get());
  }

  public static AppInfo_Factory create(Provider<Context> contextProvider) {
    return new AppInfo_Factory(contextProvider);
  }
}
