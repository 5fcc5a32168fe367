/*
 * Handles the broadcast sent after the user picks a share target. It reads the chosen app from the
 * chooser's component extra and the share details from this class's own extra keys. The share is
 * logged to Answers and Firebase Analytics and recorded in the share history store through
 * ShareManager. Invite shares also log an invite-sent event. The injected DAO and executors are
 * set by AndroidInjection before anything else runs.
 */
package show.tenten.receiver;

import timber.log.Timber;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.android.AndroidInjection;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ShareEvent;
import com.crashlytics.android.answers.CustomEvent;

import javax.inject.Inject;

import app.settings.AppExecutors;
import app.storage.dao.ShareHistoryDao;
import app.helpers.AnalyticsTracker;
import app.helpers.ShareManager;

/**
 * Records the app a share went to and reports it to analytics.
 *
 */
public class ShareReceiver extends BroadcastReceiver {

    /**
     * Extra keys the sender must use when building the broadcast intent. MIME and FILEPATH
     * describe the shared content, INVITE flags an invite share and INVITE_NAME names it.
     */
    public static final String MIME = "MIME";
    public static final String FILEPATH = "FILEPATH";
    public static final String INVITE = "INVITE";
    public static final String INVITE_NAME = "INVITE_NAME";

    /**
     * Set by AndroidInjection at the start of onReceive. Both are handed to ShareManager to write
     * the history entry.
     */
    @Inject public ShareHistoryDao shareHistoryDao;
    @Inject public AppExecutors executors;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);

        // With no extras there is neither a chosen component nor any share detail, so nothing is
        // logged or saved.
        if (intent.getExtras() == null) {
            return;
        }

        if (intent.getExtras().keySet() != null) {
            for (String key : intent.getExtras().keySet()) {
                Timber.e("SHARE: " + key + ": " + intent.getExtras().get(key) + " - " + intent.getExtras().get(key).getClass().getName());
            }
        }

        String packageName = null;
        try {
            // When the chooser component extra is absent, name is null and getPackageName throws.
            // The catch leaves packageName null and skips the share event, and the steps below
            // still run with a null package.
            ComponentName name = intent.getExtras().getParcelable(Intent.EXTRA_CHOSEN_COMPONENT);
            packageName = name.getPackageName();
            Answers.getInstance().logShare(new ShareEvent()
                    .putCustomAttribute("status", "done")
                    .putCustomAttribute("packagename", packageName)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mime = intent.getExtras().getString(MIME);
        String filePath = intent.getExtras().getString(FILEPATH);

        // INVITE defaults to false, so ordinary shares skip the invite events. A missing
        // INVITE_NAME is logged as an empty string.
        if (intent.getExtras().getBoolean(INVITE,false)) {
            AnalyticsTracker.getInstance().logInviteSent();
            Answers.getInstance().logCustom(new CustomEvent("invite")
                    .putCustomAttribute("state", "sent")
                    .putCustomAttribute("name", intent.getExtras().getString(INVITE_NAME,""))
            );
        }

        // History is saved for every intent with extras, even when the package or the MIME type is
        // null.
        ShareManager.saveShareHistory(executors, shareHistoryDao, packageName, mime, filePath);

        Answers.getInstance().logCustom(new CustomEvent("share_type")
                .putCustomAttribute("mime", mime)
                .putCustomAttribute("package", packageName)
        );

        Bundle params = new Bundle();
        params.putString("mime", mime);
        params.putString("package", packageName);

        FirebaseAnalytics.getInstance(context).logEvent("SHARE_TYPE", params);

        Timber.i("share " + mime + " to app: " + packageName + " ");
    }
}
