/*
 * Robolectric tests of the Room DAOs on a LocalDb built by AppModule.provideLocalDb and closed
 * after each test. Every DAO call is wrapped in off, which runs it on a new thread and waits for
 * the result, because Room rejects queries on the main thread. The DAO getters' names do not match
 * the entities they handle: getEntryDao stores Box, getRoundDao SpecialBox, getPlayerDao SaveGame,
 * getStateDao Star, getSessionDao Streak and getVoteDao ShareHistory.
 */
package app.storage.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import app.di.providers.AppModule;
import show.tenten.Application;
import show.tenten.db.LocalDb;
import show.tenten.pojo.Box;
import show.tenten.pojo.SaveGame;
import show.tenten.pojo.ShareHistory;
import show.tenten.pojo.SpecialBox;
import show.tenten.pojo.Star;
import show.tenten.pojo.Streak;

/** The Room DAOs through LocalDb as AppModule builds it; Room refuses the main thread, so each step runs on another. */
@RunWith(RobolectricTestRunner.class)
public class LocalDbTest {
    private LocalDb db;

    @Before
    public void setUp() {
        db = new AppModule().provideLocalDb((Application) RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * task.get blocks until the thread finishes and rethrows any failure wrapped in an
     * ExecutionException, so a DAO error fails the test. Void DAO calls are wrapped in lambdas
     * returning null to fit Callable.
     */
    private static <T> T off(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    @Test
    public void boxesAreStoredAndAnUnusedSpecialBoxIsFound() throws Exception {
        Box box = new Box();
        box.setStars(3);
        box.setTimestamp(new Date());
        // This insert returns a list, with one element for the one box inserted.
        assertEquals(1, (int) off(() -> db.getEntryDao().insert(box).size()));

        SpecialBox special = new SpecialBox();
        special.setStars(5);
        special.setTimestamp(new Date());
        // Null while no special box exists; after one with 5 stars is inserted, getUnusedBox
        // returns it.
        assertNull(off(() -> db.getRoundDao().getUnusedBox()));
        off(() -> db.getRoundDao().insert(special));
        assertEquals(5, (int) off(() -> db.getRoundDao().getUnusedBox().getStars()));
    }

    @Test
    public void savedGamesAndUnsyncedStarsAreReadBack() throws Exception {
        SaveGame game = new SaveGame("show-1");
        game.setRound(4);
        game.setXLifeRedeemed(true);
        off(() -> db.getPlayerDao().insert(game));
        SaveGame read = off(() -> db.getPlayerDao().findByGameId("show-1"));
        assertEquals(4, read.getRound());
        assertTrue(read.isXLifeRedeemed());

        // The new Star is unsynced by default, so getStarsBySynced(false) finds it; after it is
        // updated to synced, that list is empty.
        off(() -> { db.getStateDao().insert(new Star("show-1", "q1", 7)); return null; });
        Star star = off(() -> db.getStateDao().getStarsBySynced(false).get(0));
        assertEquals(7, star.getAmount());
        star.setSynced(true);
        off(() -> { db.getStateDao().update(star); return null; });
        assertTrue(off(() -> db.getStateDao().getStarsBySynced(false).isEmpty()));
    }

    @Test
    public void streaksByFlagsAndShareHistoryCleanUp() throws Exception {
        Streak streak = new Streak(new Date());
        // insert returns the generated row id as a long. Writing it back into the object lets the
        // later update target the same row; with id left at 0 the update would match no row.
        streak.setId((int) (long) off(() -> db.getSessionDao().insert(streak)));
        streak.setCompleted(true);
        off(() -> { db.getSessionDao().update(streak); return null; });
        // The streak is completed but not rewarded, so the flags (false, true) find it and (true,
        // true) do not.
        assertEquals(streak.getId(), (int) off(() -> db.getSessionDao().getStreakByFlags(false, true).getId()));
        assertNull(off(() -> db.getSessionDao().getStreakByFlags(true, true)));

        off(() -> db.getVoteDao().insert(new ShareHistory("com.example.chat", "text/plain", "invite")));
        // Integer.MAX_VALUE as the bound covers every row; the call returns the number of rows
        // deleted, 1 here.
        assertEquals(1, (int) off(() -> db.getVoteDao().deleteUpTo(Integer.MAX_VALUE)));
    }
}
