package de.miritra.picapica.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import de.miritra.picapica.start.StartActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppHost;
import testing.JobTest;

/**
 * The first sync at the app start prefetches the important images, then has the other images
 * preloaded by a worker that the app's WorkerFactory creates.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadUnimportantImagesJobTest extends JobTest {

    @Test
    public void preloadIsQueuedAfterTheStartSync() throws Exception {
        // Without a validated network the worker's network constraint never holds, and the work
        // would never finish.
        AppHost.online();

        host.launch(StartActivity.class, null);
        List<WorkInfo> work = preload();
        // Polls for up to 40 settles, because right after launch the work may not be queued yet or
        // may still be running.
        for (int wait = 0; wait < 40 && (work.isEmpty() || !work.get(0).getState().isFinished()); wait++) {
            host.settle();
            work = preload();
        }

        // Queued once the start sync's images are cached, then run on the unmetered network: the
        // stand-in served the pictures of the offers and raffles.
        assertEquals(1, work.size());
        // Exactly one unique work entry must exist, and it must have succeeded rather than failed
        // or been cancelled.
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
        assertTrue(backend.received("image").toString().contains("kuchen.jpg"));
        assertTrue(backend.received("image").toString().contains("raffle.jpg"));
    }

    private static List<WorkInfo> preload() throws Exception {
        // The work is looked up by the worker's simple class name, so the app must enqueue it
        // under that name.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(PreloadUnimportantImagesWorker.class.getSimpleName()).get();
    }
}
