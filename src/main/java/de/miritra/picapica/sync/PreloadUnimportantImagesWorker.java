package de.miritra.picapica.sync;

import a1.d_2;
import a1.k_2;
import a1.l_2;
import a1.t_2;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import c3.i_2;

import de.miritra.picapica.offer.OfferDao;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.q_2;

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

    private final RaffleDao companySource;

    private final SavingRepository webviewSource;

    public PreloadUnimportantImagesWorker(Context context,
                                          WorkerParameters workerParams,
                                          SliderItemDao bannerSource,
                                          OfferDao offerSource,
                                          RaffleDao companySource,
                                          SavingRepository webviewSource) {
        super(context, workerParams);
        this.bannerSource = bannerSource;
        this.offerSource = offerSource;
        this.companySource = companySource;
        this.webviewSource = webviewSource;
    }

    /**
     * Replacing the unique work by class name means a second enqueue cancels a pending or running
     * preload instead of running two at once.
     */
    public static void enqueue(Context context) {
        a1.b_2 constraints = new a1.b_2.a_2()
                .b(k_2.UNMETERED)
                .a();

        // Retries back off exponentially starting at 30 seconds, and work only runs on an
        // unmetered network.
        l_2 cleanupWork = new l_2.a_2(PreloadUnimportantImagesWorker.class)
                .e(a1.a_2.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .f(constraints)
                .b();

        t_2.e(context).c(PreloadUnimportantImagesWorker.class.getSimpleName(), d_2.REPLACE, cleanupWork);
    }

    /**
     * Default-priority images are prefetched first, then small images; any failure fails the
     * chain, but the result is always mapped to a fixed Result on completion.
     */
    @Override
    public Single<ListenableWorker.Result> createWork() {
        return defaultImagesCompletable()
                .c(smallImagesCompletable())
                .x(qe.a_2.c())
                .o(PreloadUnimportantImagesWorker::logPrefetchStart)
                .l(PreloadUnimportantImagesWorker::logPrefetchEnd)
                .z(ListenableWorker.Result.c());
    }

    private static void logPrefetchStart(ud.c_2 d) throws Exception {
        Log.d("Fresco", "Start prefetching unimportant images");
    }

    private static void logPrefetchEnd() throws Exception {
        Log.d("Fresco", "End prefetching unimportant images");
    }

    /**
     * Adds to the list returned by the banner source, so that list must be mutable.
     */
    private List collectUrls() throws Exception {
        List<String> urls = bannerSource.getImages();
        urls.addAll(offerSource.getAllTags());
        urls.addAll(companySource.getImageUrls());
        urls.addAll(webviewSource.getPendingSavingIds());

        return urls;
    }

    private CompletableSource prefetchDefaultImages(List urls) throws Exception {
        return prefetchAll(urls, z4.a_2.b_2.DEFAULT);
    }

    /**
     * The emitter is completed exactly once: immediately on a disk cache hit, otherwise from the
     * Fresco success or failure callback.
     */
    private void prefetchImage(String url, i_2 pipeline, z4.a_2.b_2 priority, io.reactivex.c_2 emitter) throws Exception {
        String resizedUrl = AppUtils.buildImageUrl(url, a());
        // Only fetch images that are not in the disk cache yet
        if (!pipeline.a(new b3.i_2(resizedUrl))) {
            z4.a_2 request;
            request = z4.b_2.v(Uri.parse(resizedUrl))
                    .x(priority)
                    .a();

            w3.c_2.a().i(request, null)
                    .g(
                            new s3.b_2<Void>() {
                                @Override
                                protected void e(s3.c_2<Void> dataSource) {
                                    Throwable throwable = dataSource.e();
                                    // Fresco may report failure with no cause; a placeholder
                                    // exception keeps the emitter from receiving null.
                                    emitter.a(throwable != null ? throwable : new RuntimeException("Unknown Fresco failure"));
                                }

                                @Override
                                protected void f(s3.c_2<Void> dataSource) {
                                    emitter.onComplete();
                                }
                            },
                            g3.a_2.a());
        } else {
            emitter.onComplete();
        }
    }

    private CompletableSource prefetchSingle(i_2 pipeline, z4.a_2.b_2 priority, String url) throws Exception {
        // The wrapped completable is transformed before returning, so each URL gets its own
        // Completable.
        return Completable.i(emitter -> prefetchImage(url, pipeline, priority, emitter)).s();
    }

    private CompletableSource prefetchSmallImages(List smallUrls) throws Exception {
        return prefetchAll(smallUrls, z4.a_2.b_2.SMALL);
    }

    private Completable defaultImagesCompletable() {
        return Single.n(this::collectUrls)
                .x(qe.a_2.c())
                .k(this::prefetchDefaultImages);
    }

    /**
     * DEFAULT priority uses one cache check from the pipeline, every other priority uses the other
     * one.
     */
    private Completable prefetchAll(List<String> urls, z4.a_2.b_2 priority) {
        i_2 pipeline;
        if (priority == z4.a_2.b_2.DEFAULT) {
            pipeline = w3.c_2.b().n();
        } else {
            pipeline = w3.c_2.b().t();
        }

        // flatMapCompletable runs all URL prefetches concurrently, and one failure ends the whole
        // completable.
        return q_2.fromIterable(urls)
                .subscribeOn(qe.a_2.c())
                .flatMapCompletable(url -> prefetchSingle(pipeline, priority, url));
    }

    /**
     * Pending offer ids from the saving repository serve as the URLs for the small-image pass.
     */
    private Completable smallImagesCompletable() {
        return Single.n(webviewSource::getPendingOfferIds).x(qe.a_2.c()).k(this::prefetchSmallImages);
    }
}
