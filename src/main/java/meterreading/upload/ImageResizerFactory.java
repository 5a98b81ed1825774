package meterreading.upload;

import android.content.Context;

import lb.e_2;
import te.a_2;

/**
 * Builds a new resizer on each get() with a context taken from the provider.
 */
public final class ImageResizerFactory implements e_2<ImageResizer> {
  private final a_2<Context> contextProvider;

  public ImageResizerFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ImageResizerFactory create(a_2<Context> contextProvider) {
    return new ImageResizerFactory(contextProvider);
  }

  @Override
  public ImageResizer get() {
    return new ImageResizer(contextProvider.get());
  }
}
