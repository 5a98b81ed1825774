/*
 * Builds the worker's dependency graph by hand: HTTP stack, in-memory Room database, a validated
 * network and a synchronous WorkManager. It then runs the same upload three times against a live
 * BackendStub. Broadcast states from the worker collect in order in one list, which is checked
 * only after all three runs. The runs depend on one another: the second expects the first to have
 * left exactly one recorded reading, and the third runs after the backend is stopped.
 */
package de.miritra.picapica.electricmeter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.SessionManager;
import app.di.AppWorkerFactory;
import app.network.AuthInterceptorFactory;
import app.network.DataServiceFactory;
import app.network.EventBusImpl;
import app.network.GsonFactory;
import app.network.HttpClientFactory;
import app.network.LoggingInterceptorFactory;
import app.network.RetrofitFactory;

import backend.BackendStub;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.JsonObject;

import de.miritra.picapica.electricmeter.ElectricMeterWorker.WorkerState;
import de.miritra.picapica.persistence.AppDatabase;
import de.miritra.picapica.user.UserDataRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import meterreading.upload.ImageResizer;
import meterreading.upload.MultipartUploadService;
import meterreading.upload.ScheduledImageUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import retrofit2.Retrofit;

/**
 * The meter photo upload: resized JPEG and e-mail reach the stand-in, a photo that can't be read
 * sends nothing, and the app hears each state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElectricMeterWorkerTest {

    /**
     * Robolectric's application context; the factories, the WorkManager and the broadcast receiver
     * below all use this same instance.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Enqueues the work and pumps the main looper until the first WorkInfo under the unique name
     * is finished or 60 seconds pass. Reaching the deadline does not fail here, so a stuck upload
     * shows up only in the later assertions.
     */
    private void uploadAndWait(final Uri photo) throws Exception {
        ElectricMeterWorker.enqueue(context, photo, "max@example.org");
        List<WorkInfo> work;
        final long deadline = System.currentTimeMillis() + 60_000;
        do {
            // Idling the main looper between polls lets posted callbacks and broadcasts run.
            ShadowLooper.idleMainLooper();
            work = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ElectricMeterWorker").get();
        } while (!work.get(0).getState().isFinished() && System.currentTimeMillis() < deadline);
        // A last idle delivers broadcasts sent as the work finished, before the caller checks the
        // state list.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void uploadsResizedJpegWithEmailAndReportsStates() throws Exception {
        BackendStub backend = BackendStub.start(0);
        // Set before the Retrofit instance below is built from the factories.
        System.setProperty("api.baseUrl", backend.baseUrl());
        RxSharedPreferences prefs = RxSharedPreferences.create(context.getSharedPreferences("test", 0));
        // One repository backs both the auth interceptor and the Retrofit factory below.
        UserDataRepository user = new UserDataRepository(prefs, new SessionManager(prefs, GsonFactory.provideInstance(), "secret", false),
                Collections.emptySet(), null, null, null);
        Retrofit retrofit = RetrofitFactory.provideInstance(HttpClientFactory.provideInstance(AuthInterceptorFactory.provideInstance(user),
                LoggingInterceptorFactory.provideInstance()), GsonFactory.provideInstance(), user, new EventBusImpl());
        // In-memory Room database, so nothing persists between tests; it is closed at the end of
        // the test.
        AppDatabase db = Room.inMemoryDatabaseBuilder(context, AppDatabase.class).build();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Gives the active network the VALIDATED capability, as ConnectivityManager reports it to
        // the app.
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        // SynchronousExecutor runs each worker on the calling thread, so the looper-pumping loop
        // in uploadAndWait is enough to drive the work to its end.
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setWorkerFactory(new AppWorkerFactory(new ScheduledImageUploader(new MultipartUploadService(() -> DataServiceFactory.provideInstance(retrofit))),
                        new ImageResizer(context), db.sliderItemDao(), db.offerDao(), db.raffleDao(), db.savingRepository(), null))
                .build();
        // Installs this configuration as the process-wide WorkManager, so WorkManager.getInstance
        // in uploadAndWait returns it.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        List<WorkerState> states = new ArrayList<>();
        // Registered before any upload, so the STARTED broadcast of the first run is caught;
        // parseState turns each intent into a WorkerState.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context c, final Intent intent) {
                states.add(ElectricMeterWorker.parseState(intent));
            }
        }, ElectricMeterWorker.createStateFilter());
        File photo = new File(context.getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 3000×1500 JPEG, larger than the expected upload, with a 2:1 aspect ratio.
            Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        uploadAndWait(Uri.fromFile(photo));
        JsonObject reading = backend.received("meter-reading").get(0);
        // The image field carries the JPEG as Base64 text; decoding it back to a Bitmap checks its
        // real pixel size.
        byte[] jpeg = Base64.getDecoder().decode(reading.get("image").getAsString());
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals("max@example.org", reading.get("email").getAsString());
        // 2048×1024 means the 3000-pixel long edge was scaled to 2048 with the 2:1 ratio kept:
        // 3000 / 2048 ≈ 1.465, and 1500 / 1.465 ≈ 1024.
        assertEquals(2048, sent.getWidth());
        assertEquals(1024, sent.getHeight());

        // A file that does not exist: the worker reports FAILURE and the backend still holds only
        // one reading.
        uploadAndWait(Uri.fromFile(new File(context.getFilesDir(), "gone.jpg")));
        assertEquals(1, backend.received("meter-reading").size());

        // With the backend stopped the third upload cannot reach the server, giving its FAILURE.
        backend.stop();
        uploadAndWait(Uri.fromFile(photo));
        // The three runs in order: success, failure for the missing file, failure for the stopped
        // backend.
        assertEquals(Arrays.asList(WorkerState.STARTED, WorkerState.SUCCESS, WorkerState.STARTED, WorkerState.FAILURE,
                WorkerState.STARTED, WorkerState.FAILURE), states);
        db.close();
    }
}
