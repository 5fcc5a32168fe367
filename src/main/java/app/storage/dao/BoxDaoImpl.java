/*
 * Implements BoxDao over a RoomDatabase by mapping Box fields to box columns and back. Inserts run
 * through one insertion adapter compiled in the constructor, inside a transaction. Both queries
 * return LiveData from the invalidation tracker, which re-runs their Callable whenever the box
 * table changes. Each query keeps one pooled statement alive for as long as its LiveData lives and
 * releases it in finalize.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import show.tenten.pojo.Box;

@SuppressWarnings("unchecked")
public final class BoxDaoImpl implements BoxDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Box> __insertionAdapterOfBox;

  public BoxDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Compiled once and reused for every insert; bind fills the seven placeholders in the column
    // order of the INSERT text.
    this.__insertionAdapterOfBox = new EntityInsertionAdapter<Box>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0, and OR REPLACE deletes any
        // existing row that conflicts on a unique constraint before inserting the new one.
        return "INSERT OR REPLACE INTO `box`(`documentId`,`id`,`stars`,`hearts`,`timestamp`,`opened`,`type`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Box value) {
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getStars());
        stmt.bindLong(4, value.getHearts());
        final Long _tmp;
        // The timestamp goes in as epoch milliseconds, and a null Date takes the bindNull branch
        // below.
        _tmp = DateConverters.toTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        // Stored as 1 or 0; getLatestBox reads any nonzero value back as true.
        _tmp_1 = value.isOpened() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getType());
      }
    };
  }

  @Override
  public List<Long> insert(final Box... boxes) {
    __db.assertNotSuspendingTransaction();
    // All boxes of one call commit together: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // Returns one row id per box, in argument order.
      final List<Long> _result = __insertionAdapterOfBox.insertAndReturnIdsList(boxes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Box> getLatestBox() {
    final String _sql = "SELECT * FROM box ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction; the returned LiveData re-runs call whenever the
    // box table is invalidated, for example after insert.
    return __db.getInvalidationTracker().createLiveData(new String[]{"box"}, false, new Callable<Box>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Box call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
          final int _cursorIndexOfHearts = CursorUtil.getColumnIndexOrThrow(_cursor, "hearts");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfOpened = CursorUtil.getColumnIndexOrThrow(_cursor, "opened");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final Box _result;
          // Only the first row is mapped, which with timestamp DESC is the box with the largest
          // timestamp; rows with a NULL timestamp sort last, and an empty table gives null.
          if(_cursor.moveToFirst()) {
            _result = new Box();
            final String _tmpDocumentId;
            _tmpDocumentId = _cursor.getString(_cursorIndexOfDocumentId);
            _result.setDocumentId(_tmpDocumentId);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpStars;
            _tmpStars = _cursor.getInt(_cursorIndexOfStars);
            _result.setStars(_tmpStars);
            final int _tmpHearts;
            _tmpHearts = _cursor.getInt(_cursorIndexOfHearts);
            _result.setHearts(_tmpHearts);
            final Date _tmpTimestamp;
            final Long _tmp;
            // A NULL column stays a null Date instead of becoming 0 through getLong.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpTimestamp = DateConverters.toDate(_tmp);
            _result.setTimestamp(_tmpTimestamp);
            final boolean _tmpOpened;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOpened);
            _tmpOpened = _tmp_1 != 0;
            _result.setOpened(_tmpOpened);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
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
  public LiveData<Integer> countByTypeSince(final int type, final Date date) {
    final String _sql = "SELECT COUNT(*) FROM box WHERE type = ? AND timestamp > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    final Long _tmp;
    // A null date binds NULL, and because timestamp > NULL is never true, the count is then 0.
    _tmp = DateConverters.toTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Observes the box table, so the count is recomputed after every change to it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"box"}, false, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the value is the number of matches, 0 when
          // nothing matches.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
