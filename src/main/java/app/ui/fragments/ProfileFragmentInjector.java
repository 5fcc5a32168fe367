package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.api.BillingService;
import show.tenten.fragments.ProfileFragment;

import app.settings.AppExecutors;
import app.sound.SoundManager;
import app.storage.dao.BoxDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StreakDao;
import app.data.remote.FirestoreRepository;
import app.repository.StreakRepository;

/**
 * Setters for eight fragment fields. Each is an independent assignment, so they can run in any
 * order, and a repeated call replaces the earlier value.
 */
public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
  public final Provider<SoundManager> eventHandlerProvider;
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<FirestoreRepository> extraLifeRepositoryProvider;
  public final Provider<BoxDao> boxRepositoryProvider;
  public final Provider<AppExecutors> executorsProvider;
  public final Provider<SpecialBoxDao> specialBoxRepositoryProvider;
  public final Provider<StreakDao> dataSourceProvider;
  public final Provider<StreakRepository> extraLivesRepositoryProvider;

  public ProfileFragmentInjector(Provider<SoundManager> eventHandlerProvider, Provider<BillingService> billingServiceProvider, Provider<FirestoreRepository> extraLifeRepositoryProvider, Provider<BoxDao> boxRepositoryProvider, Provider<AppExecutors> executorsProvider, Provider<SpecialBoxDao> specialBoxRepositoryProvider, Provider<StreakDao> dataSourceProvider, Provider<StreakRepository> extraLivesRepositoryProvider) {
    this.eventHandlerProvider = eventHandlerProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.extraLifeRepositoryProvider = extraLifeRepositoryProvider;
    this.boxRepositoryProvider = boxRepositoryProvider;
    this.executorsProvider = executorsProvider;
    this.specialBoxRepositoryProvider = specialBoxRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.extraLivesRepositoryProvider = extraLivesRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<SoundManager> eventHandlerProvider, Provider<BillingService> billingServiceProvider, Provider<FirestoreRepository> extraLifeRepositoryProvider, Provider<BoxDao> boxRepositoryProvider, Provider<AppExecutors> executorsProvider, Provider<SpecialBoxDao> specialBoxRepositoryProvider, Provider<StreakDao> dataSourceProvider, Provider<StreakRepository> extraLivesRepositoryProvider) {
    return new ProfileFragmentInjector(eventHandlerProvider, billingServiceProvider, extraLifeRepositoryProvider, boxRepositoryProvider, executorsProvider, specialBoxRepositoryProvider, dataSourceProvider, extraLivesRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectEventHandler(instance, eventHandlerProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectExtraLifeRepository(instance, extraLifeRepositoryProvider.get());
    injectBoxRepository(instance, boxRepositoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectSpecialBoxRepository(instance, specialBoxRepositoryProvider.get());
    injectDataSource(instance, dataSourceProvider.get());
    injectExtraLivesRepository(instance, extraLivesRepositoryProvider.get());
  }

  public static void injectEventHandler(ProfileFragment instance, SoundManager eventHandler) {
    instance.eventHandler = eventHandler;
  }

  public static void injectBillingService(
      ProfileFragment instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectExtraLifeRepository(
      ProfileFragment instance, FirestoreRepository extraLifeRepository) {
    instance.extraLifeRepository = extraLifeRepository;
  }

  public static void injectBoxRepository(ProfileFragment instance, BoxDao boxRepository) {
    instance.boxRepository = boxRepository;
  }

  public static void injectExecutors(ProfileFragment instance, AppExecutors executors) {
    instance.executors = executors;
  }

  public static void injectSpecialBoxRepository(
      ProfileFragment instance, SpecialBoxDao specialBoxRepository) {
    instance.specialBoxRepository = specialBoxRepository;
  }

  public static void injectDataSource(ProfileFragment instance, StreakDao dataSource) {
    instance.dataSource = dataSource;
  }

  /**
   * This is a separate field from extraLifeRepository above: this one takes a StreakRepository,
   * that one a FirestoreRepository.
   */
  public static void injectExtraLivesRepository(
      ProfileFragment instance, StreakRepository extraLivesRepository) {
    instance.extraLivesRepository = extraLivesRepository;
  }
}
