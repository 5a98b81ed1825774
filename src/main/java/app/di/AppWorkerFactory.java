/*
 * WorkManager calls createWorker with a worker's class name. The factory compares that name with
 * three worker classes and builds the match with the objects it received when it was constructed.
 * Every worker it creates therefore shares the same DAO, repository, uploader and resizer
 * instances.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.raffle.RaffleDao;
import app.saving.SavingRepository;
import app.sync.SyncController;

import dagger.Lazy;

import data.slider.SliderItemDao;

import de.miritra.picapica.electricmeter.ElectricMeterWorker;
import de.miritra.picapica.offer.OfferDao;
import de.miritra.picapica.sync.PreloadUnimportantImagesWorker;

import meterreading.upload.ImageResizer;
import meterreading.upload.ImageUploader;

import scheduling.SyncWorker;

/**
 * Creates the app's workers with what they need from the graph.
 */
public class AppWorkerFactory extends WorkerFactory {

    private final ImageUploader imageUploader;
    private final ImageResizer imageResizer;
    private final SliderItemDao sliderItemDao;
    private final OfferDao offerDao;
    private final RaffleDao raffleDao;
    private final SavingRepository savingRepository;
    /**
     * Held as a Lazy so the sync controller is resolved only when a SyncWorker is built, not when
     * this factory is built.
     */
    private final Lazy<SyncController> syncController;

    public AppWorkerFactory(final ImageUploader imageUploader, final ImageResizer imageResizer,
                          final SliderItemDao sliderItemDao, final OfferDao offerDao, final RaffleDao raffleDao,
                          final SavingRepository savingRepository, final Lazy<SyncController> syncController) {
        this.imageUploader = imageUploader;
        this.imageResizer = imageResizer;
        this.sliderItemDao = sliderItemDao;
        this.offerDao = offerDao;
        this.raffleDao = raffleDao;
        this.savingRepository = savingRepository;
        this.syncController = syncController;
    }

    /**
     * Returns null for other workers, which WorkManager then creates itself.
     */
    @Override
    public ListenableWorker createWorker(final Context appContext, final String workerClassName,
                                         final WorkerParameters workerParameters) {
        // Compares fully qualified names, the form getName returns; the test is exact and
        // case-sensitive.
        if (workerClassName.equals(ElectricMeterWorker.class.getName())) {
            return new ElectricMeterWorker(appContext, workerParameters, imageUploader, imageResizer);
        }
        if (workerClassName.equals(PreloadUnimportantImagesWorker.class.getName())) {
            return new PreloadUnimportantImagesWorker(appContext, workerParameters, sliderItemDao, offerDao, raffleDao, savingRepository);
        }
        if (workerClassName.equals(SyncWorker.class.getName())) {
            // get() runs on each SyncWorker creation. By the Lazy contract, every call after the
            // first returns the same controller.
            return new SyncWorker(appContext, workerParameters, syncController.get());
        }
        return null;
    }
}
