/*
 * Fills the seven dependency fields of a BoxActivity: billing, the box, special box and streak
 * DAOs, the streak repository, the sound manager and the view-model factory. Each constructor
 * argument is kept as a provider, and injectMembers asks every provider for one value and passes
 * it to a matching static setter that writes the activity field. The static setters can also be
 * called on their own to set a single field without building the injector. Nothing is checked, so
 * a null from a provider ends up as a null field.
 */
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
 * Assigns each BoxActivity dependency.
 */
public final class BoxActivityInjector implements MembersInjector<BoxActivity> {
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<BoxDao> boxDaoProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<SpecialBoxDao> specialBoxDaoProvider;
  public final Provider<StreakDao> streakDaoProvider;
  public final Provider<StreakRepository> streakRepositoryProvider;
  public final Provider<SoundManager> soundManagerProvider;

  public BoxActivityInjector(Provider<BillingService> billingServiceProvider, Provider<BoxDao> boxDaoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SpecialBoxDao> specialBoxDaoProvider, Provider<StreakDao> streakDaoProvider, Provider<StreakRepository> streakRepositoryProvider, Provider<SoundManager> soundManagerProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.boxDaoProvider = boxDaoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.specialBoxDaoProvider = specialBoxDaoProvider;
    this.streakDaoProvider = streakDaoProvider;
    this.streakRepositoryProvider = streakRepositoryProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<BoxActivity>; it does no more than the
   * constructor.
   */
  public static MembersInjector<BoxActivity> create(Provider<BillingService> billingServiceProvider, Provider<BoxDao> boxDaoProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<SpecialBoxDao> specialBoxDaoProvider, Provider<StreakDao> streakDaoProvider, Provider<StreakRepository> streakRepositoryProvider, Provider<SoundManager> soundManagerProvider) {
    return new BoxActivityInjector(billingServiceProvider, boxDaoProvider, viewModelFactoryProvider, specialBoxDaoProvider, streakDaoProvider, streakRepositoryProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(BoxActivity instance) {
    // Fields are set in this order, one provider call each; each get() runs before its setter, so
    // a provider that throws leaves every later field unset.
    injectBillingService(instance, billingServiceProvider.get());
    injectBoxDao(instance, boxDaoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSpecialBoxDao(instance, specialBoxDaoProvider.get());
    injectStreakDao(instance, streakDaoProvider.get());
    injectStreakRepository(instance, streakRepositoryProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  public static void injectBillingService(BoxActivity instance, BillingService billingService) {
    // These setters write directly into a class in another package, so each target field on
    // BoxActivity has to be public.
    instance.billingService = billingService;
  }

  public static void injectBoxDao(BoxActivity instance, BoxDao boxDao) {
    instance.boxDao = boxDao;
  }

  public static void injectViewModelFactory(BoxActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSpecialBoxDao(BoxActivity instance, SpecialBoxDao specialBoxDao) {
    instance.specialBoxDao = specialBoxDao;
  }

  public static void injectStreakDao(BoxActivity instance, StreakDao streakDao) {
    instance.streakDao = streakDao;
  }

  public static void injectStreakRepository(BoxActivity instance, StreakRepository streakRepository) {
    instance.streakRepository = streakRepository;
  }

  public static void injectSoundManager(BoxActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
