package meterreading.upload;

import lb.d_2;
import lb.e_2;
import te.a_2;

public final class MultipartUploadServiceFactory implements e_2<MultipartUploadService> {
  private final a_2<MeterReadingApi> apiProvider;

  public MultipartUploadServiceFactory(a_2<MeterReadingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MultipartUploadServiceFactory create(a_2<MeterReadingApi> apiProvider) {
    return new MultipartUploadServiceFactory(apiProvider);
  }

  @Override
  public MultipartUploadService get() {
    // Wraps the provider before passing it on, so the service obtains its API through it later,
    // not at construction.
    return new MultipartUploadService(d_2.a(apiProvider));
  }
}
