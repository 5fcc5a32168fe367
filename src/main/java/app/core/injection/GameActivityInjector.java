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
 * Assigns the GameActivity dependencies; method names and the fields they set differ.
 */
public final class GameActivityInjector implements MembersInjector<GameActivity> {
  public final Provider<BillingService> billingServiceProvider;
  public final Provider<GameNavigator> navigatorProvider;
  public final Provider<DialogHelper> loginHelperProvider;
  public final Provider<SoundManager> gameRepositoryProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public GameActivityInjector(Provider<BillingService> billingServiceProvider, Provider<GameNavigator> navigatorProvider, Provider<DialogHelper> loginHelperProvider, Provider<SoundManager> gameRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.billingServiceProvider = billingServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<BillingService> billingServiceProvider, Provider<GameNavigator> navigatorProvider, Provider<DialogHelper> loginHelperProvider, Provider<SoundManager> gameRepositoryProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new GameActivityInjector(billingServiceProvider, navigatorProvider, loginHelperProvider, gameRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    injectBillingService(instance, billingServiceProvider.get());
    injectGameStore(instance, navigatorProvider.get());
    injectPreferences(instance, loginHelperProvider.get());
    injectNavigator(instance, gameRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectBillingService(GameActivity instance, BillingService billingService) {
    instance.billingService = billingService;
  }

  /**
   * Sets the navigator field.
   */
  public static void injectGameStore(GameActivity instance, GameNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPreferences(GameActivity instance, DialogHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  /**
   * Sets the sound manager into the field named gameRepository.
   */
  public static void injectNavigator(GameActivity instance, SoundManager gameRepository) {
    instance.gameRepository = gameRepository;
  }

  public static void injectViewModelFactory(GameActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
