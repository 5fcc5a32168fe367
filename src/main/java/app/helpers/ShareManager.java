/*
 * Opens Android share choosers for result text and for invitations, and keeps a short share
 * history in the database. create stores the newest instance in a static field, which getInstance
 * returns. On devices with chooser callbacks, the chooser reports the picked target to
 * ShareReceiver through a PendingIntent; otherwise the share is recorded, and an invite logged as
 * sent, right away. inviteUser can first request a short Firebase Dynamic Link, and it falls back
 * to the plain invite URL when link creation is disabled, fails or yields no link.
 */
package app.helpers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import androidx.core.app.ShareCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import show.tenten.R;

import java.io.File;
import java.util.List;

import show.tenten.pojo.ShareHistory;
import show.tenten.receiver.ShareReceiver;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.storage.dao.ShareHistoryDao;

import timber.log.Timber;

public class ShareManager {
  /**
   * Set by create and null until then; each call to create replaces it.
   */
  public static ShareManager instance;
  public final ShareHistoryDao historyDao;
  public final AppExecutors executors;

  public ShareManager(AppExecutors executors, ShareHistoryDao historyDao) {
    this.executors = executors;
    this.historyDao = historyDao;
  }

  public static ShareManager create(AppExecutors executors, ShareHistoryDao historyDao) {
    instance = new ShareManager(executors, historyDao);
    return instance;
  }

  public static ShareManager getInstance() {
    return instance;
  }

  /**
   * A null activity does nothing. The given text fills the share-winner template from AppSettings
   * through String.format.
   */
  public void shareText(Activity activity, String text) {
    if (activity == null) {
      return;
    }
    Timber.d("shareWin: " + text);
    final Intent shareIntent =
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setSubject(activity.getString(R.string.app_name))
            .setText((CharSequence) String.format(AppSettings.getShareWinnerText(), text))
            .setChooserTitle(show.tenten.R.string.share_selector_title)
            .getIntent();
    Intent chooser;
    if (Capabilities.supportsChooserCallback()) {
      Intent receiver = new Intent(activity, ShareReceiver.class);
      receiver.putExtra("MIME", "text/plain");

      // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused for this receiver
      // and its extras are replaced by the newest ones, so this call drops the INVITE extras set
      // by startInviteChooser.
      PendingIntent piReceiver =
          PendingIntent.getBroadcast(
              activity, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
      chooser = Intent.createChooser(shareIntent, activity.getString(show.tenten.R.string.share_chooser), piReceiver.getIntentSender());
    } else {
      chooser = Intent.createChooser(shareIntent, activity.getString(show.tenten.R.string.share_chooser));
      // Without a callback, the share is recorded before the user has picked a target or decided
      // to share.
      shareFile(null, "text/plain", null);
    }

    activity.startActivity(chooser);
  }

  /**
   * Insertion and cleanup run on the disk executor. The first returned id minus 8 is passed to
   * deleteUpTo, e.g. new id 20 gives 12; no cleanup happens when insert returns no ids.
   */
  public static void saveShareHistory(AppExecutors executors, ShareHistoryDao historyDao, String source, String type, String path) {
    final ShareHistory newShare = new ShareHistory(source, type, path);
    executors.diskIO().execute(
        () -> {
          List<Long> insertedId = historyDao.insert(new ShareHistory[]{newShare});
          if (insertedId != null && insertedId.size() > 0) {
            int cleaned = historyDao.deleteUpTo((int)(insertedId.get(0) - 8L));
            if (cleaned > 0) {
              Timber.d("share history: deleted shares in table: %s", cleaned);
            }
          }
        });
  }

  public void shareFile(String source, String type, File file) {
    // Only the file path is stored, and a null file gives a null path.
    String path = file != null ? file.getPath() : null;

    saveShareHistory(executors, historyDao, source, type, path);
  }

  /**
   * The invite URL built from name becomes the deep link inside the dynamic link. The name also
   * serves as the analytics campaign and fills the invite description template.
   */
  public void inviteUser(Activity activity, String name) {
    if (activity == null) {
      return;
    }
    Timber.d("invite from user: " + name);
    String inviteUrl = AppSettings.formatInviteUrl(name);
    if (!AppSettings.isInviteLinkCreationEnabled()) {
      startInviteChooser(activity, name, null);
    } else {
      FirebaseDynamicLinks.getInstance().createDynamicLink()
          .setLink(Uri.parse(inviteUrl))
          .setDynamicLinkDomain(AppSettings.getInviteDynamicLinkEndpoint())
          .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(activity.getApplication().getPackageName())
              .setMinimumVersion(111)
              .build())
                     .setGoogleAnalyticsParameters(
                         new DynamicLink.GoogleAnalyticsParameters.Builder()
                             .setSource("invite")
                             .setMedium("share")
                             .setCampaign(name)
                             .build())
                     .setSocialMetaTagParameters(
                         new DynamicLink.SocialMetaTagParameters.Builder()
                             .setDescription(
                                 String.format(AppSettings.getInviteDesc(), name))
                             .setTitle(AppSettings.getInviteTitle())
                             .setImageUrl(Uri.parse(AppSettings.getInviteImageLink()))
                             .build()
                     )
                     .setNavigationInfoParameters(
                         new DynamicLink.NavigationInfoParameters.Builder()
                             .setForcedRedirectEnabled(true)
                             .build())
                     .buildShortDynamicLink()
                     .addOnFailureListener(
                         e -> {
                           // On failure, the plain invite URL is shared instead.
                           Timber.e(e);
                           Answers.getInstance().logCustom(new CustomEvent("invite").putCustomAttribute("error", "link creation"));
                           startInviteChooser(activity, name, null);
                         })
              .addOnSuccessListener(
                 shortDynamicLink -> {
                  // A missing result or a missing short link also falls back to the plain URL, so
                  // the chooser still opens in these cases.
                  if (shortDynamicLink != null) {
                    Uri inviteLink = shortDynamicLink.getShortLink();
                    Timber.d("Short link: " + shortDynamicLink.getShortLink());
                    Timber.d("Short preview: " + shortDynamicLink.getPreviewLink());
                    Timber.d("Short warning: " + shortDynamicLink.getWarnings());
                    if (inviteLink != null) {
                      startInviteChooser(activity, name, inviteLink.toString());
                      return;
                    }
                  }
                  startInviteChooser(activity, name, null);
                });
    }
  }

  public final void startInviteChooser(Activity activity, String name, String link) {
    // A null link means the plain invite URL from AppSettings is shared.
    if (link == null) {
      link = AppSettings.formatInviteUrl(name);
    }
    final Intent shareIntent =
        ShareCompat.IntentBuilder.from(activity)
            .setType("text/plain")
            .setSubject(activity.getString(R.string.app_name))
            .setText((CharSequence) link)
            .setChooserTitle(show.tenten.R.string.share_selector_title)
            .getIntent();
    Intent chooser;
    if (Capabilities.supportsChooserCallback()) {
      Intent receiver = new Intent(activity, ShareReceiver.class);
      receiver.putExtra("MIME", "text/plain");
      // These extras let the receiver tell an invite from a plain share and know whose invite it
      // is.
      receiver.putExtra("INVITE", true);
      receiver.putExtra("INVITE_NAME", name);

      PendingIntent piReceiver =
          PendingIntent.getBroadcast(
              activity, 0, receiver, PendingIntent.FLAG_UPDATE_CURRENT);
      chooser = Intent.createChooser(shareIntent, activity.getString(show.tenten.R.string.invite_chooser), piReceiver.getIntentSender());
    } else {
      chooser = Intent.createChooser(shareIntent, activity.getString(show.tenten.R.string.invite_chooser));
      // Without a callback, the share is recorded and the invite is logged as sent as soon as the
      // chooser is built, before any target is picked.
      shareFile(null, "text/plain", null);
      AnalyticsTracker.getInstance().logInviteSent();
      Answers.getInstance().logCustom(new CustomEvent("invite").putCustomAttribute("state", "sent").putCustomAttribute("name", name));
    }

    activity.startActivity(chooser);
  }
}
