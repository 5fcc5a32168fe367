/*
 * Robolectric test of the invite flow from end to end. It shows InviteDialog in a bare
 * FragmentActivity, clicks the invite button, waits for the chooser intent and checks the shared
 * text. It then fires the chooser's IntentSender as the system would and polls the app's local.db
 * until the share is recorded. Both waits poll in rounds because the work finishes on other
 * threads, so a single idle of the looper would not be enough.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import show.tenten.R;
import show.tenten.dialogs.InviteDialog;

import app.settings.AppSettings;

/**
 * The invite dialog's button shares an invite link through the share chooser; the app the user
 * picks there is recorded in the share history.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareManagerInviteTest {

    @Test
    public void inviteOpensChooserWithLinkAndRecordsChosenApp() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InviteDialog dialog = InviteDialog.newInstance(Uri.parse("https://a/me.png"), "LocalPlayer");
        dialog.show(activity.getSupportFragmentManager(), "InviteDialog");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.btnInvite).performClick();
        Intent chooser = null;
        // Up to 100 rounds of 50 ms, about 5 s; each round idles the looper so that queued
        // main-thread work can start the chooser.
        for (int i = 0; i < 100 && chooser == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
            if (chooser == null) Thread.sleep(50);
        }
        assertNotNull("no chooser opened", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Without Play services the short-link request fails, and the invite goes out with the long link.
        assertEquals(AppSettings.formatInviteUrl("LocalPlayer"), share.getStringExtra(Intent.EXTRA_TEXT));

        // The user picks an app: the system sends the chooser's callback with the chosen component.
        IntentSender callback = null;
        // Finds the callback by its type rather than by key, taking the last IntentSender among
        // the extras.
        for (String key : chooser.getExtras().keySet()) {
            if (chooser.getExtras().get(key) instanceof IntentSender) callback = (IntentSender) chooser.getExtras().get(key);
        }
        Intent picked = new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.whatsapp", "com.whatsapp.Share"));
        // Sending the chosen component through the callback triggers the recording; only the
        // package name and the MIME type are checked.
        callback.sendIntent(activity, 0, picked, null, null);
        assertEquals("com.whatsapp text/plain", waitForShare(activity));
    }

    static String waitForShare(Context context) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Opens the file read-only each round, so this helper never creates the database
            // itself; until the app writes it, the open or the query throws and the loop retries.
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("local.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
                 Cursor c = db.rawQuery("SELECT packageName, mime FROM shares", null)) {
                // Reads only the first row, in the form "package mime".
                if (c.moveToFirst()) return c.getString(0) + " " + c.getString(1);
            } catch (RuntimeException notYet) {
                // the database is created with the first write
            }
            Thread.sleep(50);
        }
        // Gives up after about 5 s; the null then fails the caller's assertEquals with a visible
        // difference.
        return null;
    }
}
