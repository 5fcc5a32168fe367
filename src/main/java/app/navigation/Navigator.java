/*
 * Wraps one FragmentManager for an activity and offers two kinds of helpers that subclasses build
 * on. The fragment swaps (replaceFragment, removeFragment, removeFragmentAnimated) first flush
 * pending transactions through executePendingTransactions, so each one applies after those queued
 * before it. They log commit failures with Timber instead of throwing. Each dialog helper builds a
 * dialog with its newInstance factory and shows it under a fixed string tag on the same manager;
 * several return the dialog so the caller keeps a handle on it. Subclasses supply the container
 * ids.
 */
package app.navigation;

import android.net.Uri;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import timber.log.Timber;

public class Navigator {

    /**
     * Shared by every helper here; subclasses pass in their activity's support FragmentManager.
     */
    @NonNull public final FragmentManager fragmentManager;

    public Navigator(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Untagged form; it behaves the same as the four-argument version with tag null.
     */
    public void replaceFragment(
            @IdRes int containerId,
            @Nullable Runnable completion,
            Fragment newFragment
    ) {
        replaceFragment(containerId, completion, newFragment, null);
    }

    /**
     * Null is a no-op, so the result of findFragment can be passed straight in when the container
     * may be empty. Uses the platform fade animations. An exception here is caught and handed to
     * Timber.e instead of propagating.
     */
    public void removeFragmentAnimated(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }

        // Applies any queued transactions first, so this removal runs after them and commits keep
        // the order they were requested in.
        executePendingTransactions();

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.remove(fragment);
            // commit is asynchronous: the removal takes effect on a later main-thread pass or at
            // the next executePendingTransactions call.
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Shorthand for the two-argument form with ad set to false.
     */
    public void showExtraLifeReceivedDialog(@NonNull Uri avatarUri) {
        showExtraLifeReceivedDialog(avatarUri, false);
    }

    public void showExtraLifeReceivedDialog(@NonNull Uri avatarUri, boolean ad) {
        ExtraLifeReceivedDialog extraLifeReceivedDialog = ExtraLifeReceivedDialog.newInstance(avatarUri, ad);
        extraLifeReceivedDialog.show(fragmentManager, "ExtraLifeReceivedDialog");
    }

    /**
     * Returns null and shows nothing unless AppSettings.isMoneyExchangeDialogEnabled() is true, so callers must check the
     * result. The listener is set before the dialog is shown.
     */
    @Nullable
    public MoneyExchangeDialog showMoneyExchangeDialog(float coinBalance, int starBalance, MoneyExchangeDialog.ExchangeListener listener) {
        MoneyExchangeDialog moneyExchangeDialog = null;
        if (AppSettings.isMoneyExchangeDialogEnabled()) {
            moneyExchangeDialog = MoneyExchangeDialog.newInstance(coinBalance, starBalance);
            moneyExchangeDialog.setExchangeListener(listener);
            moneyExchangeDialog.show(fragmentManager, "TerminatedBuyDialog");
        }

        return moneyExchangeDialog;
    }

    public void showWinnerDialog(@NonNull Uri avatarUri, String priceText) {
        WinnerDialog winnerDialog = WinnerDialog.newInstance(avatarUri, priceText);
        winnerDialog.show(fragmentManager, "WinnerDialog");
    }

    public void showTerminatedWatchDialog() {
        TerminatedWatchDialog dialog = TerminatedWatchDialog.newInstance();
        dialog.show(fragmentManager, "TerminatedWatchDialog");
    }

    /**
     * Unlike most show helpers, it returns the dialog, so the caller can keep a reference to it
     * after it is shown.
     */
    @NonNull
    public WatchAdDialog showWatchAdDialog() {
        WatchAdDialog dialog = WatchAdDialog.newInstance();
        dialog.show(fragmentManager, "WatchAdDialog");
        return dialog;
    }

    public void showGameErrorDialog() {
        GameErrorDialog gameErrorDialog = GameErrorDialog.newInstance();
        gameErrorDialog.show(fragmentManager, "GameErrorDialog");
    }

    public void showMinPayoutDialog() {
        MinPayoutDialog minPayoutDialog = MinPayoutDialog.newInstance();
        minPayoutDialog.show(fragmentManager, "MinPayoutDialog");
    }

    /**
     * Returns the shown dialog to the caller, as showDeleteProfileDialog and the buy dialog
     * helpers also do.
     */
    public ExtraLifeBoughtDialog showExtraLifeBoughtDialog() {
        ExtraLifeBoughtDialog extraLifeSpentDialog = ExtraLifeBoughtDialog.newInstance();
        extraLifeSpentDialog.show(fragmentManager, "ExtraLifeBoughtDialog");
        return extraLifeSpentDialog;
    }

    public void showSpectatorWatchDialog() {
        SpectatorWatchDialog spectatorWatchDialog = SpectatorWatchDialog.newInstance();
        spectatorWatchDialog.show(fragmentManager, "SpectatorWatchDialog");
    }

    public void showTerminatedShareDialog(@NonNull Uri avatarUri, String playerName) {
        TerminatedShareDialog terminatedShareDialog = TerminatedShareDialog.newInstance(avatarUri, playerName);
        terminatedShareDialog.show(fragmentManager, "TerminatedShareDialog");
    }

    public DeleteProfileDialog showDeleteProfileDialog(@NonNull Uri profileUri) {
        DeleteProfileDialog profileDeleteDialog = DeleteProfileDialog.newInstance(profileUri);
        profileDeleteDialog.show(fragmentManager, "DeleteProfileDialog");
        return profileDeleteDialog;
    }

    /**
     * Puts newFragment into containerId and removes whatever fragments had been added to that
     * container. Example: GameNavigator.navigateTopTo(r, f) arrives here with containerTop, f and
     * a null tag; once the transaction executes, r runs.
     */
    public void replaceFragment(
            @IdRes int containerId,
            @Nullable Runnable completion,
            Fragment newFragment,
            @Nullable String tag
    ) {
        // Runs queued commits first, so a removal committed just before, as in navigateTopWithTag,
        // is applied before this replace begins.
        executePendingTransactions();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, newFragment, tag);
        // Keeps back navigation from undoing the swap. runOnCommit below is only allowed on
        // transactions that are not added to the back stack.
        transaction.disallowAddToBackStack();

        if (completion != null) {
            // completion runs after the transaction has been executed, not at the moment commit()
            // is called.
            transaction.runOnCommit(completion);
        }

        // commit throws IllegalStateException once the activity state has been saved. The
        // exception is logged and swallowed, so the fragment is not shown and completion never
        // runs.
        try {
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the fragment the manager finds for that container id, or null when the container is
     * empty. Callers often pass the result straight to the remove methods, which accept null.
     */
    @Nullable
    public Fragment findFragment(@IdRes int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }

    /**
     * Same steps as removeFragmentAnimated without the fade: null does nothing, queued
     * transactions run first, and commit errors are logged.
     */
    public void removeFragment(@Nullable Fragment fragment) {
        if (fragment == null) {
            return;
        }

        executePendingTransactions();

        try {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showSpectatorInviteDialog(String userName) {
        SpectatorInviteDialog spectatorInviteDialog = SpectatorInviteDialog.newInstance(userName);
        spectatorInviteDialog.show(fragmentManager, "SpectatorInviteDialog");
    }

    public void showTerminatedOnErrorDialog(@NonNull Uri avatarUri, String errorText) {
        TerminatedOnErrorDialog dialog = TerminatedOnErrorDialog.newInstance(avatarUri, errorText);
        dialog.show(fragmentManager, "TerminatedOnError");
    }

    public void showStreakDialog(int streak) {
        StreakDialog dialog = StreakDialog.newInstance(streak);
        dialog.show(fragmentManager, "StreakDialog");
    }

    public void showStarExchangeDialog() {
        StarExchangeDialog dialog = StarExchangeDialog.newInstance();
        dialog.show(fragmentManager, "StarExchangeDialog");
    }

    /**
     * Runs pending fragment transactions right away; failures are only logged.
     */
    public final void executePendingTransactions() {
        try {
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void showBannedDialogProfile(@NonNull Uri profileUri) {
        BannedDialogProfile bannedDialogProfile = BannedDialogProfile.newInstance(profileUri);
        bannedDialogProfile.show(fragmentManager, "BannedDialogProfile");
    }

    /**
     * The BillingService is handed to the dialog's factory, and the shown dialog is returned.
     */
    public BoxWatchAdDialog showBoxWatchAdDialog(BillingService billingService) {
        BoxWatchAdDialog boxWatchAdDialog = BoxWatchAdDialog.newInstance(billingService);
        boxWatchAdDialog.show(fragmentManager, "BoxWatchAdDialog");
        return boxWatchAdDialog;
    }

    public BuyDialog showBuyDialog(String userName, BillingService billingService) {
        BuyDialog buyDialog = BuyDialog.newInstance(userName, billingService);
        buyDialog.show(fragmentManager, "BuyDialog");
        return buyDialog;
    }

    /**
     * Closes the dialog opened by showBuyDialog, if it is still shown.
     */
    public void dismissBuyDialog() {
        Fragment dialog = fragmentManager.findFragmentByTag("BuyDialog");
        // The instanceof check is also false when nothing is shown under that tag.
        // dismissAllowingStateLoss does not throw when the activity state has already been saved.
        if (dialog instanceof BuyDialog) {
            ((BuyDialog) dialog).dismissAllowingStateLoss();
        }
    }

    public void showTerminatedBuyDialog(@NonNull Uri avatarUri, String playerName, BillingService billingService) {
        TerminatedBuyDialog buyDialog = TerminatedBuyDialog.newInstance(avatarUri, playerName, billingService);
        buyDialog.show(fragmentManager, "TerminatedBuyDialog");
    }

    /**
     * Only builds and returns the dialog; unlike the show helpers, it does not show it, so the
     * caller must.
     */
    public TerminatedExtraLifeDialog createTerminatedExtraLifeDialog
            (String title, @NonNull Uri avatarUri, int index, @NonNull AppEngineAPI api, long gameStartTime, long gameEndTime) {
        return TerminatedExtraLifeDialog.newInstance(title, avatarUri, index, api, gameStartTime, gameEndTime);
    }

    public SpecialOfferBuyDialog showSpecialOfferBuyDialog(BillingService billingService, int amount, String sku, String userName) {
        SpecialOfferBuyDialog specialOfferBuyDialog = SpecialOfferBuyDialog.newInstance(billingService, amount, sku, userName);
        specialOfferBuyDialog.show(fragmentManager, "SpecialOfferBuyDialog");
        return specialOfferBuyDialog;
    }

    public void showBuySubDialog(String userName) {
        BuySubDialog dialog = BuySubDialog.newInstance(userName);
        dialog.show(fragmentManager, "BuySubDialog");
    }

    /**
     * With main true the dialog always shows. Otherwise it shows only when AppSettings.shouldShowRating() is
     * true.
     */
    public void showRatingDialog(boolean main) {
        if (!main && !AppSettings.shouldShowRating()) {
            return;
        }
        RatingDialog ratingDialog = RatingDialog.newInstance();
        ratingDialog.show(fragmentManager, "RatingDialog");
    }

    public void showBannedDialog(@NonNull Uri avatarUri) {
        BannedDialog dialog = BannedDialog.newInstance(avatarUri);
        dialog.show(fragmentManager, "BannedDialog");
    }

    public void showInviteDialog(@NonNull Uri avatarUri, String userName) {
        InviteDialog dialog = InviteDialog.newInstance(avatarUri, userName);
        dialog.show(fragmentManager, "InviteDialog");
    }
}
