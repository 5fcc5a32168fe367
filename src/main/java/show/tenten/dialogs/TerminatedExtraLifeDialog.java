/*
 * Shows a timed offer to spend an extra life after the player is knocked out of a round, and
 * reports the outcome to an OnResultListener as a success flag and a status code. newInstance
 * packs the title, avatar, round id, offset and time left into the arguments. setupDialog reads
 * them back into fields and builds the countdown, and onResume starts it. The redeem button calls
 * onUseExtraLife, which sends the request and reports the server's answer. Timeout, dismissal
 * without redeeming, cancellation and request failure report (false, 0), and btnRedeem's enabled
 * state marks whether a redeem attempt has begun.
 */
package show.tenten.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.helpers.CountdownTimer;
import app.helpers.ImageLoader;
import app.helpers.AnalyticsTracker;
import app.sound.SoundManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import java.util.Locale;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import show.tenten.R;
import show.tenten.api.AppEngineAPI;
import show.tenten.api.ResponseAPI;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.TextView;

import timber.log.Timber;

public class TerminatedExtraLifeDialog extends BaseFragmentDialog {

  /**
   * May stay null; every path that reports a result checks it first.
   */
  public OnResultListener listener;
  /**
   * Set directly by newInstance rather than stored in the arguments, so a dialog rebuilt from
   * saved state has no api and onUseExtraLife takes its failure path.
   */
  public AppEngineAPI    api;
  public TextView       txtTitle;
  public FrescoImageView imgLogo;
  public TextView       txtCountdown;
  public View           btnRedeem;
  @Inject public SoundManager soundManager;
  /**
   * Copied from the arguments in setupDialog; timeLeft seeds the countdown and metronomOffset is
   * sent with the resurrect request.
   */
  public long         timeLeft;
  public long         metronomOffset;
  /**
   * Created in setupDialog, started in onResume and cancelled on the dismissal paths.
   */
  public CountdownTimer countdownTimer;
  public int                  roundId;

  public static TerminatedExtraLifeDialog newInstance(String title, Uri avatarUrl,
      int roundId, AppEngineAPI api, long timeLeft, long metronomOffset) {
    TerminatedExtraLifeDialog dialog = new TerminatedExtraLifeDialog();
    dialog.setApi(api);
    Bundle arguments = new Bundle();

    // The title is written only when present, so setupDialog keeps the layout's own text when it
    // is absent.
    if (title != null) {
      arguments.putString("BUNDLE_TITLE", title);
    }
    if (avatarUrl != null) {
      arguments.putString("BUNDLE_AVATAR_URL", avatarUrl.toString());
    }
    arguments.putInt("BUNDLE_ROUND_ID", roundId);
    arguments.putLong("BUNDLE_METRONOM_OFFSET", metronomOffset);
    arguments.putLong("BUNDLE_TIME_LEFT", timeLeft);
    dialog.setArguments(arguments);
    return dialog;
  }

  /**
   * Stops the countdown first so its onFinish cannot call onTimeUp after the dialog has closed.
   */
  @Override public void dismissAllowingStateLoss() {
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }
    super.dismissAllowingStateLoss();
  }

  /**
   * Reports failure as (false, 0) and then closes; the timeout, guard and network-failure paths
   * all end here.
   */
  public final void cancelAndDismiss() {
    if (listener != null) {
      listener.onResult(false, 0);
    }

    this.dismissAllowingStateLoss();
  }

  public void onUseExtraLife() {
    // Disabling the button blocks a second request, and it also tells onTimeUp, which acts only
    // while the button is enabled, that the coming dismissal is not a timeout.
    btnRedeem.setEnabled(false);
    btnRedeem.setAlpha(0.5f);
    Answers.getInstance()
        .logCustom(new CustomEvent("redeem_extra_life").putCustomAttribute(
            "use", "redeem"));

    Bundle arguments = getArguments();
    // Treats a missing activity, arguments or api, or a countdown already reading "0", as failure
    // and closes without sending anything.
    if (getActivity() == null
        || arguments == null
        || api == null
        || androidx.core.util.ObjectsCompat.equals(txtCountdown.getText().toString(),
        "0")) {
      Timber.e("something is wrong (run force close)...");
      this.cancelAndDismiss();
      return;
    }

    final Trace extraLifeTrace =
        FirebasePerformance.getInstance().newTrace("trace_redeem_extra_life");
    extraLifeTrace.start();

    // roundId and metronomOffset are filled in setupDialog, so this must run after it.
    api.resurrect(AnalyticsTracker.getUserId(), roundId, 111,
        metronomOffset).enqueue(new Callback<ResponseAPI<Void>>() {
      @Override public void onResponse(Call<ResponseAPI<Void>> call,
          Response<ResponseAPI<Void>> response) {

        // Success needs an HTTP success, a body, an inner response, and that response marking
        // itself correct; anything else counts as failure.
        boolean correct =
            response.isSuccessful() && response.body() != null&&response.body().getResponse()!= null && response.body().getResponse().isResponseCorrect();

        Answers.getInstance()
            .logCustom(new CustomEvent("appengine").putCustomAttribute(
                "redeem_extra_life_resurrected", String.valueOf(correct))
                .putCustomAttribute("redeem_extra_life", String.valueOf(response.isSuccessful())));

        if (correct) {
          extraLifeTrace.incrementMetric("worked", 1);
          Timber.d("use extra life onResponse: %s", response.code());
          try {
            // Playback errors are only logged, so they cannot stop the result from reaching the
            // listener.
            soundManager.getExtraLifePlayer().start();
          } catch (Exception ex) {
            Timber.e(ex);
          }
        } else {
          extraLifeTrace.incrementMetric("failed", 1);
          Timber.e("use extra life failed onResponse: %s", response.code());
        }
        // -1 marks a reply with no body or inner response, which keeps it apart from the 0 sent on
        // the cancel paths.
        int status_code=-1;
        if(response.body()!=null&&response.body().getResponse()!=null){
          status_code=response.body().getResponse().getStatus_code();
        }
        if (listener != null) {
          listener.onResult(correct, status_code);
        }

        // The button was disabled in onUseExtraLife, so the onTimeUp call from onDismiss does
        // nothing and the listener hears only this result.
        TerminatedExtraLifeDialog.this.dismissAllowingStateLoss();
        extraLifeTrace.stop();
      }

      @Override public void onFailure(Call<ResponseAPI<Void>> call, Throwable t) {
        Timber.e(t);
        Answers.getInstance()
            .logCustom(new CustomEvent("appengine").putCustomAttribute(
                "redeem_extra_life", "false"));
        // Status 0 is reported here because there is no reply to read a code from.
        cancelAndDismiss();

        extraLifeTrace.incrementMetric("failed", 1);
        extraLifeTrace.stop();
      }
    });
  }

  /**
   * Every dismissal ends in onTimeUp, which reports failure only if no redeem has been started.
   */
  @Override public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (countdownTimer != null) {
      countdownTimer.cancel();
    }

    onTimeUp();
  }

  /**
   * Starts the countdown only when isAlive is false, so coming back to the screen does not restart
   * it; if start throws, failure is reported and the dialog closes.
   */
  @Override public void onResume() {
    super.onResume();
    try {
      if (countdownTimer != null && !countdownTimer.isAlive()) {
        countdownTimer.start();
      }
    } catch (Exception ex) {
      Timber.e(ex);
      if (listener != null) {
        listener.onResult(false, 0);
      }
      dismiss();
    }
  }

  /**
   * Acts only while btnRedeem is enabled, meaning no request has been sent yet; after a tap, the
   * request callback owns the result.
   */
  public final void onTimeUp() {
    if (btnRedeem != null && btnRedeem.isEnabled()) {
      Answers.getInstance()
          .logCustom(new CustomEvent("redeem_extra_life").putCustomAttribute(
              "use", "timeup"));
      cancelAndDismiss();
    }
  }

  @Override public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    dialog.setOnCancelListener(this::onCancelled);

    Bundle args = getArguments();
    if (args != null) {
      String title = args.getString("BUNDLE_TITLE", null);
      if (title != null) {
        txtTitle.setText(title);
      }

      // These keys fall back to 0 when absent; the fields feed the countdown below and the request
      // in onUseExtraLife.
      this.roundId = args.getInt("BUNDLE_ROUND_ID", 0);
      this.timeLeft = args.getLong("BUNDLE_TIME_LEFT", 0);
      this.metronomOffset = args.getLong("BUNDLE_METRONOM_OFFSET", 0);

      String avatarUrl = args.getString("BUNDLE_AVATAR_URL", "");
      Timber.d("setupDialog avatarUrl: %s", avatarUrl);
      if (avatarUrl != null) {
        ImageLoader.loadImage(imgLogo, Uri.parse(avatarUrl));
      }
    }

    // Built after timeLeft is read so that it counts from the received value.
    countdownTimer = new CountdownTimer(timeLeft, 1000) {
      @Override public void onFinish() {
        onTimeUp();
      }

      @Override public void onTick(long millisUntilFinished) {
        if (txtCountdown != null) {
          // Rounds up to whole seconds, so 2500 ms left shows 3 and 1 ms shows 1; the text reads 0
          // only when nothing remains.
          int timeRemainLeftInSecond = (int) Math.ceil(millisUntilFinished / 1000.0);
          txtCountdown.setText(String.format(Locale.getDefault(), "%d", timeRemainLeftInSecond));
        } else {
          // txtCountdown is nulled when the bindings are cleared, so the timer stops itself then.
          cancel();
        }
      }
    };

    // A back press or an outside touch reports failure to the listener.
    dialog.setOnCancelListener(dialog1 -> {
      if (listener != null) {
        listener.onResult(false, 0);
      }
    });
  }

  public final void onCancelled(DialogInterface dialogInterface) {
    Answers.getInstance()
        .logCustom(new CustomEvent("redeem_extra_life").putCustomAttribute(
            "use", "cancel"));
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_dialog_terminated_extra_life;
  }

  /**
   * Returns this so the call can be chained after newInstance.
   */
  public TerminatedExtraLifeDialog setListener(OnResultListener listener) {
    this.listener = listener;
    return this;
  }

  public void setApi(AppEngineAPI api) {
    this.api = api;
  }

  /**
   * statusCode is the server's code, -1 when the reply carried none, or 0 when no reply was used.
   */
  public interface OnResultListener {
    void onResult(boolean correct, int statusCode);
  }
}
