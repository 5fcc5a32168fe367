/*
 * Gives every screen the same lifecycle. onCreate injects the activity through Dagger and
 * registers a recursive fragment callback that injects Injectable fragments before they attach. It
 * then inflates the subclass's layout and binds its views, which onDestroy unbinds. The paused
 * flag, set in onResume and onPause, decides whether showInterstitial shows the ad at once or
 * marks it pending. One InterstitialAd is created lazily and reused for every load. The rewarded
 * instance is created in onCreate, follows the activity's pause, resume and destroy, and loads
 * again after each close.
 */
package show.tenten.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Setter;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import show.tenten.Application;
import show.tenten.ui.widget.AnimationImageView;

import app.di.Injectable;
import app.settings.AppSettings;

import timber.log.Timber;

/**
 * Base of the app's screens: injects itself and its Injectable fragments, sets the
 * layout from getLayoutResId and binds it, plays the background animation, and loads and shows
 * the interstitial and rewarded video ads.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector, RewardedVideoAdListener {

    /**
     * false hides the views with GONE, which frees their layout space.
     */
    public static final Setter<View, Boolean> visibleSetter =
            (v, visible, i) -> v.setVisibility(visible ? View.VISIBLE : View.GONE);

    /**
     * false hides the views with INVISIBLE, which keeps their layout space.
     */
    public static final Setter<View, Boolean> invisibleSetter =
            (v, visible, i) -> v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

    /**
     * Applies one alpha value to every view of a list when passed to ViewCollections.set.
     */
    public static final Setter<View, Float> alphaSetter =
            (v, alpha, i) -> v.setAlpha(alpha);

    /**
     * Filled by AndroidInjection.inject in onCreate; androidInjector hands it out, so fragments
     * injected through AndroidSupportInjection find their injector here.
     */
    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    /**
     * Not assigned in this class; every background-animation method below does nothing while it is
     * null.
     */
    public AnimationImageView bgAnimation;

    public Application app;

    /**
     * Set by ButterKnife.bind in onCreate and cleared in onDestroy, so the views are unbound only
     * once.
     */
    public Unbinder unbinder;

    /**
     * true from onPause until the next onResume; showInterstitial reads it through isPaused.
     */
    public boolean paused;

    /**
     * Created on the first loadInterstitialAd call and kept for later loads; while it is null,
     * showInterstitial has nothing to show.
     */
    public InterstitialAd interstitialAd;

    // An interstitial that was due while the screen was paused; shown on the next resume.
    public boolean interstitialPending;

    /**
     * Obtained in onCreate; the null checks in the lifecycle methods cover calls made before that.
     */
    public RewardedVideoAd rewardedVideoAd;

    /**
     * Inflated by onCreate before binding, so every required view a binding looks up must exist in
     * this layout.
     */
    public abstract int getLayoutResId();

    @Override
    @SuppressWarnings("unchecked")
    public AndroidInjector<Object> androidInjector() {
        // The unchecked double cast widens the type HasAndroidInjector asks for; the injector
        // returned is the fragment injector set in onCreate.
        return (AndroidInjector<Object>) (AndroidInjector<?>) supportFragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first, so injected fields are set before super.onCreate restores
        // fragments and before subclasses run.
        AndroidInjection.inject(this);
        // Registered before super.onCreate, so fragments restored there are injected as well.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
                // Only fragments marked Injectable are injected; the true flag passed below
                // extends this to child fragments.
                if (f instanceof Injectable) {
                    AndroidSupportInjection.inject(f);
                }
            }
        }, true);
        super.onCreate(savedInstanceState);
        // The cast assumes the process runs show.tenten.Application.
        app = (Application) getApplication();
        setContentView(getLayoutResId());
        // Binding must follow setContentView so the binder finds the inflated views; the Unbinder
        // it returns is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        // Every screen gets the rewarded instance, and this activity receives all of its
        // callbacks.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(this);
        }
        // The background plays on each resume unless a subclass returns false from
        // shouldAnimateBackground.
        if (shouldAnimateBackground()) {
            playBackgroundAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after super.onPause, so anything asking isPaused from here on defers interstitials.
        paused = true;
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(this);
        }
        // The null check and reset keep a second onDestroy from unbinding twice, which a binding
        // rejects with IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * GONE for false, so the neighbouring views move into the freed space.
     */
    public void setViewsVisible(List<View> views, boolean visible) {
        ViewCollections.set(views, visibleSetter, visible);
    }

    /**
     * INVISIBLE for false, so the layout keeps its shape while the views are hidden.
     */
    public void setViewsInvisible(List<View> views, boolean visible) {
        ViewCollections.set(views, invisibleSetter, visible);
    }

    //
    // Background animation
    //

    public boolean shouldAnimateBackground() {
        return true;
    }

    public void playBackgroundAnimation() {
        // Skips a missing view and does not restart an animation that is already running.
        if (bgAnimation != null && !bgAnimation.isAnimating()) {
            bgAnimation.playAnimation();
        }
    }

    /**
     * Fades the background animation in (true) or out (false).
     */
    public void animateBackgroundAlpha(boolean visible) {
        if (bgAnimation != null) {
            bgAnimation.animationVisibility(visible ? 1f : 0f);
        }
    }

    //
    // Interstitial
    //

    public String getAdUnitId() {
        // Subclasses can override this to use another unit; the default is the interstitial id
        // from AppSettings.
        return AppSettings.getAdmobInterstitialId();
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }

    /**
     * Passed to AppSettings.buildAdRequest; by default it is the class's simple name, for example
     * GameActivity.
     */
    public String getAdPlacement() {
        return getScreenName();
    }

    public void loadInterstitialAd() {
        // The ad and its listener are built once; later calls only request a new ad.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getAdUnitId());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    onInterstitialLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Timber.e("%s interstitial onAdFailedToLoad: %s", getScreenName(), errorCode);
                }

                @Override
                public void onAdImpression() {
                    // Counted on impression, not on load, so ads that are loaded but never shown
                    // are not tracked.
                    AppSettings.trackAdView(BaseActivity.this, "interstitial");
                }

                @Override
                public void onAdClosed() {
                    onInterstitialClosed();
                }
            });
        }
        // Requests only when nothing is loading or already loaded, so repeated calls don't stack
        // requests.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(AppSettings.buildAdRequest(getAdPlacement()));
        }
    }

    /**
     * Returns true when a loaded interstitial is shown now, or, while the screen is paused, on the
     * next resume.
     */
    public boolean showInterstitial() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            return false;
        }
        if (isPaused()) {
            // showInterstitialIfAllowed consumes this flag and clears it before trying again.
            interstitialPending = true;
        } else {
            interstitialAd.show();
        }
        return true;
    }

    /**
     * Shows an interstitial that became due while the screen was paused.
     */
    public void showInterstitialIfAllowed() {
        // While ads are disabled, the flag stays set. Because it is cleared before
        // showInterstitial, a screen that paused again simply sets it anew.
        if (interstitialPending && AppSettings.areAdsEnabled()) {
            interstitialPending = false;
            showInterstitial();
        }
    }

    /**
     * Hook for subclasses; GameActivity overrides it to show the ad the moment it loads.
     */
    public void onInterstitialLoaded() {
        Timber.d("%s interstitial loaded", getScreenName());
    }

    public void onInterstitialClosed() {
        Timber.d("%s interstitial closed", getScreenName());
    }

    //
    // Rewarded video
    //

    public void loadRewardedVideo() {
        // Skips the request while a video is already loaded.
        if (rewardedVideoAd != null && !rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.loadAd(AppSettings.getAdmobRewardedId(), AppSettings.buildAdRequest("rewarded"));
        }
    }

    public boolean isRewardedVideoLoaded() {
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    public void tryShowRewardedVideo() {
        // With nothing loaded, this only starts a load; the video is not shown when that load
        // completes.
        if (isRewardedVideoLoaded()) {
            rewardedVideoAd.show();
        } else {
            loadRewardedVideo();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Timber.d("onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdOpened() {
        // Counted when the video opens, before the user may close it early.
        AppSettings.trackAdView(this, "rewarded");
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Starts the next load right after a close, so a video is ready for the next request.
        loadRewardedVideo();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Records the watch only; subclasses grant the reward itself.
        AppSettings.recordRewardedVideoWatch();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Timber.e("onRewardedVideoAdFailedToLoad: %s", errorCode);
    }

    @Override
    public void onRewardedVideoCompleted() {
        Timber.d("onRewardedVideoCompleted");
    }
}
