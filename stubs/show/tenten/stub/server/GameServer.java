// Stand-in for the show's game server (App Engine API at the setting server_endpoint, Cloud Functions at
// firebase_endpoint) and for the backend functions that process the app's requests in Firestore. It runs in the
// app's own process: an HTTP server on 127.0.0.1 (port 8089 unless setPort is called first) answering
//   GET /join, /leave, /vote, /resurrect            (show.tenten.api.AppEngineAPI)
//   GET /firebase/getBox                            (show.tenten.api.FirebaseAPI)
// in the ResponseAPI envelope {response:{err_code,status_code,message},content}, and writing through the
// Firestore stand-in what the app then reads (players, vote totals, extra lives). It also processes new
// documents of gainExtraLife (hearts added to users/{uid}.extraLives, -1 there for a subscription) and deleteUserRequest (user removed,
// request marked processed), and starts the ShowDriver that runs the seeded show.
// Entry point: GameServer.start(), called once when the app starts.
package show.tenten.stub.server;

import android.util.Log;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class GameServer {

    static final String TAG = "GameServerStandIn";

    // Status codes of ResponseAPI.Response.
    static final int OK = 0, NOT_QUALIFIED = 2, ALREADY_VOTED = 4, VOTE_TOO_LATE = 5, NO_EXTRA_LIFE_LEFT = 6,
            EXTRA_LIFE_ALREADY_USED = 7, EXTRA_LIFE_NOT_ALLOWED = 8, WRONG_STATE = 10;

    private static int port = 8089;
    private static long stepMillis = 3000;
    private static GameServer running;

    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    private final LoopbackHttpServer http = new LoopbackHttpServer();
    private final ShowDriver show;
    private final Thread showThread;
    private final Random random = new Random();
    private ListenerRegistration extraLifeRequests;
    private ListenerRegistration deleteRequests;

    /** The port to listen on (default 8089, as in the settings' server_endpoint); set it before start(). */
    public static synchronized void setPort(int newPort) {
        port = newPort;
    }

    public static synchronized int getPort() {
        return port;
    }

    /** Length of one step of the show (default 3000 ms); set it before start(). */
    public static synchronized void setStepMillis(long millis) {
        stepMillis = millis;
    }

    /** Starts the server and the show once per process; later calls do nothing until stop(). */
    public static synchronized void start() {
        if (running != null) {
            return;
        }
        GameServer server = new GameServer();
        try {
            server.http.start(port);
        } catch (IOException e) {
            Log.e(TAG, "cannot listen on 127.0.0.1:" + port, e);
            return;
        }
        server.listenForRequests();
        server.showThread.start();
        running = server;
        Log.i(TAG, "listening on http://127.0.0.1:" + port + "/");
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop();
            running.showThread.interrupt();
            running.extraLifeRequests.remove();
            running.deleteRequests.remove();
            running = null;
        }
    }

    private GameServer() {
        show = new ShowDriver(stepMillis);
        showThread = new Thread(show, "show-driver");
        showThread.setDaemon(true);
        http.route("/join", p -> join(p.get("id_usr")));
        http.route("/leave", p -> leave(p.get("id_usr")));
        http.route("/vote", p -> vote(p.get("id_usr"), intParam(p, "round"), p.get("answer")));
        http.route("/resurrect", p -> resurrect(p.get("id_usr"), intParam(p, "round")));
        http.route("/firebase/getBox", this::getBox);
    }

    private static int intParam(Map<String, String> params, String name) {
        try {
            return Integer.parseInt(params.get(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String reply(int errCode, int statusCode, String message, Object content) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("err_code", errCode);
        response.put("status_code", statusCode);
        response.put("message", message);
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("response", response);
        envelope.put("content", content);
        return new Gson().toJson(envelope);
    }

    private static String status(int statusCode, String message) {
        return reply(0, statusCode, message, null);
    }

    private DocumentSnapshot read(DocumentReference ref) {
        return ref.get().getResult();
    }

    // ---- App Engine API ------------------------------------------------------------------------

    /** Registers a player while the show can still be joined; afterwards tells whether the player is still in it. */
    String join(String uid) {
        if (uid == null || uid.isEmpty()) {
            return reply(1, WRONG_STATE, "no user id", null);
        }
        synchronized (show) {
            DocumentSnapshot player = read(show.player(uid));
            if (player.exists()) {
                return Boolean.TRUE.equals(player.getBoolean("active")) ? status(OK, "joined") : status(NOT_QUALIFIED, "eliminated");
            }
            boolean open = show.gameState <= 1 || show.gameState == 2 && show.round == 0 && show.metronom < 2;
            if (!open) {
                return status(NOT_QUALIFIED, "the show has already started");
            }
            DocumentSnapshot user = read(db.collection("users").document(uid));
            Map<String, Object> data = new HashMap<>();
            data.put("uid", uid);
            data.put("name", user.getString("displayName") != null ? user.getString("displayName") : user.getString("name"));
            data.put("avatarUrl", user.getString("avatarUrl"));
            data.put("bot", false);
            data.put("active", true);
            data.put("eliminatedRound", -1);
            data.put("extraLifeUsed", false);
            data.put("lastVoteRound", -1);
            show.player(uid).set(data);
            return status(OK, "joined");
        }
    }

    String leave(String uid) {
        synchronized (show) {
            if (uid == null || !read(show.player(uid)).exists()) {
                return status(NOT_QUALIFIED, "not a player");
            }
            show.player(uid).update("active", false, "eliminatedRound", show.round);
            return status(OK, "left");
        }
    }

    /** Accepts one answer per round while the round's question is shown, and counts it in the answer's votes. */
    String vote(String uid, int round, String answerId) {
        synchronized (show) {
            DocumentSnapshot player = uid == null ? null : read(show.player(uid));
            if (player == null || !player.exists() || !Boolean.TRUE.equals(player.getBoolean("active"))) {
                return status(NOT_QUALIFIED, "not qualified");
            }
            if (show.gameState != 2 || round != show.round || show.metronom != 2) {
                return status(VOTE_TOO_LATE, "vote too late");
            }
            Long last = player.getLong("lastVoteRound");
            if (last != null && last == round) {
                return status(ALREADY_VOTED, "already voted");
            }
            if (answerId == null || !read(show.questions().document(show.currentQuestionId())
                    .collection("answers").document(answerId)).exists()) {
                return reply(1, WRONG_STATE, "unknown answer", null);
            }
            show.countVote(uid, round, answerId);
            return status(OK, "vote counted");
        }
    }

    /** Brings back a player eliminated in this round, once per show, for one of the user's extra lives. */
    String resurrect(String uid, int round) {
        synchronized (show) {
            DocumentSnapshot player = uid == null ? null : read(show.player(uid));
            if (player == null || !player.exists()) {
                return status(NOT_QUALIFIED, "not a player");
            }
            Long eliminated = player.getLong("eliminatedRound");
            boolean inTime = show.round == round || show.round == round + 1 && show.metronom < 2;
            if (Boolean.TRUE.equals(player.getBoolean("extraLifeUsed"))) {
                return status(EXTRA_LIFE_ALREADY_USED, "extra life already used");
            }
            if (eliminated == null || eliminated != round || !inTime || show.isLastRound(round)) {
                return status(EXTRA_LIFE_NOT_ALLOWED, "extra life not allowed");
            }
            DocumentReference user = db.collection("users").document(uid);
            Long lives = read(user).getLong("extraLives");
            if (lives == null || lives <= 0) {
                return status(NO_EXTRA_LIFE_LEFT, "no extra life left");
            }
            db.batch()
                    .update(user, "extraLives", FieldValue.increment(-1))
                    .update(show.player(uid), "active", true, "eliminatedRound", -1, "extraLifeUsed", true)
                    .commit();
            return status(OK, "resurrected");
        }
    }

    // ---- Cloud Functions -----------------------------------------------------------------------

    /** A treasure box: a special box holds what the request names, any other box a random number of stars, sometimes a heart. */
    String getBox(Map<String, String> p) {
        boolean special = Boolean.parseBoolean(p.get("special"));
        Map<String, Object> box = new HashMap<>();
        box.put("stars", special ? intParam(p, "stars") : 5 + random.nextInt(46));
        box.put("hearts", special ? intParam(p, "el") : random.nextInt(5) == 0 ? 1 : 0);
        box.put("opened", false);
        box.put("timestamp", java.time.Instant.now().toString());
        box.put("type", intParam(p, "type"));
        return reply(0, OK, "box", box);
    }

    /** Processes the requests the app adds to gainExtraLife and deleteUserRequest, as the backend functions do. */
    private void listenForRequests() {
        extraLifeRequests = db.collection("gainExtraLife").addSnapshotListener((snapshot, error) -> {
            for (DocumentSnapshot request : snapshot.getDocuments()) {
                if (request.get("processed") != null) {
                    continue;
                }
                String uid = request.getString("uId");
                Long amount = request.getLong("amount");
                DocumentReference user = uid == null ? null : db.collection("users").document(uid);
                Long type = request.getLong("type");
                if (user != null && amount != null && amount > 0 && read(user).exists()) {
                    user.update("extraLives", FieldValue.increment(amount));
                } else if (user != null && amount != null && amount == -1 && read(user).exists()) {
                    // a subscription makes the player premium (extraLives -1); type -1 takes it away again
                    user.update("extraLives", type != null && type == -1 ? 0 : -1);
                }
                request.getReference().update("processed", Timestamp.now());
            }
        });
        deleteRequests = db.collection("deleteUserRequest").addSnapshotListener((snapshot, error) -> {
            for (DocumentSnapshot request : snapshot.getDocuments()) {
                if (request.get("processed") != null) {
                    continue;
                }
                String uid = request.getString("userId");
                if (uid != null) {
                    db.collection("users").document(uid).delete();
                }
                request.getReference().update("processed", Timestamp.now());
            }
        });
    }
}
