package app.ui.fragments;

import dagger.MembersInjector;
import javax.inject.Provider;

import show.tenten.fragments.HighscoreFragment;

import app.data.remote.FirestoreRepository;

/**
 * Assigns the given repository straight to the fragment's field, with no null check.
 */
public final class HighscoreFragmentInjector implements MembersInjector<HighscoreFragment> {
  public final Provider<FirestoreRepository> settingsProvider;

  public HighscoreFragmentInjector(Provider<FirestoreRepository> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HighscoreFragment> create(Provider<FirestoreRepository> settingsProvider) {
    return new HighscoreFragmentInjector(settingsProvider);
  }

  @Override
  public void injectMembers(HighscoreFragment instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(HighscoreFragment instance, FirestoreRepository settings) {
    instance.mediaHelper = settings;
  }
}
