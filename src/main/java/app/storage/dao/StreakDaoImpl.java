/*
 * Stores and reads Streak rows in the streaks table of a Room database. The constructor builds an
 * insertion adapter and an update adapter that bind a row the same way: the id, the two dates as
 * the Long from DateConverters.toTimestamp (SQL NULL when that is null), and the two flags as 1 or
 * 0. insert and update each run their adapter in their own transaction. getStreakByFlags queries
 * once on the caller's thread, while getStreak and countByFlag return LiveData that Room
 * re-queries when the streaks table changes. Every read maps columns by name into a new Streak, or
 * gives null when no row matches.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import show.tenten.pojo.Streak;

public final class StreakDaoImpl implements StreakDao {
    public final RoomDatabase database;
    /**
     * Both adapters are created once here and reused for every insert and update; each holds its
     * SQL and its bind logic.
     */
    public final EntityInsertionAdapter insertionAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public StreakDaoImpl(RoomDatabase database) {

        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Streak>(database) {
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so a Streak that has never been stored lets
                // the table choose its id. OR REPLACE overwrites a row that conflicts on a unique
                // key instead of failing.
                return "INSERT OR REPLACE INTO `streaks`(`id`,`startDate`,`lastModified`,`rewarded`,`completed`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, Streak value) {
                stmt.bindLong(1, (long)value.getId());
                // A null date, or one the converter maps to null, is stored as SQL NULL; the reads
                // turn NULL back into a null Date through DateConverters.toDate.
                Long _tmp = DateConverters.toTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }

                Long _tmp_1 = DateConverters.toTimestamp(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1.longValue());
                }

                // Flags are stored as 1 or 0; the reads turn them back with != 0, and countByFlag
                // compares against a bound 1 or 0.
                stmt.bindLong(4, (long)(value.isRewarded() ? 1 : 0));
                stmt.bindLong(5, (long)(value.isCompleted() ? 1 : 0));
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Streak>(database) {
            public String createQuery() {
                // Parameter 1 and the WHERE parameter 6 both come from getId, so update never
                // moves a row to a new id. A Streak whose id matches no row changes nothing and
                // raises no error; OR ABORT throws on a constraint violation.
                return "UPDATE OR ABORT `streaks` SET `id` = ?,`startDate` = ?,`lastModified` = ?,`rewarded` = ?,`completed` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, Streak value) {
                stmt.bindLong(1, (long)value.getId());
                Long _tmp = DateConverters.toTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp.longValue());
                }

                Long _tmp_1 = DateConverters.toTimestamp(value.getLastModified());
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp_1.longValue());
                }

                stmt.bindLong(4, (long)(value.isRewarded() ? 1 : 0));
                stmt.bindLong(5, (long)(value.isCompleted() ? 1 : 0));
                stmt.bindLong(6, (long)value.getId());
            }
        };
    }

    @Override
    public void update(Streak model) {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the change back, so a failed update leaves the table as it was.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public long insert(Streak model) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long id;
        try {
            // The id is read inside the transaction but returned only after endTransaction, so
            // callers receive it once the row is committed.
            id = this.insertionAdapter.insertAndReturnId(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return id;
    }

    @Override
    public Streak getStreakByFlags(boolean rewarded, boolean completed) {
        // Picks the newest match by startDate. SQLite sorts NULL below every value, so with DESC a
        // row without a startDate is chosen only when no dated row matches. Example:
        // getStreakByFlags(false, true) binds 0 and 1 and returns the latest completed, unrewarded
        // streak, or null if there is none.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM streaks WHERE rewarded = ? AND completed = ? ORDER BY startDate DESC LIMIT 1", 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, rewarded ? 1L : 0L);
        _argIndex = 2;
        statement.bindLong(_argIndex, completed ? 1L : 0L);
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, statement, false);
        try {
            // Columns are located by name, so the table's column order does not matter;
            // getColumnIndexOrThrow throws if a column is absent.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
            int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            Streak _result;
            if(_cursor.moveToFirst()) {
                _result = new Streak();
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final Long _tmp = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate);
                _result.setStartDate(DateConverters.toDate(_tmp));
                final Long _tmp_1 = _cursor.isNull(_cursorIndexOfLastModified) ? null : _cursor.getLong(_cursorIndexOfLastModified);
                _result.setLastModified(DateConverters.toDate(_tmp_1));
                final boolean _tmpRewarded;
                _tmpRewarded = _cursor.getInt(_cursorIndexOfRewarded) != 0;
                _result.setRewarded(_tmpRewarded);
                final boolean _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                _result.setCompleted(_tmpCompleted);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement goes back to Room's pool here, so it must not be used after this
            // method returns.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public LiveData<Streak> getStreak() {
        // This statement is acquired once and reused on every re-query, because call runs again
        // after each change; it is released only in the Callable's finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM streaks ORDER BY startDate DESC LIMIT 1", 0);
        // Only the streaks table is observed, so every write to it runs call again, and observers
        // receive the newest streak, or null once the table is empty.
        return database.getInvalidationTracker().createLiveData(new String[]{"streaks"}, false, new Callable<Streak>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Streak call() throws Exception {
                final Cursor _cursor = DBUtil.query(StreakDaoImpl.this.database, statement, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
                    final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
                    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final Streak _result;
                    if(_cursor.moveToFirst()) {
                        _result = new Streak();
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final Long _tmp;
                        _tmp = _cursor.isNull(_cursorIndexOfStartDate) ? null : _cursor.getLong(_cursorIndexOfStartDate);
                        _result.setStartDate(DateConverters.toDate(_tmp));
                        final Long _tmp_1;
                        _tmp_1 = _cursor.isNull(_cursorIndexOfLastModified) ? null : _cursor.getLong(_cursorIndexOfLastModified);
                        _result.setLastModified(DateConverters.toDate(_tmp_1));
                        final boolean _tmpRewarded;
                        _tmpRewarded = _cursor.getInt(_cursorIndexOfRewarded) != 0;
                        _result.setRewarded(_tmpRewarded);
                        final boolean _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted) != 0;
                        _result.setCompleted(_tmpCompleted);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<Integer> countByFlag(boolean rewarded) {
        // The bare completed test is true for any nonzero value, so this counts completed streaks
        // whose rewarded flag equals the argument. For example, countByFlag(false) binds 0 and
        // counts completed streaks that are not yet rewarded.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM streaks WHERE rewarded = ? AND completed", 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, rewarded ? 1L : 0L);
        return database.getInvalidationTracker().createLiveData(new String[]{"streaks"}, false, new Callable<Integer>() {
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, statement, false);
                try  {
                    final Integer _result;
                    // COUNT(*) yields one row holding 0 when nothing matches, so an empty table
                    // reaches observers as 0.
                    if(_cursor.moveToFirst()) {
                        if(_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getInt(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
