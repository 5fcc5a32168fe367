/*
 * Issues the game server calls (join, leave, vote) through `AppEngineAPI`, each as an anonymous
 * `ResourceAPI` subclass built on the shared executors and tagged with
 * `AnalyticsTracker.getUserId()`. The outcome of each call is logged both to Timber and to Answers
 * as a custom event named `appengine`. On a failed fetch, the `network_error` attribute holds the
 * operation's key. On success, the operation's key holds whether `isResponseCorrect()` was true.
 * No method keeps a reference to the resource object it creates.
 */
package show.tenten.appengine;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.settings.AppExecutors;
import app.helpers.AnalyticsTracker;

import show.tenten.api.AppEngineAPI;
import show.tenten.api.CallbackAPI;
import show.tenten.api.ResourceAPI;
import show.tenten.api.ResponseAPI;

import retrofit2.Call;

import timber.log.Timber;

@Singleton
public class AppEngineService {

    /**
     * Attribute keys double as values: under `network_error` the value is one of the operation
     * keys, telling which call failed.
     */
    public static final String ATTRIBUTE_LEAVE_GAME = "leave_game";
    public static final String ATTRIBUTE_NETWORK_ERROR = "network_error";
    public static final String ATTRIBUTE_PLAYER_STILL_QUALIFIED = "player_still_qualified";
    public static final String ATTRIBUTE_REGISTER_AS_PLAYER = "register_as_player";
    public static final String ATTRIBUTE_RETRY_ON_ERROR = "retry_on_error";
    public static final String ATTRIBUTE_VOTE_SUBMIT = "vote_submit";
    public static final String EVENT_APP_ENGINE = "appengine";
    /**
     * Both dependencies are shared by every resource object this service creates.
     */
    public final AppExecutors appExecutors;
    public final AppEngineAPI appEngineAPI;

    @Inject
    public AppEngineService(AppExecutors appExecutors,
                            AppEngineAPI appEngineAPI) {

        this.appExecutors = appExecutors;
        this.appEngineAPI = appEngineAPI;
    }

    /**
     * Sends the same event to the debug log and to Answers, so local logs mirror what analytics
     * receives.
     */
    private void logEvent(CustomEvent event) {
        // log event to the logger
        Timber.d(event.toString());
        // log event to analytics
        Answers.getInstance().logCustom(event);
    }

    /**
     * Calls the same join endpoint as `registerAsPlayer`, but builds the resource without the
     * extra `true` flag; the logged key reads the reply as whether the player is still qualified.
     */
    public void fetchPlayerState(CallbackAPI callbackAPI) {
        new ResourceAPI<Void, ResponseAPI<Void>>(appExecutors, callbackAPI) {
            @Override
            public Call<ResponseAPI<Void>> createCall() {

                // join the game
                return appEngineAPI.join(AnalyticsTracker.getUserId());
            }

            @Override
            public void onFetchFailed() {
                // Calls super first so the caller's failure handling runs before the analytics
                // event is logged.
                super.onFetchFailed();

                // create custom event for logging
                CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                event.putCustomAttribute(ATTRIBUTE_NETWORK_ERROR, ATTRIBUTE_PLAYER_STILL_QUALIFIED);

                // log event
                logEvent(event);
            }

            @Override
            public void onSuccess(ResponseAPI.Response response, Void data) {
                super.onSuccess(response, data);

                // Logging is skipped when no status block came back, since `isResponseCorrect()`
                // could not be read.
                if (response != null) {
                    // create custom event for logging
                    CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                    // For example, a reply with `status_code` 2 (user not qualified) logs
                    // `player_still_qualified` = "false".
                    event.putCustomAttribute(ATTRIBUTE_PLAYER_STILL_QUALIFIED, Boolean.toString(response.isResponseCorrect()));

                    // log event
                    logEvent(event);
                }
            }
        };
    }

    public void leaveGame() {
        // Passes a null callback, so nothing outside this object is told the result; only the
        // analytics below records it.
        new ResourceAPI<Void, ResponseAPI<Void>>(appExecutors, null) {
            @Override
            public Call<ResponseAPI<Void>> createCall() {

                // leave the game
                return appEngineAPI.leave(AnalyticsTracker.getUserId());
            }

            // Unlike the other three operations, this override does not call
            // `super.onFetchFailed()`.
            @Override
            public void onFetchFailed() {

                // create custom event for logging
                CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                event.putCustomAttribute(ATTRIBUTE_NETWORK_ERROR, ATTRIBUTE_LEAVE_GAME);

                // log event
                logEvent(event);
            }

            @Override
            public void onSuccess(ResponseAPI.Response response, Void data) {
                super.onSuccess(response, data);

                if (response != null) {
                    // create custom event for logging
                    CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                    event.putCustomAttribute(ATTRIBUTE_LEAVE_GAME, Boolean.toString(response.isResponseCorrect()));

                    // log event
                    logEvent(event);
                }
            }
        };
    }

    /**
     * Passes `true` as a third constructor argument, as `submitVote` does, unlike
     * `fetchPlayerState`, which hits the same join endpoint.
     */
    public void registerAsPlayer(CallbackAPI callbackAPI) {
        new ResourceAPI<Void, ResponseAPI<Void>>(appExecutors, callbackAPI, true) {
            @Override
            public Call<ResponseAPI<Void>> createCall() {

                // join the game
                return appEngineAPI.join(AnalyticsTracker.getUserId());
            }

            @Override
            public void onFetchFailed() {
                super.onFetchFailed();

                // create custom event for logging
                CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                event.putCustomAttribute(ATTRIBUTE_NETWORK_ERROR, ATTRIBUTE_REGISTER_AS_PLAYER);

                // log event
                logEvent(event);
            }

            @Override
            public void onSuccess(ResponseAPI.Response response, Void data) {
                super.onSuccess(response, data);

                if (response != null) {
                    // create custom event for logging
                    CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                    // `String.valueOf(boolean)` yields the same "true"/"false" text as
                    // `Boolean.toString`, so the events stay consistent with the other methods.
                    event.putCustomAttribute(ATTRIBUTE_REGISTER_AS_PLAYER, String.valueOf(response.isResponseCorrect()));

                    // log event
                    logEvent(event);
                }
            }
        };
    }

    /**
     * `round` and `answer` go straight to the vote endpoint along with the user id and
     * `metronomeOffset`.
     */
    public void submitVote(int round,
                           String answer,
                           long metronomeOffset,
                           CallbackAPI callbackAPI) {

        new ResourceAPI<Void, ResponseAPI<Void>>(appExecutors, callbackAPI, true) {
            @Override
            public Call<ResponseAPI<Void>> createCall() {

                return appEngineAPI.vote(AnalyticsTracker.getUserId(),
                        round, answer, 111, metronomeOffset);
            }

            @Override
            public void onFetchFailed() {
                super.onFetchFailed();

                // create custom event for logging
                CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                event.putCustomAttribute(ATTRIBUTE_NETWORK_ERROR, ATTRIBUTE_VOTE_SUBMIT);

                // log event
                logEvent(event);
            }

            @Override
            public void onSuccess(ResponseAPI.Response response, Void data) {
                super.onSuccess(response, data);

                // A reply whose status is already voted (4) or vote too late (5) still arrives
                // here and is logged as `vote_submit` = "false".
                if (response != null) {
                    // create custom event for logging
                    CustomEvent event = new CustomEvent(EVENT_APP_ENGINE);
                    event.putCustomAttribute(ATTRIBUTE_VOTE_SUBMIT, Boolean.toString(response.isResponseCorrect()));

                    // log event
                    logEvent(event);
                }
            }
        };
    }
}
