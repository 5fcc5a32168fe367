package show.tenten.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.helpers.ChatStyles;
import app.settings.AppSettings;
import show.tenten.R;
import show.tenten.dialogs.TerminatedExtraLifeDialog;
import show.tenten.fragments.HighscoreFragment;
import show.tenten.fragments.LobbyFragment;
import show.tenten.fragments.NoConnectionFragment;
import show.tenten.fragments.QuestionFragment;
import show.tenten.fragments.SolarSystemFragment;
import show.tenten.pojo.Planet;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.Suggestion;
import show.tenten.stub.server.GameServer;
import show.tenten.ui.adapter.PlanetAdapter;
import show.tenten.ui.widget.AnswerButton;

/**
 * Plays the seeded show from a started game screen against the game-server stand-in run fast:
 * lobby, answers, extra life, winners, and a late spectator.
 */
@RunWith(RobolectricTestRunner.class)
public class GameActivityShowTest {

    static final String UID = "local-player";
    final FirebaseFirestore db = FirebaseFirestore.getInstance();
    GameActivity activity;
    ActivityController<GameActivity> controller;
    Long extraLives;
    Double balance;

    @Before
    public void setUp() {
        // Robolectric plays no media: every sound is a minute long (longer than any seek) and needs no file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw" + offset);
        // Frames run only as the test moves the clock (the show has endless animations).
        ShadowChoreographer.setPaused(true);
        FirebaseAuth.getInstance().signInLocalAccount(UID, "Local Player", "player@localhost", "password");
        // per-install state kept by AppSettings between the tests of this JVM
        AppSettings.clearTerminatedId();
        AppSettings.spectatorDialogShown.set("");
        DocumentSnapshot user = doc("users/" + UID);
        extraLives = user.getLong("extraLives");
        balance = user.getDouble("balance");
    }

    @After
    public void tearDown() {
        // A screen left open would go on playing the next test's show.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        GameServer.stop();
        GameServer.setStepMillis(3000);
        // the Firestore stand-in lives as long as the JVM: give the user back what the show changed
        db.document("users/" + UID).update("extraLives", extraLives, "balance", balance);
        db.document("games/show-1").update("jackpot", 1000);
    }

    /** Replays the show at the given pace and starts the game screen as ProfileActivity does. */
    void startShow(long stepMillis) {
        GameServer.stop();
        GameServer.setStepMillis(stepMillis);
        GameServer.start();
        activity = open();
    }

    GameActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class);
        intent.putExtra(GameActivity.EXTRA_SAVE_GAME, new SaveGame("show-1"));
        controller = Robolectric.buildActivity(GameActivity.class, intent).setup();
        run(500);
        return controller.get();
    }

    void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(25);
        }
    }

    void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 2400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(25);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerTop);
    }

    QuestionFragment question(int round, int metronom) {
        Fragment top = top();
        if (top instanceof QuestionFragment) {
            QuestionFragment q = (QuestionFragment) top;
            if (q.gameUpdate != null && q.gameUpdate.getRound() == round && q.gameUpdate.getMetronom() == metronom
                    && q.isReadyToShow() && q.isResumed()) {
                return q;
            }
        }
        return null;
    }

    /** Waits for the round's question and taps the answer with the given id. */
    QuestionFragment answer(int round, String answerId) {
        until("question of round " + round, () -> question(round, 2) != null);
        QuestionFragment q = question(round, 2);
        for (AnswerButton button : q.answerGroup.answerButtons) {
            if (answerId.equals(button.getAnswer().getDocumentId())) {
                button.performClick();
            }
        }
        assertEquals(answerId, q.answerGroup.getCheckedAnswerId());
        return q;
    }

    /** After an elimination without an extra life: watch an ad, buy a life, or share. */
    Fragment endOfRoundNotice() {
        for (String tag : new String[]{"TerminatedWatchDialog", "TerminatedBuyDialog", "TerminatedShareDialog"}) {
            Fragment notice = activity.getSupportFragmentManager().findFragmentByTag(tag);
            if (notice != null) return notice;
        }
        return null;
    }

    DocumentSnapshot doc(String path) {
        return db.document(path).get().getResult();
    }

    DocumentSnapshot player() {
        return doc("games/show-1/players/" + UID);
    }

    @Test
    public void joinRegistersAndWaitsInLobby() {
        startShow(1500);
        until("lobby", () -> top() instanceof LobbyFragment && top().isResumed());
        LobbyFragment lobby = (LobbyFragment) top();
        assertEquals(View.VISIBLE, activity.txt_lobby_start.getVisibility());
        // The suggestions delivered again, to an observer added later, keep the highlighted one.
        until("suggestions", () -> lobby.currentSuggestion != null);
        Suggestion highlighted = lobby.currentSuggestion;
        lobby.lobbyViewModel.getSuggestionsLive().observe(lobby, lobby::onSuggestions);
        assertEquals(highlighted, lobby.currentSuggestion);
        assertEquals("1.5k", activity.txtActiveUsers.getText().toString()); // config/activeUsers.count 1542
        until("registration", () -> player().exists());
        assertEquals(Boolean.TRUE, player().getBoolean("active"));
        // The countdown to the show's start runs in the lobby, synced to the server offset.
        until("countdown", () -> lobby.txtCountdown.getVisibility() == View.VISIBLE);
        assertFalse(lobby.txtCountdown.getText().toString().isEmpty());
        until("show start", () -> activity.lobbyFinished);
        assertEquals(View.GONE, activity.txt_lobby_start.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void answersAreVotedAndResultsShown() {
        startShow(800);
        QuestionFragment q = answer(0, "a2");
        // the whole question and its three answers show on a phone screen
        View last = q.answerGroup.answerButtons.get(2);
        Rect shown = new Rect();
        assertTrue(last.getGlobalVisibleRect(shown) && shown.height() == last.getHeight());
        until("vote counted", () -> "a2".equals(player().getString("lastAnswer")));
        until("result of round 0", () -> question(0, 4) != null);
        assertTrue(q.userActive);
        assertEquals("a2", q.currentQuestion.getCorrectAnswerId());
        assertTrue(q.answerGroup.isCorrectAnswerSelected());

        q = answer(1, "a1");
        until("result of round 1", () -> question(1, 4) != null);
        assertFalse(q.userActive);
        assertFalse(q.answerGroup.isCorrectAnswerSelected());
        assertEquals(Boolean.FALSE, player().getBoolean("active"));
        assertEquals(1L, (long) player().getLong("eliminatedRound"));
    }

    @Test
    public void extraLifeRedeemedOnceThenNoneLeft() {
        db.document("users/" + UID).update("extraLives", 1);
        startShow(1000);
        answer(0, "a1");
        until("extra life offer", () -> activity.getSupportFragmentManager().findFragmentByTag("TerminatedExtraLifeDialog") != null);
        TerminatedExtraLifeDialog dialog = (TerminatedExtraLifeDialog) activity.getSupportFragmentManager().findFragmentByTag("TerminatedExtraLifeDialog");
        dialog.btnRedeem.performClick();
        until("resurrection", () -> Boolean.TRUE.equals(player().getBoolean("extraLifeUsed")));
        assertEquals(Boolean.TRUE, player().getBoolean("active"));
        assertEquals(0L, (long) doc("users/" + UID).getLong("extraLives"));

        QuestionFragment q = answer(1, "a1");
        until("result of round 1", () -> question(1, 4) != null);
        // no life left: the end-of-round notice instead of the offer
        until("end of round notice", () -> endOfRoundNotice() != null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TerminatedExtraLifeDialog"));
        assertFalse(q.userActive);
        assertEquals(Boolean.FALSE, player().getBoolean("active"));
    }

    @Test
    public void showEndsWithWinners() {
        // the jackpot is a multiplier, not money: the winners share the price
        db.document("games/show-1").update("jackpot", 2);
        startShow(600);
        String[] right = {"a2", "a2", "a3", "a1", "a1", "a2", "a3", "a1", "a2", "a3"};
        for (int round = 0; round < right.length; round++) {
            answer(round, right[round]);
        }
        until("winners", () -> top() instanceof HighscoreFragment && ((HighscoreFragment) top()).winners != null);
        assertTrue(doc("games/show-1/winners/" + UID).exists());
        HighscoreFragment highscore = (HighscoreFragment) top();
        assertTrue(highscore.winners.size() >= 1);
        assertEquals(highscore.getScorePercent(), doc("games/show-1/winners/" + UID).getDouble("amount"), 0.005);
        // The winners' solar system has one band fewer; every planet its adapter keeps is placed.
        SolarSystemFragment solar = (SolarSystemFragment) highscore.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container_solarsystem);
        PlanetAdapter planets = SolarSystemFragment.adapterOf(solar);
        for (int i = 0; i < 20; i++) {
            planets.addPlanetInternal(new Planet("https://localhost/planet" + i + ".png",
                    activity.getColor(ChatStyles.getChatColor(i)), ChatStyles.getChatHeadWhite(i)));
        }
        int placed = 0;
        for (int i = 0; i < solar.solar_system.getChildCount(); i++) {
            if (!((PlanetAdapter.ViewHolder) solar.solar_system.getChildAt(i).getTag()).isAnimating) placed++;
        }
        assertEquals(planets.getItemCount(), placed);
    }

    @Test
    public void voteFailingForNoConnectionOpensItsScreen() {
        startShow(800);
        until("question of round 0", () -> question(0, 2) != null);
        GameServer.stop();
        answer(0, "a2");
        until("no connection screen", () -> top() instanceof NoConnectionFragment);
    }

    /** Opens the game screen once the show is in round 1, too late to play. */
    void openLate() {
        GameServer.stop();
        GameServer.setStepMillis(300);
        GameServer.start();
        activity = null;
        until("round 1", () -> {
            Long round = doc("games/show-1/updates/0").getLong("round");
            return round != null && round >= 1;
        });
        activity = open();
    }

    @Test
    public void lateJoinerWithoutVideoIsOfferedTheInvite() {
        AppSettings.adsEnabled.setAndPropagate(false);
        try {
            openLate();
            until("spectator invite", () -> activity.getSupportFragmentManager().findFragmentByTag("SpectatorInviteDialog") != null);
        } finally {
            AppSettings.adsEnabled.setAndPropagate(true);
        }
    }

    @Test
    public void lateJoinerWatchesAsSpectator() {
        openLate();
        until("spectator notice", () -> activity.getSupportFragmentManager().findFragmentByTag("SpectatorWatchDialog") != null);
        assertFalse(player().exists());
        until("question", () -> top() instanceof QuestionFragment && ((QuestionFragment) top()).gameUpdate != null);
        until("eliminated buttons", () -> ((QuestionFragment) top()).answerGroup.answerButtons.get(0).isEliminated());
    }
}
