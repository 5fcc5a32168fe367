/*
 * Walks a new player through TutorialActivity: the tutorial video, the description page that
 * replaces it, sign-in through FirebaseUI's KickoffActivity, creation of users/{uid}, the choice
 * of a display name and the move to ProfileActivity. The test deletes the seeded player's profile,
 * so the Before method saves it and the After method writes it back through restorePlayer, freeing
 * the name the test claimed as well. doc, waitFor and restorePlayer are public and static, so they
 * can be called from elsewhere.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.game.CodeCheckViewModel;
import app.settings.AppSettings;
import app.ui.fragments.SessionHandler;
import show.tenten.R;
import show.tenten.fragments.NameChangeFragment;
import show.tenten.fragments.VideoTutorialFragment;

/** Onboarding of a new player, from TutorialActivity's start to the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /** The seeded player's profile, put back after the test (the Firestore stand-in lives as long as the JVM). */
    private Map<String, Object> seededPlayer;
    /**
     * The name this test claims, kept so restorePlayer can free its displayNames entry. It stays
     * null if the test fails before choosing one.
     */
    private String name;

    @Before
    public void saveSeededPlayer() {
        // Snapshot of the seeded profile, taken before the test deletes it.
        seededPlayer = doc("users/" + KickoffActivity.LOCAL_UID).getData();
    }

    @After
    public void restoreSeededPlayer() {
        restorePlayer(seededPlayer, name);
    }

    @Test
    public void newPlayerWatchesTutorialSignsInChoosesNameAndReachesProfile() throws Exception {
        // A new player: signed out, no profile yet
        FirebaseAuth.getInstance().signOut();
        // With no profile left, the sign-in below has to create users/{uid} from scratch.
        FirebaseFirestore.getInstance().document("users/" + KickoffActivity.LOCAL_UID).delete();
        // Robolectric's MediaPlayer decodes nothing: it is told how long the placeholder clip runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(AppSettings.getVideoTutorial())), new ShadowMediaPlayer.MediaInfo(4000, 0));

        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // LOGIN: the tutorial video plays by itself, the login button is offered; a tap pauses it
        VideoTutorialFragment video = (VideoTutorialFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull("no video tutorial", video);
        // The video starts playing on its own as soon as the activity is set up.
        assertEquals(CodeCheckViewModel.PlaybackState.PLAYING, video.viewModel.getPlayback().getValue());
        assertTrue(video.video.isPlaying());
        // With a 4000 ms clip, a maximum of 400 gives one seek bar step per 10 ms.
        assertEquals(400, video.seekVideo.getMax());
        assertEquals(View.VISIBLE, activity.btnLogin.getVisibility());
        // A tap on the video control pauses both the player and the view model's playback state.
        video.btnVideoControl.performClick();
        assertFalse(video.video.isPlaying());
        assertEquals(CodeCheckViewModel.PlaybackState.PAUSE, video.viewModel.getPlayback().getValue());

        // The player gives up on the clip: the description page from the settings replaces it
        shadowOf(video.video.getPlayer()).invokeErrorListener(1, 0);
        // The error listener replaces the video, and the container then holds the description page
        // loaded from AppSettings.
        shadowOf(Looper.getMainLooper()).idle();
        SessionHandler page = (SessionHandler) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertNotNull("no description page", page);
        assertEquals(AppSettings.getTutorialDescription(), shadowOf((WebView) page.getView()).getLastLoadedUrl());

        // Sign in: FirebaseUI's screen answers, the profile users/{uid} is created
        activity.btnLogin.performClick();
        // Login starts KickoffActivity for a result. Setting that activity up runs its sign-in and
        // sets its result, which is handed back to the tutorial.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), signIn.getComponent().getClassName());
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn).setup().get();
        shadowOf(activity).receiveResult(signIn, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
        // Creating the profile and showing the name screen take several looper rounds after the
        // result arrives.
        assertTrue("no name screen", waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.containerInner) != null));
        NameChangeFragment names = (NameChangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerInner);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DocumentSnapshot created = doc("users/" + uid);
        assertEquals(uid, created.getString("id"));
        assertNotNull("no install id", created.getString("installId"));
        assertNotNull("no invite code", created.getString("invite"));
        // No display name yet, so Continue stays disabled until a name is accepted.
        assertNull(created.getString("displayName"));
        assertFalse(activity.btnContinue.isEnabled());

        // A free name, then Continue opens the profile
        name = "Quiz" + Long.toString(System.nanoTime() % 1000000, 36);
        // The name is "Quiz" followed by nanoTime modulo 1,000,000 in base 36. For example, 123456
        // becomes 2n9c. This gives at most four characters that differ between runs.
        names.editText.setText(name);
        // The name check runs off the main looper, so the test waits for Continue to become
        // enabled.
        assertTrue("name not accepted", waitFor(() -> activity.btnContinue.isEnabled()));
        activity.btnContinue.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Completing the name step marks registration as complete, and restorePlayer clears that
        // flag again.
        assertTrue(AppSettings.isRegistrationCompleted());
        assertEquals(name, doc("users/" + uid).getString("displayName"));
        // The displayNames entry, keyed by the lower-cased name, maps the name to the new uid.
        assertEquals(uid, doc("displayNames/" + name.toLowerCase()).getString("uId"));
    }

    public static DocumentSnapshot doc(String path) {
        // getResult is read straight away, so callers rely on the get task having completed by the
        // time it returns.
        return FirebaseFirestore.getInstance().document(path).get().getResult();
    }

    /** Runs the main looper (and its clock) until the condition holds; checks and claims run on other threads. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds, each advancing the looper clock by 50 ms and sleeping 50 ms, so about
        // 10 s of each. It returns false instead of failing, so each caller supplies its own
        // message.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Puts the seeded player's profile and name back, and frees the name a test claimed. */
    public static void restorePlayer(Map<String, Object> profile, String claimedName) {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // claimedName is null when the test ended before a name was set.
        if (claimedName != null) {
            store.document("displayNames/" + claimedName.toLowerCase()).delete();
        }
        DocumentReference user = store.document("users/" + KickoffActivity.LOCAL_UID);
        // set replaces the whole document with the saved fields, dropping anything the test added.
        user.set(profile);
        // Reserves the seeded name again, which assumes the saved profile has a displayName.
        store.document("displayNames/" + ((String) profile.get("displayName")).toLowerCase())
                .set(Collections.singletonMap("uId", KickoffActivity.LOCAL_UID));
        // Clears the flag that onboarding set, so the next run starts unregistered.
        AppSettings.registrationCompleted.set(false);
    }
}
