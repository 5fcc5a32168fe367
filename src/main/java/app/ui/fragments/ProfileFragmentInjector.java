/*
 * A Dagger members injector for ProfileFragment, the largest set here with eight dependencies.
 * These are a sound manager, a billing service, the remote repository, three storage DAOs,
 * executors and a streak repository. injectMembers fetches each one from its provider and writes
 * it through a matching static setter. The constructor, create and injectMembers all use the same
 * order.
 */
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

public final class ProfileFragmentInjector implements MembersInjector<ProfileFragment> {
  /**
   * There is one provider for each injected field. Their order here matches the parameter order of
   * the constructor and create.
   */
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<FirestoreRepository> repositoryProvider;
  public final Provider<BoxDao> boxDaoProvider;
  public final Provider<AppExecutors> executorsProvider;
  public final Provider<SpecialBoxDao> specialBoxDaoProvider;
  public final Provider<StreakDao> streakDaoProvider;
  public final Provider<StreakRepository> streakRepositoryProvider;

  public ProfileFragmentInjector(Provider<SoundManager> soundManagerProvider, Provider<BillingService> billingServiceProvider, Provider<FirestoreRepository> repositoryProvider, Provider<BoxDao> boxDaoProvider, Provider<AppExecutors> executorsProvider, Provider<SpecialBoxDao> specialBoxDaoProvider, Provider<StreakDao> streakDaoProvider, Provider<StreakRepository> streakRepositoryProvider) {
    this.soundManagerProvider = soundManagerProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.boxDaoProvider = boxDaoProvider;
    this.executorsProvider = executorsProvider;
    this.specialBoxDaoProvider = specialBoxDaoProvider;
    this.streakDaoProvider = streakDaoProvider;
    this.streakRepositoryProvider = streakRepositoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<SoundManager> soundManagerProvider, Provider<BillingService> billingServiceProvider, Provider<FirestoreRepository> repositoryProvider, Provider<BoxDao> boxDaoProvider, Provider<AppExecutors> executorsProvider, Provider<SpecialBoxDao> specialBoxDaoProvider, Provider<StreakDao> streakDaoProvider, Provider<StreakRepository> streakRepositoryProvider) {
    // create only builds the injector. No provider is called until injectMembers runs.
    return new ProfileFragmentInjector(soundManagerProvider, billingServiceProvider, repositoryProvider, boxDaoProvider, executorsProvider, specialBoxDaoProvider, streakDaoProvider, streakRepositoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Eight get() calls, each followed at once by its setter. If a provider throws, injection
    // stops part way: the fields before it are set and the rest keep their previous values.
    injectSoundManager(instance, soundManagerProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectRepository(instance, repositoryProvider.get());
    // boxDao, specialBoxDao and streakDao each come from a separate provider and go into separate
    // fields.
    injectBoxDao(instance, boxDaoProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectSpecialBoxDao(instance, specialBoxDaoProvider.get());
    injectStreakDao(instance, streakDaoProvider.get());
    // streakRepository is injected last, after streakDao. Both come from their own providers, and
    // nothing here links one to the other.
    injectStreakRepository(instance, streakRepositoryProvider.get());
  }

  public static void injectSoundManager(ProfileFragment instance, SoundManager soundManager) {
    // The static setters write a single field and do not touch the providers, so they can be
    // called directly to set one dependency.
    instance.soundManager = soundManager;
  }

  public static void injectBillingService(
      ProfileFragment instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectRepository(
      ProfileFragment instance, FirestoreRepository repository) {
    instance.repository = repository;
  }

  public static void injectBoxDao(ProfileFragment instance, BoxDao boxDao) {
    instance.boxDao = boxDao;
  }

  public static void injectExecutors(ProfileFragment instance, AppExecutors executors) {
    // Executors go into the field named executors, which matches NameChangeFragment but not the
    // appExecutors field other fragments use.
    instance.executors = executors;
  }

  public static void injectSpecialBoxDao(
      ProfileFragment instance, SpecialBoxDao specialBoxDao) {
    instance.specialBoxDao = specialBoxDao;
  }

  public static void injectStreakDao(ProfileFragment instance, StreakDao streakDao) {
    instance.streakDao = streakDao;
  }

  public static void injectStreakRepository(
      ProfileFragment instance, StreakRepository streakRepository) {
    instance.streakRepository = streakRepository;
  }
}
