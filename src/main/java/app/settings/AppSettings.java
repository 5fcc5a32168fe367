/*
 * Holds the app's settings and counters as static SettingsBinder fields, reads tuning values and
 * feature flags from Firebase Remote Config, and sends usage counts to analytics and ad networks.
 * initRemoteConfig sets the local defaults and starts an asynchronous fetch, and it must run
 * before any getRemote* reader because those read the static remoteConfig it assigns. The record,
 * track and increment methods bump a stored counter with setAndPropagate, then log the new value.
 * The ad helpers build AdMob requests carrying extras for each mediation network. A few methods
 * also write directly to SettingsBinder.defaultPreferences, keyed by SKU string.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.jirbo.adcolony.AdColonyAdapter;
import com.jirbo.adcolony.AdColonyBundleBuilder;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;
import com.vungle.mediation.VungleAdapter;
import com.vungle.mediation.VungleExtrasBuilder;
import com.vungle.mediation.VungleInterstitialAdapter;

import androidx.core.util.ObjectsCompat;

import com.appsflyer.AppsFlyerLib;
import com.android.billingclient.api.SkuDetails;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import app.helpers.AnalyticsTracker;
import app.helpers.DateUtils;
import app.binding.SettingsBinder;
import app.helpers.state.ValueLiveData;

import timber.log.Timber;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import show.tenten.pojo.User;

public class AppSettings {

  /**
   * Assigned in initRemoteConfig; every getRemote* helper dereferences it, so reading any remote
   * value before that call fails with a NullPointerException.
   */
  public static FirebaseRemoteConfig remoteConfig;

  /**
   * Each binder pairs a storage key with the value returned when nothing is stored yet, plus the
   * value's class; the keys are used exactly as written, so renaming one would leave earlier
   * values under the old key.
   */
  public static SettingsBinder<Boolean> started = new SettingsBinder<>("startedx", false, Boolean.class);
  /**
   * The default is computed once, when the class loads, not when the value is read.
   */
  public static SettingsBinder<Long> appStartTime = new SettingsBinder<>("appstart", System.currentTimeMillis(), Long.class);
  public static SettingsBinder<Long> appRatedTime = new SettingsBinder<>("appRated", 0L, Long.class);
  public static SettingsBinder<Long> appStarts = new SettingsBinder<>("appstarts", 0L, Long.class);
  public static SettingsBinder<Long> chatCounter = new SettingsBinder<>("gameChatCounter", 0L, Long.class);
  public static SettingsBinder<Long> avatarUploadCounter = new SettingsBinder<>("gameAvatarUploadCounter", 0L, Long.class);
  public static SettingsBinder<Long> rewardedVideoCounter = new SettingsBinder<>("gameRewardedVideoCounter", 0L, Long.class);
  public static SettingsBinder<Long> extraLifeUsedCounter = new SettingsBinder<>("gameExtraLifeUsedCounter", 0L, Long.class);
  public static SettingsBinder<Long> lastHeartBeat = new SettingsBinder<>("lastHeartBeat", 0L, Long.class);
  public static SettingsBinder<String> terminatedId = new SettingsBinder<>("terminatedId", null, String.class);
  public static SettingsBinder<Long> lastBoxOpenTime = new SettingsBinder<>("lastBoxOpenend", 0L, Long.class);
  public static SettingsBinder<Integer> boughtBoxes = new SettingsBinder<>("boughtBox", 0, Integer.class);
  public static SettingsBinder<Long> boxOpenCounter = new SettingsBinder<>("boxOpenCounter", 0L, Long.class);
  public static SettingsBinder<String> dailyTopic = new SettingsBinder<>("dailyTopic", null, String.class);
  public static SettingsBinder<Long> specialOfferEnd = new SettingsBinder<>("speicalOfferEnd22", 0L, Long.class);
  public static SettingsBinder<Float> exchangeMoneyDialogShown = new SettingsBinder<>("exchangeMoneyDialogShown1", 0f, Float.class);
  public static SettingsBinder<Long> gamePlayCounter = new SettingsBinder<>("gamePlayCounter", 0L, Long.class);
  public static SettingsBinder<Boolean> notificationInitDone = new SettingsBinder<>("notificationInitDone", false, Boolean.class);
  public static SettingsBinder<Boolean> registrationCompleted = new SettingsBinder<>("registrationCompleted", false, Boolean.class);
  public static SettingsBinder<Boolean> chatEnabled = new SettingsBinder<>("chatEnabledNew", false, Boolean.class);
  public static SettingsBinder<Boolean> soundEnabled = new SettingsBinder<>("soundEnabled", true, Boolean.class);
  public static SettingsBinder<Boolean> notificationSoundEnabled = new SettingsBinder<>("notificaitonSoundResource", false, Boolean.class);
  public static SettingsBinder<Boolean> subscribed = new SettingsBinder<>("subscribeNew", false, Boolean.class);
  public static SettingsBinder<Boolean> adsEnabled = new SettingsBinder<>("enableAds", true, Boolean.class);
  public static SettingsBinder<String> inviteUser = new SettingsBinder<>("inviteUser", null, String.class);
  public static SettingsBinder<Boolean> gdprMopub = new SettingsBinder<>("gdprMopub1", false, Boolean.class);
  public static SettingsBinder<String> lastInviteAvatar = new SettingsBinder<>("lastInviteAvatar", null, String.class);
  public static SettingsBinder<Long> lastInviteTime = new SettingsBinder<>("lastInviteTimestamp", 0L, Long.class);
  public static SettingsBinder<Integer> inviteReceived = new SettingsBinder<>("inviteReceived", 0, Integer.class);
  public static SettingsBinder<Integer> profanityCounter = new SettingsBinder<>("fuckWordCounter", 0, Integer.class);
  public static SettingsBinder<String> spectatorDialogShown = new SettingsBinder<>("spectatorDialogShown", "", String.class);

  public static SettingsBinder<String> winnerAnimationShown = new SettingsBinder<>("winnerAnimationShown1", "", String.class);
  public static SettingsBinder<String> winnerAnimationShownDone = new SettingsBinder<>("winnerAnimationShownDone1", "", String.class);
  public static SettingsBinder<Long> streakDialogShownTime = new SettingsBinder<>("streakDialogShown", 0L, Long.class);
  public static SettingsBinder<String> lastJoinedGame = new SettingsBinder<>("lastJoinedGame", "", String.class);
  /**
   * -1 means no game is recorded; updateLastPlayed writes -1 when it is given a null date.
   */
  public static SettingsBinder<Long> lastPlayedTime = new SettingsBinder<>("lastPlayed", -1L, Long.class);

  public static SettingsBinder<Integer> bannedState = new SettingsBinder<>("bannedState", 0, Integer.class);

  public static SettingsBinder<String> currencyCode = new SettingsBinder<>("currencyCode", "", String.class);

  public static SettingsBinder<Integer> rewardedVideosWatched = new SettingsBinder<>("rewardedVideosWatched", 0, Integer.class);

  public static SettingsBinder<Long> lastPlayedGameTime = new SettingsBinder<>("lastPlayedGameTime", 0L, Long.class);
  public static SettingsBinder<Integer> gamesPlayedPerDay = new SettingsBinder<>("gamesPlayedPerDay", 0, Integer.class);
  public static SettingsBinder<Integer> gamesPlayedPerWeek = new SettingsBinder<>("gamesPlayedPerWeek", 0, Integer.class);
  public static SettingsBinder<Long> subscriptionRenewals = new SettingsBinder<>("subscriptionRenewals", 0L, Long.class);

  /**
   * Not backed by a binder, so it starts as null on every process start; updateLastPlayed uses it
   * to skip rewriting lastPlayedTime when the date is unchanged.
   */
  public static Date lastPlayedDate = null; // kept in memory only

  // Other names callers use for the same stored values.
  public static SettingsBinder<Long> specialOfferTime = specialOfferEnd;
  /**
   * Each of these aliases is the same binder object as the field it is assigned from, so a write
   * through either name changes the other; specialOfferStep, for example, advances whenever
   * recordAppStart increments appStarts.
   */
  public static SettingsBinder<Long> specialOfferStep = appStarts;
  public static SettingsBinder<Float> exchangeBalance = exchangeMoneyDialogShown;
  public static SettingsBinder<Long> openedBoxes = boxOpenCounter;
  public static SettingsBinder<Long> PENDING_SESSION_ID = lastPlayedTime;

  /**
   * Observable flag that refreshUpdateRequired keeps in sync with isUpdateRequired.
   */
  public static ValueLiveData<Boolean> updateRequired = new ValueLiveData<>(false);

  /**
   * Writes to the live data only when it holds no value yet or the computed result differs, so
   * observers see a value only when the outcome changes; initRemoteConfig calls this before the
   * fetch and again after it completes.
   */
  public static void refreshUpdateRequired() {
    boolean updateRequiredNextVal = isUpdateRequired();
    if (updateRequired.getValue() == null || updateRequired.getValue() != updateRequiredNextVal) {
      updateRequired.setValue(updateRequiredNextVal);
    }
  }

  public static int getNetworkReadTimeout() {
    return getRemoteInt("network_read_timeout_in_seconds");
  }

  public static void clearTerminatedId() {
    terminatedId.setAndPropagate(null);
  }

  public static int getNetworkTimeout() {
    return getRemoteInt("network_timeout_in_seconds");
  }

  /**
   * Flags tested with > 0 treat any positive remote value as on, while those tested with == 1
   * treat 2 or more as off.
   */
  public static boolean isCountdownAlwaysOn() {
    return getRemoteInt("countdown_always_on") > 0;
  }

  public static String getPayUrl() {
    return getRemoteString("pay_url");
  }

  /**
   * Decrements the stored count and returns the count held before the decrement, for example 3
   * stored gives 2 stored and 3 returned; with null or zero nothing is written and 0 is returned.
   */
  public static Integer consumeBoughtBox() {
    Integer boxes = boughtBoxes.getValue();
    if (boxes != null && boxes > 0) {
      boughtBoxes.setAndPropagate(boxes - 1);
      return boxes;
    }
    return 0;
  }

  public static String getPrivacyUrl() {
    return getRemoteString("privacy_url");
  }

  public static String getTutorialDescription() {
    return getRemoteString("description_tutorial");
  }

  public static boolean isProfileDeletionEnabled() {
    return (getRemoteInt("enable_profile_deletion") > 0);
  }

  public static void disableAds() {
    adsEnabled.setAndPropagate(false);
  }


  public static int getRatingMinAppStarts() {
    return getRemoteInt("rating_min_app_starts");
  }

  public static boolean isInAppEnabled() {
    return (getRemoteInt("enable_in_app") > 0);
  }

  public static int getRedeemExtraLifeTime() {
    return getRemoteInt("redeem_extra_life_time");
  }

  public static boolean isTimesyncEnabled() {
    return getRemoteInt("enable_timesync") == 1;
  }

  public static String getServerEndpoint() {
    return getRemoteString("server_endpoint");
  }

  public static String getFirebaseEndpoint() {
    return getRemoteString("firebase_endpoint");
  }

  public static String getShareWinnerText() {
    return getRemoteString("share_winner_text");
  }

  public static boolean isGameRecordPermitted() {
    return getRemoteInt("game_record_permitted") == 1;
  }

  /**
   * appRatedTime defaults to 0 and recordRatingShown stores a current time, so this is true only
   * until the rating has been recorded.
   */
  public static boolean shouldShowRating() {
    // Unboxes both stored values, so appRatedTime and appStarts must hold non-null values.
    return (appRatedTime.getValue() <= 0L && appStarts.getValue() >= getRatingMinAppStarts());
  }

  /**
   * Negative remote values are clamped to 0, so callers always get an offset of 0 or more.
   */
  public static int getQuestionMetronomeOffset() {
    int offset = getRemoteInt("max_question_metronome_offset");
    return offset < 0 ? 0 : offset;
  }

  /**
   * Returns true at most once per new day and consumes it by storing the current time. With the
   * default of 0 the last shown date is the epoch, so the first call returns true whenever
   * DateUtils.daysBetween reports a positive count for that gap.
   */
  public static boolean checkDailyReset() {
    Date lastShown = new Date(streakDialogShownTime.getValue());
    Date now = new Date();
    if (DateUtils.daysBetween(now, lastShown) > 0) {
      streakDialogShownTime.setAndPropagate(now.getTime());
      return true;
    }
    return false;
  }

  /**
   * Remaining time = last open + box_timeout - now, all treated in currentTimeMillis units.
   * Example: opened at 1,000, timeout 5,000, now 3,000 gives 3,000 left; a null stored value
   * counts as 0, which makes the result negative for any realistic clock and timeout.
   */
  public static long getBoxTimeRemaining() {
    Long last = lastBoxOpenTime.getValue();
    if (last == null) last = 0L;
    return last - System.currentTimeMillis() + getBoxTimeout();
  }

  public static String getSku1() {
    return getRemoteString("sku_1");
  }

  public static float getValueAddedTax() {
    // The remote double is narrowed to float, so very precise values lose digits.
    return (float) getRemoteDouble("value_added_tax");
  }

  public static String getSku3() {
    return getRemoteString("sku_3");
  }

  public static boolean hasBoughtBox() {
    // Unboxes the stored count, so a null value would throw here, unlike consumeBoughtBox, which
    // checks for null.
    return boughtBoxes.getValue() > 0;
  }

  public static String getSkuBox() {
    return getRemoteString("sku_box");
  }

  public static int getHighscoreWinnerTime() {
    return getRemoteInt("highscore_winner_time");
  }

  public static String getSkuGame() {
    return getRemoteString("sku_game");
  }

  public static double getIapOfferBasePrice() {
    return getRemoteDouble("iap_offer_base_price");
  }

  public static String getSkuMax() {
    return getRemoteString("sku_max");
  }

  public static boolean isIapPlusPrefixEnabled() {
    return getRemoteInt("iap_plus_prefix_enabled") > 0;
  }

  public static String getSkuTerminated() {
    return getRemoteString("sku_terminated");
  }

  /**
   * The counter is written first so the analytics and Answers events report the count that
   * includes this upload, for example 4 stored becomes 5 and "5" is logged.
   */
  public static void recordAvatarUpload() {
    avatarUploadCounter.setAndPropagate(avatarUploadCounter.getValue() + 1);
    AnalyticsTracker.getInstance().logAvatarChanged(String.valueOf(avatarUploadCounter.getValue()));

    Answers.getInstance().logCustom(new CustomEvent("avatar_upload")
      .putCustomAttribute("send", "worked")
      .putCustomAttribute("amount", String.valueOf(avatarUploadCounter.getValue())));
  }

  public static boolean isSoomlaEnabled() {
    return getRemoteInt("soomla_enabled") == 1;
  }

  /**
   * Stores the incremented count, then compares it with the remote threshold. With
   * chat_soft_ban_counter 3 and a count of 2, this call stores 3 and returns true.
   */
  public static boolean incrementProfanityAndCheck() {
    profanityCounter.setAndPropagate(profanityCounter.getValue() + 1);
    return isChatSoftBanned();
  }

  public static int getSpecialBoxStreakEl() {
    return getRemoteInt("special_box_streak_el");
  }

  public static void recordGamePlay() {
    gamePlayCounter.setAndPropagate(gamePlayCounter.getValue() + 1);
    AnalyticsTracker.getInstance().logPlayed(String.valueOf(gamePlayCounter.getValue()));
  }

  public static int getSpecialBoxStreakStars() {
    return getRemoteInt("special_box_streak_stars");
  }

  /**
   * Returns the new count, which is also what gets stored.
   */
  public static int incrementRewardedVideos() {
    int newValue = rewardedVideosWatched.getValue() + 1;
    rewardedVideosWatched.setAndPropagate(newValue);
    return newValue;
  }

  public static int getSpecialOfferAmount() {
    return getRemoteInt("special_offer_amount");
  }

  public static void recordRewardedVideoWatch() {
    rewardedVideoCounter.setAndPropagate(rewardedVideoCounter.getValue() + 1);
    AnalyticsTracker.getInstance().logRewardedVideoWatched(String.valueOf(rewardedVideoCounter.getValue()));
  }

  public static int getSpecialOfferBoxStars() {
    return getRemoteInt("special_offer_box_stars");
  }


  /**
   * Order matters here: recordAppStart runs first, defaults are set before anything is read, and
   * refreshUpdateRequired then evaluates against defaults or previously activated values. The
   * fetch completes asynchronously, so this method returns before fresh values exist, and the
   * trace only covers the synchronous setup.
   */
  public static void initRemoteConfig() {
    Trace myTrace = FirebasePerformance.startTrace("fun_settings_init");
    AppSettings.recordAppStart();
    remoteConfig = FirebaseRemoteConfig.getInstance();
    FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
      .setDeveloperModeEnabled(false)
      .build();
    remoteConfig.setConfigSettings(configSettings);
    // Defaults from the bundled XML are what every getter returns until a fetch is activated.
    remoteConfig.setDefaults(show.tenten.R.xml.firebase_settings);

    // cache expiration in seconds, 0 in developer mode
    long cacheExpiration = remoteConfig.getInfo().getConfigSettings()
      .isDeveloperModeEnabled() ? 0 : 3600;

    refreshUpdateRequired();
    // The listener runs on success and on failure; in both cases it ends by re-evaluating
    // updateRequired, so a newly fetched app_min_version takes effect without a restart.
    remoteConfig.fetch(cacheExpiration).addOnCompleteListener(task -> {
        if (task.isSuccessful()) {
          // Activation returns false when there is nothing new to apply; the previously active
          // values stay in force then.
          if (remoteConfig.activateFetched()) {
            Timber.d("config_fetched");

            Timber.d("config_fetched " + getSku1());
            Timber.d("config_fetched " + getInviteUrl());
            Timber.d("config_fetched " + getSpecialOfferBoxStars());
            Timber.d("config_fetched " + getSpecialOfferTimeout());

            final FirebaseRemoteConfigInfo remoteConfigInfo = remoteConfig.getInfo();
            // Age of the fetched values in milliseconds, for the log only.
            long configAge = System.currentTimeMillis() - remoteConfigInfo.getFetchTimeMillis();

            Timber.d("config_fetched: " + configAge + "ms ago");
          } else {
            Timber.e("config_fetched_activate_failed");
          }
        } else {
          Timber.e("config_fetched_failed");
        }
        refreshUpdateRequired();
      })
      .addOnFailureListener(Timber::d);

    myTrace.stop();
  }

  public static String getSpecialOfferSku() {
    return getRemoteString("special_offer_sku");
  }

  public static String getInviteDesc() {
    return getRemoteString("invite_desc");
  }

  public static int getSpecialOfferTime() {
    return getRemoteInt("special_offer_time");
  }

  public static String getInviteDynamicLinkEndpoint() {
    return getRemoteString("invite_dynamic_link_endpoint");
  }

  public static long getSpecialOfferTimeout() {
    return getRemoteLong("special_offer_timeout");
  }

  public static String getInviteHostIdentifier() {
    return getRemoteString("invite_host_identifier");
  }

  public static int getSplashMaxWaitingTime() {
    return getRemoteInt("splash_max_waiting_time");
  }

  public static String getAdmobAppId() {
    return getRemoteString("admob_app_id");
  }

  public static String getInviteImageLink() {
    return getRemoteString("invite_image_link");
  }

  public static int getSplashMaxWaitingTimeNoAds() {
    return getRemoteInt("splash_max_waiting_time_no_ads");
  }

  public static String getAdmobInterstitialId() {
    return getRemoteString("admob_interstitial_id");
  }

  public static boolean isInviteLinkCreationEnabled() {
    return getRemoteInt("invite_link_creation_enabled") > 0;
  }

  public static int getSplashMinShowTime() {
    return getRemoteInt("splash_min_show_time");
  }

  public static String getAdmobInterstitialTerminatedId() {
    return getRemoteString("admob_interstitial_termianted_id");
  }

  public static String getInviteTitle() {
    return getRemoteString("invite_title");
  }

  public static String getSupportLink() {
    return getRemoteString("support_link");
  }

  public static String getAdmobQuestionNativeId() {
    return getRemoteString("admob_question_native_id");
  }

  public static String getInviteUrl() {
    return getRemoteString("invite_url");
  }

  public static int getTerminatedDialogDelayMs() {
    return getRemoteInt("terminated_dialog_delay_in_ms");
  }

  public static String getAdmobRewardedId() {
    return getRemoteString("admob_rewarded_id");
  }

  /**
   * Unboxes the stored state and matches it only against User.BAN_STATE_APP; any other ban state
   * counts as not banned here.
   */
  public static boolean isBanned() {
    return bannedState.getValue() == User.BAN_STATE_APP;
  }

  public static int getTerminatedDialogMaxMs() {
    return getRemoteInt("terminated_dialog_max_in_ms");
  }

  /**
   * Ads need both the remote switch at exactly 1 and the local adsEnabled flag, which disableAds
   * turns off; each placement check below then adds its own remote flag on top.
   */
  public static boolean areAdsEnabled() {
    return getRemoteInt("ads_enabled") == 1 && adsEnabled.getValue();
  }

  public static boolean isChatSoftBanned() {
    return profanityCounter.getValue() >= getChatSoftBanCounter();
  }

  public static boolean isBoxTimeActive() {
    return getBoxTimeRemaining() > 0;
  }

  /**
   * Unlike the other placement checks, this one skips areAdsEnabled, so it ignores the global
   * ads_enabled remote switch and relies only on its own flag plus the local setting.
   */
  public static boolean isAdsEnabledBoxInterstitial() {
    return getRemoteInt("ads_enabled_box_interstitial") == 1 && adsEnabled.getValue();
  }

  /**
   * Due when more than 24 hours (86,400,000 ms) have passed since the stored time. A true result
   * also stores the current time, so calling this is what resets the interval; with the default of
   * 0 the first call is always due.
   */
  public static boolean isHeartBeatDue() {
    long timeDiff = System.currentTimeMillis() - lastHeartBeat.getValue();
    if (timeDiff > 24 * 60 * 60 * 1000) {
      lastHeartBeat.setAndPropagate(System.currentTimeMillis());
      return true;
    } else {
      return false;
    }
  }

  public static boolean isUserLikelyToBuy() {
    return getRemoteInt("user_likley_to_buy") == 1;
  }

  public static boolean isAdsEnabledEndInterstitialReload() {
    return getRemoteInt("ads_enabled_end_interstital_reload") > 0;
  }

  public static boolean isRegistrationCompleted() {
    return registrationCompleted.getValue();
  }

  public static boolean isUserLikelyToChurn() {
    return getRemoteInt("user_likley_to_churn") == 1;
  }

  public static boolean isEndInterstitialAdEnabled() {
    return getRemoteInt("ads_enabled_end_interstitial") == 1 && areAdsEnabled();
  }

  public static int getJoinRewardStars() {
    return getRemoteInt("join_reward_stars");
  }

  public static int getUsernameMaxLength() {
    return getRemoteInt("username_max_length");
  }

  public static boolean isQuestionNativeAdEnabled() {
    return getRemoteInt("ads_enabled_question_native") == 1 && areAdsEnabled();
  }

  public static int getLeaderboardAmount() {
    return getRemoteInt("leaderboard_amount");
  }

  public static int getUsernameMinLength() {
    return getRemoteInt("username_min_length");
  }

  public static boolean isRewardedAdEnabled() {
    return getRemoteInt("ads_enabled_rewarded") == 1 && areAdsEnabled();
  }

  public static String getLinkFacebook() {
    return getRemoteString("link_facebook");
  }

  public static String getVideoTutorial() {
    return getRemoteString("video_tutorial");
  }

  public static boolean isStartInterstitialAdEnabled() {
    return getRemoteInt("ads_enabled_start_interstitial") == 1 && areAdsEnabled();
  }

  public static String getLinkFaq() {
    return getRemoteString("link_faq");
  }

  public static boolean isVideoTutorialEnabled() {
    return getRemoteInt("video_tutorial_enabled") == 1;
  }

  public static int getAnswerRewardStars() {
    return getRemoteInt("answer_reward_stars");
  }

  /**
   * Runs at the start of initRemoteConfig, so each config initialisation counts as one start;
   * shouldShowRating compares this count with rating_min_app_starts.
   */
  public static void recordAppStart() {
    AppSettings.appStartTime.setAndPropagate(System.currentTimeMillis());
    AppSettings.appStarts.setAndPropagate(AppSettings.appStarts.getValue() + 1);
  }

  public static String getLinkInstagram() {
    return getRemoteString("link_instagram");
  }

  public static String getLinkPlay() {
    return getRemoteString("link_play");
  }

  public static int getAppMinVersion() {
    return getRemoteInt("app_min_version");
  }

  public static String getLinkPrivacy() {
    return getRemoteString("link_privacy");
  }

  public static boolean isAppsFlyerEnabled() {
    return getRemoteInt("apps_flyer_enabled") == 1;
  }

  public static String getLinkRules() {
    return getRemoteString("link_rules");
  }

  public static int getAvatarImgHeight() {
    return getRemoteInt("avatar_img_height");
  }

  public static String getLinkTerms() {
    return getRemoteString("link_terms");
  }

  public static int getAvatarImgWidth() {
    return getRemoteInt("avatar_img_width");
  }

  public static String getLinkYoutube() {
    return getRemoteString("link_youtube");
  }

  public static int getBoxAdWatchPerTime() {
    return getRemoteInt("box_ad_watch_per_time");
  }

  public static int getLobbySuggestionTime() {
    return getRemoteInt("lobby_suggestion_time");
  }

  public static int getBoxAdWatchTimePeriod() {
    return getRemoteInt("box_ad_watch_time_period");
  }

  public static int getMinPayoutAmount() {
    return getRemoteInt("min_payout_amount");
  }

  public static int getBoxBuyAmount() {
    return getRemoteInt("box_buy_amount");
  }

  public static boolean isMoneyExchangeConfirmationEnabled() {
    return getRemoteInt("money_exchange_confirmation_enabled") > 0;
  }

  public static long getBoxTimeout() {
    return getRemoteLong("box_timeout");
  }

  public static boolean isMoneyExchangeDialogEnabled() {
    return getRemoteInt("money_exchange_dialog_enabled") > 0;
  }

  public static int getChatMessageDelay() {
    return getRemoteInt("chat_message_delay");
  }

  public static double getMoneyExchangeFactor() {
    return getRemoteDouble("money_exchange_factor");
  }

  public static int getChatMessagesAmount() {
    return getRemoteInt("chat_messages_amount");
  }

  public static String getMopubAdUnitIdGdpr() {
    return getRemoteString("mopub_ad_unit_id_gdpr");
  }

  public static int getChatMessagesMaxLength() {
    return getRemoteInt("chat_messages_max_length");
  }

  public static int getNameChangeRequestDelay() {
    return getRemoteInt("name_change_request_delay_time");
  }

  public static int getChatSoftBanCounter() {
    return getRemoteInt("chat_soft_ban_counter");
  }

  /**
   * Example: a remote app_min_version of 112 makes this true, while 111 or less makes it false.
   */
  public static boolean isUpdateRequired() {
    // the built-in version code against the remote minimum
    return 111 < getAppMinVersion();
  }

  /**
   * The index selects a lettered key, so index 1 reads exchange_from_stars_B; indices outside 0 to
   * 25 produce characters that are not capital letters and name keys that probably do not exist.
   */
  public static int getExchangeFromStarsAmount(int i) {
    String letter = indexToLetter(i);
    return getRemoteInt(String.format("exchange_from_stars_%s", letter));
  }

  public static int getExchangeToHeartsAmount(int i) {
    String letter = indexToLetter(i);
    return getRemoteInt(String.format("exchange_to_hearts_%s", letter));
  }

  // 0 -> "A", 1 -> "B", ...
  public static String indexToLetter(int i) {
    // The letter is produced by adding the index to this base character code.
    byte amount = 65;
    char letter = (char) (amount + i);
    return Character.toString(letter);
  }

  public static void incrementExtraLifeUsed(int usedType) {
    extraLifeUsedCounter.setAndPropagate(extraLifeUsedCounter.getValue() + 1);
    AnalyticsTracker.getInstance().logExtraLifeUsed(String.valueOf(extraLifeUsedCounter.getValue()), usedType);
  }

  public static long getRemoteLong(String key) {
    return remoteConfig.getLong(key);
  }

  public static String getRemoteString(String key) {
    return remoteConfig.getString(key);
  }

  /**
   * Returns true only when the id differs from the stored one, so repeated reports of the same id
   * are acted on once; null is compared with ObjectsCompat.equals without throwing.
   */
  public static boolean addTerminatedId(String terminatedId) {
    if (!ObjectsCompat.equals(AppSettings.terminatedId.getValue(), terminatedId)) {
      AppSettings.terminatedId.setAndPropagate(terminatedId);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Prices are kept as micro-units in the shared preferences under the SKU string and divided by
   * one million, so 1,990,000 loads as 1.99. A SKU with no saved price yields the default
   * -1,000,000, which is -1.0.
   */
  public static float loadPrice(String sku) {
    long micros = SettingsBinder.defaultPreferences.getLong(sku, -1000000);
    float price = micros / 1E6F;
    Timber.d("Load price: %s of sku: %s", price, sku);
    return price;
  }

  /**
   * A null name is ignored, which lets the track helpers pass null when no threshold was crossed.
   */
  public static void trackEvent(String name) {
    if (name != null) {
      Answers.getInstance().logCustom(new CustomEvent(name));
    }
  }

  /**
   * Returns true and records the game only the first time a given id is passed consecutively;
   * passing the same id again returns false.
   */
  public static boolean addWinnerAnimationShown(String gameId) {
    boolean yes;
    if (!ObjectsCompat.equals(AppSettings.winnerAnimationShown.getValue(), gameId)) {
      AppSettings.winnerAnimationShown.setAndPropagate(gameId);
      yes = true;
    } else {
      yes = false;
    }
    return yes;
  }

  public static double getRemoteDouble(String key) {
    return remoteConfig.getDouble(key);
  }

  /**
   * The long value is narrowed to int, so remote values beyond the int range wrap around.
   */
  public static int getRemoteInt(String key) {
    return (int) remoteConfig.getLong(key);
  }

  /**
   * Events fire only when the count equals 6 or 11 exactly; since countGamesPerDay raises it one
   * step at a time, each threshold is crossed once per streak.
   */
  public static void trackGamesPlayedPerDay(int n) {
    String text = null;
    if (n == 6) {
      text = String.format("played_more_than_%s_games_per_day", "five");
    } else if (n == 11) {
      text = String.format("played_more_than_%s_games_per_day", "ten");
    }
    trackEvent(text);
  }

  /**
   * Same pattern as the daily version, with weekly thresholds of 36 and 71.
   */
  public static void trackGamesPlayedPerWeek(int n) {
    String text = null;

    if (n == 36) {
      text = String.format("played_more_than_%s_games_per_week", "thirty_five");
    } else if (n == 71) {
      text = String.format("played_more_than_%s_games_per_week", "seventy");
    }
    trackEvent(text);
  }

  /**
   * Counts a game within a rolling window: if the previous game was less than 7 days (604,800,000
   * ms) ago the count increases, otherwise it restarts at 1. A lastPlayed of 0, the stored
   * default, always restarts the count.
   */
  public static int countGamesPerWeek(long lastPlayed) {
    int amount = gamesPlayedPerWeek.getValue();
    long now = System.currentTimeMillis();
    long timeBetween = now - lastPlayed;
    if (timeBetween < 604800000L) {
      amount++;
    } else {
      amount = 1;
    }
    gamesPlayedPerWeek.setAndPropagate(amount);
    return amount;
  }

  /**
   * Both counters measure from the previous game's time, so the caller must pass the old time
   * before storing the new one.
   */
  public static void trackGamesPlayed(long lastPlayed) {
    trackGamesPlayedPerDay(countGamesPerDay(lastPlayed));
    trackGamesPlayedPerWeek(countGamesPerWeek(lastPlayed));
  }

  /**
   * invite_url is used as a format pattern with a %s placeholder for the id. The raw id is
   * formatted first as a fallback, then replaced by the URL-encoded id; UTF-8 is always supported
   * by Java, so the encoded form is what gets returned in practice.
   */
  public static String formatInviteUrl(String id) {
    String urlEncoded;
    String url = String.format(getInviteUrl(), id);
    try {
      urlEncoded = URLEncoder.encode(id, "UTF-8");
      url = String.format(getInviteUrl(), urlEncoded);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return url;
  }

  /**
   * Writes only when the state changes or nothing is stored, which avoids redundant propagation.
   */
  public static void setBannedState(int state) {
    Integer stateOld = bannedState.getValue();
    if (stateOld == null || stateOld != state) {
      bannedState.setAndPropagate(state);
    }
  }

  /**
   * Stores the new total whenever it differs from the stored one, but logs an event only at
   * exactly 1, 6, 11 or 53 renewals; any other value passes null to trackEvent, which ignores it.
   */
  public static void trackSubscriptionRenewals(long newRenewalAmount) {
    if (subscriptionRenewals.getValue() != newRenewalAmount) {
      subscriptionRenewals.setAndPropagate(newRenewalAmount);
      String event = null;
      if (newRenewalAmount == 1) {
        event = "renewed_subscription";
      } else if (newRenewalAmount == 6) {
        event = String.format("renewed_subscription_more_than_%s_times", "five");
      } else if (newRenewalAmount == 11) {
        event = String.format("renewed_subscription_more_than_%s_times", "ten");
      } else if (newRenewalAmount == 53) {
        event = String.format("renewed_subscription_more_than_%s_times", "fifty_two");
      }
      trackEvent(event);
    }
  }

  /**
   * The counter increases on both success and error; the error flag only changes the send
   * attribute reported to Answers.
   */
  public static void trackChatEvent(boolean error) {
    chatCounter.setAndPropagate(chatCounter.getValue() + 1);
    AnalyticsTracker.getInstance().logChat(String.valueOf(chatCounter.getValue()));

    Answers.getInstance().logCustom(new CustomEvent("chat")
      .putCustomAttribute("send", error ? "error" : "worked")
      .putCustomAttribute("amount", String.valueOf(chatCounter.getValue())));
  }

  /**
   * Builds the loader and starts loading immediately with a request from buildAdRequest, then
   * returns the loader. The loaded ad reaches the caller's listener, load failures are only
   * logged, and each impression is reported to AppsFlyer as a native ad view.
   */
  public static AdLoader createNativeAdLoader(Context context, String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener, String keyword) {
    VideoOptions videoOptions = new VideoOptions.Builder()
      .setStartMuted(false)
      .setCustomControlsRequested(false)
      .setClickToExpandRequested(false)
      .build();

    NativeAdOptions adOptions = new NativeAdOptions.Builder()
      .setVideoOptions(videoOptions)
      .setImageOrientation(2)
      .setRequestMultipleImages(true)
      .setReturnUrlsForImageAssets(true)
      .setAdChoicesPlacement(1)
      .build();

    AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
      .forUnifiedNativeAd(listener)
      .withAdListener(new AdListener() {
        @Override
        public void onAdFailedToLoad(int errorCode) {
          Timber.e("native ad onAdFailedToLoad: %s", errorCode);
        }

        @Override
        public void onAdImpression() {
          super.onAdImpression();
          trackAdView(context, "native");
        }
      })
      .withNativeAdOptions(adOptions)
      .build();

    adLoader.loadAd(buildAdRequest(keyword));
    return adLoader;
  }

  /**
   * Builds a fresh request each call, attaching one extras bundle per mediation adapter class so
   * each network reads its own options.
   */
  public static AdRequest buildAdRequest(String keyword) {
    AdRequest.Builder builder = new AdRequest.Builder();

    // prepare all bundles
    Bundle applovinExtras = new AppLovinExtras.Builder().setMuteAudio(false).build();

    Bundle mopubExtras = new MoPubAdapter.BundleBuilder()
      .setPrivacyIconSize(15)
      .build();

    Bundle vungleExtras = new VungleExtrasBuilder(new String[]{"YOUR_DEFAULT_PLACEMENT_ID", "YOUR_REWARDED_VIDEO_PLACEMENT_ID"})
      .setSoundEnabled(true)
      .setUserId(AnalyticsTracker.getUserId())
      .build();

    Bundle tapjoyExtras = new TapjoyAdapter.TapjoyExtrasBundleBuilder()
      .setDebug(false)
      .build();

    // These AdColony options are set through static calls, so they must come before
    // AdColonyBundleBuilder.build() further down.
    AdColonyBundleBuilder.setShowPrePopup(false);

    AdColonyBundleBuilder.setShowPostPopup(false);

    // apply extras
    builder.addNetworkExtrasBundle(ApplovinAdapter.class, applovinExtras);
    builder.addNetworkExtrasBundle(VungleAdapter.class, vungleExtras);
    // The same Vungle bundle is registered for both the regular and the interstitial adapter, so
    // the two share placements and user id.
    builder.addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleExtras);
    builder.addNetworkExtrasBundle(MoPubAdapter.class, mopubExtras);
    builder.addNetworkExtrasBundle(AdColonyAdapter.class, AdColonyBundleBuilder.build());
    builder.addNetworkExtrasBundle(TapjoyAdapter.class, tapjoyExtras);

    builder.tagForChildDirectedTreatment(false);
    // The caller's keyword is added as given, with no null check here.
    builder.addKeyword(keyword);

    return builder.build();
  }

  /**
   * Storing a non-zero time is what makes shouldShowRating return false from now on.
   */
  public static void recordRatingShown(float rating) {
    appRatedTime.setAndPropagate(System.currentTimeMillis());
    AnalyticsTracker.getInstance().logRated(rating);
  }

  /**
   * Runs the task synchronously on the calling thread.
   */
  public static void runInline(Runnable runnable) {
    runnable.run();
  }

  /**
   * On a real change of the stored game time, the per-day and per-week counters are updated from
   * the old time before the new time is saved. Separately, lastPlayedTime mirrors the date as
   * millis, or -1 for null, and is rewritten only when the date differs from the in-memory copy.
   */
  public static void updateLastPlayed(Date newTime) {
    // Unboxes the stored value, which defaults to 0.
    long oldTime = lastPlayedGameTime.getValue();
    if (newTime != null && oldTime != newTime.getTime()) {
      trackGamesPlayed(oldTime);
      lastPlayedGameTime.setAndPropagate(newTime.getTime());
    }

    if (lastPlayedDate == null || !lastPlayedDate.equals(newTime)) {
      long nowInMillis = -1L;
      if (newTime != null) {
        nowInMillis = newTime.getTime();
      }
      lastPlayedTime.setAndPropagate(nowInMillis);
      lastPlayedDate = newTime;
    }
  }


  /**
   * The threshold comes from remote config, so with a minimum of 10.0 a balance of exactly 10.0 is
   * enough.
   */
  public static boolean isBalanceEnoughForExchange(double money) {
    return money >= AppSettings.getRemoteDouble("money_exchange_confirmation_min_balance");
  }

  /**
   * Stores the amount as given under the SKU string; loadPrice divides the stored value by one
   * million. The currency code is kept once for all SKUs, so the last saved SKU sets it.
   */
  public static void savePrice(SkuDetails skuDetails, long priceMillis) {
    Timber.d("Save price: %s of sku: %s", priceMillis, skuDetails.getSku());
    SettingsBinder.defaultPreferences.edit().putLong(skuDetails.getSku(), priceMillis).apply();
    AppSettings.currencyCode.setAndPropagate(skuDetails.getPriceCurrencyCode());
  }

  /**
   * Same rolling-window counting as countGamesPerWeek, with a 24 hour window (86,400,000 ms).
   */
  public static int countGamesPerDay(long lastPlayed) {
    int amount = gamesPlayedPerDay.getValue();
    long now = System.currentTimeMillis();
    long timeBetween = now - lastPlayed;
    if (timeBetween < 86400000L) {
      amount++;
    } else {
      amount = 1;
    }
    gamesPlayedPerDay.setAndPropagate(amount);
    return amount;
  }

  /**
   * AppsFlyer errors are caught and logged, so a failed ad-view report never reaches the ad
   * listener that called this.
   */
  public static void trackAdView(Context context, String name) {
    try {
      Map<String, Object> map = new HashMap<>();
      map.put("af_adrev_ad_type", name);
      AppsFlyerLib.getInstance()
        .trackEvent(context, "af_ad_view", map);
    } catch (Exception e) {
      Timber.d(e, "Failed to track ad view via AppsFlyer!");
    }
  }

  /**
   * The winner animation plays once per game: not when the game is already recorded as shown
   * or as shown to the end.
   */
  public static boolean shouldPlayWinnerAnimation(String gameId) {
    return !ObjectsCompat.equals(winnerAnimationShown.getValue(), gameId)
      && !ObjectsCompat.equals(winnerAnimationShownDone.getValue(), gameId);
  }
}
