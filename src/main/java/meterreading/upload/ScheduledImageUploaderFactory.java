package meterreading.upload;

import lb.e_2;
import te.a_2;

/**
 * Builds a new uploader on each get(), fetching the service from its provider at that moment.
 */
public final class ScheduledImageUploaderFactory implements e_2<ScheduledImageUploader> {
  private final a_2<UploadService> serviceProvider;

  public ScheduledImageUploaderFactory(a_2<UploadService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  public static ScheduledImageUploaderFactory create(
      a_2<UploadService> serviceProvider) {
    return new ScheduledImageUploaderFactory(serviceProvider);
  }

  @Override
  public ScheduledImageUploader get() {
    return new ScheduledImageUploader(serviceProvider.get());
  }
}
