/*
 * Plays the game screen for show-1 as the signed-in local player and checks three ad paths. Two
 * rewarded videos must each add one extra life in the Firestore user document and leave one
 * ExtraLifeReceivedDialog each. During the server's ad break, the question ad fragment must appear
 * with a running countdown and then leave. The start interstitial must be launched only while ads
 * are enabled. Each test restores the shared state it changes, such as the life count, server pace
 * or ads setting, because that state outlives it in the JVM.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.dialogs.ExtraLifeReceivedDialog;
import show.tenten.fragments.QuestionAdFragment;
import show.tenten.pojo.SaveGame;
import show.tenten.stub.server.GameServer;

/**
 * The ads of a show, on the Google Mobile Ads stand-in: each rewarded video earns an extra life
 * with one success dialog, the native ad of the show's ad break comes and goes, and the start interstitial depends on the ad settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityAdsTest {

    @Test
    public void eachRewardedVideoOpensOneSuccessDialog() throws Exception {
        GameActivity activity = startGame();
        // Baseline read before any video, so the expected count after each video is this value
        // plus the number of videos watched.
        long lives = extraLives();
        // Two videos, to check that the second opens its own success dialog rather than a repeat
        // or none.
        for (int video = 1; video <= 2; video++) {
            // what WatchAdDialog's listener asks for (HighscoreFragment)
            waitFor(() -> Boolean.TRUE.equals(activity.viewModel.getRewardedAdAvailable().getValue()));
            activity.viewModel.getShowRewardedVideo().setValue(true);
            idle(5);
            AdActivity ad = openStartedAd(activity);
            assertNotNull("no rewarded video shown", ad);
            clickText(ad.getWindow().getDecorView(), "Close");
            // Copied into a final local for the lambda. For example, a baseline of 3 expects 4
            // after the first video and 5 after the second.
            long expected = lives + video;
            waitFor(() -> extraLives() == expected);
            idle(5);
        }
        // Exactly two ExtraLifeReceivedDialogs must remain, one per video. None may carry the
        // we_are_sorry title.
        List<Fragment> dialogs = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExtraLifeReceivedDialog).collect(Collectors.toList());
        assertEquals(2, dialogs.size());
        for (Fragment dialog : dialogs) {
            assertNotEquals(activity.getString(R.string.we_are_sorry), ((ExtraLifeReceivedDialog) dialog).title.getText().toString());
        }
        // Writes the starting count back, since later tests read the same user document.
        FirebaseFirestore.getInstance().collection("users").document("local-player").update("extraLives", lives);
    }

    @Test
    public void nativeAdShowsInTheAdBreakAndLeavesOnTheNextState() throws Exception {
        // Stopped before the screen opens, so the show starts only once the 300 ms pace is set.
        GameServer.stop();
        try {
            GameActivity activity = startGame();
            GameServer.setStepMillis(300);
            GameServer.start();
            // polled on every step: the ad shown with its headline and a countdown, until it is gone
            boolean[] shown = {false};
            int[] seconds = {0};
            waitFor(() -> {
                QuestionAdFragment ad = shownAd(activity);
                if (ad != null && ad.adView != null && ad.adView.getVisibility() == View.VISIBLE
                        && "Ad".contentEquals(((TextView) ad.adView.findViewById(R.id.ad_headline)).getText())) {
                    shown[0] = true;
                    Integer left = activity.viewModel.getAdCountdown().getValue();
                    seconds[0] = Math.max(seconds[0], left == null ? 0 : left);
                }
                // True only after the ad has been seen and the ad fragment is gone again. The 900
                // rounds allow about 45 s of looper time.
                return shown[0] && ad == null;
            }, 900);
            assertTrue("no countdown while the ad was shown", seconds[0] > 0);
            assertNotEquals(5, activity.viewModel.getGameUpdate().getMetronom());
            idle(2);
            assertEquals(Integer.valueOf(0), activity.viewModel.getAdCountdown().getValue());
        } finally {
            // Restarted at the 3000 ms pace in finally, so later tests get the normal show even
            // when this one fails.
            GameServer.stop();
            GameServer.setStepMillis(3000);
            GameServer.start();
        }
    }

    @Test
    public void startInterstitialFollowsTheAdSettings() throws Exception {
        GameActivity shown = startGame();
        assertNotNull("start interstitial not shown", openStartedAd(shown));

        AppSettings.adsEnabled.setAndPropagate(false);
        try {
            GameActivity notShown = startGame();
            assertNull("start interstitial shown with ads disabled", openStartedAd(notShown));
            // Beyond no AdActivity being started, no interstitial may have loaded; a null
            // interstitial counts as not loaded.
            assertFalse(notShown.interstitialAd != null && notShown.interstitialAd.isLoaded());
        } finally {
            AppSettings.adsEnabled.setAndPropagate(true);
        }
    }

    /**
     * Signs in and opens GameActivity with a SaveGame for show-1 as its extra. It then idles ten
     * rounds (500 ms of looper time), so the screen's first loads settle before the caller
     * asserts.
     */
    static GameActivity startGame() throws InterruptedException {
        // frames only when the test advances the clock (the screen's animations loop forever)
        ShadowChoreographer.setPaused(true);
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra(GameActivity.EXTRA_SAVE_GAME, new SaveGame("show-1"));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        idle(10);
        return activity;
    }

    /**
     * Null unless the top container holds a visible QuestionAdFragment, which is how the ad-break
     * test tells shown from gone.
     */
    static QuestionAdFragment shownAd(GameActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.containerTop);
        return top instanceof QuestionAdFragment && top.isVisible() ? (QuestionAdFragment) top : null;
    }

    /** The placeholder ad screen the activity started last, or null when it started none. */
    static AdActivity openStartedAd(GameActivity activity) {
        Intent ad = null;
        // Drains every started intent and keeps the last AdActivity one, so earlier launches
        // cannot leak into the next call. That intent then builds and sets up a real AdActivity.
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null; next = shadowOf(activity).getNextStartedActivity()) {
            if (next.getComponent() != null && AdActivity.class.getName().equals(next.getComponent().getClassName())) {
                ad = next;
            }
        }
        return ad == null ? null : Robolectric.buildActivity(AdActivity.class, ad).setup().get();
    }

    /**
     * Depth-first walk of the view tree. Every TextView whose text equals the string is clicked,
     * not just the first, and nothing happens when none matches.
     */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    static long extraLives() {
        // The result is read straight from the returned task, and a missing extraLives field
        // counts as 0.
        Long lives = FirebaseFirestore.getInstance().collection("users").document("local-player").get().getResult().getLong("extraLives");
        return lives == null ? 0 : lives;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 200);
    }

    /**
     * Each round is one idle(1), which is 50 ms of looper time and 40 ms of real time. The default
     * 200 rounds therefore cover 10 s of looper time.
     */
    static void waitFor(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
    }
}
