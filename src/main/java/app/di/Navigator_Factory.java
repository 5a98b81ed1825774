/*
 * Dagger factory for Navigator. Each get call asks both providers again and builds a fresh
 * Navigator from a PreferenceStore and a Context.
 */
package app.di;

import android.content.Context;

import app.prefs.PreferenceStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new Navigator on every get call; the component keeps one.
 */
public final class Navigator_Factory implements Factory<Navigator> {
  private final Provider<PreferenceStore> tutorialsProvider;
  private final Provider<Context> contextProvider;

  public Navigator_Factory(Provider<PreferenceStore> tutorialsProvider, Provider<Context> contextProvider) {
    this.tutorialsProvider = tutorialsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Navigator get() {
    // The arguments follow Navigator's constructor order, with the tutorial store first and the
    // context second.
    return new Navigator(tutorialsProvider.get(), contextProvider.get());
  }

  public static Navigator_Factory create(Provider<PreferenceStore> tutorialsProvider, Provider<Context> contextProvider) {
    return new Navigator_Factory(tutorialsProvider, contextProvider);
  }
}
