/*
 * Declares stars table access: insert with replace, update that aborts on conflict, a list and an
 * observable amount total filtered by sync state, and a purge of synced rows.
 */
package app.storage.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import show.tenten.pojo.Star;

@Dao
public interface StarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Star... stars);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Star... stars);

    @Query( "SELECT * FROM stars " +
            "WHERE synced = :synced " +
            "ORDER BY id DESC" )
    List<Star> getStarsBySynced(boolean synced);

    @Query( "SELECT COALESCE(SUM(amount), 0) FROM stars " +
            "WHERE synced = :synced" )
    LiveData<Integer> sumAmountBySynced(boolean synced);

    /**
     * Unsynced rows stay, and the row whose id equals starId is kept even if synced.
     */
    @Query( "DELETE FROM stars " +
            "WHERE id != :starId AND synced")
    void deleteExcept(int starId);
}
