package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.TutorialActivity;

import app.helpers.DialogHelper;
import app.navigation.TutorialNavigator;
import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;

/**
 * Assigns the TutorialActivity dependencies.
 */
public final class TutorialActivityInjector implements MembersInjector<TutorialActivity> {
  public final Provider<FirestoreRepository> userRepositoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<DialogHelper> dialogHelperProvider;
  public final Provider<TutorialNavigator> tutorialNavigatorProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TutorialActivityInjector(Provider<FirestoreRepository> userRepositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<TutorialNavigator> tutorialNavigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.tutorialNavigatorProvider = tutorialNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<FirestoreRepository> userRepositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<TutorialNavigator> tutorialNavigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TutorialActivityInjector(userRepositoryProvider, appExecutorsProvider, dialogHelperProvider, tutorialNavigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAppDependencies(instance, appExecutorsProvider.get());
    injectPreferences(instance, dialogHelperProvider.get());
    injectTutorialStore(instance, tutorialNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectUserRepository(TutorialActivity instance,
      FirestoreRepository userRepository) {
    // Sets authRepository with the Firestore repository.
    instance.authRepository = userRepository;
  }

  public static void injectAppDependencies(TutorialActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  /**
   * Sets progressHelper, not preferences.
   */
  public static void injectPreferences(TutorialActivity instance, DialogHelper dialogHelper) {
    instance.progressHelper = dialogHelper;
  }

  /**
   * Sets taskRunner.
   */
  public static void injectTutorialStore(TutorialActivity instance,
      TutorialNavigator tutorialNavigator) {
    instance.taskRunner = tutorialNavigator;
  }

  public static void injectViewModelFactory(TutorialActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
