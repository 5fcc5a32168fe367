/*
 * Feeds the messaging service one push per type and checks each posted notification: its text, and
 * its content intent, which must open SplashActivity with a NOTIFICATION extra naming the route.
 * assertPosted finds the newest notification by skipping those already in seen, so each push must
 * be checked before the next is sent. The box push also stores a row in the local database, which
 * waitForBox polls because that write happens off the main thread.
 */
package show.tenten.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import show.tenten.activities.SplashActivity;

import app.settings.AppSettings;

/**
 * Pushes of each type reach the messaging service and end as a posted notification whose tap
 * opens the splash screen with the NOTIFICATION extra it routes by.
 */
@RunWith(RobolectricTestRunner.class)
public class FCMListenerServiceTest {

    @Test
    public void eachPushTypePostsNotificationThatOpensSplash() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The service is only created; onMessageReceived is called directly, as the messaging
        // library would call it.
        FCMListenerService service = Robolectric.buildService(FCMListenerService.class).create().get();

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "invite").addData("displayName", "Anna").addData("avatarUrl", "https://a/anna.png").build());
        assertPosted(context, "Anna", "extra_life_received");
        // The invite push also records the sender's avatar in settings.
        assertEquals("https://a/anna.png", AppSettings.lastInviteAvatar.get());

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "live").addData("title", "Show starts").addData("jackpot", "5000").build());
        assertPosted(context, "Show starts", "game_live");

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "payout").addData("title", "Paid").addData("text", "12 EUR sent").build());
        assertPosted(context, "Paid", "payout_received");

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "box").addData("title", "Gift box").addData("stars", "7").addData("el", "2").build());
        assertPosted(context, "Gift box", "box");
        // The push's stars and el values land in the stars and hearts columns, giving 7/2.
        assertEquals("7/2", waitForBox(context));

        // a push without a known type posts nothing
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("type", "other").build());
        // Four notifications, one per known type, so the unknown type added none.
        assertEquals(4, notifications(context).size());
    }

    /**
     * Notifications already matched by assertPosted. It is an instance field, so it starts empty
     * for each test.
     */
    final List<Notification> seen = new ArrayList<>();

    static List<Notification> notifications(Context context) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The newest notification mentions the text, and its tap opens SplashActivity with the NOTIFICATION extra. */
    void assertPosted(Context context, String text, String notificationId) {
        Notification last = null;
        for (Notification n : notifications(context)) {
            // Keeps the last unseen notification in the manager's order.
            if (!seen.contains(n)) last = n;
        }
        seen.add(last);
        // Title and text are joined, so the expected text may appear in either.
        String shown = last.extras.getCharSequence(Notification.EXTRA_TITLE) + " " + last.extras.getCharSequence(Notification.EXTRA_TEXT);
        if (!shown.contains(text)) throw new AssertionError(shown + " lacks " + text);
        // The saved intent of the PendingIntent is what a tap would start.
        Intent tap = shadowOf(last.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(notificationId, tap.getStringExtra("NOTIFICATION"));
    }

    /** The box is stored on the disk executor; returns "stars/hearts" of the stored row. */
    static String waitForBox(Context context) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The database is reopened read-only each round, so a row committed since the previous
            // round is seen.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT stars, hearts FROM special_box WHERE NOT used", null)) {
                // Only unused boxes are read, and the first row found is returned as stars/hearts.
                if (c.moveToFirst()) return c.getInt(0) + "/" + c.getInt(1);
            } catch (RuntimeException notYet) {
                // the database is created with the first write
            }
            Thread.sleep(50);
        }
        // Returns null after about 5 seconds without a row, which fails the equality check in the
        // test.
        return null;
    }
}
