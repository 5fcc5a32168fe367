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

import d.h.h.i_2;
import d.h.h.l_2;

import de.cketti.fileprovider.PublicFileProvider;

import h.e.a.c.b_2;
import h.e.a.c.m_2;

import app.settings.AppSettings;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import show.tenten.R;
import show.tenten.activities.SplashActivity;

import w.a.a;

/**
 * Creates the app's notification channels and posts notifications. All of them share one sound
 * file, vibration pattern and accent colour.
 */
public class NotificationHelper {
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public static NotificationHelper from(Context context) {
        return new NotificationHelper(context);
    }

    public static void setup(Context context) {
        from(context).initSoundAndChannels();
    }

    public final String getString(int sringId) {
        return context.getString(sringId);
    }

    public final Uri getSoundUri() {
        // The sound is served through a file provider under the package name. The system can play
        // it even though the file sits in the app's private files directory.
        return PublicFileProvider.a(context, context.getPackageName(), getSoundFile());
    }

    public final long[] getVibrationPattern() {
        return new long[]{50, 80, 50, 80, 100};
    }

    public final void createNotificationChannels() {
        // Once a channel exists, the system keeps its sound, vibration and importance. Changes in
        // configureChannel only reach channels that have not been created yet.
        if (!Capabilities.hasNotificationChannels()) return;
        // The flag makes channel creation run only once per install.
        if (AppSettings.notificationInitDone.get()) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The method returns before the flag is set, so a missing manager means the next setup
        // tries again.
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(io.presage.R.string.app_name),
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
        // The flag is set only after all three channels were created.
        AppSettings.notificationInitDone.set(true);
    }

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

    public final void initSoundAndChannels() {
        // The raw sound is copied only once. The flag is set only after a successful copy, so a
        // failed copy is logged and retried on the next setup.
        if (!AppSettings.notificationSoundEnabled.get()) {

            try {
                // Save notification sound for later use
                FileUtils.copyRawResource(context.getResources(), R.raw.sound_notification, getSoundFile());
                AppSettings.notificationSoundEnabled.set(true);
            } catch (Exception ex) {
                a.a(ex);
            }

        }
        // Notifications must be handled by channels
        createNotificationChannels();
    }

    public static void handleNotificationIntent(Intent intent) {
        if (intent == null) return;
        // The "NOTIFICATION" extra is the one put in by createPendingIntent. Intents without it
        // are ignored.
        String notyId = intent.getStringExtra("NOTIFICATION");
        if (notyId == null) return;
        b_2.r().a(new m_2("NOTIFICATION").a(intent.getStringExtra("NOTIFICATION"), "clicked"));
    }

    public final PendingIntent createPendingIntent(String notificationId) {
        // This is recorded when the intent is built, which happens just before each notification
        // is posted.
        b_2.r().a(new m_2("NOTIFICATION").a(notificationId, "received"));
        Intent startIntent = new Intent(context, SplashActivity.class);
        // Each tap clears the existing task and restarts at the splash screen.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startIntent.putExtra("NOTIFICATION", notificationId);
        return PendingIntent.getActivity(context, 0, startIntent, 0);
    }

    public final int getAccentColor() {
        return d.h.i.a.a(context, R.color.red_notification);
    }

    public final String getFormattedString(int resId, String arg) {
        return context.getString(resId, arg);
    }

    public final File getSoundFile() {
        File innerDir = new File(context.getFilesDir(), "sounds");
        // The directory is created on demand. This runs on every getSoundUri call, including
        // during channel setup.
        if(!innerDir.exists()) {
            innerDir.mkdirs();
        }
        return new File(innerDir, "sound_notification.mp3");
    }

    public void showInviteNotification(String friendName) {
        // A null or empty friend name falls back to a generic string.
        String notyMessage = getFormattedString(R.string.notification_invite_msg, friendName != null && friendName.length() > 0 ? friendName : getString(R.string.a_friends));
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_heart);

        i_2.d_2 mBuilder = new i_2.d_2(context, getString(R.string.user_notification_channel_id))
                .e(R.drawable.ic_notification)
                .b(getString(R.string.notification_invite_title))
                .a((CharSequence) notyMessage)
                .a(Notification.PRIORITY_MAX)
                .e(false);
        i_2.c_2 res = new i_2.c_2();
        res.a(notyMessage);

        mBuilder.a(res);
        mBuilder.b(getAccentColor());
        mBuilder.d(0);
        mBuilder.a(getVibrationPattern());
        mBuilder.b(bigIcon);
        mBuilder.a(getAccentColor(), 500, 500);
        mBuilder.d(0);

        PendingIntent intent = createPendingIntent("extra_life_received");
        mBuilder.a(intent);
        mBuilder.a(getSoundUri());
        mBuilder.a(true);
        // A random id keeps notifications from replacing one another.
        l_2.a(context).a(new Random().nextInt(), mBuilder.a());
    }

    public void showGameLiveNotification(String title, String body, boolean jackpot, long eventUnixTime, long eventDurationMillis) {
        // A zero or negative duration counts as unbounded, so the late check below never triggers.
        if (eventDurationMillis <= 0) {
            eventDurationMillis = Long.MAX_VALUE;
        }
        // The notification is dropped once more than 15 minutes past the event's end. Example: an
        // event at time t lasting 30 min is skipped after t+45 min.
        if (System.currentTimeMillis() - eventUnixTime - TimeUnit.MINUTES.toMillis(15) > eventDurationMillis) {
            b_2.r().a(new m_2("NOTIFICATION").a("too_late", "yes"));
            return;
        }
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_clock);
        Bitmap smallIcon = BitmapFactory.decodeResource(context.getResources(), jackpot ? R.drawable.ic_notification_jackpot : R.drawable.ic_notification_live);

        i_2.d_2 mBuilder = new i_2.d_2(context, getString(R.string.default_notification_channel_id))
                .e(R.drawable.ic_notification)
                .b(title)
                .b(eventUnixTime)
                .a(eventDurationMillis)
                .d(0)
                .a((CharSequence) body)
                .a(Notification.PRIORITY_MAX)
                .e(false);
        i_2.b_2 res = new i_2.b_2();
        res.b(smallIcon);
        res.a(title);
        res.b(body);
        res.a(bigIcon);

        mBuilder.a(res);
        mBuilder.b(getAccentColor());
        mBuilder.b(bigIcon);
        mBuilder.a(getVibrationPattern());
        mBuilder.a(getAccentColor(), 500, 500);
        mBuilder.d(0);

        PendingIntent intent = createPendingIntent("game_live");
        mBuilder.a(intent);
        mBuilder.a(getSoundUri());
        mBuilder.a(true);
        l_2.a(context).a(new Random().nextInt(), mBuilder.a());
    }

    public void showPayoutNotification(String pTitle, String pMessage) {
        // Only null falls back to the defaults. Empty strings are shown as given.
        String title = pTitle != null ? pTitle : getString(R.string.payout_sent_title);
        String body = pMessage != null ? pMessage : getString(R.string.payout_sent_msg);
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_ad_placeholder);

        i_2.d_2 mBuilder = new i_2.d_2(context, getString(R.string.user_notification_channel_id))
                .e(R.drawable.ic_notification)
                .b(title)
                .a((CharSequence) body)
                .a(Notification.PRIORITY_MAX)
                .e(false);
        i_2.c_2 res = new i_2.c_2();
        res.a(body);

        mBuilder.a(res);
        mBuilder.b(getAccentColor());
        mBuilder.a(getVibrationPattern());
        mBuilder.b(bigIcon);
        mBuilder.a(getAccentColor(), 500, 500);
        mBuilder.d(0);

        PendingIntent intent = createPendingIntent("payout_received");
        mBuilder.a(intent);
        mBuilder.a(getSoundUri());
        mBuilder.a(true);
        l_2.a(context).a(new Random().nextInt(), mBuilder.a());
    }
    public void showTreasureBoxNotification(boolean special, String pTitle, String pMessage) {
        Bitmap bigIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle_inner_profile_box);
        String notificationTitle = context.getString(R.string.noty_treasure_box_title);
        if (special) {
            notificationTitle = context.getString(R.string.noty_treasure_box_title_special);
        }
        String notificationText = context.getString(R.string.noty_treasure_box_msg);
        // A caller-supplied title overrides both the regular and the special default.
        if (pTitle != null) {
            notificationTitle = pTitle;
        }
        if (pMessage != null) {
            notificationText = pMessage;
        }

        // Any failure while building or posting is logged instead of being thrown to the caller.
        try {
            i_2.d_2 mBuilder = new i_2.d_2(context, getString(R.string.user_notification_channel_id))
                    .e(R.drawable.ic_notification)
                    .b(notificationTitle)
                    .a((CharSequence) notificationText)
                    .a(Notification.PRIORITY_MAX)
                    .e(false);
            i_2.c_2 res = new i_2.c_2();
            res.a(notificationText);

            mBuilder.a(res);
            mBuilder.b(getAccentColor());
            mBuilder.d(0);
            mBuilder.a(getVibrationPattern());
            mBuilder.b(bigIcon);
            mBuilder.a(getAccentColor(), 500, 500);
            mBuilder.d(0);

            PendingIntent intent = createPendingIntent("box");
            mBuilder.a(intent);
            mBuilder.a(getSoundUri());
            mBuilder.a(true);
            l_2.a(context).a(new Random().nextInt(), mBuilder.a());
        } catch (Exception ex) {
            a.a(ex);
        }
    }
}
