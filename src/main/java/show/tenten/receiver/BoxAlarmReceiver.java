package show.tenten.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.settings.AppSettings;
import app.helpers.NotificationHelper;

import timber.log.Timber;

/**
 * Checks if the current box time has 60 seconds or less left.
 * If yes, show a notification.
 */
public class BoxAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        long remaining = AppSettings.getBoxTimeRemaining();
        Timber.d("NOTY BoxAlarmReceiver: %s", remaining);
        // The threshold is 60 000 ms, so exactly one minute left still shows the notification; the
        // value is read in milliseconds.
        if (remaining <= 60L * 1000L) {
            NotificationHelper.from(context).showTreasureBoxNotification(false, null, null);
        }
    }
}
