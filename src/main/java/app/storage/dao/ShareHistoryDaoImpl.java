/*
 * Implements ShareHistoryDao over the shares table. Inserts bind public ShareHistory fields
 * through an adapter compiled in the constructor and run inside a transaction. deleteUpTo reuses
 * one shared compiled DELETE statement, binding the id limit on each call and releasing the
 * statement afterwards.
 */
package app.storage.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import show.tenten.pojo.ShareHistory;

@SuppressWarnings("unchecked")
public final class ShareHistoryDaoImpl implements ShareHistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ShareHistory> __insertionAdapterOfShareHistory;

  /**
   * Backs deleteUpTo; every acquire must be matched by a release so the compiled statement can be
   * handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearOld;

  public ShareHistoryDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShareHistory = new EntityInsertionAdapter<ShareHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, and the object's created field fills the
        // timestamp column.
        return "INSERT OR REPLACE INTO `shares`(`id`,`timestamp`,`packageName`,`mime`,`localfile`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ShareHistory value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.created);
        if (value.packageName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.packageName);
        }
        if (value.mime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.mime);
        }
        if (value.localfile == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.localfile);
        }
      }
    };
    // Delete-by-id adapter; built but not kept
    new EntityDeletionOrUpdateAdapter<ShareHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `shares` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final ShareHistory value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfClearOld = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM shares WHERE id <= ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final ShareHistory... shares) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfShareHistory.insertAndReturnIdsList(shares);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUpTo(final int id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in finally only after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOld.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows removed; with ids 1 to 7 present and id 5, rows 1 to 5 go and
      // the result is 5.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOld.release(_stmt);
    }
  }
}
