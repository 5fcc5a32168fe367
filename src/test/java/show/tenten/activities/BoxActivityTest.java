/*
 * Drives the treasure box screen through a full cycle on a Room database named local.db. A
 * completed streak seeds the reward, the ready box is opened, and a second tap during the
 * countdown must add nothing. The static helpers rows, waitFor and idle also serve the
 * rewarded-video test. idle advances the paused main looper by 50 ms and then sleeps for real, so
 * work done off the main thread gets time to post back.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.room.Room;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.game.TreasureBoxViewModel;
import show.tenten.R;
import show.tenten.db.LocalDb;
import show.tenten.pojo.Streak;

/**
 * The treasure box, as the seeded local player with one completed streak: the streak box comes
 * from getBox, is stored and opened, and then the countdown runs and a tap brings no new box.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxActivityTest {

    @Test
    public void streakBoxOpensThenCountdownRefusesAnother() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        LocalDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDb.class, "local.db")
                .allowMainThreadQueries().build();
        // A completed streak dated today. The assertions below expect it to yield one unopened
        // 50-star box and to be marked rewarded.
        Streak streak = new Streak(new Date());
        streak.setCompleted(true);
        db.getSessionDao().insert(streak);

        // Robolectric plays an INFINITE animator only twice, so the ready loop must not run through
        // inside one idle: frames come only as the looper's clock is moved on.
        ShadowChoreographer.setPaused(true);
        BoxActivity activity = Robolectric.buildActivity(BoxActivity.class).setup().get();
        LottieAnimationView box = activity.findViewById(R.id.bgAnimation);
        TreasureBoxViewModel model = ViewModelProviders.of(activity, activity.viewModelFactory).get(TreasureBoxViewModel.class);
        waitFor(() -> model.getState().getValue() == TreasureBoxViewModel.BoxState.ready && box.isAnimating());
        assertEquals(1, rows(db, "SELECT COUNT(*) FROM box WHERE opened = 0 AND stars = 50 AND timestamp IS NOT NULL"));
        assertEquals(1, rows(db, "SELECT COUNT(*) FROM streaks WHERE rewarded = 1"));

        box.performClick();
        waitFor(() -> activity.txtCountdown.getVisibility() == View.VISIBLE && activity.txtCountdown.getText().length() > 0);
        assertEquals(1, rows(db, "SELECT COUNT(*) FROM box WHERE opened = 1"));

        // Two seconds of looper time pass before the second tap, so the tap comes after the
        // opening while the countdown still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        box.performClick();
        idle();
        assertEquals(1, rows(db, "SELECT COUNT(*) FROM box"));
        assertEquals(View.VISIBLE, activity.txtCountdown.getVisibility());
        db.close();
    }

    /**
     * Returns column 0 of the first row, so the SQL must yield a row, as COUNT(*) always does.
     */
    static int rows(LocalDb db, String sql) {
        try (Cursor cursor = db.query(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * Polls up to 200 times. Each poll costs 50 ms of looper time and 25 ms of real time, so the
     * limit is 10 s of looper time. The final assertion reports a timeout if the condition is
     * still false.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(25);
    }
}
