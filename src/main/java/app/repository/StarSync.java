package app.repository;

import androidx.lifecycle.LiveData;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import show.tenten.pojo.Star;

import app.settings.AppExecutors;
import app.data.remote.FirestoreRepository;
import app.storage.dao.StarDao;

public class StarSync
{
    public final AppExecutors executors;
    public final FirestoreRepository syncClient;

    public final StarDao starDao;
    public LiveData<Integer> unsyncedCount;

    private final AtomicBoolean syncing = new AtomicBoolean(false);

    @Inject
    public StarSync(AppExecutors _executors, FirestoreRepository _syncClient, StarDao _starDao)
    {
        this.executors = _executors;
        this.syncClient = _syncClient;
        this.starDao = _starDao;
    }

    /**
     * Returns the amount of stars in dao which have not been synced yet.
     */
    public LiveData<Integer> getUnsyncedCount()
    {
        // Built once on first call and cached, so every caller observes the same LiveData from the
        // dao.
        if (unsyncedCount == null)
        {
            unsyncedCount = starDao.sumAmountBySynced(false);
        }

        return unsyncedCount;
    }

    /**
     * Inserting star(s) into {@link #starDao}.
     * @param stars the stars to insert.
     */
    public void insertStars(final Star... stars)
    {
        // Runs on the disk executor because the dao insert must not block the main thread.
        executors.diskIO().execute(() -> starDao.insert(stars));
    }

    /**
     * Tries to sync the amount of stars currently unsynced, and if succeeds, sets all stars as synced.
     */
    public void syncStars()
    {
        executors.diskIO().execute(() -> {
            if (!syncing.compareAndSet(false, true)) return;
            final List<Star> unSynced = starDao.getStarsBySynced(false);

            // Nothing unsynced means no remote call and no analytics event.
            if (unSynced == null || unSynced.isEmpty()) { syncing.set(false); return; }

            // Marks the in-memory stars as synced before the remote call; the dao only sees that
            // flag once the update below runs after success.
            final int amount = sumAndMarkSynced(unSynced);
            // A zero or negative total skips the remote call, and those stars stay unsynced in the
            // dao.
            if (amount > 0)
                syncClient.addStars(amount).addOnCompleteListener(task -> {

                            Answers.getInstance().logCustom(new CustomEvent("sync_stars")
                                    .putCustomAttribute("stars_worked", String.valueOf(task.isSuccessful()))
                                    .putCustomAttribute("stars", amount)
                            );

                            // On failure the dao is left untouched, so the same stars are picked
                            // up again on the next sync.
                            if (task.isSuccessful())
                            {
                                // stars were synced ok, we can now set them to synced
                                executors.diskIO().execute(() -> {

                                    starDao.update(unSynced.toArray(new Star[unSynced.size()]));

                                    // keep only the first star that is linked to a game question
                                    final int firstLinkedId = findFirstLinkedId(unSynced);
                                    // With no linked star the id is -1, and the delete keeps no
                                    // star with that id.
                                    starDao.deleteExcept(firstLinkedId);
                                    syncing.set(false);
                                });
                            }
                            else syncing.set(false);
                        }
                );
            else syncing.set(false);
        });
    }

    /**
     * Marks all stars as synced and returns the sum of their amounts.
     */
    public final int sumAndMarkSynced(List<Star> stars)
    {
        // Sums star.getAmount(), so three stars worth 1, 2 and 5 give 8, not a count of 3.
        int sum = 0;
        for (Star star : stars)
        {
            sum += star.getAmount();
            star.setSynced(true);
        }
        return sum;
    }

    /**
     * Returns the id of the first star that has both a game id and a question id, or -1 when none
     * does.
     */
    public final int findFirstLinkedId(List<Star> stars)
    {
        for (Star star : stars)
        {
            if (star.getGameId() != null && star.getQuestionId() != null)
                return star.getId();
        }
        return -1;
    }
}
