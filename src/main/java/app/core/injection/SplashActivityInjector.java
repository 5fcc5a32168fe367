package app.core.injection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.activities.SplashActivity;

import app.helpers.DialogHelper;
import app.helpers.LicenseChecker;
import app.settings.AppExecutors;
import app.sound.SoundManager;

/**
 * Assigns the SplashActivity dependencies; the method names do not describe the fields.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<DialogHelper> exitHelperProvider;
  public final Provider<SoundManager> musicManagerProvider;
  public final Provider<LicenseChecker> securityCheckerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashActivityInjector(Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> exitHelperProvider, Provider<SoundManager> musicManagerProvider, Provider<LicenseChecker> securityCheckerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.exitHelperProvider = exitHelperProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.securityCheckerProvider = securityCheckerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> exitHelperProvider, Provider<SoundManager> musicManagerProvider, Provider<LicenseChecker> securityCheckerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SplashActivityInjector(appExecutorsProvider, exitHelperProvider, musicManagerProvider, securityCheckerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectAppDependencies(instance, appExecutorsProvider.get());
    injectPreferences(instance, exitHelperProvider.get());
    injectNavigator(instance, musicManagerProvider.get());
    injectSplashStore(instance, securityCheckerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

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
