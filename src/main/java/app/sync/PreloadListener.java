/*
 * After each sync completes, warms the small-image disk cache with the company logos. Each logo
 * URL becomes one Completable. It finishes at once when the image is already cached, and otherwise
 * after the pipeline's disk prefetch succeeds or fails, so one failing image never fails the run.
 * flatMapCompletable runs these in parallel. Only after every one has finished is the navigator
 * told that prefetching is complete.
 */
package app.sync;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import app.di.AppUtils;
import app.di.Navigator;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import company.db.CompanyDao;

import de.miritra.qnect.sync.domain.model.SyncCompletedListener;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PreloadListener implements SyncCompletedListener {

    private final Context context;
    private final CompanyDao imageSource;
    private final Navigator navigator;

    public PreloadListener(Context context, CompanyDao imageSource, Navigator navigator) {
        this.context = context;
        this.imageSource = imageSource;
        this.navigator = navigator;
    }

    private void prefetchImage(String url, FileCache fileCache, CompletableEmitter emitter) throws Exception {
        String imageUrl = AppUtils.buildImageUrl(url, context);
        CacheKey cacheKey = new SimpleCacheKey(imageUrl);

        // Only fetch images that are not cached yet; a failed fetch still completes
        if (!fileCache.hasKey(cacheKey)) {
            // SMALL sends the prefetch into the small-image cache, the same cache prefetchAll
            // passes in for the hasKey check.
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                    .build();

            DataSource<Void> dataSource = Fresco.getImagePipeline()
                    .prefetchToDiskCache(request, null);

            // CallerThreadExecutor runs these callbacks on whichever thread delivers the prefetch
            // result, so the emitter may complete there.
            dataSource.subscribe(new BaseDataSubscriber<Void>() {
                @Override
                protected void onNewResultImpl(DataSource<Void> dataSource) {
                    emitter.onComplete();
                }

                @Override
                protected void onFailureImpl(DataSource<Void> dataSource) {
                    Throwable t = dataSource.getFailureCause();
                    Log.e("PreloadImages", "Failed", t);
                    emitter.onComplete();
                }
            }, CallerThreadExecutor.getInstance());

        } else {
            emitter.onComplete();
        }
    }

    private CompletableSource prefetchOne(FileCache fileCache, String url) throws Exception {
        // Completable.create defers the cache check and the request until flatMapCompletable
        // subscribes.
        return Completable.create(emitter -> prefetchImage(url, fileCache, emitter));
    }

    private static void logPrefetchStart(Disposable disposable) throws Exception {
        Log.d("Fresco", "Start prefetching important images");
    }

    private static void logPrefetchEnd() throws Exception {
        Log.d("Fresco", "End prefetching important images");
    }

    private Completable prefetchAll() {
        final FileCache fileCache = Fresco.getImagePipelineFactory().getSmallImageFileCache();

        // getLogos() runs when prefetchAll is called, on the caller's thread, because its result
        // is the argument to fromIterable; subscribeOn only moves the emission of the URLs to the
        // io scheduler.
        return Observable.fromIterable(imageSource.getLogos())
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(url -> prefetchOne(fileCache, url))
                .doOnSubscribe(PreloadListener::logPrefetchStart)
                .doOnComplete(PreloadListener::logPrefetchEnd);
    }

    @Override
    public void onSyncCompleted() {
        Log.d("Sync", "Sync completed");

        // onPrefetchComplete runs only after every logo Completable has completed; the
        // subscription is started and not kept.
        prefetchAll().doOnComplete(navigator::onPrefetchComplete)
                .subscribe();
    }
}
