/*
 * Declares the Room database as an abstract class with six abstract getters, each returning one
 * DAO; the concrete implementation supplies them.
 */
package show.tenten.db;

import androidx.room.RoomDatabase;

import app.storage.dao.BoxDao;
import app.storage.dao.SaveGameDao;
import app.storage.dao.ShareHistoryDao;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.StarDao;
import app.storage.dao.StreakDao;

public abstract class LocalDb extends RoomDatabase {
    /**
     * Getter names do not match the DAO types they return, so go by the return type when choosing
     * one.
     */
    public abstract BoxDao getEntryDao();

    public abstract SaveGameDao getPlayerDao();

    public abstract ShareHistoryDao getVoteDao();

    public abstract SpecialBoxDao getRoundDao();

    public abstract StarDao getStateDao();

    public abstract StreakDao getSessionDao();
}
