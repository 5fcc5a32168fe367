/*
 * Fills a GameActivity's billing service, navigator, dialog helper, sound manager and view-model
 * factory. injectMembers takes one value from each stored provider, in that order, and passes it
 * to the matching static setter, which writes the public activity field; the setters also work on
 * their own without an injector.
 */
package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.GameActivity;
import show.tenten.api.BillingService;

import app.helpers.DialogHelper;
import app.navigation.GameNavigator;
import app.sound.SoundManager;

/**
 * Assigns the GameActivity dependencies.
 */
public final class GameActivityInjector implements MembersInjector<GameActivity> {
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<GameNavigator> navigatorProvider;
  public final Provider<DialogHelper> dialogHelperProvider;
  public final Provider<SoundManager> soundManagerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers themselves, not their values; nothing is fetched during construction.
   */
  public GameActivityInjector(Provider<BillingService> billingServiceProvider, Provider<GameNavigator> navigatorProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface; it adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<GameActivity> create(Provider<BillingService> billingServiceProvider, Provider<GameNavigator> navigatorProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameActivityInjector(billingServiceProvider, navigatorProvider, dialogHelperProvider, soundManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // Values are fetched only here, at injection time, and a provider that throws stops the
    // assignments that follow it.
    injectBillingService(instance, billingServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBillingService(GameActivity instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectNavigator(GameActivity instance, GameNavigator navigator) {
    // The navigator is assigned without any check, so a null navigator is stored as is.
    instance.navigator = navigator;
  }

  public static void injectDialogHelper(GameActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectSoundManager(GameActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectViewModelFactory(GameActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
