/*
 * Background job that resizes a meter photo to JPEG and uploads it with an email address,
 * reporting progress as in-process broadcasts. enqueue packs the URI and address into the work
 * input and schedules one unique job that waits for a network. createWork reads them back, runs
 * the resize and upload on the IO scheduler, and broadcasts STARTED, then SUCCESS or FAILURE.
 * Screens listen with createStateFilter and read each state with parseState.
 */
package de.miritra.picapica.electricmeter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import meterreading.upload.ImageResizer;
import meterreading.upload.ImageUploader;

public class ElectricMeterWorker extends RxWorker {

  private static final String ACTION = "ACTION_ELECTRIC_METER";
  private static final String EXTRA_STATE = "state";

  public enum WorkerState {
    STARTED, SUCCESS, FAILURE
  }

  /**
   * Input keys: enqueue writes both and createWork reads them, so the two sides must use the same
   * names.
   */
  private static String EXTRA_IMAGE_URI = "extra_image_uri";
  private static String EXTRA_EMAIL = "extra_email";

  private final ImageUploader uploader;
  private final ImageResizer resizer;

  public ElectricMeterWorker(Context context, WorkerParameters parameters, ImageUploader uploader, ImageResizer resizer) {
    super(context, parameters);
    this.uploader = uploader;
    this.resizer = resizer;
  }

  @Override
  public Single<ListenableWorker.Result> createWork() {
    String extraUri = getInputData().getString(EXTRA_IMAGE_URI);
    Uri imageUri = extraUri != null ? Uri.parse(extraUri) : null;
    String email = getInputData().getString(EXTRA_EMAIL);

    // Completable.defer delays the resize until subscription, so it runs on the IO scheduler and
    // not on the thread that builds the chain. An upload error passes on as an error of the
    // returned Single, not as a Result.
    if (imageUri != null && imageUri.getPath() != null) {
      // The image is resized before upload, and each state change is sent through the emit methods
      // below; a failed resize is one of them.
      return Completable.defer(() -> uploader.upload(resizer.resizeToJpeg(imageUri, 2048.0F, false), email))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> emitStarted(disposable))
        .doOnComplete(() -> emitSuccess())
        .doOnError(e -> emitFailure(e))
        .toSingleDefault(ListenableWorker.Result.success());
    } else {
      // Reached when the URI extra is missing or has no path; the job fails at once and no state
      // is broadcast.
      return Single.just(ListenableWorker.Result.failure());
    }
  }

  private void emitStarted(Disposable disposable) throws Exception {
    broadcastState(WorkerState.STARTED);
  }

  private void emitSuccess() throws Exception {
    broadcastState(WorkerState.SUCCESS);
  }

  private void emitFailure(Throwable throwable) throws Exception {
    broadcastState(WorkerState.FAILURE);
  }

  /**
   * LocalBroadcastManager delivers only to receivers in this app process, such as those registered
   * with createStateFilter. The enum travels as a Serializable extra.
   */
  private void broadcastState(WorkerState state) {
    Intent intent = new Intent(ACTION);
    intent.putExtra(EXTRA_STATE, state);
    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
  }

  public static IntentFilter createStateFilter() {
    return new IntentFilter(ACTION);
  }

  // static utils
  public static void enqueue(Context context, Uri uri, String rcpt) {
    Data input = new Data.Builder()
      .putString(EXTRA_IMAGE_URI, uri.toString())
      .putString(EXTRA_EMAIL, rcpt)
      .build();

    Constraints constraints = new Constraints.Builder()
      .setRequiredNetworkType(NetworkType.CONNECTED)
      .build();

    // The network constraint holds the job until a connection exists.
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ElectricMeterWorker.class)
      .setInputData(input)
      .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.SECONDS)
      .setConstraints(constraints)
      .build();

    // Unique work named after the class with REPLACE, so enqueueing again while a job is pending
    // or running cancels that job and starts the new one.
    WorkManager.getInstance(context)
      .enqueueUniqueWork(ElectricMeterWorker.class.getSimpleName(), ExistingWorkPolicy.REPLACE, request);
  }

  /**
   * Returns null when the intent carries no state extra.
   */
  public static ElectricMeterWorker.WorkerState parseState(Intent intent) {
    return (ElectricMeterWorker.WorkerState) intent.getSerializableExtra(EXTRA_STATE);
  }
}
