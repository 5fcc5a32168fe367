/*
 * Groups Firebase Auth session helpers and Firebase Analytics reporting behind one class. The
 * session methods are static and read or change the current FirebaseAuth user directly; the event
 * methods are instance methods, reached through the lazily created singleton, that build a Bundle
 * and funnel it through logEvent(String, Bundle) to FirebaseAnalytics. Every analytics call
 * resolves its context through getContext, so the default FirebaseApp must already be initialized
 * before any instance method is used.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Arrays;

import show.tenten.Application;
import show.tenten.pojo.Box;

import app.data.remote.FirestoreRepository;

/**
 * The signed-in user (Firebase Auth, with the FirebaseUI sign-in screen) and the analytics events
 * the app reports about that user.
 */
public class AnalyticsTracker {

    /**
     * Created on the first getInstance call; the class has no instance fields, so any instance
     * behaves the same.
     */
    public static AnalyticsTracker instance;

    /**
     * Synchronized so two threads calling at once during first use cannot both see null and create
     * separate instances.
     */
    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    //
    // Session
    //

    /**
     * The Firebase uid, or null when nobody is signed in.
     */
    public static String getUserId() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return user != null ? user.getUid() : null;
    }

    public static boolean isLoggedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

    /**
     * Opens the FirebaseUI sign-in screen; the result arrives in the activity's onActivityResult
     * with requestCode.
     */
    public static void startLogin(Activity activity, int requestCode) {
        // The sign-in screen offers exactly two providers, Google and phone number; offering
        // another means adding its IdpConfig to this list.
        activity.startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(Arrays.asList(
                                new AuthUI.IdpConfig.GoogleBuilder().build(),
                                new AuthUI.IdpConfig.PhoneBuilder().build()))
                        .build(),
                requestCode);
    }

    /**
     * Signs out at once, so isLoggedIn is false right after this call.
     */
    public static void logout() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Stores a new push token in the signed-in user's profile.
     */
    public void setPushToken(String token) {
        // Casts the application context to show.tenten.Application to reach its executors, so it
        // throws ClassCastException if the context is another class. A new FirestoreRepository is
        // built on every call.
        new FirestoreRepository(((Application) getContext()).getExecutors()).updateFcmId(token);
    }

    //
    // Events
    //

    public Context getContext() {
        // Uses the default FirebaseApp's application context, so callers never have to pass an
        // Activity or Context.
        return FirebaseApp.getInstance().getApplicationContext();
    }

    public void logEvent(String name, Bundle params) {
        FirebaseAnalytics.getInstance(getContext()).logEvent(name, params);
    }

    public void logEvent(String name, String key, String value) {
        // Wraps a single string parameter; for example logOnboarding("intro") sends event
        // onboarding with step=intro.
        Bundle params = new Bundle();
        params.putString(key, value);
        logEvent(name, params);
    }

    public void setUserLocale(String locale) {
        // Sets a user property rather than logging an event, so the value stays with the analytics
        // user instead of belonging to a single event.
        FirebaseAnalytics.getInstance(getContext()).setUserProperty("user_locale", locale);
    }

    public void setPurchaseType(String type) {
        FirebaseAnalytics.getInstance(getContext()).setUserProperty("purchase_type", type);
    }

    public void setPurchaseAmount(String amount) {
        FirebaseAnalytics.getInstance(getContext()).setUserProperty("purchase_amount", amount);
    }

    public void logLogin(String name, String provider) {
        Bundle params = new Bundle();
        params.putString("name", name);
        // Uses Firebase's predefined LOGIN event and METHOD parameter, plus a custom name
        // parameter.
        params.putString(FirebaseAnalytics.Param.METHOD, provider);
        logEvent(FirebaseAnalytics.Event.LOGIN, params);
    }

    public void logOnboarding(String step) {
        logEvent("onboarding", "step", step);
    }

    public void logTutorial(String state) {
        logEvent("tutorial", "state", state);
    }

    public void logTutorialWatched(float percent) {
        Bundle params = new Bundle();
        // percent is sent as given; no range is enforced here.
        params.putFloat("percent", percent);
        logEvent("tutorial_watched", params);
    }

    public void logGameId(String gameId) {
        logEvent("game_opened", "game_id", gameId);
    }

    public void logPlayed(String count) {
        logEvent("played", "count", count);
    }

    public void logAnswerClicked(String state) {
        logEvent("answer_clicked", "state", state);
    }

    public void logAnswerTime(int round, String userId, float seconds) {
        Bundle params = new Bundle();
        params.putInt("round", round);
        params.putString("user_id", userId);
        params.putFloat("seconds", seconds);
        logEvent("answer_time", params);
    }

    public void logWrongAnswer(int round, String userId) {
        Bundle params = new Bundle();
        params.putInt("round", round);
        params.putString("user_id", userId);
        logEvent("wrong_answer", params);
    }

    public void logUserWon(String locale) {
        logEvent("user_won", "locale", locale);
    }

    public void logBuy() {
        // A null Bundle logs the event with no parameters.
        logEvent("buy", null);
    }

    public void logBoxOpened() {
        logEvent("box_opened", null);
    }

    public void logBox(Box box) {
        Bundle params = new Bundle();
        // Reads three ints from the box, so box must be non-null or this throws
        // NullPointerException.
        params.putInt("type", box.getType());
        params.putInt("stars", box.getStars());
        params.putInt("hearts", box.getHearts());
        logEvent("box", params);
    }

    public void logInviteSent() {
        logEvent("invite_sent", null);
    }

    public void logPayoutRequested(String method) {
        // Reuses Firebase's standard METHOD key rather than a custom one.
        logEvent("payout_requested", FirebaseAnalytics.Param.METHOD, method);
    }

    public void logFreeExtraLifeReceived() {
        logEvent("free_extra_life_received", null);
    }

    public void logExtraLifeUsed(String count, int type) {
        Bundle params = new Bundle();
        // count travels as a string while type stays an int.
        params.putString("count", count);
        params.putInt("type", type);
        logEvent("extra_life_used", params);
    }

    public void logRewardedVideoWatched(String count) {
        logEvent("rewarded_video_watched", "count", count);
    }

    public void logAvatarChanged(String count) {
        logEvent("avatar_changed", "count", count);
    }

    public void logChat(String count) {
        logEvent("chat", "count", count);
    }

    public void logRated(float rating) {
        Bundle params = new Bundle();
        params.putFloat("rating", rating);
        logEvent("rated", params);
    }
}
