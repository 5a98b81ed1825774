/*
 * Builds a LandingRepository from five providers, one per constructor argument. create is a static
 * shortcut for the constructor. get resolves every provider at call time, so each call returns a
 * new repository built from whatever instances those providers hand out.
 */
package app.landing;

import android.content.Context;

import dagger.internal.Factory;

import app.cache.SliderCache;

import app.offer.OfferRepository;

import settings.SettingsRepository;

import data.slider.SliderItemSource;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so nothing is resolved until get is called.
 */
public final class LandingRepositoryFactory implements Factory<LandingRepository> {
  private final Provider<SliderItemSource> sliderItemSourceProvider;

  private final Provider<OfferRepository> offerRepositoryProvider;

  private final Provider<SettingsRepository> featureFlagsProvider;

  private final Provider<SliderCache> sliderCacheProvider;

  private final Provider<Context> contextProvider;

  public LandingRepositoryFactory(
      Provider<SliderItemSource> sliderItemSourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<SliderCache> sliderCacheProvider,
      Provider<Context> contextProvider) {
    this.sliderItemSourceProvider = sliderItemSourceProvider;
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sliderCacheProvider = sliderCacheProvider;
    this.contextProvider = contextProvider;
  }

  public static LandingRepositoryFactory create(
      Provider<SliderItemSource> sliderItemSourceProvider,
      Provider<OfferRepository> offerRepositoryProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<SliderCache> sliderCacheProvider,
      Provider<Context> contextProvider) {
    return new LandingRepositoryFactory(
        sliderItemSourceProvider,
        offerRepositoryProvider,
        featureFlagsProvider,
        sliderCacheProvider,
        contextProvider);
  }

  /**
   * Providers are read in the constructor's argument order, so a provider failure surfaces here
   * rather than in create.
   */
  @Override
  public LandingRepository get() {
    return new LandingRepository(
        sliderItemSourceProvider.get(),
        offerRepositoryProvider.get(),
        featureFlagsProvider.get(),
        sliderCacheProvider.get(),
        contextProvider.get());
  }
}
