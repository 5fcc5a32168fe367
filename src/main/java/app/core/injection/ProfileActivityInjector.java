package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.ProfileActivity;

import app.helpers.DialogHelper;
import app.navigation.ProfileNavigator;
import app.settings.AppExecutors;
import app.storage.dao.SaveGameDao;
import app.data.remote.FirestoreRepository;

/**
 * Assigns the ProfileActivity dependencies; several method names differ from the field they set.
 */
public final class ProfileActivityInjector implements b_2<ProfileActivity> {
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
