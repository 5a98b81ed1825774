/*
 * Wraps one sync run in a WorkManager job. The controller's synchronize stream is subscribed when
 * the work starts, and the job's result depends only on how that stream ends.
 */
package scheduling;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import app.sync.SyncController;

import io.reactivex.Single;

/**
 * Runs a sync for {@link WorkManagerScheduler}; a failed sync is retried later.
 */
public class SyncWorker extends RxWorker {

    private final SyncController syncController;

    public SyncWorker(final Context context, final WorkerParameters parameters, final SyncController syncController) {
        super(context, parameters);
        this.syncController = syncController;
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // Emitted items are dropped, so only the end of the stream counts. Completion maps to
        // success, even when nothing was emitted. Any error maps to retry rather than failure, so
        // WorkManager runs the job again under its backoff policy.
        return syncController.synchronize()
                .ignoreElements()
                .toSingleDefault(ListenableWorker.Result.success())
                .onErrorReturnItem(ListenableWorker.Result.retry());
    }
}
