package show.tenten.fragments;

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

import d.n.a.a.c_2;
import d.p.x;
import d.y.p_2;
import d.y.r_2;
import d.y.t_2;

import h.e.a.c.m_2;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import show.tenten.R;
import show.tenten.activities.BaseActivity;
import show.tenten.activities.BoxActivity;
import show.tenten.activities.PayActivity;
import show.tenten.activities.ProfileActivity;
import show.tenten.api.BillingService;
import show.tenten.dialogs.BuyDialog;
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
import app.ui.fragments.BaseFragment2;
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

public class ProfileFragment extends BaseFragment2 {

    public static ProfileViewModel getViewModel(ProfileFragment fragment) {
        return fragment.viewModel;
    }

    @Inject
    public AppExecutors executors;

    @Inject
    public FirestoreRepository extraLifeRepository;

    @Inject
    public StreakRepository extraLivesRepository;

    @Inject
    public SpecialBoxDao specialBoxRepository;

    @Inject
    public StreakDao dataSource;

    @Inject
    public BoxDao boxRepository;

    @Inject
    public SoundManager eventHandler;

    @Inject
    public BillingService billingService;

    public ProgressDialog progressDialog;

    public ImageView imgLoading, imgAvatarBackground, imgAvatarBackground2;

    public FrescoImageView avatar;

    public TextView txtUsername, txtBalance, txtExtraLives;

    public ConstraintLayout profileLayout;

    public ProfileViewModel viewModel;

    public List<View> viewStateProfileOptions;

    public ImageButton profile_btn_buy_circle_inner;

    public ImageView profile_btn_box_circle_inner_anim, profile_btn_buy_circle_inner_anim;

    public ObjectAnimator animator;

    public boolean boxAnimationShown, specialOfferShown, moneyExchangeShown;

    public List<View> stateLoaded, stateLoading;

    public List<View> viewStateProgressBarAvatar;

    public boolean deleteAllowed;

    public int pendingExtraLives;

    public boolean hasPendingLives;

    public User user;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_profile;
    }

    public void deleteProfile() {
        ProfileActivity activity = (ProfileActivity) getActivity();
        if (activity == null) {
            return;
        }

        ProfileNavigator navigator = new ProfileNavigator(activity);

        // Removal of the observer happens inside the callback, so a later emission after the
        // outcome does not fire a second toast or delete request.
        navigator.confirmDeleteProfile(user.getAvatarUri()).onConfirm(() -> {
            showDeleteProgress();
            final LiveData<Result<DeleteUserRequest>> deleteRequest = viewModel.deleteProfile(user);
            deleteRequest.a(ProfileFragment.this, result -> {
                if (result != null && result.isSuccessful2()) {
                    // A successful result without a processed marker is still pending server work.
                    // The progress stays up and the observer stays attached for the next emission.
                    if (result.getValue().getProcessed() != null) {
                        Toast.makeText(getContext(), R.string.delete_profile_success, Toast.LENGTH_LONG).show();
                        deleteRequest.a(ProfileFragment.this);
                        dismissProgressDialog();
                        viewModel.requestDelete();
                    }

                } else {
                    if (result != null) {
                        w.a.a.a(result.getError(), "deleteProfile");
                    }
                    Toast.makeText(getContext(), R.string.error_delete_profile, Toast.LENGTH_LONG).show();
                    deleteRequest.a(ProfileFragment.this);
                    dismissProgressDialog();
                }

            });
        });
    }

    public void editProfilePicture() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        try {
            // The temporary file is named after the user id and placed in the cache directory,
            // where the cropped image is written.
            Uri uri = Uri.fromFile(File.createTempFile(AnalyticsTracker.getUserId(), ".jpg", activity.getCacheDir()));

            int height = AppSettings.getAvatarHeight();
            int width = AppSettings.getAvatarWidth();

            CropImage.b_2 cropper = CropImage.a()
                    .a(CropImageView.d_2.ON)
                    .a(100)
                    .a(Bitmap.CompressFormat.JPEG)
                    .b(128, 128)
                    .a(1, 1)
                    .a(width, height, CropImageView.j_2.NONE)
                    .a(uri);

            cropper.a(activity, this);

        } catch (Exception e) {
            w.a.a.b("%s %s", getString(R.string.error_edit_avatar), e.toString());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the activity or the factory, the view model stays null and no observers are
        // registered.
        if (getActivity() == null || viewModelFactory == null) {
            return;
        }

        viewModel = x.a(getActivity(), viewModelFactory).a(ProfileViewModel.class);

        showLoadingState();
        subscribeToEvents();
    }

    public final void cancelAnimator() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    public final void showLoadedState() {
        final View view = getView();

        if (view == null || getActivity() == null) {
            return;
        }

        setViewsVisible(stateLoading, false);
        ((BaseActivity) getActivity()).animateBackgroundAlpha(true);

        t_2 transitionSet = new t_2();

        p_2 fadeOut = new d.y.e_2();
        fadeOut.setStartDelay(300);
        fadeOut.setDuration(300);

        transitionSet.a(fadeOut);

        p_2 changeAlphas = new d.y.o_2();
        changeAlphas.setDuration(600);

        transitionSet.a(changeAlphas);

        transitionSet.setInterpolator(new c_2());

        transitionSet.setDuration_2(600);

        r_2.a((ViewGroup) view, transitionSet);

        setViewsVisible(stateLoaded, true);
    }

    public final t_2 createTransition() {
        t_2 transitionSet = new t_2();

        p_2 changeBounds = new d.y.d_2();
        changeBounds.setPathMotion(new d.y.b_2());
        changeBounds.setInterpolator(new d.n.a.a.b_2());
        transitionSet.a(changeBounds);

        p_2 changeTransform = new ScaleTransition();
        changeTransform.setInterpolator(new AnticipateOvershootInterpolator());
        transitionSet.a(changeTransform);
        return transitionSet;
    }

    /**
     * Runs on the network executor and is only started for users whose extra lives equal -1. It
     * reconciles the billing purchase state with the valid-until time stored on the user.
     */
    public final void checkSubscription() {
        billingService.hasActiveSubscription(purchase -> {
            if (purchase != null) {
                w.a.a.c("SUB: user has sub purchases");
                if (purchase.g()) {
                    w.a.a.c("SUB: user's subscription is still active");
                    // active subscription is in the list get period time from sku
                    long periodTimeFromSku = billingService.getPeriodTimeFromSku(purchase.f());
                    // Despite its name, this is time elapsed since the purchase, not time
                    // remaining.
                    long remainingTimeMillis = System.currentTimeMillis() - purchase.c();
                    // store how many periods have passed since the purchase
                    if (periodTimeFromSku > 0) {
                        // Integer division counts only whole periods. Example: a 30-day period and
                        // 65 days since purchase stores 2.
                        AppSettings.setSubscriptionPeriods(remainingTimeMillis / periodTimeFromSku);
                    }
                } else {
                    w.a.a.c("SUB: subscription is not active but still in list, ");
                    //sub is not active but still in list
                    // lets check if there is no valid until time
                    if (user.getSubValidUntil() == null) {
                        w.a.a.c("SUB: subscription is not active and there is no valid until time");
                        long periodTimeMillis = billingService.getPeriodTimeFromSku(purchase.f());
                        long purchaseTime = purchase.c();

                        long remainingTimeMillis = System.currentTimeMillis() - purchaseTime;

                        // Time since purchase modulo the period is the part of the current period
                        // already used, so this subtracts to get the time left in it. Example:
                        // period 30 days, bought 65 days ago gives 5 days used and 25 days left. A
                        // zero period throws ArithmeticException here, unlike the guarded division
                        // in the active branch.
                        long millisLeftAvailable = (remainingTimeMillis % periodTimeMillis);

                        long millisLeftUsable = periodTimeMillis - millisLeftAvailable;

                        // Stored as an absolute wall-clock instant so later calls can compare it
                        // against the current time directly.
                        final long validUntil = System.currentTimeMillis() + millisLeftUsable;

                        extraLifeRepository.updateSubValidUntil(new Timestamp(new Date(validUntil)));
                    } else {
                        // the valid until time has passed, we must remove the subscription status
                        long diff = System.currentTimeMillis() - user.getSubValidUntil().toDate().getTime();

                        // Removal happens only once the stored valid-until instant is strictly in
                        // the past. A future instant leaves the subscription state untouched.
                        if (diff > 0) {
                            final GainExtraLife extraLife = new GainExtraLife(-1, -1);
                            extraLife.setPurchaseSku(purchase.f());
                            extraLife.setPurchaseToken(purchase.d());
                            extraLife.setPurchaseTime(new Date(purchase.c()));
                            sendRemoveSubscription(extraLife);
                        }
                    }
                }
            } else {

                try {
                    // With no purchase found, a valid-until in the future still keeps premium. Any
                    // failure while reading it is logged and falls through to removal.
                    if (user != null && user.getSubValidUntil() != null) {
                        long lastDiff = System.currentTimeMillis() - user.getSubValidUntil().toDate().getTime();

                        if (lastDiff < 0) { // valid until is set and it is in the future
                            return;
                        }
                    }
                } catch (Exception e) {
                    w.a.a.a(e);
                }

                w.a.a.c("SUB: no sub purchases found from user (force remove subscription state)");
                // The -1 values match the -1 extra-lives marker used for premium in this class.
                // With no purchase, no sku, token or time can be attached.
                final GainExtraLife extraLife = new GainExtraLife(-1, -1);
                sendRemoveSubscription(extraLife);
            }
        });
    }

    /**
     * Any one of these makes the box openable: bought boxes, an unused special box, pending extra
     * lives, or an unopened newest box. The checks are ordered so the cached counters are read
     * before the box query.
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

        LiveData<Box> newestBoxQuery = boxRepository.getLatestBox();

        if (newestBoxQuery == null) {
            return false;
        }

        // Reads the LiveData's current value without observing it. Before the first emission this
        // is null, and the method returns false.
        Box newestBox = newestBoxQuery.a();

        return newestBox != null && !newestBox.isOpened();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The button is detached from its parent, but it stays in viewStateProfileOptions. That is why
     * setOptionsEnabled checks deleteAllowed again.
     */
    public final void removeDeleteButtonIfNeeded() {
        deleteAllowed = AppSettings.isDeleteProfileEnabled();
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

        AnimationHelper.startLoading(imgLoading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.b_2 result = CropImage.a(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.h();
                avatar.setImageURI(resultUri);
                viewModel.uploadAvatar(resultUri);
                Toast.makeText(getContext(), R.string.processing_avatar_upload, Toast.LENGTH_LONG).show();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(getContext(), R.string.error_edit_avatar, Toast.LENGTH_LONG).show();
                Exception error = result.d();
                w.a.a.a(error, "Failed to crop image!");
            }
        }
    }

    public void onAvatarImgClick() {
        if (profileLayout == null) {
            return;
        }

        int duration = 350;

        t_2 transitionSet = createTransition();
        transitionSet.setDuration_2(duration);

        // The visibility of the first option decides the direction of the transition, so all
        // options are expected to share one visibility state.
        final boolean animatingOut = viewStateProfileOptions.get(0).getVisibility() == View.VISIBLE;

        if (animatingOut) {
            transitionSet.addListener(new d.y.q_2() {
                // Hiding is delayed until the transition ends so the collapse animation stays
                // visible. Showing happens before the transition starts so the views can expand.
                @Override
                public void d(@NonNull p_2 transition) {
                    super.d(transition);

                    setViewsVisible(viewStateProfileOptions, false);
                }
            });
        } else {
            setViewsVisible(viewStateProfileOptions, true);
        }

        // Posting defers the transition and the layout change to the next frame, after the
        // visibility changes above have been applied.
        new Handler().post(() -> {
            r_2.a(profileLayout, transitionSet);

            setOptionsEnabled(!animatingOut);
        });
    }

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
            if (AppSettings.isInterstitialEnabled()) {
                ((ProfileActivity) getActivity()).loadInterstitialAd();
            }

            BoxActivity.startBoxReveal((BaseActivity) getActivity(), view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View v = super.onCreateView(inflater, container, savedInstanceState);

        removeDeleteButtonIfNeeded(); // remove delete button if not allowed

        return v;
    }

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

        // Nulling the service forces onExtraLivesClick and maybeShowSpecialOffer to create a fresh
        // instance if they run again.
        billingService = null;
    }

    public void onExtraLivesClick() {
        // When purchases are disabled, the info dialog is shown instead. This branch reads user
        // without a null check.
        if (!AppSettings.isPurchaseEnabled()) {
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
            navigator.showPremiumDialog(userNameInternal);
            return;
        }

        // init billing service if not previously initiated
        if (billingService == null) {
            billingService = new BillingService(getContext(), extraLifeRepository);
        }

        String userNameInternal = user.getCheckedNameInternal();

        final Navigator navigator = new Navigator(getFragmentManager());
        final BuyDialog buyDialog = navigator.showBuyDialog(userNameInternal, billingService);
        buyDialog.setOnCloseListener(navigator::dismissBuyDialog);
        buyDialog.setOnBuyListener(new BillingService.OnBuyListener() {
            @Override
            public void onItemBought(int amount, @NonNull h.c.a.a.h_2 purchase) {
                try {
                    // The purchase callback can arrive after the fragment has detached, so the UI
                    // calls are guarded and any exceptions are logged.
                    if (isAdded() && getContext() != null) {
                        navigator.showSuccessDialog();
                    }
                } catch (Exception e) {
                    w.a.a.a(e);
                }

                try {
                    if (buyDialog.isAdded())
                        buyDialog.dismiss();
                } catch (Exception e) {
                    w.a.a.a(e);
                }
            }

            @Override
            public void onItemFailed(int responseCode) {
            }
        });
    }

    public void onLogOutClick() {
        viewModel.requestDelete();
    }

    @Override
    public void onPause() {
        super.onPause();
        cancelAnimator();
    }

    public final void startBoxAnimation() {
        // The box glow plays at most once per fragment instance, and only when something can
        // actually be opened.
        if (isResumed() && getActivity() != null && !getActivity().isFinishing() && !boxAnimationShown && canOpenBox()) {
            boxAnimationShown = true;
            final Handler handler = new Handler();
            handler.postDelayed(() -> animateView(profile_btn_box_circle_inner_anim, R.color.blue_box, 1800, 4, () -> eventHandler.playBoxGlowSound()), 2000);
        }
    }

    /**
     * A buy-button pulse replaces the box animation. The box animation only runs here when the buy
     * pulse is disabled.
     */
    public final void startBuyAnimation() {
        if (AppSettings.shouldAnimateBuyButton()) {
            final Handler handler = new Handler();
            handler.postDelayed(() -> animateView(profile_btn_buy_circle_inner_anim, R.color.purple_buy, 2800, 1, () -> eventHandler.playHeartbeatSound()), 1000);
        } else {
            startBoxAnimation();
        }
    }

    public final boolean maybeShowSpecialOffer() {
        if (!AppSettings.isPurchaseEnabled()) {
            return false;
        }

        // Step values of 1 or lower disable the offer entirely.
        final Long step = AppSettings.specialOfferStep.get();
        if (step <= 1) {
            return false;
        }

        if (user != null && user.getExtraLives() != -1) {
            if (billingService == null) {
                billingService = new BillingService(getContext(), extraLifeRepository);
            }

            long now = System.currentTimeMillis();

            // While offers remain, a new window opens only after the cooldown has passed since the
            // stored time. The stored time is then moved to the end of the window, now plus the
            // duration, so it marks an end instant rather than a start.
            if (AppSettings.getSpecialOfferCount() > 0) {
                if (now - AppSettings.specialOfferTime.get() > AppSettings.getSpecialOfferCooldown()) {
                    AppSettings.specialOfferTime.set(now + AppSettings.getSpecialOfferDuration());
                }
            }

            // A negative difference means the window end is still ahead, so the offer is live.
            long timeDifference = now - AppSettings.specialOfferTime.get();
            if (timeDifference < 0) {
                // show time left for special offer
                viewModel.getSpecialOfferCountdown().a((int) (AppSettings.specialOfferTime.get() - now));

                // The flag limits the dialog to once per fragment instance, even though the
                // countdown keeps updating on each user emission.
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

    public final void showDeleteProgress() {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        progressDialog = ProgressDialog.show(context, getString(R.string.dialog_title_delete_profile), getString(R.string.dialog_message_delete_profile));
    }

    public final void showSpecialOffer() {
        final Navigator navigator = new Navigator(getFragmentManager());

        String sku = AppSettings.getSpecialOfferSku();

        final SpecialOfferBuyDialog buyDialog = navigator.showSpecialOfferDialog(billingService, billingService.getAmountFromSku(sku), sku, user.getDisplayName());
        buyDialog.setOnBuyListener(new BillingService.OnBuyListener() {
            @Override
            public void onItemBought(int amount, @NonNull h.c.a.a.h_2 purchase) {
                SpecialBox box = new SpecialBox();
                box.setStars(AppSettings.getSpecialOfferStars());
                box.setHearts(0);
                box.setTimestamp(new Date());
                box.setUsed(false);

                // The database insert must stay off the main thread, so it goes through the disk
                // executor.
                executors.diskIO().execute(() -> {
                    specialBoxRepository.insert(box);
                });

                // Setting the window end to now closes the live offer right after purchase, so the
                // next check sees a non-negative difference.
                AppSettings.specialOfferTime.set(System.currentTimeMillis());

                ProfileFragment.getViewModel(ProfileFragment.this).getSpecialOfferCountdown().a(0);// reset countdown timer

                try {
                    if (isAdded() && getContext() != null) {
                        navigator.showSuccessDialog();
                    }
                } catch (Exception e) {
                    w.a.a.a(e);
                }

                try {
                    if (buyDialog.isAdded()) {
                        buyDialog.dismiss();
                    }
                } catch (Exception e) {
                    w.a.a.a(e);
                }
            }

            @Override
            public void onItemFailed(int responseCode) {
                // do nothing
            }
        });
    }

    public final void subscribeToEvents() {
        w.a.a.c("subscribeToEvents...");

        extraLivesRepository.observeCount().a(this, pendingExtraLife -> {
            if (pendingExtraLife != null) {
                pendingExtraLives = pendingExtraLife;
            }
        });

        viewModel.getStars2().a(this, user -> {
            if (user == null || !user.isSuccessful2() || getActivity() == null) {
                if (user != null) {
                    w.a.a.a(user.getError());
                }
                w.a.a.b("Userdata failed to load!!! %s", AnalyticsTracker.getUserId());
                return;
            }

            // The user field is filled only on a successful load. Click handlers that dereference
            // it assume this has happened.
            this.user = user.getValue();

            w.a.a.c("user: %s", this.user);

            updateUserProfileImage(this.user.getAvatarUri(), this.user.getDisplayName());

            txtUsername.setText(this.user.getCheckedNameInternal());
            txtBalance.setText(NumberFormatter.formatEuroSpacedDecimal(this.user.getBalance()));

            FirebaseAnalytics firebaseAnalytics = getAnalytics();
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserId(AnalyticsTracker.getUserId());
                firebaseAnalytics.setUserProperty("name", this.user.getDisplayName());
            }

            if (this.user.getExtraLives() > 0) {
                txtExtraLives.setText(String.valueOf(this.user.getExtraLives()));
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy);

                startBoxAnimation();
            } else if (this.user.getExtraLives() == -1) { // premium
                txtExtraLives.setText("");
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy_max);
                imgAvatarBackground2.setImageDrawable(d.a.l.a.a.c(getActivity(), R.drawable.circles_profile_background_premium));
                imgAvatarBackground.setImageDrawable(d.a.l.a.a.c(getActivity(), R.drawable.circles_profile_background_inner_premium));
            } else {
                txtExtraLives.setText("");
                profile_btn_buy_circle_inner.setImageResource(R.drawable.circle_inner_profile_buy_plus);

                startBuyAnimation();
            }

            // check if we have a subscription
            if (this.user.getExtraLives() == -1) {
                w.a.a.c("SUB: user has unlimited extra lifes: %s", this.user.getExtraLives());

                executors.networkIO().execute(this::checkSubscription);
            }

            showLoadedState();

            // The special offer takes priority. The money exchange dialog is considered only when
            // no offer was shown in this pass.
            if (!maybeShowSpecialOffer()) {
                showMoneyExchangeDialog(this.user.getBalance(), this.user.getExtraLives());
            }

            viewModel.getShowDialogs().a(true);// show dialogs
        });

        viewModel.getAvatarLoading().a(this, b -> {
            if (b != null && b) {
                setViewsVisible(viewStateProgressBarAvatar, true);
            } else {
                setViewsVisible(viewStateProgressBarAvatar, false);
            }
        });

        viewModel.getAvatarUpdated().a(this, b -> {
            if (b != null && b) {
                viewModel.handleAvatarUpdated(this);
            }
        });

        viewModel.getDialogId().a(this, dialogId -> {
            if (dialogId == null || dialogId == 0 || getActivity() == null) {
                return;
            }

            // The id is reset to 0 before the dialog opens so a re-delivered value is ignored by
            // the check above. Negative ids are consumed without showing anything.
            viewModel.getDialogId().b(0);

            if (dialogId > 0) {
                ProfileNavigator navigator = new ProfileNavigator((ProfileActivity) getActivity());
                navigator.showPendingDialog();
            }
        });

        viewModel.getShowSpecialOffer().a(this, showDialog -> {
            if (showDialog != null && showDialog) {
                // The flag is cleared first so a re-delivered true does not reopen the offer.
                viewModel.getShowSpecialOffer().b(false); // reset flag
                showSpecialOffer();
            }
        });

        specialBoxRepository.observeUnusedCount().a(this, priority -> hasPendingLives = priority != null && priority > 0);
    }

    public final void animateView(View view, int strokeColor, int duration, int repeat, final Runnable onStart) {
        if (!isResumed() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // An array lets the listener lambda decrement a counter captured from the enclosing scope.
        // Each end of the animation restarts it until the count reaches 0, so a repeat of 1 plays
        // once.
        final int[] repeatCount = {repeat};

        final CircularImpulse circularImpulse = CircularImpulse.from(view);

        // store config here for animator callback
        final CircularImpulseConfig config = new CircularImpulseConfig(strokeColor, duration,
                0.35f,
                0.8f,
                0.99f,
                0.8f,
                0.95f,
                0.15f);

        config.start(circularImpulse, new AnimatorListenerAdapter() {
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
                    // The same listener is re-attached, so onStart, and its sound, fires again on
                    // every repeat.
                    config.startAnimator(circularImpulse).addListener(this);
                }
            }
        });
    }

    public final void sendRemoveSubscription(GainExtraLife extraLife) {
        extraLifeRepository.requestExtraLifeWithCallback(extraLife, () -> {
            w.a.a.c("Remove subscription sent to firestore: %s", user.getExtraLives());

            final h.e.a.c.b_2 analytics = h.e.a.c.b_2.r();
            final h.e.a.c.d_2<m_2> builder = new m_2("extra_life");
            builder.a("remove_subscription", "firestore");
            analytics.a((m_2) builder);
        });
    }

    public final void updateUserProfileImage(Uri photoUrl, String userName) {
        Uri previousPhotoUrl = viewModel.getLastAvatarUri();
        // The image is reloaded only when the URI changes. Clearing the last URI afterwards means
        // the next emission compares against null and loads again.
        if (previousPhotoUrl == null || !previousPhotoUrl.equals(photoUrl)) {
            // update user avatar
            w.a.a.a("updateUserProfileImage: %s", photoUrl);

            // Hashing the name picks a stable placeholder per user name, and a null name falls
            // back to 0.
            final int hashCode = userName != null ? userName.hashCode() : 0;
            final int placeHolderResId = ChatStyles.getChatHead(hashCode);
            ImageLoader.loadImage(avatar, photoUrl, placeHolderResId);

            viewModel.clearLastAvatarUri();
        }
    }

    public final void setOptionsEnabled(boolean b) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        // Uses the measured width, so before layout the radius is 0 and every option is treated as
        // hidden.
        final int avatarWidth = this.avatar.getWidth();
        final int avatarRadius = avatarWidth / 2;

        int radius = b ? avatarRadius : 0;

        float startAngle = 20;
        final float separationSpace = DisplayUtils.dpToPx(context, 8);

        final float margin = DisplayUtils.dpToPx(context, 4);

        for (int i = 0; i < viewStateProfileOptions.size(); i++) {
            android.widget.ImageButton btn = (android.widget.ImageButton) viewStateProfileOptions.get(i);

            // A delete button already removed from the layout must not be repositioned. Skipping
            // it also leaves its angle out, so the remaining buttons close the gap.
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
                // Buttons sit on a circle outside the avatar. The distance is the avatar radius
                // plus the margin plus half the button width, measured to the button center.
                buttonRadius = (int) (radius + margin) + lp.width / 2;

                //  increase angle to set the next button
                if (i > 0) {
                    final float buttonSpace = separationSpace + lp.width;
                    // Arc length divided by radius gives the angle in radians. Example: 8px
                    // spacing plus a 48px button on a 100px radius gives 0.56 rad, about 32
                    // degrees.
                    float buttonAngleRadians = buttonSpace / buttonRadius;

                    // angle to degrees
                    final float buttonAngle = buttonAngleRadians * (180.0F / (float) Math.PI);
                    startAngle += buttonAngle;
                }

                angle = startAngle;

                btn.setScaleX(1);
                btn.setScaleY(1);

            } else {
                // Collapsing to scale 0 at radius 0 lets the transition animate the options into
                // the avatar center.
                btn.setScaleX(0);
                btn.setScaleY(0);
            }

            lp.circleRadius = buttonRadius;
            lp.circleAngle = angle;
            btn.setLayoutParams(lp);

        }
    }

    public final void showMoneyExchangeDialog(final float balance, final int extraLives) {
        // The exchange offer skips premium users and zero balances. It also skips a balance that
        // was already offered, because the balance is saved below and compared here.
        if (balance > 0 && extraLives != -1 && !moneyExchangeShown && AppSettings.exchangeBalance.get() != balance) {
            viewModel.setDialogShowing(true);
            this.moneyExchangeShown = true;
            AppSettings.exchangeBalance.set(balance); // only show once for current balance

            // Rounding up means a partial conversion unit still yields one extra life. Example: a
            // balance of 2.5 at a rate of 2 gives 2. abs guards against a negative quotient if the
            // rate is negative.
            int amount = Math.abs((int) Math.ceil(balance / AppSettings.getConversionRate()));

            final Navigator navigator = new Navigator(getFragmentManager());
            navigator.openMoneyExchangeDialog(balance, amount, dialog -> {
                dialog.dismissAllowingStateLoss();

                GainExtraLife exchangeRequest = new GainExtraLife();
                exchangeRequest.setuId(AnalyticsTracker.getUserId());
                exchangeRequest.setType(7); // money exchange
                exchangeRequest.setAmount(amount);
                exchangeRequest.setTimestamp(new Date());
                extraLifeRepository.requestExtraLifeWithCallback(exchangeRequest, null);

                // Finishing the activity after the success dialog forces the profile to reload
                // with the exchanged values.
                navigator.showSuccessDialog().getDialog().setOnDismissListener(d -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            });
        }
    }

}
