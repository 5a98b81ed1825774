/*
 * Supplies AppInfo to Dagger by passing the Context from its provider to the AppInfo constructor.
 * The static create method does the same as calling the constructor directly.
 */
package appinfo;

import android.content.Context;

import app.loader.AppInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AppInfo (the app's version text) on every get call.
 */
public final class AppInfo_Factory implements Factory<AppInfo> {
  private final Provider<Context> contextProvider;

  public AppInfo_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfo get() {
    // The Context is fetched again on every call, so nothing is cached here.
    return new AppInfo(contextProvider.get());
  }

  public static AppInfo_Factory create(Provider<Context> contextProvider) {
    return new AppInfo_Factory(contextProvider);
  }
}
