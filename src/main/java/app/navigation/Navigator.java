package app.navigation;

import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.m.a.c_2;
import d.m.a.g_2;
import d.m.a.k_2;

import show.tenten.api.AppEngineAPI;
import show.tenten.api.BillingService;
import show.tenten.dialogs.BannedDialog;
import show.tenten.dialogs.BannedDialogProfile;
import show.tenten.dialogs.BoxWatchAdDialog;
import show.tenten.dialogs.BuyDialog;
import show.tenten.dialogs.BuySubDialog;
import show.tenten.dialogs.DeleteProfileDialog;
import show.tenten.dialogs.ExtraLifeBoughtDialog;
import show.tenten.dialogs.ExtraLifeReceivedDialog;
import show.tenten.dialogs.GameErrorDialog;
import show.tenten.dialogs.InviteDialog;
import show.tenten.dialogs.MinPayoutDialog;
import show.tenten.dialogs.MoneyExchangeDialog;
import show.tenten.dialogs.RatingDialog;
import show.tenten.dialogs.SpecialOfferBuyDialog;
import show.tenten.dialogs.SpectatorInviteDialog;
import show.tenten.dialogs.StarExchangeDialog;
import show.tenten.dialogs.StreakDialog;
import show.tenten.dialogs.TerminatedBuyDialog;
import show.tenten.dialogs.TerminatedExtraLifeDialog;
import show.tenten.dialogs.TerminatedOnErrorDialog;
import show.tenten.dialogs.TerminatedShareDialog;
import show.tenten.dialogs.TerminatedWatchDialog;
import show.tenten.dialogs.WatchAdDialog;
import show.tenten.dialogs.WinnerDialog;

import app.settings.AppSettings;
import app.dialog.inject.SpectatorWatchDialog;

/**
 * Shows dialogs and swaps fragments through the single fragment manager passed to the constructor.
 * Every add, replace and remove here first runs pending transactions, so changes queued earlier
 * are applied before a new one starts.
 */
public class Navigator {

    @NonNull public final g_2 fragmentManager;

    public Navigator(@NonNull g_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces with a null tag, so code that matches fragments by tag will never match the result.
     */
    public void replaceFragment(
            @IdRes int containerId,
            @Nullable Runnable completion,
            c_2 newFragment
    ) {
        replaceFragment(containerId, completion, newFragment, null);
    }

    /**
     * Null is a no-op, so the result of findFragment can be passed straight in when the container
     * may be empty. Uses the platform fade animations. An exception here is caught and handed to
     * w.a.a.a instead of propagating.
     */
    public void removeFragmentAnimated(@Nullable c_2 fragment) {
        if (fragment == null) {
            return;
        }

        executePendingTransactions();

        try {
            k_2 transaction = fragmentManager.a();
            transaction.a(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.c(fragment);
            transaction.c();
        } catch (Exception e) {
            w.a.a.a(e);
        }
    }

    public void showExtraLifeReceivedDialog(@NonNull Uri gameUri) {
        showExtraLifeReceivedDialog(gameUri, false);
    }

    public void showExtraLifeReceivedDialog(@NonNull Uri gameUri, boolean ad) {
        ExtraLifeReceivedDialog extraLifeReceivedDialog = ExtraLifeReceivedDialog.a(gameUri, ad);
        extraLifeReceivedDialog.show(fragmentManager, "ExtraLifeReceivedDialog");
    }

    /**
     * Returns null and shows nothing unless AppSettings.v0() is true, so callers must check the
     * result. The listener is set before the dialog is shown.
     */
    @Nullable
    public MoneyExchangeDialog showMoneyExchangeDialog(float coinBalance, int starBalance, MoneyExchangeDialog.ExchangeListener listener) {
        MoneyExchangeDialog moneyExchangeDialog = null;
        if (AppSettings.v0()) {
            moneyExchangeDialog = MoneyExchangeDialog.a(coinBalance, starBalance);
            moneyExchangeDialog.a(listener);
            moneyExchangeDialog.show(fragmentManager, "TerminatedBuyDialog");
        }

        return moneyExchangeDialog;
    }

    public void showWinnerDialog(@NonNull Uri gameUri, String winnerName) {
        WinnerDialog winnerDialog = WinnerDialog.a(gameUri, winnerName);
        winnerDialog.show(fragmentManager, "WinnerDialog");
    }

    public void showTerminatedWatchDialog() {
        TerminatedWatchDialog dialog = TerminatedWatchDialog.i();
        dialog.show(fragmentManager, "TerminatedWatchDialog");
    }

    /**
     * Returns the shown instance so the caller can keep working with it.
     */
    @NonNull
    public WatchAdDialog showWatchAdDialog() {
        WatchAdDialog dialog = WatchAdDialog.h();
        dialog.show(fragmentManager, "WatchAdDialog");
        return dialog;
    }

    public void showGameErrorDialog() {
        GameErrorDialog gameErrorDialog = GameErrorDialog.i();
        gameErrorDialog.show(fragmentManager, "GameErrorDialog");
    }

    public void showMinPayoutDialog() {
        MinPayoutDialog minPayoutDialog = MinPayoutDialog.h();
        minPayoutDialog.show(fragmentManager, "MinPayoutDialog");
    }

    public ExtraLifeBoughtDialog showExtraLifeBoughtDialog() {
        ExtraLifeBoughtDialog extraLifeSpentDialog = ExtraLifeBoughtDialog.h();
        extraLifeSpentDialog.show(fragmentManager, "ExtraLifeBoughtDialog");
        return extraLifeSpentDialog;
    }

    public void showSpectatorWatchDialog() {
        SpectatorWatchDialog spectatorWatchDialog = SpectatorWatchDialog.i();
        spectatorWatchDialog.show(fragmentManager, "SpectatorWatchDialog");
    }

    public void showTerminatedShareDialog(@NonNull Uri gameUri, String winnerId) {
        TerminatedShareDialog terminatedShareDialog = TerminatedShareDialog.a(gameUri, winnerId);
        terminatedShareDialog.show(fragmentManager, "TerminatedShareDialog");
    }

    public DeleteProfileDialog showDeleteProfileDialog(@NonNull Uri profileUri) {
        DeleteProfileDialog profileDeleteDialog = DeleteProfileDialog.a(profileUri);
        profileDeleteDialog.show(fragmentManager, "DeleteProfileDialog");
        return profileDeleteDialog;
    }

    /**
     * Pending transactions run first, then the replacement is staged, the completion is attached
     * only when non-null, and the commit comes last. Only the final call is inside the try;
     * exceptions from the earlier steps still propagate to the caller.
     */
    public void replaceFragment(
            @IdRes int containerId,
            @Nullable Runnable completion,
            c_2 newFragment,
            @Nullable String tag
    ) {
        executePendingTransactions();
        k_2 transaction = fragmentManager.a();
        transaction.b(containerId, newFragment, tag);
        transaction.d();

        if (completion != null) {
            transaction.a(completion);
        }

        try {
            transaction.c();
        } catch (Exception e) {
            w.a.a.a(e);
        }
    }

    /**
     * Gives null for an empty container, which both remove methods accept.
     */
    @Nullable
    public c_2 findFragment(@IdRes int containerId) {
        return fragmentManager.a(containerId);
    }

    /**
     * Same as removeFragmentAnimated but without animation. Null is ignored.
     */
    public void removeFragment(@Nullable c_2 fragment) {
        if (fragment == null) {
            return;
        }

        executePendingTransactions();

        try {
            k_2 transaction = fragmentManager.a();
            transaction.c(fragment);
            transaction.c();
        } catch (Exception e) {
            w.a.a.a(e);
        }
    }

    public void showSpectatorInviteDialog(String gameId) {
        SpectatorInviteDialog spectatorInviteDialog = SpectatorInviteDialog.c(gameId);
        spectatorInviteDialog.show(fragmentManager, "SpectatorInviteDialog");
    }

    public void showTerminatedOnErrorDialog(@NonNull Uri gameUri, String winnerId) {
        TerminatedOnErrorDialog dialog = TerminatedOnErrorDialog.a(gameUri, winnerId);
        dialog.show(fragmentManager, "TerminatedOnError");
    }

    public void showStreakDialog(int streak) {
        StreakDialog dialog = StreakDialog.e(streak);
        dialog.show(fragmentManager, "StreakDialog");
    }

    public void showStarExchangeDialog() {
        StarExchangeDialog dialog = StarExchangeDialog.k();
        dialog.show(fragmentManager, "StarExchangeDialog");
    }

    /**
     * Runs pending fragment transactions right away; failures are only logged.
     */
    public final void executePendingTransactions() {
        // Caught here so a failed flush does not stop the change that called it.
        try {
            fragmentManager.b();
        } catch (Exception e) {
            w.a.a.a(e);
        }
    }

    public void showBannedDialogProfile(@NonNull Uri profileUri) {
        BannedDialogProfile bannedDialogProfile = BannedDialogProfile.a(profileUri);
        bannedDialogProfile.show(fragmentManager, "BannedDialogProfile");
    }

    public BoxWatchAdDialog showBoxWatchAdDialog(BillingService billingService) {
        BoxWatchAdDialog boxWatchAdDialog = BoxWatchAdDialog.b(billingService);
        boxWatchAdDialog.show(fragmentManager, "BoxWatchAdDialog");
        return boxWatchAdDialog;
    }

    public BuyDialog showBuyDialog(String sku, BillingService billingService) {
        BuyDialog buyDialog = BuyDialog.a(sku, billingService);
        buyDialog.show(fragmentManager, "BuyDialog");
        return buyDialog;
    }

    public void showTerminatedBuyDialog(@NonNull Uri gameUri, String winnerId, BillingService billingService) {
        TerminatedBuyDialog buyDialog = TerminatedBuyDialog.a(gameUri, winnerId, billingService);
        buyDialog.show(fragmentManager, "TerminatedBuyDialog");
    }

    /**
     * Only builds the dialog. Unlike the show methods, nothing is shown here, so the caller must
     * show it.
     */
    public TerminatedExtraLifeDialog createTerminatedExtraLifeDialog
            (String url, @NonNull Uri gameUri, int index, @NonNull AppEngineAPI api, long gameStartTime, long gameEndTime) {
        TerminatedExtraLifeDialog boxWatchAdDialog = TerminatedExtraLifeDialog.a(url, gameUri, index, api, gameStartTime, gameEndTime);
        return boxWatchAdDialog;
    }

    public SpecialOfferBuyDialog showSpecialOfferBuyDialog(BillingService billingService, int position, String sku, String type) {
        SpecialOfferBuyDialog specialOfferBuyDialog = SpecialOfferBuyDialog.a(billingService, position, sku, type);
        specialOfferBuyDialog.show(fragmentManager, "SpecialOfferBuyDialog");
        return specialOfferBuyDialog;
    }

    public void showBuySubDialog(String productId) {
        BuySubDialog dialog = BuySubDialog.c(productId);
        dialog.show(fragmentManager, "BuySubDialog");
    }

    /**
     * With main true the dialog always shows. Otherwise it shows only when AppSettings.J0() is
     * true.
     */
    public void showRatingDialog(boolean main) {
        if (!main && !AppSettings.J0()) {
            return;
        }
        RatingDialog ratingDialog = RatingDialog.h();
        ratingDialog.show(fragmentManager, "RatingDialog");
    }

    public void showBannedDialog(@NonNull Uri userId) {
        BannedDialog dialog = BannedDialog.a(userId);
        dialog.show(fragmentManager, "BannedDialog");
    }

    public void showInviteDialog(@NonNull Uri gameUri, String gameType) {
        InviteDialog dialog = InviteDialog.a(gameUri, gameType);
        dialog.show(fragmentManager, "InviteDialog");
    }
}
