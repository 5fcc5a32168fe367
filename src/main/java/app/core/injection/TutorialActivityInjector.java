/*
 * Injects a TutorialActivity with the Firestore repository, app executors, dialog helper,
 * navigator and view-model factory. Each dependency is held as a provider; injectMembers asks each
 * one for a value in that order and hands it to a static setter that assigns the activity's public
 * field, and the setters can be called directly to set one field alone.
 */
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
 * Holds no state besides the providers, so the same injector can be reused for any number of
 * TutorialActivity instances.
 */
public final class TutorialActivityInjector implements MembersInjector<TutorialActivity> {
  public final Provider<FirestoreRepository> repositoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<DialogHelper> dialogHelperProvider;
  public final Provider<TutorialNavigator> navigatorProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public TutorialActivityInjector(Provider<FirestoreRepository> repositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<TutorialNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<FirestoreRepository> repositoryProvider, Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<TutorialNavigator> navigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Returns the injector through its interface type; no extra work beyond the constructor.
    return new TutorialActivityInjector(repositoryProvider, appExecutorsProvider, dialogHelperProvider, navigatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // The repository is set first and the view-model factory last; a throwing provider stops the
    // rest.
    injectRepository(instance, repositoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectRepository(TutorialActivity instance,
      FirestoreRepository repository) {
    // The field name is repository, matching this setter, not the type name.
    instance.repository = repository;
  }

  public static void injectAppExecutors(TutorialActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDialogHelper(TutorialActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectNavigator(TutorialActivity instance,
      TutorialNavigator navigator) {
    // Public field assignment across packages, with no null check.
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(TutorialActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
