/*
 * Shows a native ad between game questions and returns to the game when its countdown runs out,
 * when the game advances, or when the fragment is destroyed. onViewCreated fetches the
 * activity-scoped GameViewModel and requests the ad, whose loaded callback fills the ad view
 * through populateAd. It then observes game updates and the game config. The first successful
 * config starts a CountdownTimer that publishes whole remaining seconds to the view model's ad
 * countdown. Each of these exits goes through navigateToGame, which zeroes that countdown and asks
 * a GameNavigator on the host activity to dismiss the ad. It can therefore run more than once, for
 * example on timer finish and again in onDestroy.
 */
package show.tenten.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.settings.AppSettings;
import app.firestore.live.result.Result;
import app.ui.fragments.BaseFragment;
import app.game.GameViewModel;
import app.helpers.CountdownTimer;
import app.helpers.ImageLoader;
import app.navigation.GameNavigator;

import show.tenten.R;
import show.tenten.activities.GameActivity;
import show.tenten.pojo.GameConfig;
import show.tenten.ui.widget.FrescoImageView;

import timber.log.Timber;

public class QuestionAdFragment extends BaseFragment {

  /**
   * Shared with the activity, so other fragments see the countdown values posted here. It stays
   * null when onViewCreated returned early, which navigateToGame and the timer both check for.
   */
  public GameViewModel viewModel;
  public CountdownTimer countDownTimer;

  /**
   * Filled by QuestionAdFragment_ViewBinding and null before binding or after unbind. setAdVisible
   * and populateAd check for that null.
   */
  public UnifiedNativeAdView adView;

  public static QuestionAdFragment newInstance() {
    QuestionAdFragment fragment = new QuestionAdFragment();
    return fragment;
  }

  public final void loadAd() {
    // With the question ad switched off or no context, the ad view is hidden and no request is
    // made. The countdown still runs, because onViewCreated calls observeViewModel regardless.
    if (!AppSettings.isQuestionNativeAdEnabled() || getContext() == null) {
      Timber.d("native ad: question ad deactivated");
      setAdVisible(false);
      return;
    }

    Timber.d("Request question native ad");
    // The callback only fills the view. If no ad arrives, the countdown still ends the screen.
    AppSettings.createNativeAdLoader(getContext(), AppSettings.getAdmobQuestionNativeId(),
      ad -> {
        Timber.d("native ad: onUnifiedNativeAdLoaded %s", ad);
        populateAd(ad);
      }, "question");
  }

  public final void navigateToGame() {
    if (viewModel != null) {
      // postValue hands the value to the main thread, so this works from any thread. The value 0
      // tells observers the countdown is over.
      viewModel.getAdCountdown().postValue(0);
    }
    if (getActivity() == null) { return; }

    // Casts the host to GameActivity, so this fragment must be hosted there; any other host throws
    // ClassCastException.
    GameNavigator gameNavigator = new GameNavigator((GameActivity) getActivity());
    gameNavigator.dismissQuestionAd();
  }

  public final void observeViewModel() {
    viewModel.getGameUpdateLive().observe(this, result -> {
      AppSettings.runInline(() -> {
        if (result != null && result.isSuccess()) {
          // Any successful game update whose metronome value is not 5 ends the ad. For example, a
          // value of 6 dismisses it immediately, while repeated 5s leave it showing.
          if (result.getData().getMetronom() != 5) {
            navigateToGame();
          }
        }
      });
    });

    //start countdown for question ad timeout
    viewModel.getGameConfigLive().observe(this, new Observer<Result<GameConfig>>() {
      @Override
      public void onChanged(Result<GameConfig> result) {
        if (result != null && result.isSuccess()) {
          // Removing itself after the first success stops later config updates from restarting the
          // timer. Null or failed results leave it registered until a success arrives.
          viewModel.getGameConfigLive().removeObserver(this);
          GameConfig gc = result.getData();
          // The timeout is shortened by the view model's metronome offset, for example adTimeout
          // 15000 and offset 3000 give startCountdown(12000). The long difference is truncated to
          // int.
          startCountdown((int) (gc.getAdTimeout() - viewModel.getMetronomeOffset()));
        }
      }
    });
  }

  @Override
  public void onDestroy() {
    //dismiss measuring timer
    super.onDestroy();
    // Cancelling stops further ticks from posting countdown values after this fragment is
    // destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    //reset countdown timer value
    if (viewModel != null) {
      viewModel.getAdCountdown().postValue(0);
    }
    //navigate to game
    try { navigateToGame(); } catch (Exception e) { Timber.e(e); }
  }

  @Override public void onStart() {
    super.onStart();
  }

  @Override public int getLayoutResId() { return R.layout.fragment_question_ad; }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without an activity or an injected factory, nothing is loaded or observed and viewModel
    // stays null.
    if (getActivity() == null || viewModelFactory == null) {
      return;
    }

    // Scoping to the activity returns the same GameViewModel instance the activity's other
    // fragments get with the same factory.
    viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(GameViewModel.class);

    loadAd();
    observeViewModel();
  }

  public final void startCountdown(int ms) {
    // A running timer is cancelled first so that only one ever posts countdown values or finishes.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }

    countDownTimer = new CountdownTimer(ms, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        if (viewModel != null) {
          // Rounds up, so 11500 ms left reads 12 and the last 999 ms read 1. The value 0 is posted
          // only by navigateToGame.
          viewModel.getAdCountdown().postValue((int) Math.ceil(millisUntilFinished / 1000d));
        }
      }

      @Override
      public void onFinish() {
        //next step
        navigateToGame();
      }
    };
    countDownTimer.start();
  }

  public final void setAdVisible(boolean visible) {
    if (adView != null) {
      adView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  public final void populateAd(UnifiedNativeAd nativeAd) {
    if (adView == null) { return; }
    setAdVisible(true);

    // The video callbacks only log lifecycle events.
    VideoController vc = nativeAd.getVideoController();
    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
      @Override
      public void onVideoEnd() { super.onVideoEnd(); Timber.d("Native video end"); }
      @Override
      public void onVideoPause() { super.onVideoPause(); Timber.d("Native video pause"); }
      @Override
      public void onVideoPlay() { super.onVideoPlay(); Timber.d("Native video play"); }
      @Override
      public void onVideoStart() { super.onVideoStart(); Timber.d("Native video start"); }
    });

    MediaView mediaView = adView.findViewById(R.id.ad_media);
    ImageView imageView = adView.findViewById(R.id.ad_image);
    // Apps can check the VideoController's hasVideoContent property to determine if the
    // NativeAd has a video asset.
    if (vc.hasVideoContent()) {
      mediaView.setVisibility(View.VISIBLE);
      // Only one of the media and image views is registered with the ad view, matching the one
      // made visible.
      adView.setMediaView(mediaView);
      imageView.setVisibility(View.GONE);
      Timber.d(String.format(Locale.getDefault(),
        "Video status: Ad contains a %.2f:1 video asset.", vc.getAspectRatio()));
    } else {
      imageView.setVisibility(View.VISIBLE);
      adView.setImageView(imageView);
      mediaView.setVisibility(View.GONE);

      List<NativeAd.Image> images = nativeAd.getImages();
      if (images != null && images.size() > 0) {
        // Picks one image at random, for example an index from 0 to 2 when there are three. A null
        // or empty list leaves the image view unloaded.
        int r = new Random().nextInt(images.size());
        ImageLoader.loadImage((FrescoImageView) imageView, images.get(r).getUri());
      }
      Timber.d("Video status: Ad does not contain a video asset.");
    }

    //ad id's
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    adView.setPriceView(adView.findViewById(R.id.ad_price));

    // Assign ContentView
    ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
    ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

    if (nativeAd.getIcon() == null) {
      // With no icon, a res-scheme URI whose path is the placeholder drawable's resource id loads
      // the bundled placeholder through ImageLoader.
      ImageLoader.loadImage((FrescoImageView) adView.getIconView(),
        new Uri.Builder()
          .scheme("res")
          .path(String.valueOf(R.drawable.ic_ad_placeholder))
          .build());
    } else {
      Timber.e("Native ad icon: %s", nativeAd.getIcon().getUri());
      ImageLoader.loadImage((FrescoImageView) adView.getIconView(), nativeAd.getIcon().getUri());
    }

    if (adView.getPriceView() != null) {
      if (nativeAd.getPrice() == null) {
        // INVISIBLE rather than GONE keeps the empty slot's space so the surrounding layout does
        // not shift.
        adView.getPriceView().setVisibility(View.INVISIBLE);
      } else {
        adView.getPriceView().setVisibility(View.VISIBLE);
        ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
      }
    }
    // Skipped while no store view is registered, and this method registers none.
    if (adView.getStoreView() != null) {
      if (nativeAd.getStore() == null) {
        adView.getStoreView().setVisibility(View.INVISIBLE);
      } else {
        adView.getStoreView().setVisibility(View.VISIBLE);
        ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
      }
    }

    if (nativeAd.getStarRating() == null) {
      adView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    if (nativeAd.getAdvertiser() == null) {
      adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // Attached last, after every asset view is registered and filled.
    adView.setNativeAd(nativeAd);
  }
}
