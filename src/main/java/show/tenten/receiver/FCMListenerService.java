/*
 * Receives Firebase push messages and turns each data payload into a notification, routed by its
 * "type" value: "invite", "live", "payout" or "box". Any other or missing type is ignored. The box
 * route also builds a SpecialBox from the payload and saves it on the disk I/O executor, while its
 * notification is shown right away. The live route fills a missing title, text, lifetime or
 * timestamp with defaults. A refreshed push token is passed to the event tracker only when the
 * user is logged in.
 */
package show.tenten.receiver;

import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import show.tenten.Application;
import show.tenten.R;
import show.tenten.pojo.SpecialBox;

import app.settings.AppSettings;
import app.helpers.AnalyticsTracker;
import app.helpers.NotificationHelper;

import timber.log.Timber;

public class FCMListenerService extends FirebaseMessagingService {

    /**
     * Counts come from the "stars" and "el" keys. A missing or non-numeric value leaves that count
     * at 0, so a malformed payload still saves a box and still shows the notification.
     */
    private void showBoxNotification(Map<String, String> dataMap) {
        String starsString = dataMap.get("stars");
        String heartsString = dataMap.get("el");
        int stars = 0;
        int hearts = 0;

        String title = dataMap.get("title");
        String text = dataMap.get("text");

        if (starsString != null) {
            try {
                stars = Integer.valueOf(starsString);
            } catch (Exception e) {
               Timber.e(e);
            }
        }

        if (heartsString != null) {
            try {
                hearts = Integer.valueOf(heartsString);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        // The box is stamped with the receive time and marked unused before it is stored.
        final SpecialBox specialBox = new SpecialBox();
        specialBox.setStars(stars);
        specialBox.setHearts(hearts);
        specialBox.setTimestamp(new Date());
        specialBox.setUsed(false);

        Application application = (Application) getApplication();
        // The save is queued on the disk I/O executor rather than run here, and the notification
        // below does not wait for it to finish.
        application.getExecutors().getDiskIo().execute(() -> {
            application.getAppComponent().saveBox(specialBox);
        });
        // Title and text are passed on as they are, so they are null when the payload lacks them.
        NotificationHelper.from(getApplicationContext()).showTreasureBoxNotification(true, title, text);

    }

    private void showGameLiveNotification(Map<String, String> dataMap) {
        String defaultTitle = getString(R.string.noty_live);
        String defaultText = getString(R.string.noty_live_msg);
        // One hour: 60 * 60 * 1000 = 3,600,000 ms, used when the payload has no "lifetime".
        long defaultLifetime = 60 * 60 * 1000L;
        long amount = 0l;
        long lifetimeInMillis = 0l;
        long timestamp = System.currentTimeMillis();

        String title = (dataMap.get("title") != null) ? dataMap.get("title") : defaultTitle;
        String text = (dataMap.get("text") != null) ? dataMap.get("text") : defaultText;
        // All three numbers are parsed inside one try. A single unparsable value, such as a
        // "jackpot" of "abc", therefore skips the notification entirely instead of falling back to
        // defaults.
        try {
            amount = (dataMap.get("jackpot") != null) ? Long.parseLong(dataMap.get("jackpot")) : 0;
            lifetimeInMillis = (dataMap.get("lifetime") != null) ? Long.parseLong(dataMap.get("lifetime")) : defaultLifetime;
            timestamp = (dataMap.get("timestamp") != null) ? Long.parseLong(dataMap.get("timestamp")) : timestamp;

            // Any jackpot above 0 is passed on as true. A missing jackpot counts as 0 and so as
            // false.
            NotificationHelper.from(getApplicationContext()).showGameLiveNotification(title, text, (amount > 0), timestamp, lifetimeInMillis);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Logs the received extra life, stores the inviter's avatar and the current time in settings,
     * then notifies with the inviter's display name.
     */
    private void showInvitedNotification(Map<String, String> dataMap) {
        AnalyticsTracker.getInstance().logFreeExtraLifeReceived();
        String avatarUri = dataMap.get("avatarUrl");
        String displayName = dataMap.get("displayName");

        Timber.d("showInvitedNotification: " + displayName + " avatar: " + avatarUri);
        AppSettings.lastInviteAvatar.set(avatarUri);
        AppSettings.lastInviteTime.set(System.currentTimeMillis());

        NotificationHelper.from(getApplicationContext()).showInviteNotification(displayName);
    }

    private void showPayoutNotification(Map<String, String> dataMap) {
        String title = dataMap.get("title");
        String text = dataMap.get("text");

        Timber.d("showPayoutNotification: " + title + " avatar: " + text);
        NotificationHelper.from(getApplicationContext()).showPayoutNotification(title, text);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        Map<String, String> dataMap = remoteMessage.getData();
        String type =  dataMap.get("type");

        Timber.d("onMessageReceived: " + from + " type: " + type + " " + remoteMessage.getMessageType());

        // Untyped messages stop here. A type that matches none of the checks below falls through
        // and is dropped as well.
        if (type == null) {
            return;
        }

        if (type.equals("invite")) {
            showInvitedNotification(dataMap);
            return;
        }

        if (type.equals("live")) {
            showGameLiveNotification(dataMap);
            return;
        }

        if (type.equals("payout")) {
            showPayoutNotification(dataMap);
            return;
        }

        if (type.equals("box")) {
            showBoxNotification(dataMap);
            return;
        }

    }

    /**
     * Called with a refreshed registration token. The token is forwarded only for logged-in users
     * and is otherwise just logged.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.d("Refreshed token: %s", token);

        try {
            // Looper.prepare throws if this thread already has a Looper. In that case the catch
            // below also skips the token upload.
            Looper.prepare();
            if (AnalyticsTracker.isLoggedIn()) {
                ((Application) getApplication()).getEventTracker().setPushToken(token);
            }
        } catch(Exception e ) {
            e.printStackTrace();
        }
    }
}
