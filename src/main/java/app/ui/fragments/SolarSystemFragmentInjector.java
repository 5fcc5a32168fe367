package app.ui.fragments;

import d.p.ViewModelProvider;

import i.MembersInjector;

import show.tenten.fragments.SolarSystemFragment;

import app.settings.AppExecutors;

/**
 * Sets the fragment's executors and view model factory, replacing any current values.
 */
public final class SolarSystemFragmentInjector implements MembersInjector<SolarSystemFragment> {
  public static void injectAppExecutors(
      SolarSystemFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectViewModelFactory(
      SolarSystemFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
