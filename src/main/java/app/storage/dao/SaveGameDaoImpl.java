/*
 * Implements SaveGameDao by binding SaveGame fields to save_games columns and reading them back.
 * Inserts go through an insertion adapter built once in the constructor and run inside a
 * transaction. findByGameId is a blocking, one-shot query that borrows a pooled statement, maps at
 * most one row, and releases both the cursor and the statement in its finally block.
 */
package app.storage.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import show.tenten.pojo.SaveGame;

@SuppressWarnings("unchecked")
public final class SaveGameDaoImpl implements SaveGameDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<SaveGame> __insertionAdapterOfSaveGame;

  public SaveGameDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaveGame = new EntityInsertionAdapter<SaveGame>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique constraint before the new
        // row is inserted.
        return "INSERT OR REPLACE INTO `save_games`(`gameId`,`round`,`qId`,`selectedAnswerId`,`xLifeRedeemed`,`lastAdShownInRound`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final SaveGame value) {
        // bindString does not accept null, so each nullable string field takes the bindNull branch
        // instead.
        if (value.getGameId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameId());
        }
        stmt.bindLong(2, value.getRound());
        if (value.getQId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQId());
        }
        if (value.getSelectedAnswerId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedAnswerId());
        }
        final int _tmp;
        // Stored as 1 or 0; findByGameId reads any nonzero value back as true.
        _tmp = value.isXLifeRedeemed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getLastAdShownInRound());
      }
    };
  }

  @Override
  public List<Long> insert(final SaveGame... games) {
    __db.assertNotSuspendingTransaction();
    // The whole batch commits or rolls back together, since an exception skips
    // setTransactionSuccessful.
    __db.beginTransaction();
    try {
      // One row id per saved game, in argument order.
      final List<Long> _result = __insertionAdapterOfSaveGame.insertAndReturnIdsList(games);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SaveGame findByGameId(final String gameId) {
    // LIKE treats % and _ in the argument as wildcards and ignores ASCII case, so g_1 also matches
    // GA1.
    final String _sql = "SELECT * FROM save_games WHERE gameId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null gameId binds NULL; LIKE NULL matches no row, so the method returns null.
    if (gameId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameId");
      final int _cursorIndexOfRound = CursorUtil.getColumnIndexOrThrow(_cursor, "round");
      final int _cursorIndexOfQId = CursorUtil.getColumnIndexOrThrow(_cursor, "qId");
      final int _cursorIndexOfSelectedAnswerId = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedAnswerId");
      final int _cursorIndexOfXLifeRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "xLifeRedeemed");
      final int _cursorIndexOfLastAdShownInRound = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAdShownInRound");
      final SaveGame _result;
      // Only the first matching row is mapped, so if the pattern matches several games, whichever
      // SQLite returns first wins; no match gives null.
      if(_cursor.moveToFirst()) {
        _result = new SaveGame();
        final String _tmpGameId;
        _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
        _result.setGameId(_tmpGameId);
        final int _tmpRound;
        _tmpRound = _cursor.getInt(_cursorIndexOfRound);
        _result.setRound(_tmpRound);
        final String _tmpQId;
        _tmpQId = _cursor.getString(_cursorIndexOfQId);
        _result.setQId(_tmpQId);
        final String _tmpSelectedAnswerId;
        _tmpSelectedAnswerId = _cursor.getString(_cursorIndexOfSelectedAnswerId);
        _result.setSelectedAnswerId(_tmpSelectedAnswerId);
        final boolean _tmpXLifeRedeemed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfXLifeRedeemed);
        _tmpXLifeRedeemed = _tmp != 0;
        _result.setXLifeRedeemed(_tmpXLifeRedeemed);
        final int _tmpLastAdShownInRound;
        _tmpLastAdShownInRound = _cursor.getInt(_cursorIndexOfLastAdShownInRound);
        _result.setLastAdShownInRound(_tmpLastAdShownInRound);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are both released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
