/*
 * A Dagger members injector for SolarSystemFragment. injectMembers fetches an AppExecutors and a
 * ViewModelProvider.Factory from their providers and stores each through its own static setter.
 * The setters can also be called directly to set one field.
 */
package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.SolarSystemFragment;

import app.settings.AppExecutors;

public final class SolarSystemFragmentInjector implements MembersInjector<SolarSystemFragment> {
  public final Provider<AppExecutors> appExecutorsProvider;
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SolarSystemFragmentInjector(Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SolarSystemFragment> create(Provider<AppExecutors> appExecutorsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // create only calls the constructor. The providers are read later, on each injectMembers call.
    return new SolarSystemFragmentInjector(appExecutorsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SolarSystemFragment instance) {
    // The executors are injected before the factory. If the factory provider throws, appExecutors
    // is already set.
    injectAppExecutors(instance, appExecutorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppExecutors(
      SolarSystemFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }

  public static void injectViewModelFactory(
      SolarSystemFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored in the field named viewModelFactory5.
    instance.viewModelFactory5 = viewModelFactory;
  }
}
