package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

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
public final class BoxActivityInjector implements MembersInjector<BoxActivity> {
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<BoxDao> historyRepositoryProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SpecialBoxDao> rewardedAdRepositoryProvider;
  public final Provider<StreakDao> storageProvider;
  public final Provider<StreakRepository> streakRepositoryProvider;
  public final Provider<SoundManager> soundManagerProvider;

  public BoxActivityInjector(Provider<BillingService> billingServiceProvider, Provider<BoxDao> historyRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SpecialBoxDao> rewardedAdRepositoryProvider, Provider<StreakDao> storageProvider, Provider<StreakRepository> streakRepositoryProvider, Provider<SoundManager> soundManagerProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rewardedAdRepositoryProvider = rewardedAdRepositoryProvider;
    this.storageProvider = storageProvider;
    this.streakRepositoryProvider = streakRepositoryProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<BoxActivity> create(Provider<BillingService> billingServiceProvider, Provider<BoxDao> historyRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SpecialBoxDao> rewardedAdRepositoryProvider, Provider<StreakDao> storageProvider, Provider<StreakRepository> streakRepositoryProvider, Provider<SoundManager> soundManagerProvider) {
    return new BoxActivityInjector(billingServiceProvider, historyRepositoryProvider, viewModelFactoryProvider, rewardedAdRepositoryProvider, storageProvider, streakRepositoryProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(BoxActivity instance) {
    injectBillingService(instance, billingServiceProvider.get());
    injectBoxStore(instance, historyRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, rewardedAdRepositoryProvider.get());
    injectRepository(instance, storageProvider.get());
    injectSettings(instance, streakRepositoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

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
