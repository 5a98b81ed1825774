/*
 * Static helpers that assign each dependency straight into one of FcmIntentService's
 * package-private fields, one method per field. Sharing the package is what allows these direct
 * writes without setters.
 */
package de.miritra.picapica.push;

import app.category.CategoryRepository;
import app.offer.OfferRepository;
import app.raffle.RaffleRepository;
import app.sync.SyncController;
import app.webview.WebviewContentRepository;

import dagger.Lazy;

import pushmessages.PushMessageManager;

import settings.SettingsRepository;

/**
 * Sets the injected fields of FcmIntentService.
 */
public final class FcmIntentService_MembersInjector {

  /**
   * Private constructor: only the static methods are meant to be used.
   */
  private FcmIntentService_MembersInjector() {
  }

  public static void injectOfferRepository(FcmIntentService instance, OfferRepository offerRepository) {
    instance.offerRepository = offerRepository;
  }

  /**
   * Stores the Lazy wrapper itself, so the category repository is obtained only when the service
   * calls get() on it.
   */
  public static void injectCategoryRepository(FcmIntentService instance, Lazy<CategoryRepository> categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectRaffleRepository(FcmIntentService instance, RaffleRepository raffleRepository) {
    instance.raffleRepository = raffleRepository;
  }

  public static void injectWebviewContentRepository(FcmIntentService instance, WebviewContentRepository webviewContentRepository) {
    instance.webviewContentRepository = webviewContentRepository;
  }

  public static void injectSyncManager(FcmIntentService instance, SyncController syncManager) {
    instance.syncManager = syncManager;
  }

  /**
   * Fills the field named userRepository with a SettingsRepository.
   */
  public static void injectUserRepository(FcmIntentService instance, SettingsRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPushMessageManager(FcmIntentService instance, PushMessageManager pushMessageManager) {
    instance.pushMessageManager = pushMessageManager;
  }
}
