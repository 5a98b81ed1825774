/*
 * Writes MainApplication's worker factory and HTTP client straight into its package-private
 * fields, one static method per field.
 */
package de.miritra.picapica;

import app.di.AppWorkerFactory;

import okhttp3.OkHttpClient;

/**
 * Sets the injected fields of MainApplication.
 */
public final class MainApplication_MembersInjector {

  /**
   * Holds only static methods, so it is never instantiated.
   */
  private MainApplication_MembersInjector() {
  }

  public static void injectWorkerFactory(MainApplication instance, AppWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectOkHttpClient(MainApplication instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}
