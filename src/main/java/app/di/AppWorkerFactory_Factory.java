/*
 * Dagger factory for AppWorkerFactory that keeps one Provider per constructor argument. On each
 * get it asks six providers for their instances at once and wraps the sync controller provider in
 * a DoubleCheck lazy. Neither create nor the constructor calls any provider; only get does.
 */
package app.di;

import app.raffle.RaffleDao;
import app.saving.SavingRepository;
import app.sync.SyncController;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import data.slider.SliderItemDao;

import de.miritra.picapica.offer.OfferDao;

import javax.inject.Provider;

import meterreading.upload.ImageResizer;
import meterreading.upload.ImageUploader;

/**
 * Creates a new AppWorkerFactory on every get call; the sync controller is resolved on first use.
 */
public final class AppWorkerFactory_Factory implements Factory<AppWorkerFactory> {
  /**
   * Stored as given; none of these providers is called until get.
   */
  private final Provider<ImageUploader> imageUploaderProvider;
  private final Provider<ImageResizer> imageResizerProvider;
  private final Provider<SliderItemDao> sliderItemDaoProvider;
  private final Provider<OfferDao> offerDaoProvider;
  private final Provider<RaffleDao> raffleDaoProvider;
  private final Provider<SavingRepository> savingRepositoryProvider;
  private final Provider<SyncController> syncControllerProvider;

  public AppWorkerFactory_Factory(Provider<ImageUploader> imageUploaderProvider, Provider<ImageResizer> imageResizerProvider, Provider<SliderItemDao> sliderItemDaoProvider, Provider<OfferDao> offerDaoProvider, Provider<RaffleDao> raffleDaoProvider, Provider<SavingRepository> savingRepositoryProvider, Provider<SyncController> syncControllerProvider) {
    this.imageUploaderProvider = imageUploaderProvider;
    this.imageResizerProvider = imageResizerProvider;
    this.sliderItemDaoProvider = sliderItemDaoProvider;
    this.offerDaoProvider = offerDaoProvider;
    this.raffleDaoProvider = raffleDaoProvider;
    this.savingRepositoryProvider = savingRepositoryProvider;
    this.syncControllerProvider = syncControllerProvider;
  }

  @Override
  public AppWorkerFactory get() {
    // The arguments follow the constructor's parameter order. DoubleCheck.lazy makes a new wrapper
    // on each call, so factories from two get calls each call the sync controller provider once,
    // on their own. Within one factory, the first get of the Lazy calls the provider and later
    // calls reuse its result.
    return new AppWorkerFactory(imageUploaderProvider.get(), imageResizerProvider.get(), sliderItemDaoProvider.get(), offerDaoProvider.get(), raffleDaoProvider.get(), savingRepositoryProvider.get(), DoubleCheck.lazy(syncControllerProvider));
  }

  /**
   * Same as the constructor; it only stores the providers.
   */
  public static AppWorkerFactory_Factory create(Provider<ImageUploader> imageUploaderProvider, Provider<ImageResizer> imageResizerProvider, Provider<SliderItemDao> sliderItemDaoProvider, Provider<OfferDao> offerDaoProvider, Provider<RaffleDao> raffleDaoProvider, Provider<SavingRepository> savingRepositoryProvider, Provider<SyncController> syncControllerProvider) {
    return new AppWorkerFactory_Factory(imageUploaderProvider, imageResizerProvider, sliderItemDaoProvider, offerDaoProvider, raffleDaoProvider, savingRepositoryProvider, syncControllerProvider);
  }
}
