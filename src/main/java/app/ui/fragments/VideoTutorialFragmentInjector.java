package app.ui.fragments;

import d.p.ViewModelProvider;

import i.MembersInjector;

import show.tenten.fragments.VideoTutorialFragment;

import app.settings.AppExecutors;

/**
 * Two setters, each writing one value directly into the fragment's field without validation.
 */
public final class VideoTutorialFragmentInjector implements MembersInjector<VideoTutorialFragment> {
  public static void injectViewModelFactory(
      VideoTutorialFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppExecutors(VideoTutorialFragment instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
