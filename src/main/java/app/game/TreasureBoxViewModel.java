/*
 * Drives the treasure box feature. It requests a box for a given hour from BoxRepository, stores
 * what comes back, or a placeholder box on any failure, through the local BoxDao, and exposes the
 * newest stored box as LiveData. Opening a box marks it opened, saves it and records the time in
 * AppSettings. awardRewards adds stars and extra lives through FirestoreRepository and logs each
 * award to Answers. Box writes run on the executors' disk IO thread. boxSource is field-injected
 * after construction, so every box method needs that injection done first.
 */
package app.game;

import com.crashlytics.android.answers.Answers;

import timber.log.Timber;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.crashlytics.android.answers.CustomEvent;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import show.tenten.api.CallbackAPI;
import show.tenten.api.ResponseAPI;
import show.tenten.pojo.Box;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.Suggestion;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.BoxRepository;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.QueryLiveData;
import app.firestore.live.result.Result;
import app.helpers.AnalyticsTracker;
import app.helpers.state.ValueLiveData;
import app.storage.dao.BoxDao;

public class TreasureBoxViewModel extends BaseViewModel {
    public final BoxRepository boxApi;

    /**
     * Set by field injection after the constructor runs; getBoxLiveData, hasUnopenedBox,
     * requestBox and saveBox all read it.
     */
    @Inject
    public BoxDao boxSource;

    //adds a pre-defined collection query to this ViewModel, for this particular feature
    public final LiveData<Result<List<Suggestion>>> suggestionsLiveData;
    public MutableLiveData<String> query = new MutableLiveData<>();
    /**
     * Starts in the loading state; the class only exposes this holder through getState.
     */
    public ValueLiveData<BoxState> stateLiveData = new ValueLiveData<>(BoxState.loading);
    public ValueLiveData<Boolean> loadingLiveData = new ValueLiveData<>(false);

    public DocumentLiveData<User> userLiveData = null;

    @Inject
    public TreasureBoxViewModel(AppExecutors dispatcher, FirestoreRepository repository, BoxRepository boxApi) {
        super(dispatcher);
        this.repository = repository;
        this.boxApi = boxApi;
        // The suggestions query is built once at construction, unlike the user document, which is
        // created on the first getUser call.
        suggestionsLiveData = new QueryLiveData<>(repository.getBoxSuggestionsQuery(), Suggestion.class);
    }

    public final FirestoreRepository repository;

    public LiveData<Result<List<Suggestion>>> getSuggestions() {
        return suggestionsLiveData;
    }

    /**
     * Mutates the passed box in place before saving, so the caller's object also reads as opened.
     * The open time is stored in milliseconds since the epoch.
     */
    public void openBox(Box box) {
        box.setOpened(true);
        saveBox(box);
        AppSettings.lastBoxOpenTime.set(System.currentTimeMillis());
    }

    public LiveData<Box> getBoxLiveData() {
        return boxSource.getLatestBox();
    }

    public enum BoxState {
        /**
         * Each state carries a fixed integer from 0 to 5 in mValue, and toString prints that
         * number, for example ready gives State{mValue=1}.
         */
        closed(0),ready(1),star(2),heart(3),special(4),loading(5);

        public int mValue;

        BoxState(int value) {
            mValue = value;
        }

        @Override
        public String toString() {
            return "State{" +
                    "mValue=" + mValue +
                    '}';
        }
    }

    public ValueLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public ValueLiveData<BoxState> getState() {
        return stateLiveData;
    }

    public DocumentLiveData<User> getUser() {
        if (userLiveData == null) {
            userLiveData = new DocumentLiveData<>(repository.getCurrentUserDocument(), User.class);
        }
        return userLiveData;
    }

    public boolean hasUnopenedBox() {
        // A null current value, including one not yet loaded, counts as no unopened box, so a
        // request may proceed.
        return getBoxLiveData().getValue() != null && !getBoxLiveData().getValue().isOpened();
    }

    /**
     * Returns early while a request is in flight or while the latest stored box is still unopened.
     * For example, if the latest box has opened false, nothing is requested and loadingLiveData is
     * left untouched.
     */
    public void requestBox(int hour) {

        if (loadingLiveData.getValue() != null && loadingLiveData.getValue()) {
            Timber.e("alerady loading...");
            return;
        }

        if (hasUnopenedBox()) {
            Timber.e("we still have a box, no need to request a new one...");
            return;
        }

        // Set before the network call and cleared in both callbacks, so every outcome of the
        // request resets it.
        loadingLiveData.postValue(true);

        boxApi.loadBoxOrLocal(hour, new CallbackAPI<Box>() {
            @Override
            public void onResponse(ResponseAPI.Response response, Box box) {
                // Any outcome other than a correct response carrying a box saves a placeholder new
                // Box(true) instead, so every completed request stores some box.
                if (response != null && response.isResponseCorrect()) {
                    if (box != null) {
                        Timber.d("box onResponse correct content found");
                        saveBox(box);
                    } else {
                        Timber.e("box onResponse correct content missing");
                        saveBox(new Box(true));
                    }
                } else {
                    Timber.e("box onResponse not correct");
                    saveBox(new Box(true));
                }
                
                loadingLiveData.postValue(false);
            }

            @Override
            public void onError() {
                Timber.e("box request box onError");
                saveBox(new Box(true));
                loadingLiveData.postValue(false);
            }
        });
    }

    // Persists the box on the executor's background thread
    public final void saveBox(Box box) {
        // Returns before the insert happens, so observers of getBoxLiveData see the box only after
        // the disk thread has written it.
        dispatcher.diskIO().execute(() -> boxSource.insert(box));
    }

    public MutableLiveData<String> getQuery() {
        return query;

    }

    /**
     * A count of zero or less skips that reward. Stars are logged with whether the Firestore task
     * succeeded; hearts are logged only when the repository callback runs.
     */
    public void awardRewards(int stars, int hearts) {

        if (stars > 0) {

            repository.addStars(stars).addOnCompleteListener(task -> {

                Answers analytics = Answers.getInstance();
                CustomEvent event = new CustomEvent("treasure_box");
                event.putCustomAttribute("stars_worked", String.valueOf(task.isSuccessful()));
                // Stars are sent as a number attribute, while hearts are sent as a string.
                event.putCustomAttribute("stars", Integer.valueOf(stars));
                analytics.logCustom(event);
            });
        }

        if (hearts > 0) {

            GainExtraLife gainExtraLife = new GainExtraLife();
            gainExtraLife.setAmount(hearts);
            gainExtraLife.setType(5);
            // The timestamp and user id are taken on the device at call time.
            gainExtraLife.setTimestamp(new Date());
            gainExtraLife.setuId(AnalyticsTracker.getUserId());
            repository.requestExtraLifeWithCallback(gainExtraLife, () -> {
                Answers analytics = Answers.getInstance();
                CustomEvent event = new CustomEvent("treasure_box");
                event.putCustomAttribute("hearts", String.valueOf(hearts));
                analytics.logCustom(event);
            });
        }

    }

}
