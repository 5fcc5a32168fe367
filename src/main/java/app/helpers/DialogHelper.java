/*
 * Opens the app's Play Store listing and shows dialogs shared across screens. These are a progress
 * spinner that the user cannot cancel and the caller must dismiss, a forced-update dialog
 * fragment, and a hand-off to the tutorial that finishes the current activity. Only openPlayStore
 * is static. The other methods act on the Activity passed in, not on the stored context.
 */
package app.helpers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import show.tenten.activities.TutorialActivity;
import show.tenten.dialogs.ForceUpdateDialog;

/**
 * Dialogs and store links shared by the screens: the progress dialog during sign-in, the forced
 * update prompt, closing a session that moved to another device, and opening the Play Store page.
 */
public class DialogHelper {

    public final Context context;

    public DialogHelper(Context context) {
        this.context = context;
    }

    /**
     * Opens this app's Play Store page, in the store app when installed, else in the browser.
     */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market scheme; the same listing is then
            // opened over https.
            Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(web);
        }
    }

    /**
     * A spinner that cannot be cancelled; the caller dismisses it.
     */
    public ProgressDialog showProgressDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the blocking dialog that sends the user to the store.
     */
    public void promptUpdate(Activity activity) {
        // A dialog fragment needs a FragmentActivity's support fragment manager, and an activity
        // that is finishing is skipped. In either of those cases the call does nothing.
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            ForceUpdateDialog.newInstance().show(((FragmentActivity) activity).getSupportFragmentManager(), "ForceUpdateDialog");
        }
    }

    /**
     * Signs the user out and restarts onboarding in a fresh task.
     */
    public void closeSession(Activity activity) {
        TutorialActivity.startTutorial(activity, true);
        // Finishing after the tutorial starts removes this screen, so Back does not return to it.
        activity.finish();
    }
}
