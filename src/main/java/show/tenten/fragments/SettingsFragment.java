/*
 * A settings screen that opens external links and the tutorial and shows a rocking question-mark
 * icon. Each link button maps to a SettingsLink and calls openLink. openLink logs an analytics
 * event, looks up the URL in AppSettings, and launches it either in a Custom Tab or through a
 * plain view intent. The animation starts in onViewCreated once an activity is attached.
 */
package show.tenten.fragments;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import app.settings.AppSettings;
import app.ui.fragments.BaseFragment;
import app.browser.launch.UriLauncher;

import show.tenten.R;
import show.tenten.activities.TutorialActivity;
import show.tenten.ui.widget.ImageView;

import timber.log.Timber;

public class SettingsFragment extends BaseFragment {

  public ImageView imgQuestionmark;

  public enum SettingsLink {
    FACEBOOK,
    YOUTUBE,
    INSTAGRAM,
    PLAY,
    FAQ,
    PRIVACY,
    RULES,
    TERMS,
    TUTORIAL
  }

  public static SettingsFragment newInstance() { return new SettingsFragment(); }

  @Override
  public int getLayoutResId() {  return R.layout.fragment_settings; }

  public final void openLink(SettingsLink settingsLink) {
    if (settingsLink == null || getActivity() == null) { return; }

    //send analytics info
    Answers.getInstance()
      .logCustom(new CustomEvent("settings")
        .putCustomAttribute("type", settingsLink.name()));

    String url = null;
    boolean useTabs = false;
    switch (settingsLink) {
      case FACEBOOK: url = AppSettings.getLinkFacebook(); break;
      case YOUTUBE: url = AppSettings.getLinkYoutube(); break;
      case INSTAGRAM: url = AppSettings.getLinkInstagram(); break;
      // Store, FAQ, privacy, rules and terms open in a Custom Tab. The three social links go to
      // whatever activity handles the view intent.
      case PLAY: url = AppSettings.getLinkPlay(); useTabs = true; break;
      case FAQ: url = AppSettings.getLinkFaq(); useTabs = true; break;
      case PRIVACY: url = AppSettings.getLinkPrivacy(); useTabs = true; break;
      case RULES: url = AppSettings.getLinkRules(); useTabs = true; break;
      case TERMS: url = AppSettings.getLinkTerms(); useTabs = true; break;
      // TUTORIAL sets no URL; btnTutorial opens the tutorial directly instead of calling this
      // method.
      case TUTORIAL:
        break;
      default: break;
    }

    // Any failure to parse or launch is only logged, so a bad link leaves the user on this screen.
    try {
    if (useTabs) {

      CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
      builder.setToolbarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
      builder.setShowTitle(true);
      builder.setInstantAppsEnabled(true);

      CustomTabsIntent tabsIntent = builder.build();
      UriLauncher.openUri(getActivity(), tabsIntent, Uri.parse(url));
    } else {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      // NEW_TASK starts the target activity in its own task.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      getActivity().startActivity(intent);
    }
    } catch (Exception e) { Timber.e(e); }
  }

  public void btnYoutube() { openLink(SettingsLink.YOUTUBE); }
  public void btnFacebook() { openLink(SettingsLink.FACEBOOK); }
  public void btnInstagram() { openLink(SettingsLink.INSTAGRAM); }
  public void btnFAQ() { openLink(SettingsLink.FAQ); }
  public void btnRules() { openLink(SettingsLink.RULES); }
  public void btnPrivacy() { openLink(SettingsLink.PRIVACY); }
  public void btnPlay() { openLink(SettingsLink.PLAY); }
  public void btnTerms() { openLink(SettingsLink.TERMS); }

  /**
   * Bypasses openLink, so opening the tutorial logs no analytics event.
   */
  public void btnTutorial() {
    TutorialActivity.startTutorial(getContext(), false);
  }

  public final void animateQuestionmark() {
    imgQuestionmark.setRotation(-50f);
    // Swings from -50 to 10 degrees and back, forever. With REVERSE each leg takes 2200 ms, so a
    // full back-and-forth is 4400 ms. Setting the rotation first puts the view at -50 before the
    // animator's first frame.
    ObjectAnimator anim = ObjectAnimator.ofFloat(imgQuestionmark, "rotation", -50f, 10f);
    anim.setDuration(2200L);
    anim.setRepeatCount(ObjectAnimator.INFINITE);
    anim.setInterpolator(new AccelerateDecelerateInterpolator());
    anim.setRepeatMode(ObjectAnimator.REVERSE);
    anim.start();
  }

  public final void startAnimations() {
    animateQuestionmark();
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    if (getActivity() == null) { return; }
    startAnimations();
  }
}
