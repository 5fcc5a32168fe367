package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.TutorialActivity;

import app.helpers.DialogHelper;
import app.navigation.TutorialNavigator;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Assigns the TutorialActivity dependencies.
 */
public final class TutorialActivityInjector implements b_2<TutorialActivity> {
  public static void injectUserRepository(TutorialActivity instance,
      FirestoreRepository userRepository) {
    // Sets userRepository with the Firestore repository.
    instance.userRepository = userRepository;
  }

  public static void injectAppDependencies(TutorialActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  /**
   * Sets dialogHelper, not preferences.
   */
  public static void injectPreferences(TutorialActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  /**
   * Sets tutorialNavigator.
   */
  public static void injectTutorialStore(TutorialActivity instance,
      TutorialNavigator tutorialNavigator) {
    instance.tutorialNavigator = tutorialNavigator;
  }

  public static void injectViewModelFactory(TutorialActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
