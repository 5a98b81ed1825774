/*
 * Builds a WorkManagerScheduler for injection by taking a WorkManager from its provider on each
 * get call; create wraps a provider in a new factory. Nothing is cached here, so any sharing
 * depends on the WorkManager provider.
 */
package scheduling;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new WorkManagerScheduler on every get call.
 */
public final class WorkManagerScheduler_Factory implements Factory<WorkManagerScheduler> {
  private final Provider<WorkManager> workManagerProvider;

  public WorkManagerScheduler_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public WorkManagerScheduler get() {
    return new WorkManagerScheduler(workManagerProvider.get());
  }

  public static WorkManagerScheduler_Factory create(Provider<WorkManager> workManagerProvider) {
    return new WorkManagerScheduler_Factory(workManagerProvider);
  }
}
