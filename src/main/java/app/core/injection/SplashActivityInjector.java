/*
 * Injects a SplashActivity with app executors, dialog helper, sound manager, a LicenseChecker and
 * the view-model factory. injectMembers fetches one value from each provider in that order and
 * passes it to a static setter that assigns the activity's public field. The LicenseChecker goes
 * through injectSplashStore into the field securityChecker, so that setter's name matches neither
 * the field nor the type it writes.
 */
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
 * Assigns the SplashActivity dependencies.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<DialogHelper> dialogHelperProvider;
  public final Provider<SoundManager> soundManagerProvider;
  /**
   * Supplies the LicenseChecker that ends up in the activity's securityChecker field.
   */
  public final Provider<LicenseChecker> securityCheckerProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SplashActivityInjector(Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider, Provider<LicenseChecker> securityCheckerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.soundManagerProvider = soundManagerProvider;
    this.securityCheckerProvider = securityCheckerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<AppExecutors> appExecutorsProvider, Provider<DialogHelper> dialogHelperProvider, Provider<SoundManager> soundManagerProvider, Provider<LicenseChecker> securityCheckerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Same as calling the constructor, returned as MembersInjector<SplashActivity>.
    return new SplashActivityInjector(appExecutorsProvider, dialogHelperProvider, soundManagerProvider, securityCheckerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Fetches run in field order, so a failing provider leaves every field after it unset.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
    // This call is the one that sets securityChecker, whatever the setter's name suggests.
    injectSplashStore(instance, securityCheckerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppExecutors(SplashActivity instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectDialogHelper(SplashActivity instance, DialogHelper dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectSoundManager(SplashActivity instance, SoundManager soundManager) {
    instance.soundManager = soundManager;
  }

  public static void injectSplashStore(SplashActivity instance, LicenseChecker securityChecker) {
    // Direct public field write; a null checker is stored without complaint.
    instance.securityChecker = securityChecker;
  }

  public static void injectViewModelFactory(SplashActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
