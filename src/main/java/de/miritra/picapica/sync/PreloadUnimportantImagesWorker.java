/*
 * Warms Fresco's disk caches with images listed by local data sources, as a WorkManager job that
 * waits for an unmetered network. enqueue schedules the job. createWork first gathers banner,
 * offer, raffle and saving image URLs and prefetches them into the main cache, then loads the
 * saving company logos into the small-image cache. Each URL is turned into a sized URL, skipped
 * when it is already on disk and prefetched otherwise; a failed image completes quietly, so one
 * bad URL does not end the pass.
 */
package de.miritra.picapica.sync;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.RxWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import de.miritra.picapica.offer.OfferDao;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.raffle.RaffleDao;

import app.saving.SavingRepository;

import app.di.AppUtils;

import data.slider.SliderItemDao;

/**
 * Preloads unimportant images on unmetered connections, so that they are already cached.
 */
public class PreloadUnimportantImagesWorker extends RxWorker {

    private final SliderItemDao bannerSource;

    private final OfferDao offerSource;

    private final RaffleDao raffleSource;

    private final SavingRepository savingSource;

    /**
     * Because this constructor takes data sources beyond Context and WorkerParameters,
     * WorkManager's default reflective factory cannot create the worker, so a factory that
     * supplies them is required.
     */
    public PreloadUnimportantImagesWorker(Context context,
                                          WorkerParameters workerParams,
                                          SliderItemDao bannerSource,
                                          OfferDao offerSource,
                                          RaffleDao raffleSource,
                                          SavingRepository savingSource) {
        super(context, workerParams);
        this.bannerSource = bannerSource;
        this.offerSource = offerSource;
        this.raffleSource = raffleSource;
        this.savingSource = savingSource;
    }

    public static void enqueue(Context context) {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build();

        OneTimeWorkRequest preloadWork = new OneTimeWorkRequest.Builder(PreloadUnimportantImagesWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build();

        // The work is unique under the class's simple name, and REPLACE cancels a pending or
        // running instance before queuing this one, so repeated calls do not stack up parallel
        // preloads.
        WorkManager.getInstance(context).enqueueUniqueWork(PreloadUnimportantImagesWorker.class.getSimpleName(), ExistingWorkPolicy.REPLACE, preloadWork);
    }

    @Override
    public Single<ListenableWorker.Result> createWork() {
        // andThen subscribes to the small pass only after the default pass completes. The worker
        // reports success once both passes finish, while an error that escapes either pass, such
        // as one thrown while collecting URLs, makes the returned Single fail instead.
        return defaultImagesCompletable()
                .andThen(smallImagesCompletable())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PreloadUnimportantImagesWorker::logPrefetchStart)
                .doOnComplete(PreloadUnimportantImagesWorker::logPrefetchEnd)
                .toSingleDefault(ListenableWorker.Result.success());
    }

    private static void logPrefetchStart(Disposable disposable) throws Exception {
        Log.d("Fresco", "Start prefetching unimportant images");
    }

    private static void logPrefetchEnd() throws Exception {
        Log.d("Fresco", "End prefetching unimportant images");
    }

    private List collectUrls() throws Exception {
        // The banner source's list is extended in place, so it must be modifiable; the offer,
        // raffle and saving lists are appended to it in that order.
        List<String> urls = bannerSource.getImages();
        urls.addAll(offerSource.getAllImages());
        urls.addAll(raffleSource.getImageUrls());
        urls.addAll(savingSource.getOfferImages());

        return urls;
    }

    private CompletableSource prefetchDefaultImages(List urls) throws Exception {
        return prefetchAll(urls, ImageRequest.CacheChoice.DEFAULT);
    }

    private void prefetchImage(String url, FileCache fileCache, ImageRequest.CacheChoice priority, CompletableEmitter emitter) throws Exception {
        // The cache lookup and the request both use this sized URL, so an image already stored
        // under that URL is found and not fetched again.
        String resizedUrl = AppUtils.buildImageUrl(url, getApplicationContext());
        // Only fetch images that are not in the disk cache yet
        if (!fileCache.hasKey(new SimpleCacheKey(resizedUrl))) {
            ImageRequest request;
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(resizedUrl))
                    .setCacheChoice(priority)
                    .build();

            // Callbacks run on the thread that delivers the result, because of
            // CallerThreadExecutor; a failure without a cause is replaced by a generic
            // RuntimeException, so onError always receives a non-null throwable.
            Fresco.getImagePipeline().prefetchToDiskCache(request, null)
                    .subscribe(
                            new BaseDataSubscriber<Void>() {
                                @Override
                                protected void onFailureImpl(DataSource<Void> dataSource) {
                                    Throwable throwable = dataSource.getFailureCause();
                                    emitter.onError(throwable != null ? throwable : new RuntimeException("Unknown Fresco failure"));
                                }

                                @Override
                                protected void onNewResultImpl(DataSource<Void> dataSource) {
                                    emitter.onComplete();
                                }
                            },
                            CallerThreadExecutor.getInstance());
        } else {
            emitter.onComplete();
        }
    }

    private CompletableSource prefetchSingle(FileCache fileCache, ImageRequest.CacheChoice priority, String url) throws Exception {
        // onErrorComplete turns each image's failure into completion, so a single bad URL never
        // fails prefetchAll or the worker.
        return Completable.create(emitter -> prefetchImage(url, fileCache, priority, emitter)).onErrorComplete();
    }

    private CompletableSource prefetchSmallImages(List smallUrls) throws Exception {
        return prefetchAll(smallUrls, ImageRequest.CacheChoice.SMALL);
    }

    private Completable defaultImagesCompletable() {
        return Single.fromCallable(this::collectUrls)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(this::prefetchDefaultImages);
    }

    private Completable prefetchAll(List<String> urls, ImageRequest.CacheChoice priority) {
        FileCache fileCache;
        // DEFAULT selects the main disk cache and any other choice, here only SMALL, selects the
        // small-image cache, so hasKey checks the cache that the request's cache choice targets.
        if (priority == ImageRequest.CacheChoice.DEFAULT) {
            fileCache = Fresco.getImagePipelineFactory().getMainFileCache();
        } else {
            fileCache = Fresco.getImagePipelineFactory().getSmallImageFileCache();
        }

        // flatMapCompletable subscribes to every per-URL Completable without a concurrency limit
        // and completes once all of them have; an empty list completes at once. Example: 10 URLs
        // with 3 already on disk start 7 prefetches and finish after the seventh.
        return Observable.fromIterable(urls)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(url -> prefetchSingle(fileCache, priority, url));
    }

    /**
     * The company logos of the savings serve as the URLs for the small-image pass.
     */
    private Completable smallImagesCompletable() {
        return Single.fromCallable(savingSource::getCompanyLogos).subscribeOn(Schedulers.io()).flatMapCompletable(this::prefetchSmallImages);
    }
}
