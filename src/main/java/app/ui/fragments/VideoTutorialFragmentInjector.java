/*
 * A Dagger members injector for VideoTutorialFragment. injectMembers takes a
 * ViewModelProvider.Factory and an AppExecutors from their providers and assigns them through
 * static setters. The setters can also be used on their own to set a single field.
 */
package app.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.VideoTutorialFragment;

import app.settings.AppExecutors;

public final class VideoTutorialFragmentInjector implements MembersInjector<VideoTutorialFragment> {
  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  public final Provider<AppExecutors> appExecutorsProvider;

  public VideoTutorialFragmentInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<VideoTutorialFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<AppExecutors> appExecutorsProvider) {
    // create wraps the constructor and resolves neither provider.
    return new VideoTutorialFragmentInjector(viewModelFactoryProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(VideoTutorialFragment instance) {
    // The factory is injected before the executors. If the executors provider throws, only the
    // factory field has been set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  public static void injectViewModelFactory(
      VideoTutorialFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored in the field named viewModelFactory6.
    instance.viewModelFactory6 = viewModelFactory;
  }

  public static void injectAppExecutors(VideoTutorialFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
