/*
 * Creates PlanetsViewModel instances by calling its constructor with the AppExecutors from the
 * stored provider.
 */
package app.game;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.settings.AppExecutors;

public final class PlanetsViewModelFactory implements Factory<PlanetsViewModel> {
  public final Provider<AppExecutors> baseProvider;

  public PlanetsViewModelFactory(Provider<AppExecutors> baseProvider) {
    this.baseProvider = baseProvider;
  }

  @Override
  public PlanetsViewModel get() {
    // Each get() builds a new view model; nothing is cached here.
    return new PlanetsViewModel(baseProvider.get());
  }

  public static PlanetsViewModelFactory create(Provider<AppExecutors> baseProvider) {
    return new PlanetsViewModelFactory(baseProvider);
  }
}
