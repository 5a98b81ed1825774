package meterreading.upload;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new ImageResizer on every get call, using whatever context the
 * provider returns at that moment.
 */
public final class ImageResizerFactory implements Factory<ImageResizer> {
  private final Provider<Context> contextProvider;

  public ImageResizerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageResizerFactory create(Provider<Context> contextProvider) {
    return new ImageResizerFactory(contextProvider);
  }

  @Override
  public ImageResizer get() {
    return new ImageResizer(contextProvider.get());
  }
}
