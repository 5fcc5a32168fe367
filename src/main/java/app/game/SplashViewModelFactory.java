/*
 * Creates a new SplashViewModel on each get(), passing the AppExecutors taken from the stored
 * provider.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  public final Provider<AppExecutors> baseProvider;

  public SplashViewModelFactory(Provider<AppExecutors> baseProvider) {
    this.baseProvider = baseProvider;
  }

  @Override
  public SplashViewModel get() {
    return new SplashViewModel(baseProvider.get());
  }

  /**
   * Static shortcut wrapping the given provider in a new factory.
   */
  public static SplashViewModelFactory create(Provider<AppExecutors> baseProvider) {
    return new SplashViewModelFactory(baseProvider);
  }
}
