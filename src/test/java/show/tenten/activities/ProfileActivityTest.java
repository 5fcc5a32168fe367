/*
 * Drives ProfileActivity under Robolectric against the shared Firebase instances, checking what
 * the home screen shows and what its buttons and dialogs write to Firestore or start. setUp stops
 * the GameServer, waits for any thread named "show-driver" to end, and then resets config/app, the
 * player's users document and several AppSettings values. As a result, each test begins with a
 * show one hour ahead, a balance of 3.5, two lives and 120 stars. Every screen is opened through
 * startProfile, which records its controller in the static started list that closeActivities tears
 * down after the test. Firestore results and background work reach the screen through the main
 * looper, so the waitFor and idle helpers pump that looper between short sleeps before each
 * assertion.
 */
package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.storage.FirebaseStorage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.helpers.DateUtils;
import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.dialogs.BaseFragmentDialog;
import show.tenten.dialogs.BuyDialog;
import show.tenten.dialogs.DeleteProfileDialog;
import show.tenten.dialogs.ExtraLifeBoughtDialog;
import show.tenten.dialogs.ExtraLifeReceivedDialog;
import show.tenten.dialogs.ForceUpdateDialog;
import show.tenten.dialogs.InviteDialog;
import show.tenten.dialogs.MoneyExchangeDialog;
import show.tenten.dialogs.RatingDialog;
import show.tenten.dialogs.SpecialOfferBuyDialog;
import show.tenten.dialogs.StarExchangeDialog;
import show.tenten.pojo.SaveGame;
import show.tenten.stub.server.GameServer;

/**
 * The profile home screen (ProfileActivity with GameConfigFragment and ProfileFragment) and its
 * dialogs, signed in as the seeded player, on the Firestore, Storage, billing and cropper stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileActivityTest {

    /**
     * Uid of the seeded player that every test signs in as. It is also the users document name and
     * the uId or userId value that the tests look for in requests the screen writes.
     */
    static final String UID = "local-player";

    /**
     * Fetched again in each setUp. Tests write to it to move the show or change the player's data,
     * and read it back to see what the screen stored.
     */
    FirebaseFirestore db;

    @Before
    public void setUp() throws Exception {
        db = FirebaseFirestore.getInstance();
        // the test plays the show's server: the show stays "not started" unless a test moves it
        GameServer.stop();
        // Joining each such thread, for at most 5 seconds, means nothing it is still doing can
        // overlap the reset of config/app below.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().equals("show-driver")) t.join(5000);
        }
        // Putting the start 3,600,000 ms (one hour) ahead keeps the screen in its waiting state,
        // with a start time shown and btnJoin gone.
        Date start = new Date(System.currentTimeMillis() + 3_600_000L);
        db.document("config/app").update("gameState", 0, "startTime", start, "displayTime", start);
        // signed in on this installation, as the sign-in screen leaves it (a profile of another
        // installation is logged out)
        db.document("users/" + UID).update("balance", 3.5, "extraLives", 2, "stars", 120, "installId", FirebaseInstanceId.getInstance().getId());
        // Equal to the stored balance of 3.5. The tests that expect MoneyExchangeDialog set it to
        // 0f before startProfile, and when both values are 0 no offer appears.
        AppSettings.exchangeBalance.set(3.5f);
        // Step 1 gives no offer on launch. Only the special-offer test raises it to 2.
        AppSettings.specialOfferStep.set(1L);
        // With no last invite time, InviteDialog stays closed unless a test sets a recent time.
        AppSettings.lastInviteTime.set(null);
        // dialogs of activities left by earlier tests in this JVM no longer hold off auto-join
        BaseFragmentDialog.openDialogCount.set(0);
        // Signing in after the users document is reset means the profile loaded by the next
        // startProfile already carries this installation's installId.
        FirebaseAuth.getInstance().signInLocalAccount(UID, "LocalPlayer", "player@localhost", "password");
    }

    /**
     * Holds the controllers from every startProfile call of the running test. It is static so the
     * static helpers can add to it, and it is emptied after each test.
     */
    static final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeActivities() {
        // Pause, stop and destroy each activity so none of them keeps reacting to Firestore
        // changes made by the next test. A controller whose activity the test already finished may
        // throw, and that is ignored.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished by the test itself
            }
        }
        started.clear();
    }

    @AfterClass
    public static void restoreShow() {
        // Runs once after all tests of this class and starts the GameServer again, undoing the
        // stop in every setUp.
        GameServer.start();
    }

    /**
     * Runs at most 100 rounds, each one idling the main looper and sleeping 30 ms (roughly 3 s in
     * total), and stops early once the condition holds. A final idle and check fail the test with
     * "timed out" if the condition is still false. The sleeps give work on other threads time to
     * post back.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Ten rounds of idling and 30 ms sleeps, about 300 ms in all. This is for steps with no
     * condition to wait on, such as a click followed by its write and the dialog it opens.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    static ProfileActivity startProfile() throws Exception {
        // setup() brings the activity through create, start and resume. Its controller is
        // registered at once so the activity is destroyed even if the wait below fails.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        started.add(controller);
        ProfileActivity activity = controller.get();
        TextView username = activity.findViewById(R.id.txtUsername);
        // The username turning to LocalPlayer shows that the profile has loaded from Firestore.
        // The extra idle afterwards lets dialogs opened on load, such as the exchange or invite
        // offers, appear.
        waitFor(() -> "LocalPlayer".contentEquals(username.getText()));
        idle();
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(DialogFragment dialog, int id) {
        // Looks the view up in the dialog's own window, because a DialogFragment's views are not
        // part of the activity's layout.
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    static void click(DialogFragment dialog, int id) throws InterruptedException {
        // performClick returns true only when a click listener handled the click, so a button with
        // no listener fails here rather than silently doing nothing.
        assertTrue(dialog.getDialog().findViewById(id).performClick());
        idle();
    }

    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        // Returns the first fragment of the requested type, or null. A dismissed DialogFragment is
        // removed from the manager, and that is how the tests check that a dialog has closed.
        for (Fragment f : ((ProfileActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static void click(Activity activity, int id) throws InterruptedException {
        View v = activity.findViewById(id);
        // Both checks fail fast when the view is missing from this layout or has no click
        // listener.
        assertNotNull(v);
        assertTrue(v.performClick());
        idle();
    }

    @Test
    public void homeShowsSeededShowBalanceAndLives() throws Exception {
        ProfileActivity activity = startProfile();
        // Reads back the displayTime that setUp wrote. The screen must show it formatted by
        // DateUtils for the activity's locale.
        Date start = db.document("config/app").get().getResult().getDate("displayTime");
        assertEquals(DateUtils.formatDateTime(activity, start), text(activity, R.id.txtStartTime));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtStartTime).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnJoin).getVisibility());
        // The balance of 3.5 is shown with two decimals and the euro sign.
        assertEquals("3.50 €", text(activity, R.id.txtBalance));
        assertEquals("2", text(activity, R.id.txtExtraLives));
        assertFalse(activity.isFinishing());

        // Tapping the price opens RatingDialog.
        click(activity, R.id.txtPrice);
        assertNotNull(dialog(activity, RatingDialog.class));
    }

    @Test
    public void moneyExchangeWritesRequestAndZeroBalanceOffersNothing() throws Exception {
        // With exchangeBalance at 0 and a stored balance of 3.5, the screen offers the exchange as
        // soon as it loads.
        AppSettings.exchangeBalance.set(0f);
        ProfileActivity activity = startProfile();
        MoneyExchangeDialog exchange = dialog(activity, MoneyExchangeDialog.class);
        assertNotNull("no exchange offer for 3.50 €", exchange);
        // gainExtraLife keeps documents written by earlier tests, so only requests dated at or
        // after this instant count.
        long before = System.currentTimeMillis();
        click(exchange, R.id.btnExtraLife1);
        // btnExtraLife1 first asks for confirmation in a platform AlertDialog. Its positive button
        // is what sends the request.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        boolean found = false;
        for (DocumentSnapshot d : db.collection("gainExtraLife").get().getResult().getDocuments()) {
            // A document counts only when uId, type and timestamp all match. A request from this
            // run must then carry an amount of 7.
            if (UID.equals(d.getString("uId")) && d.getLong("type") == 7 && d.getDate("timestamp").getTime() >= before) {
                assertEquals(7L, (long) d.getLong("amount"));
                found = true;
            }
        }
        assertTrue("no exchange request in the store", found);
        ExtraLifeBoughtDialog success = dialog(activity, ExtraLifeBoughtDialog.class);
        assertNotNull(success);
        // the profile reloads with the exchanged values
        success.getDialog().dismiss();
        idle();
        // The activity is finishing once the success dialog is dismissed. That is why the
        // zero-balance case below opens a new screen.
        assertTrue(activity.isFinishing());

        // Second case: with a stored balance of 0 and exchangeBalance at 0 there is nothing to
        // exchange, so no offer dialog may open.
        db.document("users/" + UID).update("balance", 0);
        AppSettings.exchangeBalance.set(0f);
        ProfileActivity zero = startProfile();
        assertEquals("0.00 €", text(zero, R.id.txtBalance));
        assertNull(dialog(zero, MoneyExchangeDialog.class));
    }

    @Test
    public void buyDialogShowsPricesAndCancels() throws Exception {
        ProfileActivity activity = startProfile();
        // The inner buy circle opens BuyDialog.
        click(activity, R.id.profile_btn_buy_circle_inner);
        BuyDialog buy = dialog(activity, BuyDialog.class);
        assertNotNull(buy);
        // A further idle before reading the prices, which the dialog fills in after it opens.
        idle();
        // The expected texts use a comma as the decimal mark and German wording, and they are
        // compared exactly.
        assertEquals("0,99 €", text(buy, R.id.btnExtraLife1));
        assertEquals("1,99 €", text(buy, R.id.btnExtraLife3));
        assertEquals("+3", text(buy, R.id.amountExtraLife3));
        assertEquals("3 Extra-Leben", text(buy, R.id.txtExtraLife3));
        click(buy, R.id.btnExit);
        assertNull(dialog(activity, BuyDialog.class));

        // its "exchange stars" button opens the star exchange with the player's stars
        click(activity, R.id.profile_btn_buy_circle_inner);
        // Besides closing BuyDialog, the exchange button opens StarExchangeDialog.
        click(dialog(activity, BuyDialog.class), R.id.btnExtraLifeExchange);
        assertNull(dialog(activity, BuyDialog.class));
        StarExchangeDialog stars = dialog(activity, StarExchangeDialog.class);
        assertNotNull(stars);
        // 120 is the star count written in setUp.
        assertEquals("120", stars.txtStarCounter.getText().toString());
    }

    @Test
    public void starExchangeShowsTheLivesReceived() throws Exception {
        ProfileActivity activity = startProfile();
        click(activity, R.id.profile_btn_buy_circle_inner);
        click(dialog(activity, BuyDialog.class), R.id.btnExtraLifeExchange);
        // Exchanging stars for one life ends in ExtraLifeReceivedDialog, which can take several
        // looper rounds to appear, hence waitFor rather than idle.
        click(dialog(activity, StarExchangeDialog.class), R.id.btnExtraLife1);
        waitFor(() -> dialog(activity, ExtraLifeReceivedDialog.class) != null);
    }

    @Test
    public void requiredUpdateCannotBeClosed() throws Exception {
        ProfileActivity activity = startProfile();
        // Turned on while the profile is already open. The finally block turns it off again so
        // that later tests do not face the dialog.
        AppSettings.updateRequired.setValue(true);
        try {
            idle();
            ForceUpdateDialog update = dialog(activity, ForceUpdateDialog.class);
            // A hidden exit button is what makes the required update impossible to close.
            assertEquals(View.GONE, update.getDialog().findViewById(R.id.btnExit).getVisibility());
        } finally {
            AppSettings.updateRequired.setValue(false);
        }
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        ProfileActivity activity = startProfile();
        // Tapping the avatar reveals btnEditProfile, which opens the cropper for a result.
        click(activity, R.id.imgAvatar);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnEditProfile).getVisibility());
        click(activity, R.id.btnEditProfile);
        Intent cropIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), cropIntent.getComponent().getClassName());

        // the cropper stand-in asks for a picture, crops it square and writes it to the app's file
        File picture = new File(activity.getCacheDir(), "picked.png");
        // A 400 by 300 picture is deliberately not square, so the square check at the end shows
        // that the cropper cut it.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, cropIntent).setup().get();
        // The cropper starts a picker of its own. Answering that picker with the file's Uri makes
        // the cropper crop the picture and finish with its result.
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertTrue(cropper.isFinishing());
        // Hands the cropper's result code and intent back to the profile, which then starts the
        // avatar upload.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        // Storage keeps uploads as files. Uploading an empty probe and going two directories up
        // from its upload session path gives the storage root, under which the avatar is expected
        // at uploadAvatar/UID.jpg.
        File probe = new File(activity.getCacheDir(), "probe.txt");
        new FileOutputStream(probe).close();
        File root = new File(FirebaseStorage.getInstance().getReference().child("probe/p").putFile(Uri.fromFile(probe))
                .getResult().getUploadSessionUri().getPath()).getParentFile().getParentFile();
        File uploaded = new File(root, "uploadAvatar/" + UID + ".jpg");
        // The upload completes off the main looper, so the test polls for the file.
        waitFor(uploaded::exists);
        idle();
        Bitmap stored = BitmapFactory.decodeFile(uploaded.getPath());
        // Equal width and height show that the stored image was cut square from the 400 by 300
        // original.
        assertEquals(stored.getWidth(), stored.getHeight());
        // The avatar progress bar must be gone once the upload has finished.
        assertEquals(View.GONE, activity.findViewById(R.id.progressbar_avatar).getVisibility());
    }

    @Test
    public void deleteProfileStoresRequestAndReturnsToTutorial() throws Exception {
        // A new uid for every run, so the deletion touches neither the seeded player nor documents
        // left by earlier runs.
        String uid = "delete-me-" + System.nanoTime();
        Map<String, Object> user = new HashMap<>();
        user.put("id", uid);
        user.put("displayName", "LocalPlayer");
        user.put("checkedName", "LocalPlayer");
        user.put("email", "gone@localhost");
        user.put("balance", 0);
        user.put("version", 111);
        // Carrying this installation's installId keeps the new profile from being logged out when
        // the screen loads.
        user.put("installId", FirebaseInstanceId.getInstance().getId());
        db.document("users/" + uid).set(user);
        FirebaseAuth.getInstance().signInLocalAccount(uid, "LocalPlayer", "gone@localhost", "password");
        ProfileActivity activity = startProfile();
        click(activity, R.id.imgAvatar);
        click(activity, R.id.btnDelete);
        DeleteProfileDialog confirm = dialog(activity, DeleteProfileDialog.class);
        assertNotNull(confirm);
        click(confirm, R.id.btnDelete);
        // Confirming only writes the request. No screen starts until the request is marked
        // processed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        List<DocumentSnapshot> requests = new ArrayList<>();
        // Filters by userId because deleteUserRequest also holds requests from other runs. Exactly
        // one request with the account's email must exist.
        for (DocumentSnapshot d : db.collection("deleteUserRequest").get().getResult().getDocuments()) {
            if (uid.equals(d.getString("userId"))) requests.add(d);
        }
        assertEquals(1, requests.size());
        assertEquals("gone@localhost", requests.get(0).getString("email"));
        // the server handles the request
        requests.get(0).getReference().update("processed", new Date());
        idle();
        // Only once processed has been set does the activity move on to TutorialActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOutReturnsToTutorial() throws Exception {
        ProfileActivity activity = startProfile();
        click(activity, R.id.imgAvatar);
        // Logging out starts TutorialActivity with LOG_OUT_USER set to true.
        click(activity, R.id.btnLogout);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("LOG_OUT_USER", false));
    }

    @Test
    public void watchingOpensTheShowsGame() throws Exception {
        ProfileActivity activity = startProfile();
        // Changing gameState to 2 while the screen is open makes btnWatch appear. Tapping it
        // starts GameActivity with a SaveGame for show-1.
        db.document("config/app").update("gameState", 2);
        waitFor(() -> activity.findViewById(R.id.btnWatch).getVisibility() == View.VISIBLE);
        click(activity, R.id.btnWatch);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        SaveGame save = game.getParcelableExtra(GameActivity.EXTRA_SAVE_GAME);
        assertEquals("show-1", save.getGameId());
    }

    @Test
    public void goingLiveJoinsAutomaticallyButWaitsForAnOpenDialog() throws Exception {
        AppSettings.exchangeBalance.set(0f);
        ProfileActivity activity = startProfile();
        MoneyExchangeDialog exchange = dialog(activity, MoneyExchangeDialog.class);
        assertNotNull(exchange);
        // Changing gameState to 1 shows btnJoin. Without an open dialog, the screen would start
        // GameActivity by itself.
        db.document("config/app").update("gameState", 1);
        waitFor(() -> activity.findViewById(R.id.btnJoin).getVisibility() == View.VISIBLE);
        // Gives auto-join time to act, so that no started activity really means it was held back
        // by the open exchange dialog.
        Thread.sleep(200);
        idle();
        assertNull("joined while a dialog was open", shadowOf(activity).getNextStartedActivity());

        // Closing the only open dialog lets the held-back join go ahead.
        click(exchange, R.id.btnExit);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SaveGame save = shadowOf(activity).getNextStartedActivity().getParcelableExtra(GameActivity.EXTRA_SAVE_GAME);
        assertEquals("show-1", save.getGameId());
    }

    @Test
    public void inviteOfTheLastDayShowsInviteDialogOnlyOnce() throws Exception {
        AppSettings.lastInviteAvatar.set("https://127.0.0.1/avatar/inviter.jpg");
        // One hour ago is within the last day, so the invite is shown on launch and raises
        // inviteReceived by one.
        AppSettings.lastInviteTime.set(System.currentTimeMillis() - 3_600_000L);
        // Compared relative to its value before launch, because earlier tests may already have
        // raised it.
        int received = AppSettings.inviteReceived.get();
        ProfileActivity activity = startProfile();
        InviteDialog invite = dialog(activity, InviteDialog.class);
        assertNotNull(invite);
        assertEquals(received + 1, (int) AppSettings.inviteReceived.get());
        // its invite is shared in the player's name
        click(invite, R.id.btnInvite);
        // Sharing goes through a chooser, so the text to share sits inside its EXTRA_INTENT.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/invite?user=LocalPlayer"));
        // A second launch no longer shows the dialog, so showing an invite uses it up.
        assertNull(dialog(startProfile(), InviteDialog.class));

        // an invite older than a day is not shown
        AppSettings.lastInviteAvatar.set("https://127.0.0.1/avatar/inviter.jpg");
        // 25 hours ago is past the one-day limit. The dialog stays closed and inviteReceived keeps
        // its earlier value.
        AppSettings.lastInviteTime.set(System.currentTimeMillis() - 25 * 3_600_000L);
        assertNull(dialog(startProfile(), InviteDialog.class));
        assertEquals(received + 1, (int) AppSettings.inviteReceived.get());
    }

    @Test
    public void specialOfferShowsCountdownBannerThatReopensTheOffer() throws Exception {
        // Step 2 with time 0 makes the offer open as soon as the profile launches.
        AppSettings.specialOfferStep.set(2L);
        AppSettings.specialOfferTime.set(0L);
        ProfileActivity activity = startProfile();
        SpecialOfferBuyDialog offer = dialog(activity, SpecialOfferBuyDialog.class);
        assertNotNull(offer);
        // The banner must start with Spezialangebot and contain a number, its countdown. (?s) lets
        // the dot match across line breaks. The banner text is also used as the failure message.
        assertTrue(text(activity, R.id.btnSpecialoffer), text(activity, R.id.btnSpecialoffer).matches("(?s)Spezialangebot.*\\d+.*"));
        click(offer, R.id.btnExit);
        assertNull(dialog(activity, SpecialOfferBuyDialog.class));

        // Tapping the banner after the offer has been closed opens the offer again.
        click(activity, R.id.btnSpecialoffer);
        assertNotNull(dialog(activity, SpecialOfferBuyDialog.class));
    }
}
