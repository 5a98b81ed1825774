package meterreading.upload;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new MultipartUploadService on every get call, handing it a lazy
 * wrapper around the API provider.
 */
public final class MultipartUploadServiceFactory implements Factory<MultipartUploadService> {
  private final Provider<MeterReadingApi> apiProvider;

  public MultipartUploadServiceFactory(Provider<MeterReadingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MultipartUploadServiceFactory create(Provider<MeterReadingApi> apiProvider) {
    return new MultipartUploadServiceFactory(apiProvider);
  }

  @Override
  public MultipartUploadService get() {
    // DoubleCheck.lazy asks the provider once, on first use, and reuses that API for the rest of
    // this service's life.
    return new MultipartUploadService(DoubleCheck.lazy(apiProvider));
  }
}
