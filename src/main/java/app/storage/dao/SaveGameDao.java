/*
 * Declares saved-game storage: a batch insert that replaces conflicting rows, and a lookup of one
 * saved game by a LIKE match on its game id.
 */
package app.storage.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import show.tenten.pojo.SaveGame;

@Dao
public interface SaveGameDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(SaveGame... games);

    @Query( "SELECT * FROM save_games " +
            "WHERE gameId LIKE :gameId" )
    SaveGame findByGameId(String gameId);

}
