package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.ProfileActivity;

import app.helpers.DialogHelper;
import app.navigation.ProfileNavigator;
import app.settings.AppExecutors;
import app.storage.dao.SaveGameDao;
import app.data.remote.FirestoreRepository;

/**
 * Assigns the ProfileActivity dependencies; several method names differ from the field they set.
 */
public final class ProfileActivityInjector implements MembersInjector<ProfileActivity> {
  public final Provider<ProfileNavigator> deepLinkManagerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<DialogHelper> appUpdaterProvider;
  public final Provider<FirestoreRepository> sessionManagerProvider;
  public final Provider<SaveGameDao> gameRepositoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;

  public ProfileActivityInjector(Provider<ProfileNavigator> deepLinkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DialogHelper> appUpdaterProvider, Provider<FirestoreRepository> sessionManagerProvider, Provider<SaveGameDao> gameRepositoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appUpdaterProvider = appUpdaterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfileNavigator> deepLinkManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DialogHelper> appUpdaterProvider, Provider<FirestoreRepository> sessionManagerProvider, Provider<SaveGameDao> gameRepositoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ProfileActivityInjector(deepLinkManagerProvider, viewModelFactoryProvider, appUpdaterProvider, sessionManagerProvider, gameRepositoryProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectProfileStore(instance, deepLinkManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, appUpdaterProvider.get());
    injectUserRepository(instance, sessionManagerProvider.get());
    injectSessionStore(instance, gameRepositoryProvider.get());
    injectAppDependencies(instance, appExecutorsProvider.get());
  }

  /**
   * Sets deepLinkManager with the profile navigator.
   */
  public static void injectProfileStore(ProfileActivity instance,
      ProfileNavigator deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  public static void injectViewModelFactory(ProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets appUpdater with the dialog helper.
   */
  public static void injectPreferences(ProfileActivity instance, DialogHelper appUpdater) {
    instance.appUpdater = appUpdater;
  }

  /**
   * Sets sessionManager with the Firestore repository.
   */
  public static void injectUserRepository(ProfileActivity instance,
      FirestoreRepository sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Sets gameRepository with the save game DAO.
   */
  public static void injectSessionStore(ProfileActivity instance, SaveGameDao gameRepository) {
    instance.gameRepository = gameRepository;
  }

  public static void injectAppDependencies(ProfileActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
