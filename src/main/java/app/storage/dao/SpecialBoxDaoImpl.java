/*
 * Implements SpecialBoxDao against the special_box table, mapping SpecialBox fields to columns and
 * back. Inserts go through a constructor-built adapter inside a transaction. countUnused returns
 * LiveData that re-queries whenever special_box changes and holds its pooled statement until
 * finalize, while getUnusedBox is a blocking one-shot read that releases its statement before
 * returning.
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

import show.tenten.pojo.SpecialBox;

@SuppressWarnings("unchecked")
public final class SpecialBoxDaoImpl implements SpecialBoxDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SpecialBox> __insertionAdapterOfSpecialBox;

  public SpecialBoxDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpecialBox = new EntityInsertionAdapter<SpecialBox>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE deletes a row that conflicts on a
        // unique constraint before inserting.
        return "INSERT OR REPLACE INTO `special_box`(`documentId`,`id`,`stars`,`hearts`,`timestamp`,`used`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SpecialBox value) {
        if (value.getDocumentId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDocumentId());
        }
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getStars());
        stmt.bindLong(4, value.getHearts());
        final Long _tmp;
        // Epoch milliseconds; a null Date binds SQL NULL through the branch below.
        _tmp = DateConverters.toTimestamp(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        // Stored as 1 or 0, which is what the NOT used filters test.
        _tmp_1 = value.isUsed() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
  }

  @Override
  public List<Long> insert(final SpecialBox... boxes) {
    __db.assertNotSuspendingTransaction();
    // A failure on any box skips setTransactionSuccessful, so the whole batch rolls back.
    __db.beginTransaction();
    try {
      // One row id per box, in argument order.
      final List<Long> _result = __insertionAdapterOfSpecialBox.insertAndReturnIdsList(boxes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> countUnused() {
    // NOT used keeps rows whose used value is 0; a NULL used gives NULL and is not counted.
    final String _sql = "SELECT COUNT(*) FROM special_box WHERE NOT used";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs call each time the special_box table is invalidated, so inserts update observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"special_box"}, false, new Callable<Integer>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row, so the value is the count, 0 when every box is used.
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

  @Override
  public SpecialBox getUnusedBox() {
    // Newest unused box by timestamp; NULL timestamps sort last, so such a box is picked only when
    // no other unused box has a timestamp.
    final String _sql = "SELECT * FROM special_box WHERE NOT used ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike countUnused, this runs synchronously on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfDocumentId = CursorUtil.getColumnIndexOrThrow(_cursor, "documentId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
      final int _cursorIndexOfHearts = CursorUtil.getColumnIndexOrThrow(_cursor, "hearts");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "used");
      final SpecialBox _result;
      if(_cursor.moveToFirst()) {
        _result = new SpecialBox();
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
        // A NULL column becomes a null Date rather than 0.
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpTimestamp = DateConverters.toDate(_tmp);
        _result.setTimestamp(_tmpTimestamp);
        final boolean _tmpUsed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfUsed);
        _tmpUsed = _tmp_1 != 0;
        _result.setUsed(_tmpUsed);
      } else {
        // Reached when no unused box exists, including on an empty table.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and statement are released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
