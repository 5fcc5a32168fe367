/*
 * Opens ProfileActivity for the seeded player with banned set to 2 and taps the balance. It
 * expects the fragment tagged BannedDialog and no started activity aimed at PayActivity. The show
 * and profile are prepared as in the profile tests, and the finally block clears the ban in both
 * Firestore and AppSettings so that later tests see an unbanned player.
 */
package show.tenten.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;

import java.lang.reflect.Field;
import java.util.Date;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.activities.PayActivity;
import show.tenten.activities.ProfileActivity;

/** A player banned from the app taps the balance: BannedDialog instead of the payout screen. */
@RunWith(RobolectricTestRunner.class)
public class BannedDialogTest {

    @Test
    public void bannedPlayerGetsBannedDialogNotPayout() throws Exception {
        // Sets the static enabled field of DebouncingOnClickListener through reflection, so the
        // balance tap is not dropped as a repeat of an earlier click in this JVM.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "LocalPlayer", "player@localhost", "password");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Date later = new Date(System.currentTimeMillis() + 3_600_000L);
        // Putting the start an hour ahead keeps the show from starting during the test.
        db.document("config/app").update("gameState", 0, "startTime", later, "displayTime", later);
        DocumentReference user = db.document("users/local-player");
        // Carrying this installation's installId keeps the player signed in when the profile
        // loads.
        user.update("banned", 2, "installId", FirebaseInstanceId.getInstance().getId());
        try {
            ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
            TextView name = activity.findViewById(R.id.txtUsername);
            // Up to 100 idle rounds, about 3 s, until the username shows that the profile has
            // loaded.
            for (int i = 0; i < 100 && !"LocalPlayer".contentEquals(name.getText()); i++) idle();
            idle();
            activity.findViewById(R.id.txtBalance).performClick();
            idle();
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("BannedDialog"));
            // Drains every started activity. An intent without a component passes, and any other
            // must not name PayActivity.
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                assertTrue(started.getComponent() == null || !PayActivity.class.getName().equals(started.getComponent().getClassName()));
            }
        } finally {
            user.update("banned", 0);
            AppSettings.setBannedState(0);
        }
    }

    /**
     * One pass of the main looper followed by a 30 ms sleep, giving background work time to post
     * back.
     */
    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(30);
    }
}
