package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.BoxActivity;
import show.tenten.api.BillingService;

import app.storage.dao.BoxDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StreakDao;
import app.repository.StreakRepository;
import app.sound.SoundManager;

/**
 * Assigns each BoxActivity dependency; the method names do not always match the field they set.
 */
public final class BoxActivityInjector implements b_2<BoxActivity> {
  public static void injectBillingService(BoxActivity instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectBoxStore(BoxActivity instance, BoxDao historyRepository) {
    instance.historyRepository = historyRepository;
  }

  public static void injectViewModelFactory(BoxActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets rewardedAdRepository, not a navigator.
   */
  public static void injectNavigator(BoxActivity instance, SpecialBoxDao rewardedAdRepository) {
    instance.rewardedAdRepository = rewardedAdRepository;
  }

  /**
   * Sets the streak DAO field named storage.
   */
  public static void injectRepository(BoxActivity instance, StreakDao storage) {
    instance.storage = storage;
  }

  /**
   * Sets streakRepository, not settings.
   */
  public static void injectSettings(BoxActivity instance, StreakRepository streakRepository) {
    instance.streakRepository = streakRepository;
  }

  public static void injectSoundManager(BoxActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
