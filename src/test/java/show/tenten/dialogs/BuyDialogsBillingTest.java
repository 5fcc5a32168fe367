/*
 * Drives the game screen under Robolectric and checks extra-life and subscription purchases end to
 * end, against the local Firestore and the billing client. Each test starts a game with startGame,
 * opens a buy surface, then polls with waitFor. waitFor advances the paused main looper in 50 ms
 * steps and sleeps between them, so that Firestore and billing callbacks from other threads can
 * land. extraLives and lifeRequests read state straight from Firestore. Tests that change the
 * player's lives therefore write the old value back, because later tests read the same user
 * document.
 */
package show.tenten.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.navigation.Navigator;
import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.fragments.ChatBuyFragment;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.User;

/**
 * Buying extra lives in a show, on the Play Billing stand-in: the chat buy panel and the
 * elimination dialog show the store's prices; a purchase the user cancels shows the panel's
 * message and adds nothing; a paid one becomes a gainExtraLife request, the player's extra life,
 * and is consumed; a paid subscription makes the player premium and turns the ads off.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyDialogsBillingTest {

    @Test
    public void buyPanelsShowTheStorePrices() throws Exception {
        GameActivity activity = startGame();
        ChatBuyFragment panel = chatBuyPanel(activity);
        // The price text fills in once the store's product details arrive, so the test waits for
        // it rather than reading it as soon as the panel exists.
        waitFor(() -> "0,99 €".contentEquals(panel.btnExtraLife1.getText()));
        assertEquals("+1", panel.amountExtraLife1.getText().toString());

        // showTerminatedBuyDialog already waits for the price to load, so plain asserts are enough
        // here.
        TerminatedBuyDialog dialog = showTerminatedBuyDialog(activity);
        assertEquals("0,99 €", dialog.btnExtraLife1.getText().toString());
        assertEquals("+1", dialog.amountExtraLife1.getText().toString());
    }

    @Test
    public void cancelledPurchaseShowsMessageAndAddsNoLife() throws Exception {
        GameActivity activity = startGame();
        ChatBuyFragment panel = chatBuyPanel(activity);
        // Baseline values are taken before the click, because the check afterwards is that both
        // stay unchanged, not that they are zero.
        long lives = extraLives();
        int requests = lifeRequests().size();

        // The test expects this click to end as a cancelled purchase: the panel's toast, and no
        // new request and no new life.
        panel.btnExtraLife1.performClick();
        // A fixed 20 rounds (about one second of looper time) is used instead of waitFor, because
        // the expected outcome is that nothing changes, and a poll would accept that at once.
        idle(20);

        assertEquals("Dein Extra-Leben konnte nicht gutgeschrieben werden.", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, lifeRequests().size());
        assertEquals(lives, extraLives());
    }

    @Test
    public void paidPurchaseGrantsExtraLifeAndIsConsumed() throws Exception {
        GameActivity activity = startGame();
        TerminatedBuyDialog dialog = showTerminatedBuyDialog(activity);
        long lives = extraLives();
        // Queues the purchase that the billing client reports for the next flow. Its productId
        // belongs to the dialog's first button, and its purchaseToken is how the gainExtraLife
        // request is picked out below.
        BillingClient.setTestPurchase(new Purchase("{\"orderId\":\"GPA.0001\",\"productId\":\"sku_terminated_1\","
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-terminated-1\"}", "signature"));

        dialog.btnExtraLife1.performClick();
        // There are two separate waits because the life landing in Firestore and the confirmation
        // dialog being added by tag need not happen in the same looper round.
        waitFor(() -> extraLives() == lives + 1);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ExtraLifeBoughtDialog") != null);

        DocumentSnapshot request = null;
        // The collection may hold requests from earlier tests, so the one carrying this token is
        // searched for; if several match, the last one wins.
        for (DocumentSnapshot r : lifeRequests()) {
            if ("token-terminated-1".equals(r.getString("purchaseToken"))) request = r;
        }
        assertEquals(Long.valueOf(1), request.getLong("amount"));
        assertEquals("local-player", request.getString("uId"));
        // An empty inapp purchase list shows that the purchase was consumed, so the same product
        // can be bought again.
        assertEquals(0, activity.billingService.mBillingClient.queryPurchases("inapp").getPurchasesList().size());
        // Writes back the life count read before the purchase, so that later tests see the seeded
        // value.
        FirebaseFirestore.getInstance().collection("users").document("local-player").update("extraLives", lives);
    }

    @Test
    public void boughtSubscriptionMakesThePlayerPremiumWithoutAds() throws Exception {
        GameActivity activity = startGame();
        long lives = extraLives();
        // the profile's buy dialog, as ProfileFragment.onExtraLivesClick opens it
        BuyDialog dialog = new Navigator(activity.getSupportFragmentManager()).showBuyDialog("Local Player", activity.getBillingService());
        idle(5);
        // The subscription button shows a weekly price, which only appears once the subscription's
        // details have loaded.
        waitFor(() -> "2,99 € / Woche".contentEquals(dialog.btnExtraLifeU.getText()));
        // autoRenewing marks this purchase as a subscription, and sku_max is the product this test
        // buys through btnExtraLifeU.
        BillingClient.setTestPurchase(new Purchase("{\"orderId\":\"GPA.0002\",\"productId\":\"sku_max\",\"autoRenewing\":true,"
                + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-sub-1\"}", "signature"));
        try {
            dialog.btnExtraLifeU.performClick();
            // A premium player is stored with extraLives of -1, so this value, not a count, is
            // what shows the subscription was granted.
            waitFor(() -> extraLives() == -1);
            waitFor(() -> !AppSettings.areAdsEnabled());
            // the store keeps the subscription, so the player stays premium
            assertEquals(1, activity.billingService.mBillingClient.queryPurchases("subs").getPurchasesList().size());
        } finally {
            // This is in finally because premium lives and disabled ads are global; without it,
            // every later test would run as a premium player with ads off.
            FirebaseFirestore.getInstance().collection("users").document("local-player").update("extraLives", lives);
            AppSettings.adsEnabled.setAndPropagate(true);
        }
    }

    static GameActivity startGame() throws InterruptedException {
        // frames only when the test advances the clock (the screen's animations loop forever)
        ShadowChoreographer.setPaused(true);
        // Signs in the seeded local account. Its uid is the document id that extraLives and the
        // cleanup writes use.
        FirebaseAuth.getInstance().signInLocalAccount("local-player", "Local Player", "player@localhost", "password");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        // The SaveGame extra tells GameActivity which show to open.
        intent.putExtra(GameActivity.EXTRA_SAVE_GAME, new SaveGame("show-1"));
        GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
        // Ten rounds give the fragments, listeners and billing connection time to settle before
        // callers look for views.
        idle(10);
        return activity;
    }

    static ChatBuyFragment chatBuyPanel(GameActivity activity) throws InterruptedException {
        // A one-element array lets the lambda hand the fragment out, since a lambda can only
        // capture effectively final locals.
        ChatBuyFragment[] panel = new ChatBuyFragment[1];
        waitFor(() -> {
            Fragment chat = activity.getSupportFragmentManager().findFragmentById(R.id.containerBottom);
            if (chat == null) return false;
            for (Fragment f : chat.getChildFragmentManager().getFragments()) {
                // A panel whose btnExtraLife1 is still null has not inflated its views yet, so
                // polling continues until it has.
                if (f instanceof ChatBuyFragment && ((ChatBuyFragment) f).btnExtraLife1 != null) panel[0] = (ChatBuyFragment) f;
            }
            return panel[0] != null;
        });
        return panel[0];
    }

    /** What QuestionFragment.showEndOfRoundDialog shows a player likely to buy. */
    static TerminatedBuyDialog showTerminatedBuyDialog(GameActivity activity) throws InterruptedException {
        activity.navigator.showTerminatedBuyDialog(User.initUser().getAvatarUri(), "Local Player", activity.getBillingService());
        idle(5);
        // Showing the dialog commits its transaction asynchronously, so the tag is looked up only
        // after idle(5).
        TerminatedBuyDialog dialog = (TerminatedBuyDialog) activity.getSupportFragmentManager().findFragmentByTag("TerminatedBuyDialog");
        waitFor(() -> "0,99 €".contentEquals(dialog.btnExtraLife1.getText()));
        return dialog;
    }

    static List<DocumentSnapshot> lifeRequests() {
        // Reads the whole gainExtraLife collection, including documents from earlier tests;
        // callers compare sizes or search by token.
        return FirebaseFirestore.getInstance().collection("gainExtraLife").get().getResult().getDocuments();
    }

    static long extraLives() {
        Long lives = FirebaseFirestore.getInstance().collection("users").document("local-player").get().getResult().getLong("extraLives");
        // A missing field counts as 0. A premium player reads -1 here.
        return lives == null ? 0 : lives;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 polls of idle(1). Each poll is 50 ms of looper time plus a 40 ms real sleep,
        // so about 8 seconds of wall time pass before the test fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(1);
        }
        // The condition is checked once more, so that a timeout fails with "timed out" instead of
        // falling through silently.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Advancing the paused clock lets delayed posts and frames run, and the real sleep
            // gives work on other threads time to post back to the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(40);
        }
    }
}
