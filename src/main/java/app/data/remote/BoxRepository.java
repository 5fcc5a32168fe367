/*
 * Fetches a reward box from the remote API and records each outcome as an analytics event. loadBox
 * builds a ResourceAPI whose createCall chooses the request arguments by box type. Its onSuccess
 * stamps the type on the result and runs an optional hook before passing the result on.
 * loadBoxOrLocal first checks the SpecialBoxDao on the network executor. If an unused stored box
 * exists, it requests that box as type 2 and then marks it used. Success and failure paths both
 * log a firebase_service event through logEvent.
 */
package app.data.remote;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import javax.inject.Inject;
import javax.inject.Singleton;

import show.tenten.api.CallbackAPI;
import show.tenten.api.FirebaseAPI;
import show.tenten.api.ResourceAPI;
import show.tenten.api.ResponseAPI;
import show.tenten.pojo.Box;
import show.tenten.pojo.SpecialBox;

import retrofit2.Call;

import app.helpers.AnalyticsTracker;
import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.storage.dao.SpecialBoxDao;

import timber.log.Timber;

@Singleton
public class BoxRepository {

    public final AppExecutors executors;
    public final FirebaseAPI firebaseApi;
    public final SpecialBoxDao boxStore;

    @Inject
    public BoxRepository(AppExecutors executors,
                         FirebaseAPI firebaseApi, SpecialBoxDao boxStore) {
        this.executors = executors;
        this.firebaseApi = firebaseApi;
        this.boxStore = boxStore;
    }


    /**
     * boxStars and boxHearts are sent only for types 2 and 3. Type 4 reads its streak values from
     * AppSettings, and other types send 0.
     */
    public void loadBox(int type, int boxStars, int boxHearts, CallbackAPI<Box> callback, Runnable onBoxGet) {
        new ResourceAPI<Box, ResponseAPI<Box>>(executors, callback, false) {
            @Override
            public void onSuccess(ResponseAPI.Response response, Box item) {
                // The type is set before the hook and super.onSuccess run, so both see it.
                if (item != null) {
                    item.setType(type);
                }

                // The hook runs only when both a response and a box arrived, so a failed fetch
                // leaves a stored box unused.
                if (onBoxGet != null && response != null && item != null) {
                    onBoxGet.run();
                }

                super.onSuccess(response, item);

                // A null response is logged as a network error. Otherwise the event records
                // whether the response was marked correct.
                if (response != null) {
                    logEvent(new CustomEvent("firebase_service")
                            .putCustomAttribute("box", String.valueOf(response.isResponseCorrect())));

                } else {
                    logEvent(new CustomEvent("firebase_service")
                            .putCustomAttribute("network_error", "box"));
                }
            }

            @Override
            public Call<ResponseAPI<Box>> createCall() {
                // Type 2 sends 0 where the other branches call AppSettings.consumeBoughtBox(), so
                // that method is not called for type 2. In every branch, hearts come before stars
                // in the argument order.
                if (type == 2) {
                    return firebaseApi.getBox(
                            AnalyticsTracker.getUserId(),
                            AppSettings.isUserLikelyToChurn(),
                            AppSettings.isUserLikelyToBuy(),
                            0,
                            AppSettings.appStarts.get(),
                            AppSettings.extraLifeUsedCounter.get(),
                            AppSettings.gamePlayCounter.get(),
                            type, true, boxHearts, boxStars, 111);

                } else if (type == 3) {
                    return firebaseApi.getBox(
                            AnalyticsTracker.getUserId(),
                            AppSettings.isUserLikelyToChurn(),
                            AppSettings.isUserLikelyToBuy(),
                            AppSettings.consumeBoughtBox(),
                            AppSettings.appStarts.get(),
                            AppSettings.extraLifeUsedCounter.get(),
                            AppSettings.gamePlayCounter.get(),
                            type, true, boxHearts, boxStars, 111);

                } else if (type == 4) {
                    return  firebaseApi.getBox(
                            AnalyticsTracker.getUserId(),
                            AppSettings.isUserLikelyToChurn(),
                            AppSettings.isUserLikelyToBuy(),
                            AppSettings.consumeBoughtBox(),
                            AppSettings.appStarts.get(),
                            AppSettings.extraLifeUsedCounter.get(),
                            AppSettings.gamePlayCounter.get(),
                            type, true, AppSettings.getSpecialBoxStreakEl(), AppSettings.getSpecialBoxStreakStars(), 111);
                } else {
                    // Any type other than 2, 3 or 4 sends false and zero hearts and stars.
                    return firebaseApi.getBox(
                            AnalyticsTracker.getUserId(),
                            AppSettings.isUserLikelyToChurn(),
                            AppSettings.isUserLikelyToBuy(),
                            AppSettings.consumeBoughtBox(),
                            AppSettings.appStarts.get(),
                            AppSettings.extraLifeUsedCounter.get(),
                            AppSettings.gamePlayCounter.get(),
                            type, false, 0, 0, 111);
                }
            }

            @Override
            public void onFetchFailed() {
                super.onFetchFailed();
                logEvent(new CustomEvent("firebase_service")
                        .putCustomAttribute("network_error", "box"));
            }
        };
    }

    public void loadBoxOrLocal(int type, CallbackAPI<Box> callback) {
        // The DAO query runs on the network executor, which keeps the database read off the
        // caller's thread.
        executors.networkIO().execute(() -> {
            SpecialBox box = boxStore.getUnusedBox();

            // When a stored box exists, the type argument is ignored and the box's own stars and
            // hearts are sent.
            if (box != null) {
                // a stored special box is requested as type 2 and marked used once received
                loadBox(2, box.getStars(), box.getHearts(), callback,
                        () -> executors.networkIO().execute(() -> {
                            box.setUsed(true);
                            boxStore.insert(box);
                        }));

            } else {
                loadBox(type, 0, 0, callback, null);
            }
        });
    }


    /**
     * Each event goes to both the debug log and Answers.
     */
    public final void logEvent(CustomEvent event) {
        Timber.d(event.toString());
        Answers.getInstance().logCustom(event);
    }
}
