package app.ui.fragments;

import i.MembersInjector;

import show.tenten.api.AppEngineAPI;
import show.tenten.fragments.QuestionFragment;

import app.sound.SoundManager;
import app.data.remote.FirestoreRepository;

/**
 * Three independent setters. The soundPlayer, appEngineApi and roundService fields are overwritten
 * on each call, with no null check.
 */
public final class QuestionFragmentInjector implements MembersInjector<QuestionFragment> {
  public static void injectSoundPlayer(QuestionFragment instance, SoundManager soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectAppEngineApi(QuestionFragment instance, AppEngineAPI appEngineApi) {
    instance.appEngineApi = appEngineApi;
  }

  public static void injectRoundService(
      QuestionFragment instance, FirestoreRepository roundService) {
    instance.roundService = roundService;
  }
}
