/*
 * Builds SavingUploader for dependency injection, taking the synchronizer from its provider on
 * each get call and passing it to a new uploader.
 */
package savings;

import dagger.internal.Factory;

import de.miritra.picapica.saving.SavingSynchronizer;

import javax.inject.Provider;

/**
 * Creates a new SavingUploader on every get call.
 */
public final class SavingUploader_Factory implements Factory<SavingUploader> {
  private final Provider<SavingSynchronizer> savingsProvider;

  public SavingUploader_Factory(Provider<SavingSynchronizer> savingsProvider) {
    this.savingsProvider = savingsProvider;
  }

  @Override
  public SavingUploader get() {
    return new SavingUploader(savingsProvider.get());
  }

  /**
   * Static entry point that only stores the provider; the synchronizer is resolved in get.
   */
  public static SavingUploader_Factory create(Provider<SavingSynchronizer> savingsProvider) {
    return new SavingUploader_Factory(savingsProvider);
  }
}
