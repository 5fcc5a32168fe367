/*
 * Checks the name screen's validation against Firestore. Each typed name must reach a given
 * CheckState and description text, and only a free name is written to the user document and to the
 * displayNames reservations. The seeded user document is saved before and restored after every
 * test through TutorialActivityTest's helpers, because accepting a name rewrites the player's
 * profile and reservations.
 */
package show.tenten.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static show.tenten.activities.TutorialActivityTest.doc;
import static show.tenten.activities.TutorialActivityTest.restorePlayer;
import static show.tenten.activities.TutorialActivityTest.waitFor;

import com.firebase.ui.auth.KickoffActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.game.CodeCheckViewModel.CheckState;
import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.activities.TutorialActivity;

/** The display-name rules of the name screen a signed-in player without a finished registration gets. */
@RunWith(RobolectricTestRunner.class)
public class NameChangeFragmentTest {

    /**
     * Snapshot of the seeded user document, handed to restorePlayer after the test.
     */
    private Map<String, Object> seededPlayer;
    /**
     * The free name the test claimed. It stays null if the test fails before that point, and is
     * passed to restorePlayer along with the snapshot.
     */
    private String name;

    @Before
    public void saveSeededPlayer() {
        seededPlayer = doc("users/" + KickoffActivity.LOCAL_UID).getData();
    }

    @After
    public void restoreSeededPlayer() {
        restorePlayer(seededPlayer, name);
    }

    @Test
    public void refusesEmptyShortLongAndTakenNamesAndAcceptsAFreeOne() throws Exception {
        // KickoffActivity runs first, so that the player with LOCAL_UID is in place when the
        // tutorial opens.
        Robolectric.buildActivity(KickoffActivity.class).setup();
        // With registration not completed, TutorialActivity shows the name screen in
        // containerInner.
        AppSettings.registrationCompleted.set(false);
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        assertTrue("no name screen", waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.containerInner) != null));
        NameChangeFragment names = (NameChangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerInner);
        String stored = (String) seededPlayer.get("displayName");
        // The field starts from the stored name, so the checks below begin from a known text.
        assertTrue(waitFor(() -> names.editText.getText().toString().equals(stored)));

        String tooShort = activity.getString(R.string.minimum_character_name, AppSettings.getUsernameMinLength());
        String tooLong = activity.getString(R.string.maximum_character_name, AppSettings.getUsernameMaxLength());
        String taken = activity.getString(R.string.error_name_already_in_use);

        // Names that are too short or too long stay IDLE. Only a name of valid length is looked
        // up, and a taken one then reaches NOT_CORRECT.
        enter(names, "ab", tooShort, CheckState.IDLE);
        enter(names, "QuizShow", taken, CheckState.NOT_CORRECT);
        enter(names, "", tooShort, CheckState.IDLE);
        enter(names, "AVeryLongPlayerName", tooLong, CheckState.IDLE);
        assertFalse(activity.btnContinue.isEnabled());
        // Refused names leave both the existing reservation and the player's stored name
        // untouched.
        assertEquals("system", doc("displayNames/quizshow").getString("uId"));
        assertEquals(stored, doc("users/" + KickoffActivity.LOCAL_UID).getString("displayName"));

        // The suffix is nanoTime modulo 1000000, written in base 36, which keeps the name unlikely
        // to collide with earlier runs. For example, 123456 becomes 2n9c, giving Free2n9c. The
        // suffix is at most four characters, since 36^4 exceeds 1000000.
        name = "Free" + Long.toString(System.nanoTime() % 1000000, 36);
        enter(names, name, activity.getString(R.string.username_is_available), CheckState.CORRECT);
        assertTrue(activity.btnContinue.isEnabled());
        assertEquals(name, doc("users/" + KickoffActivity.LOCAL_UID).getString("displayName"));
        // Reservations are keyed by the lower-cased name, so a name is unique regardless of case.
        assertEquals(KickoffActivity.LOCAL_UID, doc("displayNames/" + name.toLowerCase()).getString("uId"));
        // the old name is given up
        assertFalse(doc("displayNames/" + stored.toLowerCase()).exists());

        // a change of letter case alone keeps the name reserved
        names.editText.setText(name.toUpperCase());
        // savedName takes the upper-case spelling, while the lower-cased reservation keeps the
        // same owner.
        assertTrue(waitFor(() -> name.toUpperCase().equals(names.savedName)));
        assertEquals(KickoffActivity.LOCAL_UID, doc("displayNames/" + name.toLowerCase()).getString("uId"));
    }

    private static void enter(NameChangeFragment names, String text, String message, CheckState state) throws Exception {
        names.editText.setText(text);
        // The message prints both the expected and the actual state and text, since waitFor only
        // reports false on timeout.
        assertTrue("'" + text + "': expected " + state + " / " + message + ", got " + names.nameViewModel.getCheckState().getValue()
                        + " / " + names.txtDesc.getText(),
                waitFor(() -> names.nameViewModel.getCheckState().getValue() == state
                        && message.equals(names.txtDesc.getText().toString())));
    }
}
