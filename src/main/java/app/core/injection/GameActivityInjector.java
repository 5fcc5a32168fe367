package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.GameActivity;
import show.tenten.api.BillingService;

import app.helpers.DialogHelper;
import app.navigation.GameNavigator;
import app.sound.SoundManager;

/**
 * Assigns the GameActivity dependencies; method names and the fields they set differ.
 */
public final class GameActivityInjector implements b_2<GameActivity> {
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
