/*
 * Declares a batch insert of share records, replacing on conflict, and the deletion of every share
 * whose id is at most a given value.
 */
package app.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import show.tenten.pojo.ShareHistory;

@Dao
public interface ShareHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(ShareHistory... shares);

    @Query("DELETE FROM shares WHERE id <= :id")
    int deleteUpTo(int id);
}
