/*
 * Declares the box table's access: a batch insert that replaces conflicting rows, an observable
 * newest box, and an observable count of one type after a given time.
 */
package app.storage.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.Date;
import java.util.List;

import show.tenten.pojo.Box;

@Dao
public interface BoxDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(Box... boxes);

    @Query("SELECT * FROM box ORDER BY timestamp DESC")
    LiveData<Box> getLatestBox();

    @Query("SELECT COUNT(*) FROM box WHERE type = :type AND timestamp > :date")
    LiveData<Integer> countByTypeSince(int type, Date date);
}
