package app.ui.fragments;

import i.MembersInjector;

import show.tenten.fragments.HighscoreFragment;

import app.data.remote.FirestoreRepository;

/**
 * Assigns the given repository straight to the fragment's field, with no null check.
 */
public final class HighscoreFragmentInjector implements MembersInjector<HighscoreFragment> {
  public static void injectSettings(HighscoreFragment instance, FirestoreRepository settings) {
    instance.settings = settings;
  }
}
