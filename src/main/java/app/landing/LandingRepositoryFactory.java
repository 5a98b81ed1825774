package app.landing;

import android.content.Context;

import dagger.internal.Factory;

import app.cache.SliderCache;

import app.offer.OfferRepository;

import settings.SettingsRepository;

import data.slider.SliderItemSource;

import javax.inject.Provider;

/**
 * Creates a new LandingRepository on each get, taking every dependency fresh from its provider.
 */
public final class LandingRepositoryFactory implements Factory<LandingRepository> {
  private final Provider<SliderItemSource> landingServiceProvider;

  private final Provider<OfferRepository> badgeStoreProvider;

  private final Provider<SettingsRepository> featureFlagsProvider;

  private final Provider<SliderCache> sliderCacheProvider;

  private final Provider<Context> contextProvider;

  public LandingRepositoryFactory(
      Provider<SliderItemSource> landingServiceProvider,
      Provider<OfferRepository> badgeStoreProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<SliderCache> sliderCacheProvider,
      Provider<Context> contextProvider) {
    this.landingServiceProvider = landingServiceProvider;
    this.badgeStoreProvider = badgeStoreProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.sliderCacheProvider = sliderCacheProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static creation method equivalent to calling the constructor.
   */
  public static LandingRepositoryFactory create(
      Provider<SliderItemSource> landingServiceProvider,
      Provider<OfferRepository> badgeStoreProvider,
      Provider<SettingsRepository> featureFlagsProvider,
      Provider<SliderCache> sliderCacheProvider,
      Provider<Context> contextProvider) {
    return new LandingRepositoryFactory(
        landingServiceProvider,
        badgeStoreProvider,
        featureFlagsProvider,
        sliderCacheProvider,
        contextProvider);
  }

  @Override
  public LandingRepository get() {
    return new LandingRepository(
        landingServiceProvider.get(),
        badgeStoreProvider.get(),
        featureFlagsProvider.get(),
        sliderCacheProvider.get(),
        contextProvider.get());
  }
}
