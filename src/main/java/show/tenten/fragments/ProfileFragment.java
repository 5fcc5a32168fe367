/*
 * Runs the profile screen: it shows the user's name, balance, extra lives and avatar, and reacts
 * to every user update from an activity-scoped ProfileViewModel. onCreateView drops the delete
 * option when deletion is disabled. onViewCreated then gets the view model, shows the loading
 * views and calls subscribeToEvents. Each successful user emission fills the views, starts a glow
 * animation or a subscription check, switches to the loaded state and may open the special offer
 * or money exchange dialog. The fields user, pendingExtraLives and hasPendingLives are written by
 * observers and read by click handlers and canOpenBox. The shown/once flags keep dialogs and the
 * box glow to one run per fragment instance.
 */
package show.tenten.fragments;


import com.crashlytics.android.answers.Answers;

import timber.log.Timber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.firebase.Timestamp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProviders;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.transition.ArcMotion;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.crashlytics.android.answers.CustomEvent;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.BaseActivity;
import show.tenten.activities.BoxActivity;
import show.tenten.activities.PayActivity;
import show.tenten.activities.ProfileActivity;
import com.android.billingclient.api.Purchase;

import show.tenten.api.BillingService;
import show.tenten.dialogs.BuyDialog;
import show.tenten.dialogs.ExtraLifeBoughtDialog;
import show.tenten.dialogs.SpecialOfferBuyDialog;
import show.tenten.pojo.Box;
import show.tenten.pojo.DeleteUserRequest;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.SpecialBox;
import show.tenten.pojo.User;
import show.tenten.ui.widget.FrescoImageView;
import show.tenten.ui.widget.ImageButton;
import show.tenten.ui.widget.ImageView;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.firestore.live.result.Result;
import app.ui.fragments.BaseFragment;
import app.helpers.AnalyticsTracker;
import app.helpers.AnimationHelper;
import app.helpers.ChatStyles;
import app.core.helpers.DisplayUtils;
import app.helpers.ImageLoader;
import app.helpers.NumberFormatter;
import app.anim.impulse.CircularImpulse;
import app.anim.impulse.CircularImpulseConfig;
import app.sound.SoundManager;
import app.navigation.Navigator;
import app.navigation.ProfileNavigator;
import app.repository.StreakRepository;
import app.storage.dao.BoxDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StreakDao;
import app.ui.transitions.ScaleTransition;
import app.game.ProfileViewModel;

public class ProfileFragment extends BaseFragment {

    /**
     * Gives the anonymous purchase listener in showSpecialOffer access to the view model; it
     * returns null until onViewCreated has assigned it.
     */
    public static ProfileViewModel getViewModel(ProfileFragment fragment) {
        return fragment.viewModel;
    }

    @Inject
    public AppExecutors executors;

    @Inject
    public FirestoreRepository repository;

    @Inject
    public StreakRepository streakRepository;

    @Inject
    public SpecialBoxDao specialBoxDao;

    @Inject
    public StreakDao streakDao;

    @Inject
    public BoxDao boxDao;

    @Inject
    public SoundManager soundManager;

    @Inject
    public BillingService billingService;

    /**
     * Set by showDeleteProgress and reset to null by dismissProgressDialog, so null means no
     * delete progress is showing.
     */
    public ProgressDialog progressDialog;

    public ImageView imgLoading, imgAvatarBackground, imgAvatarBackground2;

    public FrescoImageView avatar;

    public TextView txtUsername, txtBalance, txtExtraLives;

    public ConstraintLayout profileLayout;

    /**
     * Obtained with the host activity as scope, so other users of the same factory and activity
     * share this instance and its LiveData.
     */
    public ProfileViewModel viewModel;

    /**
     * The option buttons placed in a ring around the avatar; the visibility of the first entry
     * decides whether onAvatarImgClick opens or closes the ring, and setOptionsEnabled casts each
     * entry to android.widget.ImageButton.
     */
    public List<View> viewStateProfileOptions;

    public ImageButton profile_btn_buy_circle_inner;

    public ImageView profile_btn_box_circle_inner_anim, profile_btn_buy_circle_inner_anim;

    public ObjectAnimator animator;

    /**
     * One-shot guards: each is set the first time its animation or dialog starts and is never
     * cleared, so a fragment instance runs each at most once.
     */
    public boolean boxAnimationShown, specialOfferShown, moneyExchangeShown;

    /**
     * Two groups of views swapped by showLoadingState and showLoadedState; only one group is meant
     * to be visible at a time.
     */
    public List<View> stateLoaded, stateLoading;

    public List<View> viewStateProgressBarAvatar;

    /**
     * Set in removeDeleteButtonIfNeeded; setOptionsEnabled skips the delete button when this is
     * false, because the button stays in viewStateProfileOptions after it is detached.
     */
    public boolean deleteAllowed;

    /**
     * Latest count from streakRepository.observeCount; canOpenBox treats any positive value as a
     * reason to offer the box.
     */
    public int pendingExtraLives;

    /**
     * True while specialBoxDao reports at least one unused special box.
     */
    public boolean hasPendingLives;

    /**
     * Latest successfully loaded user; null until the first successful user result, and replaced
     * on every later one.
     */
    public User user;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    /**
     * Asks for confirmation first, then shows a progress dialog and observes the delete request. A
     * success whose processed field is still null keeps observing with the dialog open, waiting
     * for a later emission. Only a processed success ends the session through requestDelete. A
     * failure or null result shows an error and stops observing.
     */
    public void deleteProfile() {
        ProfileActivity activity = (ProfileActivity) getActivity();
        if (activity == null) {
            return;
        }

        ProfileNavigator navigator = new ProfileNavigator(activity);

        navigator.showDeleteProfileDialog(user.getAvatarUri()).setListener(() -> {
            showDeleteProgress();
            final LiveData<Result<DeleteUserRequest>> deleteRequest = viewModel.deleteProfile(user);
            deleteRequest.observe(ProfileFragment.this, result -> {
                if (result != null && result.isSuccessful()) {
                    if (result.getValue().getProcessed() != null) {
                        Toast.makeText(getContext(), R.string.delete_profile_success, Toast.LENGTH_LONG).show();
                        // Observers are removed before anything else follows, so a later emission
                        // of the same request cannot show the toast or call requestDelete a second
                        // time.
                        deleteRequest.removeObservers(ProfileFragment.this);
                        dismissProgressDialog();
                        viewModel.requestDelete();
                    }

                } else {
                    if (result != null) {
                        Timber.e(result.getError(), "deleteProfile");
                    }
                    Toast.makeText(getContext(), R.string.error_delete_profile, Toast.LENGTH_LONG).show();
                    deleteRequest.removeObservers(ProfileFragment.this);
                    dismissProgressDialog();
                }

            });
        });
    }

    /**
     * Makes an empty JPEG file in the cache directory, named from the user id, as the crop output,
     * then launches the cropper. The cropper forces a square crop of at least 128x128, requests
     * the configured avatar size and writes JPEG at quality 100. Any failure, including one from
     * creating the temp file, is only logged and nothing opens.
     */
    public void editProfilePicture() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        try {
            Uri uri = Uri.fromFile(File.createTempFile(AnalyticsTracker.getUserId(), ".jpg", activity.getCacheDir()));

            int height = AppSettings.getAvatarImgHeight();
            int width = AppSettings.getAvatarImgWidth();

            CropImage.ActivityBuilder cropper = CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressQuality(100)
                    .setOutputCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setMinCropResultSize(128, 128)
                    .setAspectRatio(1, 1)
                    .setRequestedSize(width, height, CropImageView.RequestSizeOptions.NONE)
                    .setOutputUri(uri);

            // Starting with this fragment as the target sends the crop result to this fragment's
            // onActivityResult rather than only to the activity.
            cropper.start(activity, this);

        } catch (Exception e) {
            Timber.e("%s %s", getString(R.string.error_edit_avatar), e.toString());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an activity or factory the view model stays null and nothing is subscribed, so
        // the screen stays without data.
        if (getActivity() == null || viewModelFactory == null) {
            return;
        }

        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ProfileViewModel.class);

        // The loading state is shown before subscribing, because a user value that is already
        // cached may be delivered at once and switch to the loaded state.
        showLoadingState();
        subscribeToEvents();
    }

    public final void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Swaps the loading views for the loaded views with an animated reveal and fades the activity
     * background in.
     */
    public final void showLoadedState() {
        final View view = getView();

        if (view == null || getActivity() == null) {
            return;
        }

        // The loading views are hidden before beginDelayedTransition, so they vanish at once; only
        // changes made after that call, here the loaded views becoming visible, are animated.
        setViewsVisible(stateLoading, false);
        ((BaseActivity) getActivity()).animateBackgroundAlpha(true);

        TransitionSet transitionSet = new TransitionSet();

        Transition fadeOut = new Fade();
        fadeOut.setStartDelay(300);
        fadeOut.setDuration(300);

        transitionSet.addTransition(fadeOut);

        Transition changeAlphas = new Slide();
        changeAlphas.setDuration(600);

        transitionSet.addTransition(changeAlphas);

        transitionSet.setInterpolator(new LinearOutSlowInInterpolator());

        // setDuration on the set applies 600 ms to every child transition, so the fade runs 600 ms
        // after its own 300 ms start delay.
        transitionSet.setDuration(600);

        TransitionManager.beginDelayedTransition((ViewGroup) view, transitionSet);

        setViewsVisible(stateLoaded, true);
    }

    /**
     * Builds the transition used when the option ring opens or closes: bounds changes move along
     * an arc with fast-out-slow-in easing, and the scale change overshoots. This matches
     * setOptionsEnabled, which moves the buttons on a circle and scales them between 0 and 1.
     */
    public final TransitionSet createTransition() {
        TransitionSet transitionSet = new TransitionSet();

        Transition changeBounds = new ChangeBounds();
        changeBounds.setPathMotion(new ArcMotion());
        changeBounds.setInterpolator(new FastOutSlowInInterpolator());
        transitionSet.addTransition(changeBounds);

        Transition changeTransform = new ScaleTransition();
        changeTransform.setInterpolator(new AnticipateOvershootInterpolator());
        transitionSet.addTransition(changeTransform);
        return transitionSet;
    }

    /**
     * Reconciles the stored subscription state with the billing purchase. For an auto-renewing
     * purchase it records how many billing periods have elapsed. For a purchase that has lapsed it
     * either stores a valid-until time at the end of the current period or, once that time has
     * passed, sends a removal. With no purchase at all it sends a removal unless a stored
     * valid-until time is still in the future.
     */
    public final void checkSubscription() {
        billingService.hasActiveSubscription(purchase -> {
            if (purchase != null) {
                Timber.i("SUB: user has sub purchases");
                if (purchase.isAutoRenewing()) {
                    Timber.i("SUB: user's subscription is still active");
                    // active subscription is in the list get period time from sku
                    long periodTimeFromSku = billingService.getPeriodTimeFromSku(purchase.getSku());
                    // Despite its name this holds the time elapsed since purchase; for a 30-day
                    // period and a purchase 65 days ago the division below records 2 renewals.
                    long remainingTimeMillis = System.currentTimeMillis() - purchase.getPurchaseTime();
                    // store how many periods have passed since the purchase
                    if (periodTimeFromSku > 0) {
                        AppSettings.trackSubscriptionRenewals(remainingTimeMillis / periodTimeFromSku);
                    }
                } else {
                    Timber.i("SUB: subscription is not active but still in list, ");
                    //sub is not active but still in list
                    // lets check if there is no valid until time
                    if (user.getSubValidUntil() == null) {
                        Timber.i("SUB: subscription is not active and there is no valid until time");
                        long periodTimeMillis = billingService.getPeriodTimeFromSku(purchase.getSku());
                        long purchaseTime = purchase.getPurchaseTime();

                        long remainingTimeMillis = System.currentTimeMillis() - purchaseTime;

                        // Elapsed time modulo the period is the time already used in the current
                        // period: with a 30-day period and 45 days elapsed that is 15 days, so 15
                        // days remain and validUntil is now plus 15 days.
                        long millisLeftAvailable = (remainingTimeMillis % periodTimeMillis);

                        long millisLeftUsable = periodTimeMillis - millisLeftAvailable;

                        final long validUntil = System.currentTimeMillis() + millisLeftUsable;

                        repository.updateSubValidUntil(new Timestamp(new Date(validUntil)));
                    } else {
                        // the valid until time has passed, we must remove the subscription status
                        long diff = System.currentTimeMillis() - user.getSubValidUntil().toDate().getTime();

                        if (diff > 0) {
                            // A removal carrying the purchase sku, token and time, so the request
                            // can be tied to the lapsed purchase.
                            final GainExtraLife extraLife = new GainExtraLife(-1, -1);
                            extraLife.setPurchaseSku(purchase.getSku());
                            extraLife.setPurchaseToken(purchase.getPurchaseToken());
                            extraLife.setPurchaseTime(new Date(purchase.getPurchaseTime()));
                            sendRemoveSubscription(extraLife);
                        }
                    }
                }
            } else {

                try {
                    // A null user, a missing valid-until time or an exception while reading it all
                    // fall through to the forced removal below.
                    if (user != null && user.getSubValidUntil() != null) {
                        long lastDiff = System.currentTimeMillis() - user.getSubValidUntil().toDate().getTime();

                        if (lastDiff < 0) { // valid until is set and it is in the future
                            return;
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                Timber.i("SUB: no sub purchases found from user (force remove subscription state)");
                final GainExtraLife extraLife = new GainExtraLife(-1, -1);
                sendRemoveSubscription(extraLife);
            }
        });
    }

    /**
     * Decides whether the box glow may start. Bought boxes, unused special boxes and pending extra
     * lives each allow it without a query. Otherwise the result depends on the latest stored box
     * being unopened.
     */
    public boolean canOpenBox() {
        int boughtBoxes = AppSettings.boughtBoxes.get();
        if (boughtBoxes > 0) {
            return true;
        }

        if (hasPendingLives) {
            return true;
        }

        if (pendingExtraLives > 0) {
            return true;
        }

        LiveData<Box> newestBoxQuery = boxDao.getLatestBox();

        if (newestBoxQuery == null) {
            return false;
        }

        // getValue returns only what the LiveData already holds and does not wait for the query,
        // so a box that has not loaded yet counts as no box.
        Box newestBox = newestBoxQuery.getValue();

        return newestBox != null && !newestBox.isOpened();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Reads the deletion setting into deleteAllowed and, when deletion is off, detaches the delete
     * button from its parent. It needs viewStateProfileOptions to be filled already, since it
     * iterates the list without a null check.
     */
    public final void removeDeleteButtonIfNeeded() {
        deleteAllowed = AppSettings.isProfileDeletionEnabled();
        if (!deleteAllowed) {
            View deleteBtnView = null;
            for (View b : viewStateProfileOptions) {
                if (b.getId() == R.id.btnDelete) {
                    deleteBtnView = b;
                    break;
                }
            }

            if (deleteBtnView != null) {
                ((ViewGroup) deleteBtnView.getParent()).removeView(deleteBtnView);
            }
        }
    }

    public final void showLoadingState() {
        setViewsVisible(stateLoaded, false);
        setViewsVisible(stateLoading, true);
        ((BaseActivity) getActivity()).animateBackgroundAlpha(false);

        // Starts the looping loading animation that onDestroy stops through stopLoop.
        AnimationHelper.startLoading(imgLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled. A successful crop is shown at once from the local file
        // while the view model uploads it. A crop error shows a toast and logs the error. Any
        // other result code, such as a cancel, is ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                avatar.setImageURI(resultUri);
                viewModel.uploadAvatar(resultUri);
                Toast.makeText(getContext(), R.string.processing_avatar_upload, Toast.LENGTH_LONG).show();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getContext(), R.string.error_edit_avatar, Toast.LENGTH_LONG).show();
                Exception error = result.getError();
                Timber.e(error, "Failed to crop image!");
            }
        }
    }

    public void onAvatarImgClick() {
        if (profileLayout == null) {
            return;
        }

        // This duration is shared by the bounds and scale transitions built in createTransition.
        int duration = 350;

        TransitionSet transitionSet = createTransition();
        transitionSet.setDuration(duration);

        // A visible first option means the ring is open, so this click closes it.
        final boolean animatingOut = viewStateProfileOptions.get(0).getVisibility() == View.VISIBLE;

        if (animatingOut) {
            // When closing, the buttons are hidden only after the transition ends; hiding them at
            // once would skip the shrink-back animation.
            transitionSet.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    super.onTransitionEnd(transition);

                    setViewsVisible(viewStateProfileOptions, false);
                }
            });
        } else {
            // When opening, the buttons are made visible first so the transition has views to
            // animate outward from the avatar centre.
            setViewsVisible(viewStateProfileOptions, true);
        }

        // The transition starts in a later main-thread message, after the visibility change above
        // has been applied. setOptionsEnabled then changes the layout parameters that the
        // transition animates.
        new Handler().post(() -> {
            TransitionManager.beginDelayedTransition(profileLayout, transitionSet);

            setOptionsEnabled(!animatingOut);
        });
    }

    /**
     * Does nothing while no user is loaded; users with the app-level ban get the banned dialog
     * instead of the payment screen.
     */
    public void onBalanceClick(View view) {
        if (user != null) {
            if (user.getBanned() == User.BAN_STATE_APP) {
                ProfileActivity activity = (ProfileActivity) getActivity();
                if (activity != null) {
                    ProfileNavigator navigator = new ProfileNavigator(activity);
                    navigator.showBannedDialog(user.getAvatarUri());
                }
            } else {
                PayActivity.start((BaseActivity) getActivity(), view);
            }
        }
    }

    public void onBoxClicked(View view) {
        if (getActivity() != null && getActivity() instanceof ProfileActivity) {
            // The interstitial starts loading before the box reveal opens, and only when the host
            // is a ProfileActivity.
            if (AppSettings.isAdsEnabledBoxInterstitial()) {
                ((ProfileActivity) getActivity()).loadInterstitialAd();
            }

            BoxActivity.startBoxReveal((BaseActivity) getActivity(), view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // Runs right after the base view is created, so the delete button is gone before the ring
        // is ever laid out.
        removeDeleteButtonIfNeeded(); // remove delete button if not allowed

        return v;
    }

    /**
     * Releases the animator and its listeners and stops the loading loop. It also drops the
     * billing service, which onExtraLivesClick and maybeShowSpecialOffer create again when they
     * find it null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }

        if (imgLoading != null) {
            imgLoading.stopLoop();
            imgLoading = null;
        }

        billingService = null;
    }

    /**
     * Picks one of three dialogs. With in-app purchases disabled it shows an information dialog. A
     * premium user, marked by -1 extra lives, gets the subscription dialog. Anyone else gets the
     * buy dialog, whose close and exchange actions go through the same navigator.
     */
    public void onExtraLivesClick() {
        if (!AppSettings.isInAppEnabled()) {
            ProfileActivity activity = (ProfileActivity) getActivity();
            if (activity == null) {
                return;
            }

            String userNameInternal = user.getCheckedNameInternal();
            Uri avatarUri = user.getAvatarUri();

            ProfileNavigator navigator = new ProfileNavigator(activity);
            navigator.showExtraLivesDialog(avatarUri, userNameInternal);
            return;
        }

        // user has an active subscription
        if (user != null && user.getExtraLives() == -1) {
            String userNameInternal = user.getCheckedNameInternal();
            final Navigator navigator = new Navigator(getFragmentManager());
            navigator.showBuySubDialog(userNameInternal);
            return;
        }

        // init billing service if not previously initiated
        if (billingService == null) {
            billingService = new BillingService(getContext(), repository);
        }

        String userNameInternal = user.getCheckedNameInternal();

        final Navigator navigator = new Navigator(getFragmentManager());
        final BuyDialog buyDialog = navigator.showBuyDialog(userNameInternal, billingService);
        buyDialog.setOnCloseListener(navigator::dismissBuyDialog);
        buyDialog.setExchangeListener(navigator::showStarExchangeDialog);
        // After a purchase the success dialog opens only if the fragment is still attached. Each
        // step sits in its own try block, so a failure showing the success dialog still lets the
        // buy dialog close.
        buyDialog.setBuyListener(new BillingService.OnBuyListener() {
            @Override
            public void onItemBought(int amount, @NonNull Purchase purchase) {
                try {
                    if (isAdded() && getContext() != null) {
                        navigator.showExtraLifeBoughtDialog();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                try {
                    if (buyDialog.isAdded())
                        buyDialog.dismiss();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onItemFailed(int responseCode) {
            }
        });
    }

    /**
     * Logging out makes the same view model call that ends a successful profile deletion.
     */
    public void onLogOutClick() {
        viewModel.requestDelete();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAnimator();
    }

    /**
     * Runs the box glow at most once per instance and only while resumed and not finishing. It
     * waits 2 s and then plays four 1800 ms pulses, with the box glow sound at the start of each
     * pulse.
     */
    public final void startBoxAnimation() {
        if (isResumed() && getActivity() != null && !getActivity().isFinishing() && !boxAnimationShown && canOpenBox()) {
            boxAnimationShown = true;
            final Handler handler = new Handler();
            handler.postDelayed(() -> animateView(profile_btn_box_circle_inner_anim, R.color.blue_box, 1800, 4, () -> soundManager.playBoxGlowSound()), 2000);
        }
    }

    /**
     * Likely buyers get a single 2800 ms purple pulse with a heartbeat sound after 1 s; everyone
     * else gets the box glow. This branch has no once-only flag, so each user emission with no
     * extra lives can schedule another pulse.
     */
    public final void startBuyAnimation() {
        if (AppSettings.isUserLikelyToBuy()) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> animateView(profile_btn_buy_circle_inner_anim, R.color.purple_buy, 2800, 1, () -> soundManager.playHeartbeatSound()), 1000);
        } else {
            startBoxAnimation();
        }
    }

    /**
     * Returns true only when it opens the special offer dialog; the user observer then skips the
     * money exchange dialog. It needs in-app purchases enabled, an offer step above 1 and a
     * non-premium user. specialOfferTime holds the end of the current offer window.
     */
    public final boolean maybeShowSpecialOffer() {
        if (!AppSettings.isInAppEnabled()) {
            return false;
        }

        final Long step = AppSettings.specialOfferStep.get();
        if (step <= 1) {
            return false;
        }

        if (user != null && user.getExtraLives() != -1) {
            if (billingService == null) {
                billingService = new BillingService(getContext(), repository);
            }

            long now = System.currentTimeMillis();

            if (AppSettings.getSpecialOfferAmount() > 0) {
                // When more than the timeout has passed since the stored end, a new window opens.
                // For example, with a 24 h timeout, a 1 h offer and a stored end 30 h ago, 30 h is
                // more than 24 h, so the new end becomes now plus 1 h.
                if (now - AppSettings.specialOfferTime.get() > AppSettings.getSpecialOfferTimeout()) {
                    AppSettings.specialOfferTime.set(now + AppSettings.getSpecialOfferTime());
                }
            }

            long timeDifference = now - AppSettings.specialOfferTime.get();
            // A negative difference means now is before the window's end, so the offer is still
            // running.
            if (timeDifference < 0) {
                // show time left for special offer
                viewModel.getSpecialOfferCountdown().postValue((int) (AppSettings.specialOfferTime.get() - now));

                if (!specialOfferShown) {
                    specialOfferShown = true;
                    viewModel.setDialogShowing(true);
                    showSpecialOffer();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The dialog stays on screen until dismissProgressDialog runs from the delete result handler.
     */
    public final void showDeleteProgress() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        progressDialog = ProgressDialog.show(context, getString(R.string.dialog_title_delete_profile), getString(R.string.dialog_message_delete_profile));
    }

    /**
     * Opens the special offer dialog for the configured sku, with the amount taken from that sku.
     * It uses billingService as it stands, which maybeShowSpecialOffer creates when it is null.
     */
    public final void showSpecialOffer() {
        final Navigator navigator = new Navigator(getFragmentManager());

        String sku = AppSettings.getSpecialOfferSku();

        final SpecialOfferBuyDialog buyDialog = navigator.showSpecialOfferBuyDialog(billingService, billingService.getAmountFromSku(sku), sku, user.getDisplayName());
        buyDialog.setBuyListener(new BillingService.OnBuyListener() {
            @Override
            public void onItemBought(int amount, @NonNull Purchase purchase) {
                // The purchase is granted locally as one unused special box with the configured
                // stars and no hearts; specialBoxDao's unused count then sets hasPendingLives.
                SpecialBox box = new SpecialBox();
                box.setStars(AppSettings.getSpecialOfferBoxStars());
                box.setHearts(0);
                box.setTimestamp(new Date());
                box.setUsed(false);

                // The insert runs on the disk executor so the database write stays off the main
                // thread.
                executors.diskIO().execute(() -> {
                    specialBoxDao.insert(box);
                });

                // Setting the stored end to now closes the offer window, because
                // maybeShowSpecialOffer only shows the offer while now is before that time.
                AppSettings.specialOfferTime.set(System.currentTimeMillis());

                ProfileFragment.getViewModel(ProfileFragment.this).getSpecialOfferCountdown().postValue(0);// reset countdown timer

                try {
                    if (isAdded() && getContext() != null) {
                        navigator.showExtraLifeBoughtDialog();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }

                try {
                    if (buyDialog.isAdded()) {
                        buyDialog.dismiss();
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onItemFailed(int responseCode) {
                // do nothing
            }
        });
    }

    /**
     * Registers every LiveData observer with this fragment as lifecycle owner. The user result
     * drives the whole screen, and the other observers handle avatar upload progress, pending
     * dialogs, special offer requests and the counters that canOpenBox reads.
     */
    public final void subscribeToEvents() {
        Timber.i("subscribeToEvents...");

        streakRepository.observeCount().observe(this, pendingExtraLife -> {
            if (pendingExtraLife != null) {
                pendingExtraLives = pendingExtraLife;
            }
        });

        viewModel.getUserResult().observe(this, user -> {
            // On failure the UI stays in the loading state and the previous user, if any, is kept.
            if (user == null || !user.isSuccessful() || getActivity() == null) {
                if (user != null) {
                    Timber.e(user.getError());
                }
                Timber.e("Userdata failed to load!!! %s", AnalyticsTracker.getUserId());
                return;
            }

            this.user = user.getValue();

            Timber.i("user: %s", this.user);

            updateUserProfileImage(this.user.getAvatarUri(), this.user.getDisplayName());

            txtUsername.setText(this.user.getCheckedNameInternal());
            txtBalance.setText(NumberFormatter.formatEuroSpacedDecimal(this.user.getBalance()));

            FirebaseAnalytics firebaseAnalytics = getAnalytics();
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserId(AnalyticsTracker.getUserId());
                firebaseAnalytics.setUserProperty("name", this.user.getDisplayName());
            }

            // Three display cases by extra lives: a positive count is shown and may start the box
            // glow, -1 gets the premium artwork, and zero or any other value gets the plus icon
            // and the buy animation.
            if (this.user.getExtraLives() > 0) {
                txtExtraLives.setText(String.valueOf(this.user.getExtraLives()));
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy);

                startBoxAnimation();
            } else if (this.user.getExtraLives() == -1) { // premium
                txtExtraLives.setText("");
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy_max);
                imgAvatarBackground2.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.circles_profile_background_premium));
                imgAvatarBackground.setImageDrawable(AppCompatResources.getDrawable(getActivity(), R.drawable.circles_profile_background_inner_premium));
            } else {
                txtExtraLives.setText("");
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy_plus);

                startBuyAnimation();
            }

            // check if we have a subscription
            if (this.user.getExtraLives() == -1) {
                Timber.i("SUB: user has unlimited extra lifes: %s", this.user.getExtraLives());

                executors.networkIO().execute(this::checkSubscription);
            }

            showLoadedState();

            if (!maybeShowSpecialOffer()) {
                showMoneyExchangeDialog(this.user.getBalance(), this.user.getExtraLives());
            }

            // Runs after the offer or exchange decision above, so those dialogs have already been
            // requested when showDialogs turns true.
            viewModel.getShowDialogs().postValue(true);// show dialogs
        });

        viewModel.getUploading().observe(this, b -> {
            if (b != null && b) {
                setViewsVisible(viewStateProgressBarAvatar, true);
            } else {
                setViewsVisible(viewStateProgressBarAvatar, false);
            }
        });

        viewModel.getAvatarUpdated().observe(this, b -> {
            if (b != null && b) {
                viewModel.handleAvatarUpdated();
            }
        });

        viewModel.getDialogId().observe(this, dialogId -> {
            if (dialogId == null || dialogId == 0 || getActivity() == null) {
                return;
            }

            // The id is reset to 0 before it is handled, and 0 is ignored above, so each id opens
            // the pending dialog once; negative ids are reset but show nothing.
            viewModel.getDialogId().setValue(0);

            if (dialogId > 0) {
                ProfileNavigator navigator = new ProfileNavigator((ProfileActivity) getActivity());
                navigator.showPendingDialog();
            }
        });

        viewModel.getShowSpecialOffer().observe(this, showDialog -> {
            if (showDialog != null && showDialog) {
                // The flag is cleared before the dialog opens, so the same true value is not acted
                // on twice.
                viewModel.getShowSpecialOffer().setValue(false); // reset flag
                showSpecialOffer();
            }
        });

        specialBoxDao.observeUnusedCount().observe(this, priority -> hasPendingLives = priority != null && priority > 0);
    }

    /**
     * Plays a circular pulse on view a given number of times, checking first that the fragment is
     * still resumed, since callers post this with a delay. The count lives in a one-element array
     * so the listener can decrement it. On each end the config is applied again and the same
     * listener attached, so onStart runs for every pulse. With repeat 4, the ends count down to 3,
     * 2 and 1, starting three more pulses, and the fourth end reaches 0 and stops.
     */
    public final void animateView(View view, int strokeColor, int duration, int repeat, final Runnable onStart) {
        if (!isResumed() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        final int[] repeatCount = {repeat};

        final CircularImpulse circularImpulse = CircularImpulse.create(view);

        // store config here for animator callback
        final CircularImpulseConfig config = new CircularImpulseConfig(strokeColor, duration,
                0.35f,
                0.8f,
                0.99f,
                0.8f,
                0.95f,
                0.15f);

        config.apply(circularImpulse, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (onStart != null) onStart.run();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                repeatCount[0]--;
                if (repeatCount[0] > 0) {
                    config.apply(circularImpulse).addListener(this);
                }
            }
        });
    }

    /**
     * The callback runs after the repository request completes. It logs the user's extra lives and
     * records an Answers event tagged as a subscription removal.
     */
    public final void sendRemoveSubscription(GainExtraLife extraLife) {
        repository.requestExtraLifeWithCallback(extraLife, () -> {
            Timber.i("Remove subscription sent to firestore: %s", user.getExtraLives());

            final Answers analytics = Answers.getInstance();
            final CustomEvent event = new CustomEvent("extra_life");
            event.putCustomAttribute("remove_subscription", "firestore");
            analytics.logCustom(event);
        });
    }

    public final void updateUserProfileImage(Uri photoUrl, String userName) {
        // The image loads only when the view model has no stored avatar or a different one, so
        // repeated user emissions with the same uri do not reload it.
        Uri previousPhotoUrl = viewModel.getAvatarUri();
        if (previousPhotoUrl == null || !previousPhotoUrl.equals(photoUrl)) {
            // update user avatar
            Timber.d("updateUserProfileImage: %s", photoUrl);

            // The placeholder chat head is chosen from the hash of the display name, with 0 when
            // there is no name, so a given name always gets the same placeholder.
            final int hashCode = userName != null ? userName.hashCode() : 0;
            final int placeHolderResId = ChatStyles.getChatHead(hashCode);
            ImageLoader.loadImage(avatar, photoUrl, placeHolderResId);

            viewModel.clearAvatar();
        }
    }

    /**
     * Positions the option buttons with ConstraintLayout circular constraints around the avatar.
     * Opening puts them on an arc; closing sets radius and angle to 0 and scale to 0, so they
     * collapse onto the avatar centre. It also enables or disables each button to match.
     */
    public final void setOptionsEnabled(boolean b) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        final int avatarWidth = this.avatar.getWidth();
        final int avatarRadius = avatarWidth / 2;

        int radius = b ? avatarRadius : 0;

        float startAngle = 20;
        final float separationSpace = DisplayUtils.dpToPx(context, 8);

        final float margin = DisplayUtils.dpToPx(context, 4);

        for (int i = 0; i < viewStateProfileOptions.size(); i++) {
            android.widget.ImageButton btn = (android.widget.ImageButton) viewStateProfileOptions.get(i);

            if (!deleteAllowed) {
                if (btn.getId() == R.id.btnDelete) {
                    // skip this option
                    continue;
                }
            }

            btn.setEnabled(b);

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) btn.getLayoutParams();

            float angle = 0;
            int buttonRadius = 0;

            if (radius > 0) {
                // Each button's centre sits past the avatar edge by the margin plus half its own
                // width; with a 200 px avatar, an 8 px margin and an 80 px button this gives 100 +
                // 8 + 40 = 148 px.
                buttonRadius = (int) (radius + margin) + lp.width / 2;

                //  increase angle to set the next button
                if (i > 0) {
                    // The arc taken by one button plus its gap, divided by the radius, gives the
                    // angle step in radians. For example, (16 + 80) / 148 is about 0.65 rad, or 37
                    // degrees, so the second button sits at about 57 degrees. A skipped delete
                    // button adds no step.
                    final float buttonSpace = separationSpace + lp.width;
                    float buttonAngleRadians = buttonSpace / buttonRadius;

                    // angle to degrees
                    final float buttonAngle = buttonAngleRadians * (180.0F / (float) Math.PI);
                    startAngle += buttonAngle;
                }

                angle = startAngle;

                btn.setScaleX(1);
                btn.setScaleY(1);

            } else {
                btn.setScaleX(0);
                btn.setScaleY(0);
            }

            lp.circleRadius = buttonRadius;
            lp.circleAngle = angle;
            btn.setLayoutParams(lp);

        }
    }

    /**
     * Offers to turn a positive balance into extra lives, only for non-premium users, once per
     * instance and only when the balance differs from the last one offered. The offered amount is
     * the balance divided by the exchange factor, rounded up; a balance of 2.5 with a factor of 1
     * gives 3.
     */
    public final void showMoneyExchangeDialog(final float balance, final int extraLives) {
        if (balance > 0 && extraLives != -1 && !moneyExchangeShown && AppSettings.exchangeBalance.get() != balance) {
            viewModel.setDialogShowing(true);
            this.moneyExchangeShown = true;
            AppSettings.exchangeBalance.set(balance); // only show once for current balance

            int amount = Math.abs((int) Math.ceil(balance / AppSettings.getMoneyExchangeFactor()));

            final Navigator navigator = new Navigator(getFragmentManager());
            navigator.showMoneyExchangeDialog(balance, amount, dialog -> {
                // Dismissal allows state loss so confirming cannot fail if the activity state was
                // already saved.
                dialog.dismissAllowingStateLoss();

                GainExtraLife exchangeRequest = new GainExtraLife();
                exchangeRequest.setuId(AnalyticsTracker.getUserId());
                exchangeRequest.setType(7); // money exchange
                exchangeRequest.setAmount(amount);
                exchangeRequest.setTimestamp(new Date());
                // The exchange request is type 7 and is sent without a completion callback, so the
                // success dialog below opens without waiting for the repository.
                repository.requestExtraLifeWithCallback(exchangeRequest, null);

                final ExtraLifeBoughtDialog successDialog = navigator.showExtraLifeBoughtDialog();
                // show() only schedules the dialog; run it now so its Dialog exists
                navigator.executePendingTransactions();
                // Closing the success dialog finishes the host activity.
                successDialog.getDialog().setOnDismissListener(d -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            });
        }
    }

}
