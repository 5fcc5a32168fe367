package app.storage.dao;

import androidx.lifecycle.LiveData;

import show.tenten.pojo.Streak;

/**
 * Storage for streak records; no Room annotations are present on this interface.
 */
public interface StreakDao {
    long insert(Streak streak);

    void update(Streak streak);

    /**
     * Looks up the streak that matches both the synced and the legacy flags.
     */
    Streak getStreakByFlags(boolean synced, boolean legacy);

    LiveData<Streak> getStreak();

    LiveData<Integer> countByFlag(boolean synced);
}
