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
     * Looks up the newest streak that matches both the rewarded and the completed flags.
     */
    Streak getStreakByFlags(boolean rewarded, boolean completed);

    LiveData<Streak> getStreak();

    LiveData<Integer> countByFlag(boolean rewarded);
}
