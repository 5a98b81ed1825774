/*
 * Hands out the WorkManager for injection. Each get call takes a Context from the held provider
 * and passes it to WorkManager.getInstance. The static create method only wraps a context provider
 * in a new factory.
 */
package scheduling;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the app's WorkManager, which the application configures with its worker factory.
 */
public final class SchedulingModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final Provider<Context> contextProvider;

  public SchedulingModule_ProvideWorkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // The Context is looked up on every get call, not at construction time.
    return WorkManager.getInstance(contextProvider.get());
  }

  public static SchedulingModule_ProvideWorkManagerFactory create(Provider<Context> contextProvider) {
    return new SchedulingModule_ProvideWorkManagerFactory(contextProvider);
  }
}
