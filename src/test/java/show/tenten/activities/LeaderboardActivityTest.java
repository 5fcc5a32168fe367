/*
 * Opens the leaderboard screen on the seeded Firestore data and checks both periods. The all-time
 * tab starts selected with six rows, its total and no own row. The week tab then shows five rows,
 * a different tab colour and the player's own row at position 7. The own week row is written
 * before the screen opens and deleted in finally.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import show.tenten.R;
import show.tenten.fragments.LeaderboardFragment;

/** Opens the leaderboard as the seeded local player and switches between all-time and week. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardActivityTest {

    @Test
    public void showsSeededRowsAndSwitchesPeriod() throws Exception {
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        // the player's own row this week, below the top rows
        DocumentReference own = FirebaseFirestore.getInstance().document("leaderboard/week/winners/local-player");
        Map<String, Object> row = new HashMap<>();
        row.put("name", "LocalPlayer");
        row.put("position", 7);
        row.put("amount", 12.0);
        // Written before the screen is built, so the week query can return it alongside the seeded
        // rows.
        own.set(row);
        try {
            showsRows(Robolectric.buildActivity(LeaderboardActivity.class).setup().get());
        } finally {
            own.delete();
        }
    }

    void showsRows(LeaderboardActivity activity) throws Exception {
        idle();
        View me = activity.findViewById(R.id.item_me);
        assertTrue(activity.btnAllTime.isSelected());
        assertEquals(View.GONE, me.getVisibility());
        assertEquals("48,250€", activity.txtCurrency.getText().toString());
        assertEquals("Clara", rowName(activity, 0));
        assertEquals(6, list(activity).getAdapter().getItemCount());

        activity.btnWeek.performClick();
        idle();
        assertTrue(activity.btnWeek.isSelected());
        assertTrue(!activity.btnAllTime.isSelected());
        // The selected and unselected tabs must draw different background colours.
        assertNotEquals(colour(activity.btnWeek), colour(activity.btnAllTime));
        assertEquals("3,120€", activity.txtCurrency.getText().toString());
        assertEquals("Anna", rowName(activity, 0));
        assertEquals(5, list(activity).getAdapter().getItemCount());
        me = activity.findViewById(R.id.item_me);
        assertEquals(View.VISIBLE, me.getVisibility());
        assertEquals("7", ((TextView) me.findViewById(R.id.txtNumber)).getText().toString());
    }

    static int colour(View tab) {
        // Reads the colour of the drawable the background currently shows, so a state-list
        // background yields its active state's drawable, which must be a ColorDrawable for the
        // cast.
        return ((ColorDrawable) tab.getBackground().getCurrent()).getColor();
    }

    static RecyclerView list(LeaderboardActivity activity) {
        LeaderboardFragment fragment = (LeaderboardFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerBottom);
        return fragment.list;
    }

    static String rowName(LeaderboardActivity activity, int position) {
        RecyclerView list = list(activity);
        // Measures and lays the list out at a fixed 1080 by 1920 px so its rows are bound.
        // findViewHolderForAdapterPosition returns null for a row outside that area.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txtName)).getText().toString();
    }

    static void idle() throws InterruptedException {
        // Ten rounds of running the main looper's due tasks with 20 ms of real sleep between them,
        // about 200 ms in all, so work finished off the main thread can post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
