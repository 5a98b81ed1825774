package scheduling;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * Schedules a sync in the background, so that pending local changes are uploaded once a network
 * is available.
 */
public class WorkManagerScheduler {

    private final WorkManager workManager;

    public WorkManagerScheduler(final WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * A request made while a sync runs queues one more sync after it, so changes made after its
     * uploads are sent too.
     */
    public void schedule() {
        // The work waits until some network is connected.
        final Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Each retry waits twice as long as the one before, starting at 30 seconds: 30 s, 60 s,
        // 120 s and so on.
        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        // The simple class name is the unique work name. Renaming SyncWorker changes it, so work
        // queued under the old name would no longer be chained.
        workManager.enqueueUniqueWork(SyncWorker.class.getSimpleName(), ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
