/*
 * Checks the rewarded-video path of the treasure box. With the last box open set to now, the box
 * screen shows its countdown and holds no box row. A tap brings the watch-ad offer, and its button
 * starts the ad screen. Closing that ad must then add exactly one box row. The scenario is a
 * static method that takes the database as a parameter, while the test method owns the sign-in,
 * the setting and closing the database.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static show.tenten.activities.BoxActivityTest.idle;
import static show.tenten.activities.BoxActivityTest.rows;
import static show.tenten.activities.BoxActivityTest.waitFor;
import static show.tenten.activities.GameActivityAdsTest.clickText;

import android.content.Intent;
import android.view.View;

import androidx.room.Room;

import com.google.android.gms.ads.AdActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.db.LocalDb;
import show.tenten.dialogs.BoxWatchAdDialog;

/**
 * While the next free box is still counting down, a tap on the box offers a rewarded video; the
 * watched video brings a box at once.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxActivityRewardedVideoTest {

    @Test
    public void watchedVideoBringsABox() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        LocalDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDb.class, "local.db")
                .allowMainThreadQueries().build();
        // Marks a box as opened just now, so the next free box is still counting down when the
        // screen starts.
        AppSettings.lastBoxOpenTime.set(System.currentTimeMillis());
        ShadowChoreographer.setPaused(true);
        try {
            watchVideoForABox(db);
        } finally {
            // Reset in finally, so a failed assertion still leaves the setting at 0 for later
            // tests in the same JVM.
            AppSettings.lastBoxOpenTime.set(0L);
            db.close();
        }
    }

    static void watchVideoForABox(LocalDb db) throws Exception {
        BoxActivity activity = Robolectric.buildActivity(BoxActivity.class).setup().get();
        waitFor(() -> activity.txtCountdown.getVisibility() == View.VISIBLE);
        assertEquals(0, rows(db, "SELECT COUNT(*) FROM box"));

        activity.findViewById(R.id.bgAnimation).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("BoxWatchAdDialog") != null);
        BoxWatchAdDialog offer = (BoxWatchAdDialog) activity.getSupportFragmentManager().findFragmentByTag("BoxWatchAdDialog");
        // The button is pressed only after the offer reports a rewarded ad loaded.
        waitFor(() -> offer.rewardedReady);
        // a frame first, so the dialog's views are attached (butterknife re-enables clicks through them)
        idle();
        offer.btnWatchAd.performClick();
        idle();

        // Skips any other activities the box screen started and keeps the first AdActivity intent.
        // A null result after the loop means none was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && !AdActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no rewarded video shown", started);
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        // Closing the ad is the last user step. The new box row is then polled for, for up to
        // waitFor's 200 rounds.
        clickText(ad.getWindow().getDecorView(), "Close");

        waitFor(() -> rows(db, "SELECT COUNT(*) FROM box") == 1);
    }
}
