/*
 * Holds the client-side state of a live quiz game and turns Firestore documents into LiveData for
 * the screens. The app config document picks the game id, which opens the game document, which in
 * turn opens one randomly chosen shard of the game update document. Each update from that shard
 * drives active-state checks, question caching and the clock offset that is sent with every vote.
 * Player registration, vote submission and player-state checks go through the App Engine service,
 * and their callbacks post active state and error codes back into the LiveData fields. The
 * persisted SaveGame must be set through setSaveGame before anything that reads it, and each
 * change made to it here is written on the disk executor.
 */
package app.game;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.util.ObjectsCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import show.tenten.api.CallbackAPI;
import show.tenten.api.ResponseAPI;
import show.tenten.appengine.AppEngineService;
import show.tenten.pojo.ActiveUser;
import show.tenten.pojo.Answer;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.Game;
import show.tenten.pojo.GameConfig;
import show.tenten.pojo.GameUpdate;
import show.tenten.pojo.Question;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.Streak;
import show.tenten.pojo.Suggestion;
import show.tenten.pojo.Winner;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.data.remote.FirestoreRepository;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.QueryLiveData;
import app.firestore.live.result.Result;
import app.repository.StreakRepository;
import app.storage.dao.SaveGameDao;
import app.logging.GameUpdateTracker;

import timber.log.Timber;

public class GameViewModel extends BaseViewModel {

    /**
     * Injected collaborators: local SaveGame storage, the Firestore-backed repository (config,
     * game, updates, questions, winners, stars, extra lives), the App Engine calls for
     * registering, voting and player state, and the streak source.
     */
    public final SaveGameDao gameRepository;
    public final FirestoreRepository questionRepository;
    public final AppEngineService appEngineService;
    public final StreakRepository streakProvider;

    /**
     * Receives every game document result once the config observer in the constructor has attached
     * a game source for a known game id.
     */
    public MediatorLiveData<Result<Game>> gameLiveData = new MediatorLiveData<>();
    /**
     * Carries only successful results from the single chosen update shard; failed results are
     * dropped before reaching it.
     */
    public MediatorLiveData<Result<GameUpdate>> gameUpdateLiveData = new MediatorLiveData<>();
    public LiveData<Double> serverTimeOffsetLiveData;
    public LiveData<Result<GameConfig>> gameConfigLiveData;
    public LiveData<Result<ActiveUser>> activeUserLiveData;
    public LiveData<Result<List<Suggestion>>> suggestionsLiveData;
    public LiveData<Result<List<Winner>>> winnersLiveData;

    public MutableLiveData<String> gameIdLiveData = new MutableLiveData<>();
    /**
     * Taken from the first successful config; once a game document source was built for it, a
     * config naming another id does not replace it.
     */
    public String gameId;

    public MutableLiveData<Winner> winnerEvent = new MutableLiveData<>();
    public MutableLiveData<GameUpdate> gameUpdateEvent = new MutableLiveData<>();
    /**
     * Null while undecided, true while the player is still in the game, false once out;
     * restoreActiveState acts only while it is null.
     */
    public MutableLiveData<Boolean> activeStateLiveData = new MutableLiveData<>();
    public MediatorLiveData<Boolean> loadingLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> retryLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> metronomeOffsetLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> timeSyncLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Integer> roundLiveData = new MediatorLiveData<>();
    /**
     * Flipped by toggleJoinTrigger; each new value makes the switchMap on it build a fresh server
     * offset listener.
     */
    public MutableLiveData<Boolean> joinTriggerLiveData = new MutableLiveData<>();
    /**
     * Set true when a vote request fails outright, after the saved choice was cleared.
     */
    public MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    /**
     * Posted true by PlayerRegistrationCallback the first time a player is refused for a given
     * game id.
     */
    public final MutableLiveData<Boolean> spectatorEventLiveData = new MutableLiveData<>();
    /**
     * Shared result for every requestExtraLife call; each call feeds it exactly one value from its
     * own request.
     */
    public final MediatorLiveData<Boolean> adLiveData = new MediatorLiveData<>();

    // Live data that tracks current round value
    public MediatorLiveData<Integer> roundNumberLiveData = new MediatorLiveData<>();
    /**
     * Error codes for the screens: 0 when a mid-game join is detected on the first update, 1 when
     * the player is out, 2 when a vote came too late in the current round.
     */
    public MutableLiveData<Integer> submitErrorLiveData = new MutableLiveData<>();

    public MediatorLiveData<Streak> streakLiveData = new MediatorLiveData<>();
    /**
     * Posted with the registration result; trackStreakTrigger waits for it and for the game
     * document before loading the streak.
     */
    public MutableLiveData<Boolean> streakTriggerLiveData = new MutableLiveData<>();

    // rewarded video state shared by the game screen (loads and shows the ad) and the game dialogs
    public MutableLiveData<Boolean> rewardedAdAvailableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showRewardedVideoLiveData = new MutableLiveData<>();
    // seconds left of the question ad, shown by the game screen's top bar
    public MutableLiveData<Integer> adCountdownLiveData = new MutableLiveData<>();
    // lobby suggestion currently shown
    public MutableLiveData<String> suggestionTextLiveData = new MutableLiveData<>();
    // last round whose round animation was played
    public int lastPlayedRound = -1;

    /**
     * Persisted per-game player state (round, question and answer, ad round, extra life); most
     * readers dereference it without a null check.
     */
    public SaveGame saveGame;
    /**
     * First update seen; checkActiveState reads its round and metronome to decide whether a late
     * join is reported as error 0.
     */
    public GameUpdate firstGameUpdate;
    /**
     * Server timestamp of the latest update in ms; Long.MIN_VALUE until one arrives, and
     * getMetronomeOffset returns 0 while it is unset.
     */
    public long metronomeUpdateTime = Long.MIN_VALUE;
    /**
     * Firebase server offset in ms; Long.MIN_VALUE means unknown, in which case getMetronomeOffset
     * falls back to localTimeOffset.
     */
    public long serverTimeOffset = Long.MIN_VALUE;
    /**
     * Estimated server time minus device time, recalculated when the update timestamp changes;
     * stays 0 until the first change.
     */
    public long localTimeOffset = 0;
    /**
     * Blocks a second registerAsPlayer request; PlayerRegistrationCallback resets it to false on
     * error so a retry can start.
     */
    public boolean registering;
    /**
     * True from requestExtraLife until its result arrives; also posted as the getLoadingLive flag
     * when the config names another game.
     */
    public boolean showingAd = false;
    // true while a delayed game update is waiting to be posted
    public boolean waitingForVoteDelay = false;
    public int lastVotedRound = -1;
    /**
     * Round with a vote scheduled or in flight, reset to -1 when the server responds;
     * isPendingVote compares against it.
     */
    public int pendingVoteRound = -1;
    /**
     * Told when the game and update documents are requested and given every update received.
     */
    public GameUpdateTracker activeStateTracker = new GameUpdateTracker();
    /**
     * In-memory round last covered by a player-state check; separate from the persisted ad round
     * in saveGame used by hasAdShownInRound.
     */
    public int lastAdShownRound = -1;

    /**
     * Records the Firebase server time offset and reports it to analytics.
     */
    public final Observer<Double> serverTimeOffsetObserver = serverOffsetValue -> {
        // A null value leaves the last known offset in place.
        if (serverOffsetValue == null) {
            return;
        }

        // Truncated to whole ms; from now on getMetronomeOffset uses it instead of the local
        // estimate.
        serverTimeOffset = serverOffsetValue.longValue();
        Timber.d("serverTimeDifference: Firebase serverTimeOffset: %s", serverTimeOffset);

        // Any failure while building or logging the analytics event is only logged, so the stored
        // offset stays set.
        try {
            double serverOffsetSeconds = (double) serverTimeOffset / 1000.0D;
            // Labels are whole seconds rounded half up: 1,480 ms gives 1.48 s and the label "1",
            // and -2,600 ms gives "-3".
            String serverOffsetLabel = String.valueOf((int) Math.round(serverOffsetSeconds));

            double localOffsetSeconds = (double) localTimeOffset / 1000.0D;
            String localOffsetLabel = String.valueOf((int) Math.round(localOffsetSeconds));

            // round the server offset to the closest 100ths of a second
            double differenceResult = Math.round((serverTimeOffset / 1000.0D) * 100) / 100.0D;
            // The combined attribute pairs server and local labels, for example "1 - 0" while no
            // local offset has been measured; the plain offset is 1,486 ms → 148.6 → 149 → "1.49".
            Answers.getInstance().logCustom(new CustomEvent("game_state")
                    .putCustomAttribute("server_time_offset_rc", serverOffsetLabel + " - " + localOffsetLabel)
                    .putCustomAttribute("server_time_offset_r", serverOffsetLabel)
                    .putCustomAttribute("server_time_offset", String.valueOf(differenceResult)));
            Timber.d("Estimated firebase real-time db offset: %.2f seconds", differenceResult);
        } catch (Exception e) {
            Timber.e(e);
        }
    };

    /**
     * Builds the whole LiveData graph once: config → game document → update shard, plus the
     * winners, round number and streak chains.
     */
    @Inject
    public GameViewModel(
            AppExecutors dispatcher,
            FirestoreRepository questionRepository,
            AppEngineService appEngineService,
            SaveGameDao gameRepository,
            StreakRepository streakProvider
    ) {
        super(dispatcher);

        this.gameRepository = gameRepository;
        this.questionRepository = questionRepository;
        this.appEngineService = appEngineService;
        this.streakProvider = streakProvider;

        // Empties the repository's question cache before any update can refill it through
        // cacheQuestionsForUpdate.
        questionRepository.clearCache();
        // Flags start as false so observers never see an undefined state.
        loadingLiveData.setValue(false);
        retryLiveData.setValue(false);
        metronomeOffsetLiveData.setValue(false);
        timeSyncLiveData.setValue(false);

        // -1 means no round decided yet; checkActiveState treats null or -1 as not yet placed in
        // the game.
        roundNumberLiveData.setValue(-1);
        activeStateLiveData.setValue(null);

        // The server offset listener is created only once joinTriggerLiveData emits.
        // toggleJoinTrigger flips that value, which makes the switchMap attach a new listener.
        serverTimeOffsetLiveData = Transformations.switchMap(joinTriggerLiveData, input -> new DoubleValueListener(this, questionRepository.getServerTimeOffsetRef()));
        // Observed forever so the offset is recorded even with no screen attached; the observer is
        // removed in onCleared.
        serverTimeOffsetLiveData.observeForever(serverTimeOffsetObserver);

        // These listeners are created right away; the game document and its updates depend on the
        // config.
        gameConfigLiveData = new DocumentLiveData<>(questionRepository.getAppConfigDocument(), GameConfig.class);
        activeUserLiveData = new DocumentLiveData<>(questionRepository.getActiveUsersDocument(), ActiveUser.class);
        suggestionsLiveData = new QueryLiveData<>(questionRepository.getLobbySuggestionsQuery(), Suggestion.class);

        gameLiveData.addSource(gameConfigLiveData, new Observer<Result<GameConfig>>() {
            // The game document LiveData attached for the current game id, or null if none could
            // be built.
            public LiveData<Result<Game>> currentGameSource;

            @Override
            public void onChanged(Result<GameConfig> gameConfigResult) {
                if (gameConfigResult != null && gameConfigResult.isSuccessful()) {
                    GameConfig gameConfig = gameConfigResult.getData();

                    // Acts only when no game id is held or the config names a different one; a
                    // repeated id is ignored.
                    if (gameId == null || !gameConfig.getGameId().equals(gameId)) {
                        // A game is already being watched, so instead of switching, the
                        // getLoadingLive flag receives showingAd and time sync is requested, both
                        // via postValue.
                        if (gameId != null && currentGameSource != null) {
                            getLoadingLive().postValue(showingAd);
                            getTimeSyncLive().postValue(true);
                        } else {
                            // No game yet, or the previous source failed to build: remember the id
                            // and forward every game document result into gameLiveData.
                            gameId = gameConfig.getGameId();
                            try {
                                currentGameSource = new DocumentLiveData<>(questionRepository.getGameDocument(gameId), Game.class);
                                gameLiveData.addSource(currentGameSource, gameLiveData::setValue);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            activeStateTracker.requestGameDocument();
                            // Writes the last-played start only if the streak trigger is already
                            // true; PlayerRegistrationCallback calls it again after posting the
                            // trigger, so whichever comes last does the write.
                            recordLastPlayedStart();
                        }
                    }
                }
            }
        });

        // Follows the game document and keeps exactly one update shard per game id, removing the
        // previous shard's source when the id changes.
        gameUpdateLiveData.addSource(gameLiveData, new Observer<Result<Game>>() {
            public String lastGameId;
            public LiveData<Result<GameUpdate>> updateSource;

            @Override
            public void onChanged(Result<Game> gameResult) {
                if (gameResult != null && gameResult.isSuccessful()) {
                    Game game = gameResult.getData();
                    if (lastGameId == null || !game.getDocumentId().equals(lastGameId)) {
                        if (lastGameId != null && updateSource != null) {
                            gameUpdateLiveData.removeSource(updateSource);
                        }

                        lastGameId = game.getDocumentId();
                        // One shard is picked uniformly from 0 to shards-1, so with 4 shards the
                        // document suffix is "0" to "3"; nextInt requires a positive count.
                        int shardsCount = game.getShards();
                        Random random = new Random();
                        String sid = Integer.toString(random.nextInt(shardsCount));

                        Answers.getInstance().logCustom(new CustomEvent("live_data").putCustomAttribute("shard_id", sid));
                        updateSource = new DocumentLiveData<>(questionRepository.getGameUpdateDocument(game.getDocumentId(), sid), GameUpdate.class);

                        // Order matters: active state is checked against the round number from
                        // before this update, the clock offset is refreshed so votes carry a
                        // current value, and questions are cached before observers of
                        // gameUpdateLiveData are notified.
                        gameUpdateLiveData.addSource(updateSource, gameUpdateResult -> {
                            if (gameUpdateResult != null && gameUpdateResult.isSuccessful()) {
                                GameUpdate update = gameUpdateResult.getData();
                                checkActiveState(update);

                                setMetronomeUpdateTimeDate(update.getTimestamp());
                                questionRepository.cacheQuestionsForUpdate(gameId, update);
                                activeStateTracker.track(update);
                                gameUpdateLiveData.setValue(gameUpdateResult);
                            }
                        });
                        activeStateTracker.requestGameUpdateDocument();
                    }
                }
            }
        });

        // A new winners query per successful config; returning null for a failed config detaches
        // the previous query without emitting.
        winnersLiveData = Transformations.switchMap(gameConfigLiveData, gameConfigResult -> {
            if (gameConfigResult != null && gameConfigResult.isSuccessful()) {
                return new QueryLiveData<>(questionRepository.getGameWinnersCollection(gameConfigResult.getData().getGameId()), Winner.class);
            }
            return null;
        });

        // Derives the round to show and persist from active state. Active with an update at round
        // 3 gives 3; active with no update and saved round -1 gives 0; inactive gives -2. Nothing
        // happens before setSaveGame.
        roundNumberLiveData.addSource(activeStateLiveData, activeState -> {
            if (activeState == null || saveGame == null) {
                return;
            }

            Result<GameUpdate> gameUpdateResult = gameUpdateLiveData.getValue();
            int currentRound;

            if (activeState) {
                if (gameUpdateResult != null && gameUpdateResult.isSuccessful()) {
                    currentRound = gameUpdateResult.getData().getRound();
                } else {
                    currentRound = saveGame.getRound() < 0 ? 0 : saveGame.getRound();
                }
            } else {
                currentRound = -2;
            }

            // Storing only on a change avoids a disk write per emission, for example saved 2 and
            // current 3 stores 3, saved 3 stores nothing.
            if (currentRound != saveGame.getRound()) {
                saveGame.setRound(currentRound);
                storeSaveGame();
            }

            roundNumberLiveData.setValue(currentRound);
        });

        // Both sources call the same check, so the streak loads when the game document and the
        // registration result are both present, whichever arrives last; trackStreakTrigger then
        // removes both sources.
        streakLiveData.addSource(
                streakTriggerLiveData,
                streakTriggerValue -> trackStreakTrigger(gameLiveData, streakTriggerLiveData)
        );

        streakLiveData.addSource(
                gameLiveData,
                gameResult -> trackStreakTrigger(gameLiveData, streakTriggerLiveData)
        );
    }

    /**
     * Returns whether the game is started or not
     *
     * @return true if game has started, false otherwise
     */
    public final boolean isGameStarted() {
        GameConfig gameConfig = getGameConfig();
        // Any known state other than inactive counts as started; a missing or failed config counts
        // as not started.
        return gameConfig != null && gameConfig.getGameState() != GameConfig.GAME_STATE_INACTIVE;
    }

    /**
     * Returns whether the game is started or not
     *
     * @return true if game has not started, false otherwise
     */
    public final boolean isGameNotStarted() {
        GameConfig gameConfig = getGameConfig();
        // True for a missing or failed config and for ready-to-join only; registration retries and
        // streak forwarding are limited to this window.
        return gameConfig == null || gameConfig.getGameState() == GameConfig.GAME_STATE_READY_TO_JOIN;
    }

    /**
     * Returns whether the game is in progress or not
     *
     * @return true if game is currently being played, false otherwise
     */
    public boolean isGameInProgress() {
        GameConfig gameConfig = getGameConfig();
        return gameConfig != null && gameConfig.getGameState() == GameConfig.GAME_STATE_RUNNING;
    }

    /**
     * Returns whether the game is showing an ad or not
     *
     * @return true if game is currently showing an ad, false otherwise
     */
    public boolean isShowingAd() {
        return showingAd;
    }

    public boolean isVoteDelayed() {
        return waitingForVoteDelay;
    }

    /**
     * Requires saveGame to be set.
     */
    public boolean isXLifeRedeemed() {
        return saveGame.isXLifeRedeemed();
    }

    /**
     * Leaves the game on the server if it has already started
     */
    public void leaveGameIfStarted() {
        if (isGameStarted()) {
            appEngineService.leaveGame();
        }
    }

    /**
     * Persisted at once so the redemption survives the view model.
     */
    public void redeemXLife() {
        saveGame.setXLifeRedeemed(true);
        storeSaveGame();
    }

    /**
     * A null value counts as false, so the first call posts true; each call flips the value and
     * thereby attaches a fresh server offset listener.
     */
    public void toggleJoinTrigger() {
        Boolean trigger = joinTriggerLiveData.getValue();
        trigger = !(trigger == null ? false : trigger);
        joinTriggerLiveData.postValue(trigger);
    }

    /**
     * PlayerRegistrationCallback handles the result: it posts active state and the streak trigger,
     * then subscribes to the game topic or raises the spectator event.
     */
    public void registerAsPlayer() {
        if (!registering) {
            registering = true;
            appEngineService.registerAsPlayer(new PlayerRegistrationCallback(this));
        }
    }

    /**
     * Topic name is "game_" plus the current gameId, so it must run after the game id is known;
     * success sets the subscribed setting.
     */
    public final void subscribeToGameTopic() {
        String topicName = "game_" + gameId;
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
                .addOnSuccessListener(task -> {
                    AppSettings.subscribed.set(true);
                    Answers.getInstance().logCustom(new CustomEvent("Push").putCustomAttribute("topic_game_id", "registered"));
                })
                .addOnFailureListener(e -> {
                    Answers.getInstance().logCustom(new CustomEvent("Push").putCustomAttribute("topic_game_id", "failed"));
                    Timber.e(e);
                });
    }

    /**
     * Runs only with no request in flight and before the game starts; because the registration
     * error path calls it, failures keep retrying until the game starts.
     */
    public final void retryRegisterAsPlayer() {
        if (registering) {
            return;
        }

        if (isGameNotStarted()) {
            Timber.d("Retry to register as player");
            Answers.getInstance().logCustom(new CustomEvent("appengine").putCustomAttribute("retry_on_error", "register_as_player"));
            registerAsPlayer();
        }
    }

    /**
     * Stores the game's start time as last played once the player has been registered
     */
    public final void recordLastPlayedStart() {
        GameConfig gameConfig;

        // Records only when the config loaded and the streak trigger is true, that is, after a
        // successful registration result.
        if (gameConfigLiveData != null && streakTriggerLiveData != null) {
            Result<GameConfig> result = gameConfigLiveData.getValue();
            Boolean streakTriggerValue = streakTriggerLiveData.getValue();

            if (result != null && result.isSuccessful() && streakTriggerValue != null && streakTriggerValue) {
                gameConfig = result.getData();
                AppSettings.updateLastPlayed(gameConfig.getStartTime());
            }
        }
    }

    /**
     * Runs on the disk executor and reads the saveGame field when it runs, so it writes the object
     * as it is at that moment.
     */
    public final void storeSaveGame() {
        dispatcher.diskIO().execute(() -> {
            Timber.d("storeSaveGame: %s", saveGame.toString());
            gameRepository.insert(saveGame);
        });
    }

    /**
     * The base callback only updates active state; nothing is requested before the game has
     * started.
     */
    public void requestPlayerState() {
        fetchPlayerStateCallback(new ResponseCallback());
    }

    public MutableLiveData<Boolean> getActiveStateLive() {
        return activeStateLiveData;
    }

    public int getLastVotedRound() {
        return lastVotedRound;
    }

    public LiveData<Result<List<Suggestion>>> getSuggestionsLive() {
        return suggestionsLiveData;
    }

    /**
     * Returns the ms elapsed on the server clock since the latest update's timestamp, never
     * negative. With a server offset of 500 and an update at T, device time T+1,000 gives T+1,500
     * and a result of 1,500; a time before T gives 0.
     */
    public long getMetronomeOffset() {
        if (metronomeUpdateTime == Long.MIN_VALUE) {
            return 0;
        }

        // Without a Firebase offset the estimate from update timestamps is used instead.
        if (serverTimeOffset == Long.MIN_VALUE) {
            long localTimeValue = System.currentTimeMillis();
            long estimatedLocalTimeToServerTime = localTimeValue + localTimeOffset;

            Timber.d("getMetronomeOffset: localTimeOffset: %s metronomeUpdateTime: %s estLocalTime: %s",
                    localTimeOffset, metronomeUpdateTime, estimatedLocalTimeToServerTime);

            return metronomeUpdateTime <= estimatedLocalTimeToServerTime ? estimatedLocalTimeToServerTime - metronomeUpdateTime : 0;
        } else {
            long localTimeValue = System.currentTimeMillis();
            localTimeValue += serverTimeOffset;

            return metronomeUpdateTime <= localTimeValue ? localTimeValue - metronomeUpdateTime : 0;
        }
    }

    public MediatorLiveData<Boolean> getLoadingLive() {
        return metronomeOffsetLiveData;
    }

    public MediatorLiveData<Boolean> getTimeSyncLive() {
        return timeSyncLiveData;
    }

    public LiveData<Double> getServerTimeOffsetLive() {
        return serverTimeOffsetLiveData;
    }

    public MediatorLiveData<Boolean> getRetryLive() {
        return retryLiveData;
    }

    public MutableLiveData<Boolean> getSpectatorEventLive() {
        return spectatorEventLiveData;
    }

    public MutableLiveData<GameUpdate> getGameUpdateEvent() {
        return gameUpdateEvent;
    }

    public LiveData<Streak> getStreakLive() {
        return streakLiveData;
    }

    public MutableLiveData<Boolean> getErrorLive() {
        return errorLiveData;
    }

    public LiveData<Result<List<Winner>>> getWinnersLive() {
        return winnersLiveData;
    }

    public MediatorLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /**
     * Questions and answers are looked up under the current gameId.
     */
    public LiveData<Result<Question>> getQuestionLive(GameUpdate update) {
        return questionRepository.getQuestion(gameId, update);
    }

    /**
     * The wait flag is set at once and the update is published after the configured dialog delay;
     * new Handler() binds to the calling thread's Looper, so this needs a Looper thread such as
     * the main thread.
     */
    public void postGameUpdate(GameUpdate update) {
        waitingForVoteDelay = true;
        new Handler().postDelayed(() -> gameUpdateEvent.postValue(update), AppSettings.getTerminatedDialogDelayMs());
    }

    public MutableLiveData<Winner> getWinnerEvent() {
        return winnerEvent;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void resetVoteDelay() {
        waitingForVoteDelay = false;
        gameUpdateEvent.setValue(null);
    }

    public MediatorLiveData<Integer> getRoundNumberLive() {
        return roundNumberLiveData;
    }

    public MediatorLiveData<Integer> getRoundLive() {
        return roundLiveData;
    }

    public LiveData<Result<ActiveUser>> getActiveUserLive() {
        return activeUserLiveData;
    }

    /**
     * Writes the persisted ad round read by hasAdShownInRound; the in-memory lastAdShownRound used
     * by checkActiveState is not touched.
     */
    public void setLastAdShownRound(int lastAdShownInRound) {
        saveGame.setLastAdShownInRound(lastAdShownInRound);
        storeSaveGame();
    }

    public void setLastVotedRound(int lastVotedRound) {
        this.lastVotedRound = lastVotedRound;
    }

    /**
     * Sets the in-memory round that checkActiveState compares against before re-fetching player
     * state.
     */
    public void setLastAdRoundFromRetry(int lAdRnd) {
        lastAdShownRound = lAdRnd;
    }

    public MutableLiveData<String> getGameIdLive() {
        return gameIdLiveData;
    }

    /**
     * -1 while no successful update has arrived.
     */
    public final int getCurrentRound() {
        GameUpdate gameUpdate = getGameUpdate();
        return gameUpdate != null ? gameUpdate.getRound() : -1;
    }

    public MutableLiveData<Integer> getSubmitErrorLive() {
        return submitErrorLiveData;
    }

    /**
     * Null while the config is not loaded or failed.
     */
    public final GameConfig getGameConfig() {
        if (gameConfigLiveData == null
                || gameConfigLiveData.getValue() == null
                || !gameConfigLiveData.getValue().isSuccessful()) {
            return null;
        }

        return gameConfigLiveData.getValue().getData();
    }

    public LiveData<Result<GameConfig>> getGameConfigLive() {
        return gameConfigLiveData;
    }

    public String getGameId() {
        return gameId;
    }

    public final GameUpdate getGameUpdate() {
        if (gameUpdateLiveData == null
                || gameUpdateLiveData.getValue() == null
                || !gameUpdateLiveData.getValue().isSuccessful()) {
            return null;
        }

        return gameUpdateLiveData.getValue().getData();
    }

    public LiveData<Result<GameUpdate>> getGameUpdateLive() {
        return gameUpdateLiveData;
    }

    public LiveData<Result<List<Answer>>> getAnswersLive(GameUpdate update) {
        return questionRepository.getAnswers(gameId, update);
    }

    public boolean isPendingVote(int round) {
        return pendingVoteRound == round;
    }

    /**
     * Compute the offset between server time and local set time.
     * This assumes that the user did not change his time+date choice on device.
     * The value is stored so that it can simply be added to the local time before
     * comparing with timestamps generated on the server
     */
    public final void setMetronomeUpdateTimeDate(Date metronomTime) {
        // The first timestamp only sets metronomeUpdateTime; localTimeOffset is recalculated when
        // a later update carries a different timestamp, so a new timestamp T2 received at device
        // time D gives T2 − D.
        if (metronomTime == null) {
            return;
        }

        boolean timeChanged = (metronomeUpdateTime != Long.MIN_VALUE &&
                metronomeUpdateTime != metronomTime.getTime());

        metronomeUpdateTime = metronomTime.getTime();
        if (timeChanged) {
            // Logging happens only while the offset is still 0, which is normally the first
            // change.
            boolean shouldLogDifference = localTimeOffset == 0;

            localTimeOffset = metronomeUpdateTime - System.currentTimeMillis();
            Timber.d("setMetronomeUpdateTime: localTimeOffset: %s", localTimeOffset);

            // Log the difference between the client time and the server time only once
            if (shouldLogDifference) {
                try {
                    double localOffset = (double) localTimeOffset;
                    // Rounded to hundredths of a second: -2,345 ms → -234.5 → -234 → -2.34.
                    double localOffsetResult = Math.round((localOffset / 1000.0) * 100) / 100.0;
                    CustomEvent localTimeOffsetEvent = new CustomEvent("game_state")
                            .putCustomAttribute("local_time_offset", String.valueOf(localOffsetResult));
                    Answers.getInstance().logCustom(localTimeOffsetEvent);

                    // We also calculate the offset between the local time and the firebase server time
                    // for detailed analysis
                    double difference;
                    // The comparison needs the Firebase offset, so it is skipped while that is
                    // unknown.
                    if (serverTimeOffset != Long.MIN_VALUE) {
                        difference = ((double) (serverTimeOffset)) / 1000.0D;
                        String serverOffsetLabel = String.valueOf((int) Math.round(difference));

                        difference = (double) localTimeOffset / 1000.0D;
                        String localOffsetLabel = String.valueOf((int) Math.round(difference));

                        // round the server offset to the closest 100ths of a second
                        double serverTimeOffsetDifference = Math.round((serverTimeOffset / 1000.0D) * 100) / 100.0D;

                        // The difference attribute is the floor of the rounded local minus server
                        // seconds, for example 1.49 − 0.52 = 0.97 → "0.0".
                        Answers.getInstance().logCustom(new CustomEvent("game_state")
                                .putCustomAttribute("local_offset", localOffsetLabel)
                                .putCustomAttribute("local_offset_rc", serverOffsetLabel + " - " + localOffsetLabel)
                                .putCustomAttribute("local_offset-firebase_offset", String.valueOf(Math.floor(localOffsetResult - serverTimeOffsetDifference)))
                        );
                    }

                    Timber.d("Estimated local time offset: %.2f seconds", localOffsetResult);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    /**
     * Removes the forever observer added in the constructor; the forever observer from setSaveGame
     * removes itself after its first successful update.
     */
    @Override
    public void onCleared() {
        // remove the internal listener from the cached live data
        if (serverTimeOffsetLiveData != null) {
            serverTimeOffsetLiveData.removeObserver(serverTimeOffsetObserver);
        }

        super.onCleared();
    }

    /**
     * Restores the active state from the saved round if it has not been set yet
     */
    public final void restoreActiveState(int round) {
        // Runs only while active state is undecided and a round was saved.
        if (activeStateLiveData.getValue() == null) {
            SaveGame game = saveGame;
            if (game != null) {
                int savedRound = game.getRound();
                if (savedRound != -1) {
                    boolean active;
                    // Active if the saved round equals the current round or, for a current round
                    // above 0, is one less: saved 4 with current 4 or 5 is active, saved 3 with
                    // current 5 is not, saved 0 with current 0 is active.
                    if (savedRound != round && (round <= 0 || savedRound + 1 != round)) {
                        active = false;
                    } else {
                        active = true;
                    }
                    Timber.d("restoreActiveState %s", active);
                    activeStateLiveData.setValue(active);
                }
            }
        }
    }

    /**
     * Must run on the main thread, as observeForever requires; the observer waits for the first
     * successful update, restores active state from its round and then unregisters.
     */
    public void setSaveGame(SaveGame saveGame) {
        this.saveGame = saveGame;

        gameUpdateLiveData.observeForever(new Observer<Result<GameUpdate>>() {
            @Override
            public void onChanged(Result<GameUpdate> gameUpdateResult) {
                if (gameUpdateResult == null || !gameUpdateResult.isSuccessful()) {
                    return;
                }

                Timber.d("Call restoreActiveState and removeObserver!");
                GameUpdate update = gameUpdateResult.getData();
                restoreActiveState(update.getRound());
                gameUpdateLiveData.removeObserver(this);
            }
        });
    }

    /**
     * Returns the stored answer only when the saved question id matches; questionId must not be
     * null.
     */
    public String getSelectedAnswerId(String questionId) {
        if (saveGame != null && questionId.equals(saveGame.getQId())) {
            return saveGame.getSelectedAnswerId();
        }

        return null;
    }

    /**
     * Invalid arguments are only reported to analytics; when both are null the second attribute
     * replaces the first under the same key.
     */
    public void submitVote(String qId, Answer answer, int round) {
        if (qId == null || answer == null) {
            Timber.e("Can't submit vote to server! Illegal Argument: Question id or answer is null!");
            CustomEvent errorAnalytics = new CustomEvent("ERROR");

            if (qId == null) {
                errorAnalytics.putCustomAttribute("submit_vote", "qId is null");
            }

            if (answer == null) {
                errorAnalytics.putCustomAttribute("submit_vote", "answer is null");
            }

            Answers.getInstance().logCustom(errorAnalytics);
            return;
        }

        // A second vote for the question already saved is ignored.
        String currentQId = saveGame.getQId();
        if (currentQId != null && currentQId.equals(qId)) {
            return;
        }

        String aId = answer.getDocumentId();

        // The choice is persisted before the request is sent; onError clears it again so the
        // question can be voted again.
        setQIdAndAnswer(qId, aId);
        submitVoteWithDelay(round, aId, /* applyDelay= */ false);
    }

    public boolean hasAdShownInRound(int round) {
        return saveGame != null && saveGame.getLastAdShownInRound() == round;
    }

    /**
     * showingAd stays true until the repository emits.
     */
    public LiveData<Boolean> requestExtraLife(GainExtraLife gainExtraLifeObj) {
        showingAd = true;
        LiveData<Boolean> result = questionRepository.requestExtraLife(gainExtraLifeObj);

        // The source is removed after its first value, so each request adds exactly one result to
        // the shared adLiveData.
        adLiveData.addSource(result, value -> {
            adLiveData.removeSource(result);
            adLiveData.setValue(value);

            showingAd = false;
        });

        return adLiveData;
    }

    /**
     * Compares an incoming game update with the known round to detect whether
     * the player is still active, and re-fetches the player state when rounds were missed
     *
     * @param gameUpdate GameUpdate
     */
    public final void checkActiveState(GameUpdate gameUpdate) {
        if (firstGameUpdate == null) {
            firstGameUpdate = gameUpdate;
            Timber.d("checkActiveState: firstGameUpdate: %s", gameUpdate.toString());
        }

        int round = gameUpdate.getRound();
        Integer currentRound = getRoundNumberLive().getValue();

        // A positive round while no round number is known yet means the player arrived mid-game,
        // so they are marked inactive.
        if (round > 0 && (currentRound == null || currentRound == -1)) {
            int firstRound = firstGameUpdate.getRound();
            int metronom = firstGameUpdate.getMetronom();

            // If the first update seen was round 0 with metronome below 2, error 0 is posted once
            // per game id, guarded by the spectator dialog setting.
            if (firstRound == 0 && metronom < 2) {
                String spectatorDialogShown = AppSettings.spectatorDialogShown.get();
                if (!ObjectsCompat.equals(spectatorDialogShown, gameId)) {
                    AppSettings.spectatorDialogShown.set(gameId);
                    submitErrorLiveData.postValue(0);
                    Timber.d("check active state: ERROR_JOIN_FAILED");
                }
            }

            activeStateLiveData.setValue(false);
        } else {
            Boolean activeState = activeStateLiveData.getValue();

            if (activeState != null && activeState) {
                // For an active player, a gap of more than one round since the last checked round
                // fetches player state: last 2 with update 4 fetches, update 3 does not.
                if (lastAdShownRound < (round - 1)) {
                    fetchPlayerStateCallback(new RoundRetryCallback(this, round));
                } else {
                    return;
                }
            }
        }
    }

    /**
     * With a delay, pendingVoteRound is set now and the request is sent 40 s later on the calling
     * thread's Looper; without one, it is sent at once.
     */
    public final void submitVoteWithDelay(int round,
                                          String answerId,
                                          boolean applyDelay) {

        if (applyDelay) {
            Timber.d("Submit vote (%s) to server with a delay of: %s", answerId, 40000L);
            pendingVoteRound = round;

            new Handler().postDelayed(() -> {
                Timber.d("Submit vote to server: %s", answerId);
                submitVoteToServer(round, answerId);
            }, 40000L);
        } else {
            Timber.d("Submit vote to server: %s", answerId);
            submitVoteToServer(round, answerId);
        }
    }

    /**
     * The vote carries getMetronomeOffset() as read at send time, the ms elapsed since the latest
     * update's timestamp.
     */
    public final void submitVoteToServer(int round, String answerId) {
        pendingVoteRound = round;

        appEngineService.submitVote(round, answerId, getMetronomeOffset(), new CallbackAPI<Void>() {
            @Override
            public void onResponse(ResponseAPI.Response response, Void responseObject) {
                // Cleared on any server response, correct or not.
                pendingVoteRound = -1;

                if (!response.isResponseCorrect()) {
                    int statusCode = response.status_code;
                    Timber.d("submitVote: response_status_code: %s", statusCode);

                    // Not qualified marks the player inactive with error 1. Too late gives error 2
                    // only in the current round, and otherwise marks the player inactive.
                    if (statusCode == ResponseAPI.Response.RESPONSE_CODE_STATUS_USER_NOT_QUALIFIED) {
                        getActiveStateLive().postValue(false);
                        getSubmitErrorLive().postValue(1);
                    } else if (statusCode == ResponseAPI.Response.RESPONSE_CODE_STATUS_VOTE_TOO_LATE) {
                        // Compared against the round of the latest update at the moment the
                        // response arrives.
                        if (round == getCurrentRound()) {
                            submitErrorLiveData.postValue(2);
                        } else {
                            activeStateLiveData.postValue(false);
                            submitErrorLiveData.postValue(1);
                        }
                    } else if (statusCode == ResponseAPI.Response.RESPONSE_CODE_STATUS_ALREADY_VOTED) {
                        Timber.e("Already voted! It shouldn't be possible to vote more than once per round.");
                    }
                }
            }

            @Override
            public void onError() {
                Timber.e("Failed to submit vote!");
                // Forgetting the saved choice lets submitVote accept a new vote for the same
                // question.
                setQIdAndAnswer(null, null);
                errorLiveData.postValue(true);
            }
        });
    }

    /**
     * Both fields change together and are persisted in one write.
     */
    public final void setQIdAndAnswer(String qId, String aId) {
        saveGame.setQId(qId);
        saveGame.setSelectedAnswerId(aId);
        storeSaveGame();
    }

    /**
     * No request is made until the game has started.
     */
    public final void fetchPlayerStateCallback(ResponseCallback callback) {
        if (isGameStarted()) {
            appEngineService.fetchPlayerState(callback);
        }
    }

    /**
     * Base player-state callback; subclasses extend onPlayerStateResult and call super first.
     */
    public class ResponseCallback implements CallbackAPI<Void> {
        public ResponseCallback() {
        }

        @Override
        public void onResponse(ResponseAPI.Response response, Void responseObject) {
            onPlayerStateResult(response.isResponseCorrect());
        }

        @Override
        public void onError() {
            // no op
        }

        /**
         * An inactive result is always posted, an active one only before round 1; an active result
         * at round 3 leaves the state as it is.
         */
        public void onPlayerStateResult(boolean activeUser) {
            if (!activeUser || getCurrentRound() < 1) {
                activeStateLiveData.postValue(activeUser);
            }
        }
    }

    /**
     * Waits until the game document succeeded and the trigger has a value, then detaches both
     * sources so the body runs once. On true it credits the join reward and streams the streak,
     * forwarding values only while the game has not started.
     */
    public final void trackStreakTrigger(
            LiveData<Result<Game>> gameSource,
            LiveData<Boolean> triggerSource
    ) {
        Result<Game> firstArgument = gameSource.getValue();
        Boolean secondArgument = triggerSource.getValue();

        if (firstArgument != null && firstArgument.isSuccessful() && secondArgument != null) {
            // Stop observing both sources once they have values
            streakLiveData.removeSource(gameSource);
            streakLiveData.removeSource(triggerSource);

            // If value is true, the we want to request streak data
            if (secondArgument) {
                Game game = firstArgument.getData();
                String currentGameId = game.getDocumentId();

                // Compared against the last rewarded game id, so the reward is added once per game
                // id.
                if (!AppSettings.lastJoinedGame.get().equals(currentGameId)) {
                    AppSettings.lastJoinedGame.set(currentGameId);
                    int joinReward = AppSettings.getJoinRewardStars();
                    questionRepository.addStars(joinReward);
                }

                Date startTime = game.getStartTime();
                // Streak updates arriving after the game has started are dropped.
                streakLiveData.addSource(streakProvider.observeStreak(startTime), streak -> {
                    if (isGameNotStarted()) {
                        streakLiveData.setValue(streak);
                    }
                });
            }
        }
    }

    public MutableLiveData<Boolean> getRewardedAdAvailable() {
        return rewardedAdAvailableLiveData;
    }

    public MutableLiveData<Boolean> getShowRewardedVideo() {
        return showRewardedVideoLiveData;
    }

    public MutableLiveData<Integer> getAdCountdown() {
        return adCountdownLiveData;
    }

    public MutableLiveData<String> getSuggestionText() {
        return suggestionTextLiveData;
    }

    /**
     * Default locale in Java's form, for example "en_US".
     */
    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public int getLastPlayedRound() {
        return lastPlayedRound;
    }

    public void setLastPlayedRound(int round) {
        lastPlayedRound = round;
    }
}
