/*
 * The settings music fades in on each resume and out on each pause, so it stops while another
 * screen is in front.
 */
package show.tenten.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import javax.inject.Inject;

import show.tenten.R;

import app.navigation.SettingsNavigator;
import app.sound.SoundManager;

/**
 * Settings screen opened with a reveal animation from the profile; the navigator puts the
 * settings fragment into the container, and the settings music plays while it is shown.
 */
public class SettingsActivity extends RevealActivity {

  @Inject
  public SoundManager soundManager;
  @Inject
  public SettingsNavigator navigator;

  public MediaPlayer mediaPlayer;

  public static void startSettings(BaseActivity activity, View anchor) {
    RevealActivity.startWithReveal(activity, anchor, SettingsActivity.class);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_settings;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called on every create, including after recreation.
    navigator.showSettings();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The player is fetched again on each resume and kept for the fade-out in onPause.
    mediaPlayer = soundManager.getSettingsPlayer();
    soundManager.fade(mediaPlayer, true);
  }

  @Override
  public void onPause() {
    super.onPause();
    soundManager.fade(mediaPlayer, false);
  }
}
