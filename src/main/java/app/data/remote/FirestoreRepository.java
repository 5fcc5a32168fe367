/*
 * Gives a live quiz game its Firestore and Realtime Database access: it builds references and
 * queries for users, chat, leaderboards, config, games and request collections, and issues writes
 * whose outcomes go to Timber, Answers events and Performance traces. Every user-scoped path takes
 * its id from AnalyticsTracker.getUserId(), so those methods return null or cannot proceed when no
 * id is set. Question documents and answer queries are wrapped in live data and kept in two caches
 * keyed by question id. Game updates fill the caches ahead of time, and getQuestion/getAnswers
 * read them, observing afresh on a miss. Request-style operations block with Tasks.await on a
 * background executor and report back through LiveData or main-thread callbacks.
 */
package app.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.util.Strings;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import show.tenten.pojo.Answer;
import show.tenten.pojo.CacheHashMap;
import show.tenten.pojo.Chat;
import show.tenten.pojo.DeleteUserRequest;
import show.tenten.pojo.GainExtraLife;
import show.tenten.pojo.GameUpdate;
import show.tenten.pojo.PayoutRequest;
import show.tenten.pojo.Question;
import show.tenten.pojo.User;

import app.settings.AppExecutors;
import app.settings.AppSettings;
import app.helpers.AnalyticsTracker;
import app.firestore.live.DocumentLiveData;
import app.firestore.live.QueryLiveData;
import app.firestore.live.result.Result;

import timber.log.Timber;

public class FirestoreRepository {

  /**
   * Question live data keyed by question id, written by observeQuestion and read by getQuestion
   * and ensureCached; a second observeQuestion for the same id replaces the entry, and clearCache
   * empties it.
   */
  @NonNull public Map<String, DocumentLiveData<Question>> questionCache = new CacheHashMap<>(2);
  /**
   * Answer query live data keyed by question id (not by game), written by observeAnswers and read
   * by getAnswers and ensureCached.
   */
  @NonNull public Map<String, QueryLiveData<Answer>> answerCache = new CacheHashMap<>(2);

  /**
   * Supplies the background executor that the blocking request methods run on and the main-thread
   * executor their callbacks are posted to.
   */
  @NonNull public final AppExecutors executors;

  @Inject
  public FirestoreRepository(@NonNull AppExecutors executors) {
    this.executors = executors;
  }

  @NonNull
  public Task<DocumentSnapshot> checkUserExists(@NonNull final OnCompleteListener<DocumentSnapshot> onSucceed) {
    return getCurrentUserDocument()
        .get()
        .addOnCompleteListener(onSucceed)
        .addOnCompleteListener(
            task -> Timber.d(
                "is user already in database: "
                    + (task.isComplete()
                        && task.isSuccessful()
                        && task.getResult() != null
                        && task.getResult().exists())));
  }

  @NonNull
  public DocumentReference getActiveUsersDocument() {
    // Single config/activeUsers document.
    return FirebaseFirestore.getInstance().collection("config").
            document("activeUsers");
  }

  @NonNull
  public DocumentReference getAllTimeWinnerDocument(String winnerId) {
    return getLeaderboardCollection()
            .document("alltime")
            .collection("winners")
            .document(winnerId);
  }

  @NonNull
  public Query getRecentChatQuery() {
    return getChatQuery().orderBy("timestamp", Query.Direction.DESCENDING)
            .limit(AppSettings.getChatMessagesAmount());
  }

  @NonNull
  public final CollectionReference getChatCollection() {
    return FirebaseFirestore.getInstance().collection("chat");
  }

  @NonNull
  public CollectionReference getChatWordsCollection() {
    return FirebaseFirestore.getInstance().collection("config")
            .document("chat")
            .collection("words");
  }

  @NonNull
  public final Query getChatQuery() {
    return FirebaseFirestore.getInstance().collection("chat");
  }

  @NonNull
  public final CollectionReference getDeleteUserRequestCollection() {
    return FirebaseFirestore.getInstance().collection("deleteUserRequest");
  }

  @NonNull
  public final CollectionReference getDisplayNamesCollection() {
    return FirebaseFirestore.getInstance().collection("displayNames");
  }

  @NonNull
  public DatabaseReference getServerTimeOffsetRef() {
    // Realtime Database special location that reports the estimated offset in milliseconds between
    // the local clock and the server clock.
    return FirebaseDatabase.getInstance().getReference(".info/serverTimeOffset");
  }

  @NonNull
  public final CollectionReference getGainExtraLifeCollection() {
    return FirebaseFirestore.getInstance().collection("gainExtraLife");
  }

  @NonNull
  public DocumentReference getAppConfigDocument() {
    return FirebaseFirestore.getInstance().collection("config").document("app");
  }

  @NonNull
  public Query getAllTimeWinnersQuery() {
    return getLeaderboardCollection().document("alltime")
        .collection("winners")
        .orderBy("position", Query.Direction.ASCENDING)
        .limit(AppSettings.getLeaderboardAmount());
  }

  @NonNull
  public DocumentReference getAllTimeDocument() {
    return getLeaderboardCollection().document("alltime");
  }

  @NonNull
  public DocumentReference getWeekDocument() {
    return getLeaderboardCollection().document("week");
  }

  @NonNull
  public final CollectionReference getLeaderboardCollection() {
    return FirebaseFirestore.getInstance().collection("leaderboard");
  }

  @NonNull
  public Query getWeekWinnersQuery() {
    return getLeaderboardCollection().document("week")
        .collection("winners")
        .orderBy("position", Query.Direction.ASCENDING)
        .limit(AppSettings.getLeaderboardAmount());
  }

  @NonNull
  public Query getLobbySuggestionsQuery() {
    return FirebaseFirestore.getInstance()
        .collection("config")
        .document("lobby")
        .collection("suggestions")
        .orderBy("priority", Query.Direction.ASCENDING);
  }

  @NonNull
  public DocumentReference getPayoutRequestDocument() {
    return FirebaseFirestore.getInstance()
        .collection("payoutRequests")
        .document(AnalyticsTracker.getUserId());
  }

  @Nullable
  public DocumentReference getCurrentUserDocument() {
    String userId = AnalyticsTracker.getUserId();
    if (userId != null) {
      return FirebaseFirestore.getInstance()
          .collection("users")
          .document(userId);
    } else {
      return null;
    }
  }

  @Nullable
  public Task<Void> updateAppVersion() {
    // Writes the fixed value 111 into the user's version field; returns null when there is no user
    // id.
    return updateUserField("version", 111);
  }

  @NonNull
  public CollectionReference getGameWinnersCollection(String gameId) {
    // Path games/{gameId}/winners.
    return FirebaseFirestore.getInstance().collection(
            "games")
            .document(gameId)
            .collection("winners");
  }

  /** Get task to claim a user name. */
  @NonNull
  public final Task<Void> reserveDisplayName(@NonNull String displayName) {
    // The document id is the lowercased name, so "Bob" and "bob" map to one reservation document,
    // and the document records the owner's uid. set() replaces whatever is stored there; this
    // method does not itself check whether the name is already taken.
    DocumentReference doc =
        getDisplayNamesCollection().document(displayName.toLowerCase());
    final Map<String, String> userNamesDoc = new HashMap<>();
    userNamesDoc.put("uId", AnalyticsTracker.getUserId());
    return doc.set(userNamesDoc);
  }

  /** Get task to update the display name. */
  @Nullable
  public final Task<Void> updateDisplayName(@NonNull String displayName) {
    // Stores the name with its original casing, while the reservation key in the displayNames
    // collection is lowercased.
    return updateUserField("displayName", displayName);
  }

  @Nullable
  public Task<Void> updateFcmId(@NonNull String fcmId) {
    // This setter and the payment setters below delegate to updateUserField, so each returns null
    // when no user id is set.
    return updateUserField("fcmid", fcmId);
  }

  @Nullable
  public Task<Void> updateInstallId(@NonNull String installId) {
    return updateUserField("installId", installId);
  }

  @Nullable
  public Task<Void> updatePayBic(@NonNull String payBIC) {
    return updateUserField("payBIC", payBIC);
  }

  @Nullable
  public Task<Void> updatePayIban(@NonNull String payIBAN) {
    return updateUserField("payIBAN", payIBAN);
  }

  @Nullable
  public Task<Void> updatePayName(@NonNull String payName) {
    return updateUserField("payName", payName);
  }

  @Nullable
  public final QueryLiveData<Answer> observeAnswers(String gameId, String questionId) {
    if (gameId == null || gameId.isEmpty()) {
      Answers.getInstance().logCustom(new CustomEvent("data_cache")
              .putCustomAttribute("error_answer_update", "gameId null or empty"));
      return null;
    }
    Query q = getAnswersQuery(gameId, questionId);
    if (q != null) {
      QueryLiveData<Answer> l = new QueryLiveData<>(q, Answer.class);
      // The entry is stored before observation starts, so a later ensureCached for this id sees it
      // and does not create a second listener.
      answerCache.put(questionId, l);

      // The trace runs from here until the first emitted value; observeOnce detaches after that,
      // so later updates are not counted.
      Trace answerFetchTrace =
          FirebasePerformance.getInstance().newTrace("trace_answer_fetch");
      answerFetchTrace.start();
      // observeOnce observes forever, which makes the live data active without any lifecycle
      // owner; the cache entry is therefore warmed even if no screen is observing it yet.
      observeOnce(l,
          resource -> {
            if (resource == null) {
              Timber.w("Answer resource is null!");
              answerFetchTrace.incrementMetric("error", 1);
            } else if (!resource.isSuccessful()) {
              Timber.e(resource.getError(), "Error while observing answers!");
              answerFetchTrace.incrementMetric("error", 1);
            } else {
              answerFetchTrace.incrementMetric("success", 1);
            }
            answerFetchTrace.stop();
          });
      return l;
    } else {
      Timber.w(
          "Failed to update answer cache! Document reference is null! gameId: %s qId: %s",
          gameId, questionId);
      return null;
    }
  }

  @Nullable
  public final DocumentLiveData<Question> observeQuestion(String gameId, String questionId) {
    if (gameId == null || gameId.isEmpty()) {
      Answers.getInstance().logCustom(new CustomEvent("data_cache")
              .putCustomAttribute("error_question_update", "gameId null or empty"));
      return null;
    }
    DocumentReference ref = getQuestionDocument(gameId, questionId);
    if (ref != null) {
      DocumentLiveData<Question> l = new DocumentLiveData<>(ref, Question.class);
      questionCache.put(questionId, l);

      Trace questionFetchTrace =
          FirebasePerformance.getInstance().newTrace("trace_question_fetch");
      questionFetchTrace.start();
      observeOnce(l,
          resource -> {
            if (resource == null) {
              Timber.w("Question resource is null!");
              questionFetchTrace.incrementMetric("error", 1);
            } else if (!resource.isSuccessful()) {
              Timber.e(resource.getError(), "Error while observing question!");
              questionFetchTrace.incrementMetric("error", 1);
            } else {
              questionFetchTrace.incrementMetric("success", 1);
            }
            questionFetchTrace.stop();
          });
      return l;
    } else {
      Timber.w(
          "Failed to update question cache! Document reference is null! gameId: %s qId: %s",
          gameId, questionId);
      return null;
    }
  }

  @NonNull
  public Task<Void> createUser(@NonNull User user, @Nullable final OnCompleteListener<Void> onSucceed) {
    WriteBatch wb = FirebaseFirestore.getInstance().batch();

    final DocumentReference userDocument = getCurrentUserDocument();
    wb.set(userDocument, user);

    return wb.commit()
        .addOnCompleteListener(onSucceed)
        .addOnCompleteListener(
            t -> {
              if (t.getException() != null) {
                Timber.e(t.getException());
              }
              Timber.d("Update user credentials: " + t.isSuccessful());
            })
            .addOnCompleteListener(
                    t -> Answers.getInstance().logCustom(new CustomEvent("firestore")
                    .putCustomAttribute("createUser", "" + t.isSuccessful())));
  }

  @NonNull
  public DocumentReference getWeekWinnerDocument(String winnerId) {
    return getLeaderboardCollection()
            .document("week").
            collection("winners").
            document(winnerId);
  }

  /** Get the boxSuggestions ordered by priority */
  @NonNull
  public Query getBoxSuggestionsQuery() {
    // Box suggestions sorted by ascending priority, with no limit.
    return FirebaseFirestore.getInstance()
            .collection("config")
            .document("box")
            .collection("suggestions")
            .orderBy("priority", Query.Direction.ASCENDING);
  }

  /**
   * Checks the two caches separately, so if only the answers entry is missing, only the answers
   * are observed again. When observeX rejects its input, nothing is cached, and the next call
   * tries again.
   */
  public final void ensureCached(String gameId, @NonNull String questionId) {
    if (!questionCache.containsKey(questionId)) {
      Timber.d("Question cache: Create a new cache entry for question: %s", questionId);
      observeQuestion(gameId, questionId);
    }
    if (!answerCache.containsKey(questionId)) {
      Timber.d("Answer cache: Create a new cache entry for answers of question: %s", questionId);
      observeAnswers(gameId, questionId);
    }
  }

  @NonNull
  public DocumentReference getGameDocument(String gId) {
    return FirebaseFirestore.getInstance().collection("games").document(gId);
  }

  @NonNull
  public DocumentReference getGameUpdateDocument(String gameId, String updateId) {
    // Path games/{gameId}/updates/{updateId}.
    return getGameDocument(gameId).collection("updates").document(updateId);
  }

  @Nullable
  public final DocumentReference getQuestionDocument(String gameId, String qId) {
    // Blank ids are rejected before any path is built; for example, a qId of " " returns null.
    // getAnswersQuery and observeQuestion rely on this null to skip caching.
    if (Strings.isEmptyOrWhitespace(gameId) || Strings.isEmptyOrWhitespace(qId)) {
      Timber.e(
          "Failed to get document reference! Invalid argument(s) found! gameId: %s qId: %s", gameId, qId);
      return null;
    } else {
      return FirebaseFirestore.getInstance()
          .collection("games")
          .document(gameId)
          .collection("questions")
          .document(qId);
    }
  }

  @Nullable
  public DocumentLiveData<Question> getQuestion(String gameId, @NonNull GameUpdate update) {
    String qId = update.getqId();
    // The cache is keyed by the update's qId alone, so the gameId argument only matters on a miss.
    DocumentLiveData<Question> questionLiveData = questionCache.get(qId);
    if (questionLiveData == null) {
      // On a miss the round and metronom values are logged with the id, and observeQuestion then
      // fills the cache, so the next call for this qId is a hit.
      Timber.d("Question cache miss! Question with id: %s not in cache!", qId);
      String cacheDebugMsg =
              String.format(
                      "rnd: %s met: %s qId: %s ", update.getRound(), update.getMetronom(), qId);
      Answers.getInstance().logCustom(new CustomEvent("data_cache")
              .putCustomAttribute("question_cache_miss", cacheDebugMsg));
      questionLiveData = observeQuestion(gameId, qId);
    } else {
      Timber.d("Question cache hit! qId: %s", qId);
    }
    return questionLiveData;
  }

  /**
   * Preloads both the current and the next question of a game update. For an update with qId "q3"
   * and nextQId "q4", both are cached, so when the next update arrives with qId "q4", getQuestion
   * and getAnswers hit the cache.
   */
  public void cacheQuestionsForUpdate(String gameId, @NonNull GameUpdate update) {
    String qId = update.getqId();
    String nextQId = update.getNextQId();

    if (qId != null && !qId.isEmpty()) {
      ensureCached(gameId, qId);
    }

    if (nextQId != null && !nextQId.isEmpty()) {
      ensureCached(gameId, nextQId);
    }
  }

  @NonNull
  public Task<Void> releaseDisplayName(@NonNull String displayName) {
    // Deletes the lowercased key, matching the key reserveDisplayName writes.
    return getDisplayNamesCollection().document(displayName.toLowerCase()).delete();
  }

  @NonNull
  public Task<DocumentReference> sendChat(
          @NonNull Chat chat,
          @Nullable OnCompleteListener<DocumentReference> onSucceed) {
    return getChatCollection()
            .add(chat)
            .addOnCompleteListener(onSucceed)
            .addOnFailureListener(Timber::e);
  }

  @Nullable
  public Task<Void> updateSubValidUntil(Timestamp subValidUntil) {
    return updateUserField("subValidUntil", subValidUntil);
  }

  @NonNull
  public Task<Object> addStars(int i) {
    return incrementUserCounter(AnalyticsTracker.getUserId(), "stars", i);
  }

  @Nullable
  public Task<Void> updateLastPlayed(long currentTime) {
    // Stored as a Date, which Firestore saves as a timestamp field.
    Date d = new Date(currentTime);
    return updateUserField("lastPlayed", d);
  }

  /** Returns a task that returns the success state on completion or null when there is no user id. */
  @Nullable
  public final Task<Void> updateUserField(@NonNull String field, @NonNull Object value) {
    if (AnalyticsTracker.getUserId() != null) {
      return updateUserProperty(AnalyticsTracker.getUserId(), field, value);
    } else {
      return null;
    }
  }

  @Nullable
  public final Query getAnswersQuery(String gameId, String qId) {
    DocumentReference ref = getQuestionDocument(gameId, qId);
    return ref != null ? ref.collection("answers") : null;
  }

  @NonNull
  public Task<Void> updateUserProperty(String userId, @NonNull String field, @NonNull Object value) {

    // update() changes only the named field and fails when the user document does not exist. The
    // Answers attribute name joins the field, so updateFcmId reports "user_fcmid" with "true" or
    // "false".
    return FirebaseFirestore.getInstance()
        .collection("users")
        .document(userId)
        .update(field, value)
        .addOnCompleteListener(
            r -> {
              if (r.getException() != null) {
                Timber.e(r.getException());
              }
              Timber.d(
                  "updated user property: "
                      + field
                      + " to: "
                      + value
                      + " worked: "
                      + r.isSuccessful()
                      + " "
                      + r.getException());
            })
            .addOnCompleteListener(
                    r -> Answers.getInstance().logCustom(new CustomEvent("firestore")
                    .putCustomAttribute("user_" + field, "" + r.isSuccessful())));
  }

  public void requestPayout(
          String iban,
          String name,
          String bic,
          String userId,
          Runnable postOnComplete) {

    // The whole request runs on the background executor, because Tasks.await below blocks its
    // thread.
    executors.backgroundThread().execute(() -> {
        Trace payoutRequestTrace =
                FirebasePerformance.getInstance().newTrace("trace_request_payout");

        // PayoutRequest takes bic before name, unlike this method's parameter order.
        PayoutRequest r = new PayoutRequest(iban, bic, name, userId);
        // The userId parameter goes into the request body, while the document id comes from
        // AnalyticsTracker through getPayoutRequestDocument.
        Task<Void> t = getPayoutRequestDocument().set(r);

        try {
          // Await failures are only printed; the isComplete/isSuccessful check below decides the
          // outcome in every case.
          Tasks.await(t);
        } catch (ExecutionException | InterruptedException e) {
          e.printStackTrace();
        }

        // isComplete covers an interrupted wait in which the task may still be running.
        if (t.isComplete() && t.isSuccessful()) {
          payoutRequestTrace.incrementMetric("worked", 1);
          Answers.getInstance().logCustom(new CustomEvent("payout_request")
                  .putCustomAttribute("user", AnalyticsTracker.getUserId())
                  .putCustomAttribute("type", r.getType()));
          Timber.d("payout request worked");

          // postOnComplete runs on the main thread and only on success; a failure gives the caller
          // no callback.
          executors.mainThread().execute(postOnComplete);
        } else {
          payoutRequestTrace.incrementMetric("failed", 1);
          Answers.getInstance().logCustom(new CustomEvent("payout_request").putCustomAttribute("failed", "request"));
          Timber.e("payout request failed");
        }
        payoutRequestTrace.stop();
    });
  }

  @NonNull
  public Task<Object> incrementUserCounter(
          @NonNull String userId, @NonNull String field, long incremental) {
    FirebaseFirestore db = FirebaseFirestore.getInstance();

    // The transaction fails when the user document does not exist, because update() needs an
    // existing document.
    final Task<Object> t = FirebaseFirestore.getInstance().runTransaction(transaction -> {
      DocumentReference documentRx = db.collection("users").document(userId);
      DocumentSnapshot snapshot = transaction.get(documentRx);
      Long counter = snapshot.getLong(field);
      if (counter == null) {
        counter = 0L;
      }
      counter = counter + incremental;
      transaction.update(documentRx, field, counter);
      return null;
    });
    t
        .addOnCompleteListener(
            r -> {
              if (r.getException() != null) {
                Timber.e(r.getException());
              }
              Timber.d(
                  "updated user property: "
                      + field
                      + " to: "
                      + incremental
                      + " worked: "
                      + r.isSuccessful()
                      + " "
                      + r.getException());
            })
            .addOnCompleteListener(
                    r ->
                            Answers.getInstance().logCustom(new CustomEvent("firestore")
                    .putCustomAttribute("user_" + field, "" + r.isSuccessful())));

    return t;
  }

  /**
   * Submit a request to delete the user. The initial request returns a {@link Result} with the
   * reference of the request document or an error. When the request succeeded, the request document
   * is observed.
   *
   * @param user The user that needs to be deleted.
   * @return A {@link LiveData} that provides the state of the request.
   */
  public LiveData<Result<DeleteUserRequest>> deleteUser(User user) {
    LiveData<Result<DeleteUserRequest>> result =
            Transformations.switchMap(submitDeleteUserRequest(user), input -> {
              if (input == null) {
                return null;
              } else if (!input.isSuccessful()) {
                MutableLiveData<Result<DeleteUserRequest>> liveData =
                        new MutableLiveData<>();
                liveData.setValue(new Result<>(input.getError()));
                return liveData;
              } else {
                return new DocumentLiveData<>(input.getValue(), DeleteUserRequest.class);
              }
            });
    return result;
  }

  /**
   * Try to reserve the display name in the collection of all claimed usernames. This method must be
   * called off the main thread.
   *
   * @param name Name to be reserved.
   * @return If the name was successfully reserved, return true. If the name is not allowed to be
   *     used, return false.
   */
  public boolean claimUsername(@Nullable String oldName, @NonNull String name) {
    // Length limits come from AppSettings; with a minimum of 3, "ab" is rejected before any write.
    if (name.length() == 0
        || name.length() > AppSettings.getUsernameMaxLength()
        || name.length() < AppSettings.getUsernameMinLength()) {
      return false;
    }
    // try to reserve the new nick
    Task<Void> t = reserveDisplayName(name.toLowerCase());
    try {
      Tasks.await(t);
    } catch (Exception e) {
      // this is sync
    }
    // A failed reservation returns false before the user document is touched, so nothing needs
    // undoing.
    if (!t.isSuccessful()) {
      Timber.e(t.getException());
      return false;
    }
    // set the nickname in the user object
    Task<Void> t2 = updateDisplayName(name);
    try {
      Tasks.await(t2);
      if (!t2.isSuccessful()) {
        throw new Exception();
      }
    } catch (Exception e) {
      Timber.e(e);
      // this is sync
      t2 = releaseDisplayName(name);
      try {
        Tasks.await(t2);
      } catch (Exception e2) {
        // this is sync
      }
      return false;
    }

    // delete old name, if needed
    if (oldName != null && !androidx.core.util.ObjectsCompat.equals(oldName.toLowerCase(), name.toLowerCase())) {
      // try to delete old nick name
      t2 = releaseDisplayName(oldName.toLowerCase());
      // A failed release of the old name is ignored, and the method still reports success.
      try {
        Tasks.await(t2);
      } catch (Exception e) {
        // this is sync
      }
    }

    // all good
    return true;
  }

  /** Query the answers of a question within a game. */
  @Nullable
  public QueryLiveData<Answer> getAnswers(String gameId, @NonNull GameUpdate update) {
    String qId = update.getqId();
    // Same cache logic as getQuestion, but over answerCache, falling back to observeAnswers on a
    // miss.
    QueryLiveData<Answer> answerLiveData = answerCache.get(qId);
    if (answerLiveData == null) {
      Timber.d("Answer cache miss! Answers for question with id: %s  not in cache!", qId);
      String cacheDebugMsg =
              String.format(
                      "rnd: %s met: %s qId: %s ", update.getRound(), update.getMetronom(), qId);
      Answers.getInstance().logCustom(new CustomEvent("data_cache")
              .putCustomAttribute("answer_cache_miss", cacheDebugMsg));
      answerLiveData = observeAnswers(gameId, qId);
    } else {
      Timber.d("Answer cache hit! qId: %s", qId);
    }
    return answerLiveData;
  }

  /**
   * The observer removes itself before passing the value on, so o sees exactly one value: the
   * current one if the live data already holds one, otherwise the next. observeForever must be
   * called on the main thread.
   */
  private static <T> void observeOnce(@NonNull LiveData<T> l, @NonNull Observer<T> o) {
    l.observeForever(new Observer<T>() {
      @Override
      public void onChanged(T t) {
        l.removeObserver(this);
        o.onChanged(t);
      }
    });
  }

  /**
   * Drops only the map entries; live data objects already handed to callers keep working, and
   * one-shot observers still waiting stay attached to them.
   */
  public void clearCache() {
    questionCache.clear();
    answerCache.clear();
  }

  @NonNull
  public LiveData<Boolean> requestExtraLife(@NonNull GainExtraLife gainExtraLife) {

    MutableLiveData<Boolean> p = new MutableLiveData<>();

    executors.backgroundThread().execute(() -> {
        Trace requestExtraLifeTrace =
                FirebasePerformance.getInstance().newTrace("trace_request_extra_life");
        requestExtraLifeTrace.start();

        // Each call adds a new auto-id document, so repeating a request creates a second request
        // document rather than replacing the first.
        Task<DocumentReference> t = getGainExtraLifeCollection().add(gainExtraLife);
        try {
          Tasks.await(t);
        } catch (ExecutionException | InterruptedException e) {
          e.printStackTrace();
        }

        if (t.isComplete() && t.isSuccessful()) {
          requestExtraLifeTrace.incrementMetric("worked", 1);
          Answers.getInstance()
              .logCustom(new CustomEvent("extra_life")
                      .putCustomAttribute("user", gainExtraLife.getuId())
                      .putCustomAttribute("type", gainExtraLife.getType())
                      .putCustomAttribute("amount", gainExtraLife.getAmount()));
          Timber.d("extra life request worked");
          p.postValue(true);

        } else {
          requestExtraLifeTrace.incrementMetric("failed", 1);
          Answers.getInstance().logCustom(new CustomEvent("extra_life").putCustomAttribute("failed", "request"));
          Timber.e("extra life request failed");
          p.postValue(false);

        }
        requestExtraLifeTrace.stop();
    });
    return p;
  }

  public void requestExtraLifeWithCallback(
          @NonNull GainExtraLife gainExtraLife, @Nullable Runnable callback) {

    executors.backgroundThread().execute(() -> {
        Trace requestExtraLifeTrace =
                FirebasePerformance.getInstance().newTrace("trace_request_extra_life");
        requestExtraLifeTrace.start();

        Task<DocumentReference> t = getGainExtraLifeCollection().add(gainExtraLife);
        try {
          Tasks.await(t);
        } catch (ExecutionException e) {
          e.printStackTrace();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }

        if (t.isComplete() && t.isSuccessful()) {
          requestExtraLifeTrace.incrementMetric("worked", 1);
          Answers.getInstance()
              .logCustom(new CustomEvent("extra_life")
                      .putCustomAttribute("user", gainExtraLife.getuId())
                      .putCustomAttribute("type", gainExtraLife.getType())
                      .putCustomAttribute("amount", gainExtraLife.getAmount()));
          Timber.d("extra life request worked");
          if (callback != null) {
            executors.mainThread().execute(callback);
          }
        } else {
          requestExtraLifeTrace.incrementMetric("failed", 1);
          Answers.getInstance().logCustom(new CustomEvent("extra_life").putCustomAttribute("failed", "request"));
          Timber.e("extra life request failed");
        }
        requestExtraLifeTrace.stop();
    });
  }

  @NonNull
  public final LiveData<Result<DocumentReference>> submitDeleteUserRequest(@NonNull User user) {
    MutableLiveData<Result<DocumentReference>> p = new MutableLiveData<>();

    executors.backgroundThread().execute(() -> {
        Trace deleteUser =
            FirebasePerformance.getInstance().newTrace("trace_delete_user");
        deleteUser.start();
        // The request holds only the user's id and email, taken from the passed User rather than
        // from AnalyticsTracker.
        DeleteUserRequest req = new DeleteUserRequest(user.getId(), user.getEmail());
        Task<DocumentReference> t = getDeleteUserRequestCollection().add(req);
        Result result;
        try {
          Tasks.await(t);
          if (t.isComplete() && t.isSuccessful()) {
            result = new Result<>(t.getResult());
          } else {
            result =
                new Result<>(
                    new Exception(
                        String.format(
                            "Failed to create document in collection %s!",
                            "deleteUserRequest")));
          }
        } catch (Exception e) {
          Timber.e(e, "deleteProfile");
          result = new Result<>(e);
        }
        deleteUser.incrementMetric(
            result.isSuccessful() ? "success" : "failed", 1);
        deleteUser.stop();
        p.postValue(result);
        // Logged after the value is posted, so the observer is not held up by analytics.
        logDeleteUserRequest(user.getId(), result.isSuccessful());
    });
    return p;
  }

  /**
   * The outcome is carried in the attribute name ("success" or "failed"), and the attribute value
   * is always the user id.
   */
  public final void logDeleteUserRequest(String userId, boolean success) {
    final CustomEvent event;
    if (success) {
      event = new CustomEvent("delete_user_request").putCustomAttribute("success", userId);
    } else {
      Timber.e("deleteProfileRequest: failed");
      event = new CustomEvent("delete_user_request").putCustomAttribute("failed", userId);
    }
    Answers.getInstance().logCustom(event);
  }

  /**
   * Sync actions to update stars and hearts from server. This should be called from a worker thread.
   */
  public int exchangeStars(int stars, int hearts) {
    final String userId = AnalyticsTracker.getUserId();
    if (userId == null) {
      // -2 is the only negative value returned, used both for a missing user and for every failed
      // exchange.
      return -2;
    }

    // The atomic carries the outcome out of the transaction function, which may run on another
    // thread and may run more than once.
    final AtomicInteger heartsToAdd = new AtomicInteger();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    final DocumentReference docRef =
        db.collection("users").document(userId);
    Task<Object> t =
        FirebaseFirestore.getInstance()
            .runTransaction(
                transaction -> {
                  // Reset at the start of each attempt, so a retry that finds too few stars does
                  // not keep a previous attempt's heart count.
                  heartsToAdd.set(-1);

                  DocumentSnapshot snapshot = transaction.get(docRef);
                  Long starsNow = snapshot.getLong("stars");
                  // With starsNow 10 and stars 4, stars becomes 6 and heartsToAdd becomes hearts.
                  // With starsNow 3 nothing is written and the value stays -1.
                  if (starsNow != null && starsNow >= stars) {

                    // everything is fine
                    Long starsToSet = starsNow - stars;
                    Timber.d("exchangeStars: add Hearts: %s stars after: %s", hearts, starsToSet);
                    transaction.update(docRef, "stars", starsToSet);
                    heartsToAdd.set(hearts);
                  }
                  return null;
                });
    try {
      // Blocks the calling thread until the transaction ends, which is why a worker thread is
      // required; await errors fall through to the isSuccessful check.
      Tasks.await(t);
    } catch (ExecutionException | InterruptedException e) {
      e.printStackTrace();
    }
    // if everything is fine, request the update on the server
    if (t.isSuccessful() && heartsToAdd.intValue() > 0) {
      // The extra life request is sent with no callback and is not awaited, so the returned count
      // does not confirm that the server request succeeded.
      requestExtraLifeWithCallback(new GainExtraLife(6, heartsToAdd.get()), null);
      return heartsToAdd.get();
    } else {
      // failed results are negative
      return -2;
    }
  }
}
