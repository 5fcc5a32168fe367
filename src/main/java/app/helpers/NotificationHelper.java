/*
 * Builds and posts the app's notifications and prepares what they share: a sound copied from raw
 * resources into app storage and exposed as a content URI, three notification channels, a
 * vibration pattern and an accent colour. setup() or initSoundAndChannels must run before the
 * channels exist, and it copies the sound first because every channel points at that file. Each
 * show method fills a NotificationCompat builder for a channel id, attaches a PendingIntent to
 * SplashActivity tagged with a notification id, and posts under a random id so notifications stack
 * instead of replacing each other. Receipt and tap are counted as Answers events keyed by that id.
 */
package app.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import de.cketti.fileprovider.PublicFileProvider;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import app.settings.AppSettings;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import show.tenten.R;
import show.tenten.activities.SplashActivity;

import timber.log.Timber;

public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new helper around the given context; the helper holds no other state.
     */
    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    public static void setup(Context context) {
        from(context).initSoundAndChannels();
    }

    public final String getString(int sringId) {
        return context.getString(sringId);
    }

    /**
     * Content URI for the copied sound, with the package name as provider authority, so the system
     * can play a file kept in private storage.
     */
    public final Uri getSoundUri() {
        return PublicFileProvider.getUriForFile(context, context.getPackageName(), getSoundFile());
    }

    /**
     * Android vibration pattern in milliseconds, alternating off and on: wait 50, vibrate 80,
     * pause 50, vibrate 80, pause 100.
     */
    public final long[] getVibrationPattern() {
        return new long[]{50, 80, 50, 80, 100};
    }

    /**
     * Creates the default, user and emergency channels once. The done flag is set only after all
     * three are created, so an early return on a missing manager leaves it unset and the next call
     * tries again.
     */
    public final void createNotificationChannels() {
        if (!Capabilities.hasNotificationChannels()) return;
        if (AppSettings.notificationInitDone.get()) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription(getString(R.string.noty_channel_general));
        configureChannel(channel);
        manager.createNotificationChannel(channel);

        channel = new NotificationChannel(
                getString(R.string.user_notification_channel_id),
                getString(R.string.noty_chanel_info_title),
                NotificationManager.IMPORTANCE_HIGH
        );
        channel.setDescription(getString(R.string.noty_chanel_info));
        configureChannel(channel);
        manager.createNotificationChannel(channel);

        channel = new NotificationChannel(
                getString(R.string.emergeny_notification_channel_id),
                getString(R.string.noty_chanel_emergency_title),
                NotificationManager.IMPORTANCE_DEFAULT
        );
        channel.setDescription(getString(R.string.noty_chanel_emergency));
        configureChannel(channel);
        manager.createNotificationChannel(channel);
        AppSettings.notificationInitDone.set(true);
    }

    /**
     * Applies the shared sound, vibration, lights, lockscreen visibility and badge to a channel.
     * It must run before createNotificationChannel, because after that the app can no longer
     * change a channel's sound or vibration.
     */
    public final void configureChannel(NotificationChannel channel){
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        channel.setSound(
                getSoundUri(),
                audioAttributes
        );
        channel.enableVibration(true);
        channel.setVibrationPattern(getVibrationPattern());
        channel.enableLights(true);
        channel.setLightColor(getAccentColor());
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setShowBadge(true);
    }

    /**
     * Copies the bundled sound into app storage once, guarded by notificationSoundEnabled; a
     * failed copy leaves the flag false so a later call retries. Channel creation follows whether
     * or not the copy succeeded.
     */
    public final void initSoundAndChannels() {
        if (!AppSettings.notificationSoundEnabled.get()) {

            try {
                // Save notification sound for later use
                FileUtils.copyRawResource(context.getResources(), R.raw.sound_notification, getSoundFile());
                AppSettings.notificationSoundEnabled.set(true);
            } catch (Exception ex) {
                Timber.e(ex);
            }

        }
        // Notifications must be handled by channels
        createNotificationChannels();
    }

    /**
     * Counts a tap: the NOTIFICATION extra set by createPendingIntent is logged as an attribute
     * with the value clicked. A null intent, or one without the extra, is ignored.
     */
    public static void handleNotificationIntent(Intent intent) {
        if (intent == null) return;
        String notyId = intent.getStringExtra("NOTIFICATION");
        if (notyId == null) return;
        Answers.getInstance().logCustom(new CustomEvent("NOTIFICATION").putCustomAttribute(intent.getStringExtra("NOTIFICATION"), "clicked"));
    }

    /**
     * Logs the id as received when the intent is built, which happens as each notification is
     * assembled; this pairs with the clicked event from handleNotificationIntent.
     */
    public final PendingIntent createPendingIntent(String notificationId) {
        Answers.getInstance().logCustom(new CustomEvent("NOTIFICATION").putCustomAttribute(notificationId, "received"));
        Intent startIntent = new Intent(context, SplashActivity.class);
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntent.putExtra("NOTIFICATION", notificationId);
        // One request code per notification id: intents differing only in extras would otherwise
        // share one PendingIntent, and every tap would carry the first notification's id.
        return PendingIntent.getActivity(context, notificationId.hashCode(), startIntent, 0);
    }

    public final int getAccentColor() {
        return ContextCompat.getColor(context, R.color.red_notification);
    }

    public final String getFormattedString(int resId, String arg) {
        return context.getString(resId, arg);
    }

    /**
     * Creates the sounds directory under internal files on first use; the returned file itself may
     * not exist yet if the raw copy has not run or has failed.
     */
    public final File getSoundFile() {
        File innerDir = new File(context.getFilesDir(), "sounds");
        if(!innerDir.exists()) {
            innerDir.mkdirs();
        }
        return new File(innerDir, "sound_notification.mp3");
    }

    public void showInviteNotification(String friendName) {
        // A null or empty friend name falls back to the a_friends string before being formatted
        // into the message.
        String notyMessage = getFormattedString(R.string.notification_invite_msg, friendName != null && friendName.length() > 0 ? friendName : getString(R.string.a_friends));
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_heart);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getString(R.string.user_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.notification_invite_title))
                .setContentText((CharSequence) notyMessage)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false);
        NotificationCompat.BigTextStyle res = new NotificationCompat.BigTextStyle();
        res.bigText(notyMessage);

        mBuilder.setStyle(res);
        mBuilder.setColor(getAccentColor());
        // Defaults are cleared so only the explicitly set vibration, lights and sound apply; the
        // same call is repeated further down with the same value.
        mBuilder.setDefaults(0);
        mBuilder.setVibrate(getVibrationPattern());
        mBuilder.setLargeIcon(bigIcon);
        mBuilder.setLights(getAccentColor(), 500, 500);
        mBuilder.setDefaults(0);

        PendingIntent intent = createPendingIntent("extra_life_received");
        mBuilder.setContentIntent(intent);
        mBuilder.setSound(getSoundUri());
        mBuilder.setAutoCancel(true);
        // A random id means each post adds a new notification rather than updating one, and the id
        // is not kept anywhere for cancelling it later.
        NotificationManagerCompat.from(context).notify(new Random().nextInt(), mBuilder.build());
    }

    public void showGameLiveNotification(String title, String body, boolean jackpot, long eventUnixTime, long eventDurationMillis) {
        // A non-positive duration means no end: Long.MAX_VALUE both disables the late check below
        // and is passed through to setTimeoutAfter.
        if (eventDurationMillis <= 0) {
            eventDurationMillis = Long.MAX_VALUE;
        }
        // Drops notifications that arrive more than 15 minutes after the event ended. Example: an
        // event at T lasting 30 minutes is shown at T+40 min (40-15=25, not above 30) but skipped
        // at T+50 min (35 > 30).
        if (System.currentTimeMillis() - eventUnixTime - TimeUnit.MINUTES.toMillis(15) > eventDurationMillis) {
            Answers.getInstance().logCustom(new CustomEvent("NOTIFICATION").putCustomAttribute("too_late", "yes"));
            return;
        }
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clock);
        // The jackpot or live bitmap becomes the expanded big picture, while the clock bitmap is
        // the large icon in both the collapsed and the expanded state.
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), jackpot ? R.drawable.ic_notification_jackpot : R.drawable.ic_notification_live);

        // setWhen shows the event time instead of the post time; setTimeoutAfter removes the
        // notification once the duration has passed after posting.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setWhen(eventUnixTime)
                .setTimeoutAfter(eventDurationMillis)
                .setDefaults(0)
                .setContentText((CharSequence) body)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false);
        NotificationCompat.BigPictureStyle res = new NotificationCompat.BigPictureStyle();
        res.bigPicture(smallIcon);
        res.setBigContentTitle(title);
        res.setSummaryText(body);
        res.bigLargeIcon(bigIcon);

        mBuilder.setStyle(res);
        mBuilder.setColor(getAccentColor());
        mBuilder.setLargeIcon(bigIcon);
        mBuilder.setVibrate(getVibrationPattern());
        mBuilder.setLights(getAccentColor(), 500, 500);
        mBuilder.setDefaults(0);

        PendingIntent intent = createPendingIntent("game_live");
        mBuilder.setContentIntent(intent);
        mBuilder.setSound(getSoundUri());
        mBuilder.setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(new Random().nextInt(), mBuilder.build());
    }

    public void showPayoutNotification(String pTitle, String pMessage) {
        // Only null falls back to the default strings; an empty title or message is shown as it
        // is.
        String title = pTitle != null ? pTitle : getString(R.string.payout_sent_title);
        String body = pMessage != null ? pMessage : getString(R.string.payout_sent_msg);
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ad_placeholder);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getString(R.string.user_notification_channel_id))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText((CharSequence) body)
                .setPriority(Notification.PRIORITY_MAX)
                .setOngoing(false);
        NotificationCompat.BigTextStyle res = new NotificationCompat.BigTextStyle();
        res.bigText(body);

        mBuilder.setStyle(res);
        mBuilder.setColor(getAccentColor());
        mBuilder.setVibrate(getVibrationPattern());
        mBuilder.setLargeIcon(bigIcon);
        mBuilder.setLights(getAccentColor(), 500, 500);
        mBuilder.setDefaults(0);

        PendingIntent intent = createPendingIntent("payout_received");
        mBuilder.setContentIntent(intent);
        mBuilder.setSound(getSoundUri());
        mBuilder.setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(new Random().nextInt(), mBuilder.build());
    }
    /**
     * Title precedence is pTitle first, then the special title when special is set, then the
     * default; pMessage likewise overrides the default text.
     */
    public void showTreasureBoxNotification(boolean special, String pTitle, String pMessage) {
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_inner_profile_box);
        String notificationTitle = context.getString(R.string.noty_treasure_box_title);
        if (special) {
            notificationTitle = context.getString(R.string.noty_treasure_box_title_special);
        }
        String notificationText = context.getString(R.string.noty_treasure_box_msg);
        if (pTitle != null) {
            notificationTitle = pTitle;
        }
        if (pMessage != null) {
            notificationText = pMessage;
        }

        // Any exception while building or posting is logged and the notification is dropped,
        // unlike the other show methods, which let it propagate.
        try {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, getString(R.string.user_notification_channel_id))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(notificationTitle)
                    .setContentText((CharSequence) notificationText)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setOngoing(false);
            NotificationCompat.BigTextStyle res = new NotificationCompat.BigTextStyle();
            res.bigText(notificationText);

            mBuilder.setStyle(res);
            mBuilder.setColor(getAccentColor());
            mBuilder.setDefaults(0);
            mBuilder.setVibrate(getVibrationPattern());
            mBuilder.setLargeIcon(bigIcon);
            mBuilder.setLights(getAccentColor(), 500, 500);
            mBuilder.setDefaults(0);

            PendingIntent intent = createPendingIntent("box");
            mBuilder.setContentIntent(intent);
            mBuilder.setSound(getSoundUri());
            mBuilder.setAutoCancel(true);
            NotificationManagerCompat.from(context).notify(new Random().nextInt(), mBuilder.build());
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }
}
