/*
 * Implements StarDao for the stars table. The constructor builds an insertion adapter, an update
 * adapter and a shared DELETE statement, each compiled once and reused. Every write runs inside a
 * transaction so a batch commits or rolls back together. getStarsBySynced is a blocking read,
 * while sumAmountBySynced returns LiveData that re-runs its query whenever the stars table is
 * invalidated. Booleans are stored and compared as 1 and 0.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import show.tenten.pojo.Star;

@SuppressWarnings("unchecked")
public final class StarDaoImpl implements StarDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Star> __insertionAdapterOfStar;

  public final EntityDeletionOrUpdateAdapter<Star> __updateAdapterOfStar;

  public final SharedSQLiteStatement __preparedStmtOfDeleteExceptSynced;

  public StarDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStar = new EntityInsertionAdapter<Star>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE deletes a conflicting row before
        // inserting.
        return "INSERT OR REPLACE INTO `stars`(`id`,`gameId`,`questionId`,`amount`,`synced`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Star value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        stmt.bindLong(4, value.getAmount());
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfStar = new EntityDeletionOrUpdateAdapter<Star>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in WHERE, so each star rewrites only the row
        // that already has its id; OR ABORT makes a constraint violation throw.
        return "UPDATE OR ABORT `stars` SET `id` = ?,`gameId` = ?,`questionId` = ?,`amount` = ?,`synced` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Star value) {
        stmt.bindLong(1, value.getId());
        if (value.getGameId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGameId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuestionId());
        }
        stmt.bindLong(4, value.getAmount());
        final int _tmp;
        _tmp = value.isSynced() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Same id as slot 1; the WHERE clause locates the row being rewritten.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteExceptSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM stars WHERE id != ? AND synced";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Star... stars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids are not collected, so this insert returns nothing.
      __insertionAdapterOfStar.insert(stars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Star... stars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per star; a star whose id has no row changes nothing. An aborting
      // update throws before setTransactionSuccessful, so earlier updates in the same call roll
      // back.
      __updateAdapterOfStar.handleMultiple(stars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Star> getStarsBySynced(final boolean synced) {
    final String _sql = "SELECT * FROM stars WHERE synced = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is compared as 1 or 0, matching how the adapters store it.
    _tmp = synced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
      // Sized to the row count; no matches give an empty list rather than null.
      final List<Star> _result = new ArrayList<Star>(_cursor.getCount());
      // Rows arrive highest id first, as ORDER BY id DESC sets.
      while(_cursor.moveToNext()) {
        final Star _item;
        _item = new Star();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpGameId;
        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        _item.setGameId(_tmpGameId);
        final String _tmpQuestionId;
        _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        _item.setQuestionId(_tmpQuestionId);
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final boolean _tmpSynced;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
        _tmpSynced = _tmp_1 != 0;
        _item.setSynced(_tmpSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteExcept(final int starId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released only after it ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceptSynced.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, starId);
    __db.beginTransaction();
    try {
      // Removes every synced star except starId and discards the row count; with synced ids 1, 2
      // and 4, unsynced 3 and starId 2, rows 1 and 4 are removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteExceptSynced.release(_stmt);
    }
  }

  @Override
  public LiveData<Integer> sumAmountBySynced(final boolean synced) {
    // SUM yields NULL when no row matches, and COALESCE turns that into 0; amounts 3 and 5 give 8.
    final String _sql = "SELECT COALESCE(SUM(amount), 0) FROM stars WHERE synced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = synced ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Observes the stars table, so the total is recomputed after inserts, updates and deletes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"stars"}, false, new Callable<Integer>() {
      @Override
      public void finalize() {
        // The statement serves every re-run of call, so it is released only when the Callable is
        // garbage collected.
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Integer _result;
          // The aggregate returns exactly one row, so the value is the total.
          if(_cursor.moveToFirst()) {
            final Integer _tmp_1;
            if (_cursor.isNull(0)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(0);
            }
            _result = _tmp_1;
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
