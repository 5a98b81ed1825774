/*
 * One factory object is shared through getInstance. Each get() builds a new Gson via
 * NetworkModule.provideGson and throws NullPointerException with the message below if the module
 * returns null.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

@SuppressWarnings("all")
public final class GsonFactory implements Factory<Gson>{
  private static final GsonFactory INSTANCE = new GsonFactory();

  public static GsonFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Gson get() {
    return provideInstance();
  }

  public static Gson provideInstance() {
    return Preconditions.checkNotNull(NetworkModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
