/*
 * Declares access to the special_box table: a batch insert with replace, an observable count of
 * boxes not yet used, and a one-shot fetch of the newest unused box.
 */
package app.storage.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import show.tenten.pojo.SpecialBox;

@Dao
public interface SpecialBoxDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(SpecialBox... boxes);

    @Query("SELECT COUNT(*) FROM special_box WHERE NOT used")
    LiveData<Integer> countUnused();

    /**
     * The unused special boxes are the rewards still pending for the user.
     */
    default LiveData<Integer> observePendingCount() {
        return countUnused();
    }

    /**
     * Same LiveData source as observePendingCount.
     */
    default LiveData<Integer> observeUnusedCount() {
        return countUnused();
    }

    /**
     * Blocking query; returns null when no unused box exists.
     */
    @Query("SELECT * FROM special_box WHERE NOT used ORDER BY timestamp DESC LIMIT 1")
    SpecialBox getUnusedBox();
}
