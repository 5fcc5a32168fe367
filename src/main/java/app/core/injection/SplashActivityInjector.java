package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import i.b_2;

import show.tenten.activities.SplashActivity;

import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;
import app.settings.AppExecutors;
import app.sound.SoundManager;

/**
 * Assigns the SplashActivity dependencies; the method names do not describe the fields.
 */
public final class SplashActivityInjector implements b_2<SplashActivity> {
  public static void injectAppDependencies(SplashActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  /**
   * Sets exitHelper with the dialog helper.
   */
  public static void injectPreferences(SplashActivity instance, DialogHelper exitHelper) {
    instance.exitHelper = exitHelper;
  }

  /**
   * Sets musicManager with the sound manager.
   */
  public static void injectNavigator(SplashActivity instance, SoundManager musicManager) {
    instance.musicManager = musicManager;
  }

  /**
   * Sets securityChecker with the license checker.
   */
  public static void injectSplashStore(SplashActivity instance, LicenseChecker securityChecker) {
    instance.securityChecker = securityChecker;
  }

  public static void injectViewModelFactory(SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
