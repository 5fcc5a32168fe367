/*
 * Fills a ProfileActivity's six dependencies: navigator, view-model factory, dialog helper, the
 * Firestore repository, the save-game DAO and the app executors. The injector holds one provider
 * per dependency; injectMembers reads each provider once, in that order, and hands the value to a
 * static setter that assigns the activity's public field directly. Because the setters are static
 * they can set any single field on an instance without an injector.
 */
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
 * Assigns the ProfileActivity dependencies.
 */
public final class ProfileActivityInjector implements MembersInjector<ProfileActivity> {
  public final Provider<ProfileNavigator> navigatorProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<DialogHelper> dialogHelperProvider;
  public final Provider<FirestoreRepository> repositoryProvider;
  public final Provider<SaveGameDao> saveGameDaoProvider;
  public final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public ProfileActivityInjector(Provider<ProfileNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DialogHelper> dialogHelperProvider, Provider<FirestoreRepository> repositoryProvider, Provider<SaveGameDao> saveGameDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.repositoryProvider = repositoryProvider;
    this.saveGameDaoProvider = saveGameDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  /**
   * Same result as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<ProfileActivity> create(Provider<ProfileNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<DialogHelper> dialogHelperProvider, Provider<FirestoreRepository> repositoryProvider, Provider<SaveGameDao> saveGameDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new ProfileActivityInjector(navigatorProvider, viewModelFactoryProvider, dialogHelperProvider, repositoryProvider, saveGameDaoProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Calling this again on the same activity replaces every field with whatever the providers
    // return at that moment.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectSaveGameDao(instance, saveGameDaoProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectNavigator(ProfileActivity instance,
      ProfileNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ProfileActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDialogHelper(ProfileActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectRepository(ProfileActivity instance,
      FirestoreRepository repository) {
    // The activity's field is simply named repository, matching the setter name rather than the
    // type.
    instance.repository = repository;
  }

  public static void injectSaveGameDao(ProfileActivity instance, SaveGameDao saveGameDao) {
    instance.saveGameDao = saveGameDao;
  }

  public static void injectAppExecutors(ProfileActivity instance, AppExecutors appExecutors) {
    // Last field set, so if an earlier provider throws, appExecutors stays unassigned.
    instance.appExecutors = appExecutors;
  }
}
