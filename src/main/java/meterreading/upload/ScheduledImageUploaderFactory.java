package meterreading.upload;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ScheduledImageUploader on every get call, with whichever
 * UploadService the provider returns.
 */
public final class ScheduledImageUploaderFactory implements Factory<ScheduledImageUploader> {
  private final Provider<UploadService> serviceProvider;

  public ScheduledImageUploaderFactory(Provider<UploadService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ScheduledImageUploaderFactory create(
      Provider<UploadService> serviceProvider) {
    return new ScheduledImageUploaderFactory(serviceProvider);
  }

  @Override
  public ScheduledImageUploader get() {
    // The service is fetched on each get, so uploaders share a service only if the provider
    // returns the same instance.
    return new ScheduledImageUploader(serviceProvider.get());
  }
}
