/*
 * Sends the box alarm broadcast twice with different last-open times and counts the notifications
 * posted: none right after opening, and one, carrying the treasure-box title, once the full box
 * timeout has passed.
 */
package show.tenten.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import show.tenten.R;

import app.settings.AppSettings;

/**
 * The treasure-box alarm reminds only when the box is (nearly) ready to open again.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxAlarmReceiverTest {

    @Test
    public void alarmRemindsOnlyWhenBoxIsReady() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // opened just now: the box needs the whole timeout again, no reminder
        AppSettings.lastBoxOpenTime.set(System.currentTimeMillis());
        // The broadcast is delivered on the main looper, so the idle below runs the receiver
        // before the count is checked.
        context.sendBroadcast(new Intent(context, BoxAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).size());

        // opened a timeout ago: the box is ready
        AppSettings.lastBoxOpenTime.set(System.currentTimeMillis() - AppSettings.getBoxTimeout());
        context.sendBroadcast(new Intent(context, BoxAlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // The count is cumulative on the same manager, so 1 also confirms that the first broadcast
        // posted nothing.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(context.getString(R.string.noty_treasure_box_title),
                shadowOf(manager).getAllNotifications().get(0).extras.getString("android.title"));
    }
}
