// Part of the game-server stand-in (stands in for the backend that runs a live show): moves the seeded show
// through its states by writing them into the Firestore stand-in, one step every few seconds:
//   config/app.gameState 0 (not started) -> 1 (ready to join) -> 2 (running) -> 3 (ended, winners) or
//   5 (no players left) -> 4 (next game);
//   while running, for each question (round r): games/{id}/updates/{shard} metronom 0 (waiting, first round
//   only), 1 (round animation), 2 (question; votes accepted; the bots vote), 3 (round completed: correctAnswerId
//   revealed just before, wrong or missing answers eliminated), 4 (statistics), with qId, nextQId and the server timestamp;
//   after the middle round's statistics one ad break, metronom 5 (the app shows its native ad until the next state).
package show.tenten.stub.server;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.WriteBatch;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class ShowDriver implements Runnable {

    /** Length of each state, in steps. */
    static final int STEPS_NOT_STARTED = 3, STEPS_READY = 7, STEPS_WAITING = 1, STEPS_ROUND_ANIMATION = 1,
            STEPS_QUESTION = 5, STEPS_ROUND_COMPLETED = 2, STEPS_STATISTICS = 1, STEPS_AD_BREAK = 2, STEPS_ENDED = 4;

    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final long stepMillis;
    private final Random random = new Random(10);

    final String gameId;
    final List<String> questionIds = new ArrayList<>();
    private int shards = 1;

    // The show's state, read by the request handlers (guarded by this).
    int gameState = 0;
    int round = 0;
    int metronom = 0;

    ShowDriver(long stepMillis) {
        this.stepMillis = stepMillis;
        this.gameId = db.collection("config").document("app").get().getResult().getString("gameId");
        for (DocumentSnapshot q : questions().orderBy("round").get().getResult().getDocuments()) {
            questionIds.add(q.getId());
        }
    }

    DocumentReference game() {
        return db.collection("games").document(gameId);
    }

    CollectionReference questions() {
        return game().collection("questions");
    }

    DocumentReference player(String uid) {
        return game().collection("players").document(uid);
    }

    String currentQuestionId() {
        return questionIds.get(round);
    }

    boolean isLastRound(int r) {
        return r >= questionIds.size() - 1;
    }

    @Override
    public void run() {
        try {
            reset();
            Date start = new Date(System.currentTimeMillis() + (STEPS_NOT_STARTED + STEPS_READY) * stepMillis);
            game().update("startTime", start);
            setGameState(0, "startTime", start, "displayTime", start);
            sleep(STEPS_NOT_STARTED);
            setGameState(1);
            sleep(STEPS_READY);
            setGameState(2);
            for (int r = 0; r < questionIds.size(); r++) {
                if (r == 0) {
                    setMetronom(r, 0);
                    sleep(STEPS_WAITING);
                }
                setMetronom(r, 1);
                sleep(STEPS_ROUND_ANIMATION);
                setMetronom(r, 2);
                sleep(1);
                botsVote(r);
                sleep(STEPS_QUESTION - 1);
                reveal(r);
                setMetronom(r, 3);
                sleep(STEPS_ROUND_COMPLETED);
                setMetronom(r, 4);
                sleep(STEPS_STATISTICS);
                if (r == questionIds.size() / 2 - 1) {
                    setMetronom(r, 5);
                    sleep(STEPS_AD_BREAK);
                }
            }
            int winners = announceWinners();
            Date next = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
            setGameState(winners > 0 ? 3 : 5, "nextGameTime", next);
            sleep(STEPS_ENDED);
            setGameState(4, "nextGameTime", next);
            Log.i(GameServer.TAG, "show " + gameId + " is over with " + winners + " winners");
        } catch (InterruptedException e) {
            Log.i(GameServer.TAG, "show driver stopped");
        }
    }

    private void sleep(int steps) throws InterruptedException {
        Thread.sleep(steps * stepMillis);
    }

    /** Starts from the seeded show: no votes, no revealed answers, no winners, only the bots as players, round 0 waiting. */
    private void reset() {
        WriteBatch batch = db.batch();
        for (String qId : questionIds) {
            batch.update(questions().document(qId), "correctAnswerId", FieldValue.delete());
            for (DocumentSnapshot a : questions().document(qId).collection("answers").get().getResult().getDocuments()) {
                batch.update(a.getReference(), "votes", 0);
            }
        }
        for (DocumentSnapshot p : game().collection("players").get().getResult().getDocuments()) {
            if (Boolean.TRUE.equals(p.getBoolean("bot"))) {
                batch.update(p.getReference(), "active", true, "eliminatedRound", -1, "lastVoteRound", -1, "lastAnswer", null);
            } else {
                batch.delete(p.getReference());
            }
        }
        for (DocumentSnapshot w : game().collection("winners").get().getResult().getDocuments()) {
            batch.delete(w.getReference());
        }
        batch.commit();
        Long s = game().get().getResult().getLong("shards");
        shards = s == null || s < 1 ? 1 : s.intValue();
        // a new show waits before its first round (the app takes a later round for a late join)
        setMetronom(0, 0);
    }

    private synchronized void setGameState(int state, Object... moreFields) {
        gameState = state;
        db.collection("config").document("app").update("gameState", state, moreFields);
        Log.i(GameServer.TAG, "gameState " + state);
    }

    private synchronized void setMetronom(int r, int m) {
        round = r;
        metronom = m;
        Map<String, Object> update = new HashMap<>();
        update.put("round", r);
        update.put("metronom", m);
        update.put("qId", questionIds.get(r));
        update.put("nextQId", isLastRound(r) ? "" : questionIds.get(r + 1));
        update.put("timestamp", Timestamp.now());
        WriteBatch batch = db.batch();
        for (int s = 0; s < shards; s++) {
            batch.set(game().collection("updates").document(String.valueOf(s)), update);
        }
        batch.commit();
        Log.i(GameServer.TAG, "round " + r + " metronom " + m);
    }

    /** Each bot still in the show answers, mostly right. */
    private synchronized void botsVote(int r) {
        DocumentReference question = questions().document(questionIds.get(r));
        String solution = question.get().getResult().getString("solution");
        List<DocumentSnapshot> answers = question.collection("answers").get().getResult().getDocuments();
        for (DocumentSnapshot p : game().collection("players").get().getResult().getDocuments()) {
            if (Boolean.TRUE.equals(p.getBoolean("bot")) && Boolean.TRUE.equals(p.getBoolean("active"))) {
                String answer = random.nextInt(100) < 95 ? solution : answers.get(random.nextInt(answers.size())).getId();
                countVote(p.getId(), r, answer);
            }
        }
    }

    /** Counts a vote in the answer's total and remembers it on the player. */
    synchronized void countVote(String uid, int r, String answerId) {
        WriteBatch batch = db.batch();
        batch.update(questions().document(questionIds.get(r)).collection("answers").document(answerId),
                "votes", FieldValue.increment(1));
        batch.update(player(uid), "lastVoteRound", r, "lastAnswer", answerId);
        batch.commit();
    }

    /** Publishes the right answer and eliminates every active player who did not give it. */
    private synchronized void reveal(int r) {
        DocumentReference question = questions().document(questionIds.get(r));
        String solution = question.get().getResult().getString("solution");
        WriteBatch batch = db.batch();
        batch.update(question, "correctAnswerId", solution);
        for (DocumentSnapshot p : game().collection("players").get().getResult().getDocuments()) {
            Long voted = p.getLong("lastVoteRound");
            boolean right = voted != null && voted == r && solution.equals(p.getString("lastAnswer"));
            if (Boolean.TRUE.equals(p.getBoolean("active")) && !right) {
                batch.update(p.getReference(), "active", false, "eliminatedRound", r);
            }
        }
        batch.commit();
    }

    /** The players still active share the prize (config/app.price); a real user's share is added to their balance. */
    private synchronized int announceWinners() {
        List<DocumentSnapshot> winners = new ArrayList<>();
        for (DocumentSnapshot p : game().collection("players").get().getResult().getDocuments()) {
            if (Boolean.TRUE.equals(p.getBoolean("active"))) {
                winners.add(p);
            }
        }
        Long price = db.collection("config").document("app").get().getResult().getLong("price");
        double amount = winners.isEmpty() || price == null ? 0 : Math.floor(100.0 * price / winners.size()) / 100;
        WriteBatch batch = db.batch();
        for (int i = 0; i < winners.size(); i++) {
            DocumentSnapshot p = winners.get(i);
            Map<String, Object> winner = new HashMap<>();
            winner.put("name", p.getString("name"));
            winner.put("avatarUrl", p.getString("avatarUrl"));
            winner.put("position", i + 1);
            winner.put("amount", amount);
            batch.set(game().collection("winners").document(p.getId()), winner);
            if (!Boolean.TRUE.equals(p.getBoolean("bot")) && db.collection("users").document(p.getId()).get().getResult().exists()) {
                batch.update(db.collection("users").document(p.getId()), "balance", FieldValue.increment(amount));
            }
        }
        batch.commit();
        return winners.size();
    }
}
