/*
 * Implements the LocalDb Room database over six SQLite tables: shares, save_games, box,
 * special_box, streaks and stars. createOpenHelper gives Room a delegate that builds the schema at
 * version 10 on a fresh database and can drop it. After a migration, the delegate checks every
 * table's columns and indices against the expected layout and throws on the first mismatch. onOpen
 * stores the database and starts the invalidation tracker, which watches the same six tables;
 * clearAllTables empties them in one transaction and then checkpoints and vacuums. Each DAO getter
 * lazily builds one implementation bound to this database and caches it in a volatile field.
 */
package show.tenten.db;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.storage.dao.BoxDao;
import app.storage.dao.BoxDaoImpl;
import app.storage.dao.SaveGameDao;
import app.storage.dao.SaveGameDaoImpl;
import app.storage.dao.ShareHistoryDao;
import app.storage.dao.ShareHistoryDaoImpl;
import app.storage.dao.SpecialBoxDao;
import app.storage.dao.SpecialBoxDaoImpl;
import app.storage.dao.StarDao;
import app.storage.dao.StarDaoImpl;
import app.storage.dao.StreakDao;
import app.storage.dao.StreakDaoImpl;

/**
 * Concrete database class: its six fields cache DAO implementations, and the overrides supply the
 * schema, the invalidation tracker and table clearing.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDb_Impl extends LocalDb {
    // Cached SaveGameDao, null until getPlayerDao first runs; volatile so a reference published
    // inside the lock is seen fully by threads that read it without locking.
    public volatile SaveGameDao saveGameDao;

    // Cached BoxDao returned by getEntryDao, filled lazily with the same volatile double-checked
    // pattern.
    public volatile BoxDao shareDao;

    // Cached ShareHistoryDao returned by getVoteDao, filled lazily with the same pattern.
    public volatile ShareHistoryDao boxDao;

    // Cached SpecialBoxDao returned by getRoundDao, filled lazily with the same pattern.
    public volatile SpecialBoxDao starDao;

    // Cached StarDao returned by getStateDao, filled lazily with the same pattern.
    public volatile StarDao specialBoxDao;

    // Cached StreakDao returned by getSessionDao, filled lazily with the same pattern.
    public volatile StreakDao streakDao;

    // Room calls this while building the database; it joins the schema delegate below with the
    // caller's configuration and returns the helper that later opens the file and routes create,
    // upgrade and open events back into the delegate.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 10 is the schema version: if a stored database has a lower version, Room runs the
        // configured migrations and then validateMigration. The arguments after the delegate are
        // the identity hash that createAllTables writes, and a second hash that Room also accepts
        // from an older stored schema.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
            // Runs only when the database has no schema yet, so every table and index is created
            // in one pass.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row. The id column
                // is the primary key and also gets its own unique index, and validateMigration
                // expects both.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shares` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `packageName` TEXT, `mime` TEXT, `localfile` TEXT)");
                _db.execSQL("CREATE UNIQUE INDEX `index_shares_id` ON `shares` (`id`)");
                _db.execSQL("CREATE  INDEX `index_shares_timestamp` ON `shares` (`timestamp`)");
                // save_games is keyed on gameId alone, so it holds one row per game; inserting a
                // second row with the same gameId breaks the primary key unless the DAO replaces
                // rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `save_games` (`gameId` TEXT NOT NULL, `round` INTEGER NOT NULL, `qId` TEXT, `selectedAnswerId` TEXT, `xLifeRedeemed` INTEGER NOT NULL, `lastAdShownInRound` INTEGER NOT NULL, PRIMARY KEY(`gameId`))");
                // documentId and timestamp may be null here, while the counters and flags are NOT
                // NULL; special_box below has the same shape but a used flag instead of opened and
                // type.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `box` (`documentId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stars` INTEGER NOT NULL, `hearts` INTEGER NOT NULL, `timestamp` INTEGER, `opened` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `special_box` (`documentId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stars` INTEGER NOT NULL, `hearts` INTEGER NOT NULL, `timestamp` INTEGER, `used` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `streaks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startDate` INTEGER, `lastModified` INTEGER, `rewarded` INTEGER NOT NULL, `completed` INTEGER NOT NULL)");
                // A plain, non-unique index on startDate, so many streak rows may share a start
                // date.
                _db.execSQL("CREATE  INDEX `index_streaks_startDate` ON `streaks` (`startDate`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `stars` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `questionId` TEXT, `amount` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
                // Allows at most one stars row per (gameId, questionId) pair; SQLite treats NULLs
                // as distinct in unique indexes, so rows where either column is null are not
                // limited by it.
                _db.execSQL("CREATE UNIQUE INDEX `index_stars_gameId_questionId` ON `stars` (`gameId`, `questionId`)");
                // The fixed row with id 42 stores the schema identity hash; on later opens Room
                // compares it with the hash passed to RoomOpenHelper and refuses to open on a
                // mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c99a4fc152b2e31b7f7a9551f9872c7b')");
            }

            // Used by destructive fallback; it removes the six app tables but leaves
            // room_master_table.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `shares`");
                _db.execSQL("DROP TABLE IF EXISTS `save_games`");
                _db.execSQL("DROP TABLE IF EXISTS `box`");
                _db.execSQL("DROP TABLE IF EXISTS `special_box`");
                _db.execSQL("DROP TABLE IF EXISTS `streaks`");
                _db.execSQL("DROP TABLE IF EXISTS `stars`");
            }

            // Called after createAllTables on a brand-new database; forwards the event to each
            // registered RoomDatabase callback in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // mDatabase is assigned before the invalidation tracker is set up and before the
            // callbacks run, so both already see the open database.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's FTS content-sync triggers before any migration step runs.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after migrations for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // For each table, builds the expected TableInfo, reads the actual one from the
            // database and compares them; the first difference throws an IllegalStateException
            // that shows both layouts. Column arguments are name, type, NOT NULL, and position in
            // the primary key (0 means not part of it).
            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // The map capacity matches the five columns declared for shares.
                final HashMap<String, TableInfo.Column> _columnsShare = new HashMap<String, TableInfo.Column>(5);
                _columnsShare.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsShare.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
                _columnsShare.put("packageName", new TableInfo.Column("packageName", "TEXT", false, 0));
                _columnsShare.put("mime", new TableInfo.Column("mime", "TEXT", false, 0));
                _columnsShare.put("localfile", new TableInfo.Column("localfile", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShare = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShare = new HashSet<TableInfo.Index>(2);
                // Both index names and their uniqueness must match the ones createAllTables made;
                // a migrated database missing either one fails the check.
                _indicesShare.add(new TableInfo.Index("index_shares_id", true, Arrays.asList("id")));
                _indicesShare.add(new TableInfo.Index("index_shares_timestamp", false, Arrays.asList("timestamp")));
                final TableInfo _infoShare = new TableInfo("shares", _columnsShare, _foreignKeysShare, _indicesShare);
                final TableInfo _existingShare = TableInfo.read(_db, "shares");
                // TableInfo equality covers the table name, the columns, the foreign keys and the
                // indices read back from SQLite.
                if (! _infoShare.equals(_existingShare)) {
                    throw new IllegalStateException("Migration didn't properly handle shares(show.tenten.pojo.ShareHistory).\n"
                            + " Expected:\n" + _infoShare + "\n"
                            + " Found:\n" + _existingShare);
                }
                final HashMap<String, TableInfo.Column> _columnsSaveGame = new HashMap<String, TableInfo.Column>(6);
                // gameId is NOT NULL with primary-key position 1, matching PRIMARY KEY(`gameId`)
                // in the CREATE statement.
                _columnsSaveGame.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 1));
                _columnsSaveGame.put("round", new TableInfo.Column("round", "INTEGER", true, 0));
                _columnsSaveGame.put("qId", new TableInfo.Column("qId", "TEXT", false, 0));
                _columnsSaveGame.put("selectedAnswerId", new TableInfo.Column("selectedAnswerId", "TEXT", false, 0));
                _columnsSaveGame.put("xLifeRedeemed", new TableInfo.Column("xLifeRedeemed", "INTEGER", true, 0));
                _columnsSaveGame.put("lastAdShownInRound", new TableInfo.Column("lastAdShownInRound", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSaveGame = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSaveGame = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSaveGame = new TableInfo("save_games", _columnsSaveGame, _foreignKeysSaveGame, _indicesSaveGame);
                final TableInfo _existingSaveGame = TableInfo.read(_db, "save_games");
                if (! _infoSaveGame.equals(_existingSaveGame)) {
                    throw new IllegalStateException("Migration didn't properly handle save_games(show.tenten.pojo.SaveGame).\n"
                            + " Expected:\n" + _infoSaveGame + "\n"
                            + " Found:\n" + _existingSaveGame);
                }
                final HashMap<String, TableInfo.Column> _columnsBox = new HashMap<String, TableInfo.Column>(7);
                _columnsBox.put("documentId", new TableInfo.Column("documentId", "TEXT", false, 0));
                // The AUTOINCREMENT id is position 1 in the primary key; documentId and timestamp
                // are expected nullable.
                _columnsBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBox.put("stars", new TableInfo.Column("stars", "INTEGER", true, 0));
                _columnsBox.put("hearts", new TableInfo.Column("hearts", "INTEGER", true, 0));
                _columnsBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                _columnsBox.put("opened", new TableInfo.Column("opened", "INTEGER", true, 0));
                _columnsBox.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBox = new TableInfo("box", _columnsBox, _foreignKeysBox, _indicesBox);
                final TableInfo _existingBox = TableInfo.read(_db, "box");
                if (! _infoBox.equals(_existingBox)) {
                    throw new IllegalStateException("Migration didn't properly handle box(show.tenten.pojo.Box).\n"
                            + " Expected:\n" + _infoBox + "\n"
                            + " Found:\n" + _existingBox);
                }
                final HashMap<String, TableInfo.Column> _columnsSpecialBox = new HashMap<String, TableInfo.Column>(6);
                _columnsSpecialBox.put("documentId", new TableInfo.Column("documentId", "TEXT", false, 0));
                _columnsSpecialBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsSpecialBox.put("stars", new TableInfo.Column("stars", "INTEGER", true, 0));
                _columnsSpecialBox.put("hearts", new TableInfo.Column("hearts", "INTEGER", true, 0));
                _columnsSpecialBox.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0));
                // used is NOT NULL, mirroring how box stores opened.
                _columnsSpecialBox.put("used", new TableInfo.Column("used", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialBox = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialBox = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialBox = new TableInfo("special_box", _columnsSpecialBox, _foreignKeysSpecialBox, _indicesSpecialBox);
                final TableInfo _existingSpecialBox = TableInfo.read(_db, "special_box");
                if (! _infoSpecialBox.equals(_existingSpecialBox)) {
                    throw new IllegalStateException("Migration didn't properly handle special_box(show.tenten.pojo.SpecialBox).\n"
                            + " Expected:\n" + _infoSpecialBox + "\n"
                            + " Found:\n" + _existingSpecialBox);
                }
                final HashMap<String, TableInfo.Column> _columnsStreak = new HashMap<String, TableInfo.Column>(5);
                _columnsStreak.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                // Both date columns are expected nullable, matching the CREATE statement.
                _columnsStreak.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0));
                _columnsStreak.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0));
                _columnsStreak.put("rewarded", new TableInfo.Column("rewarded", "INTEGER", true, 0));
                _columnsStreak.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStreak = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStreak = new HashSet<TableInfo.Index>(1);
                _indicesStreak.add(new TableInfo.Index("index_streaks_startDate", false, Arrays.asList("startDate")));
                final TableInfo _infoStreak = new TableInfo("streaks", _columnsStreak, _foreignKeysStreak, _indicesStreak);
                final TableInfo _existingStreak = TableInfo.read(_db, "streaks");
                if (! _infoStreak.equals(_existingStreak)) {
                    throw new IllegalStateException("Migration didn't properly handle streaks(show.tenten.pojo.Streak).\n"
                            + " Expected:\n" + _infoStreak + "\n"
                            + " Found:\n" + _existingStreak);
                }
                final HashMap<String, TableInfo.Column> _columnsStar = new HashMap<String, TableInfo.Column>(5);
                _columnsStar.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStar.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0));
                _columnsStar.put("questionId", new TableInfo.Column("questionId", "TEXT", false, 0));
                _columnsStar.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0));
                _columnsStar.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStar = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStar = new HashSet<TableInfo.Index>(1);
                // Column order matters: the unique index must cover gameId first, then questionId.
                _indicesStar.add(new TableInfo.Index("index_stars_gameId_questionId", true, Arrays.asList("gameId", "questionId")));
                final TableInfo _infoStar = new TableInfo("stars", _columnsStar, _foreignKeysStar, _indicesStar);
                final TableInfo _existingStar = TableInfo.read(_db, "stars");
                if (! _infoStar.equals(_existingStar)) {
                    throw new IllegalStateException("Migration didn't properly handle stars(show.tenten.pojo.Star).\n"
                            + " Expected:\n" + _infoStar + "\n"
                            + " Found:\n" + _existingStar);
                }
            }
        }, "c99a4fc152b2e31b7f7a9551f9872c7b", "500dbb1d64c13a1552c68021ef0d6034");
        // The callback is the RoomOpenHelper, so create, upgrade and open events pass through the
        // delegate above; a null name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqCfg = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelper)
                .build();
        // The factory from the configuration decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqCfg);
        return _helper;
    }

    // Deletes every row from all six tables but keeps the schema and the stored identity hash.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Using RoomDatabase's transaction methods instead of _db's lets the invalidation
            // tracker notice the change and notify observers of the cleared tables.
            super.beginTransaction();
            // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls
            // back all six deletions together.
            _db.execSQL("DELETE FROM `shares`");
            _db.execSQL("DELETE FROM `save_games`");
            _db.execSQL("DELETE FROM `box`");
            _db.execSQL("DELETE FROM `special_box`");
            _db.execSQL("DELETE FROM `streaks`");
            _db.execSQL("DELETE FROM `stars`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file; query returns
            // a cursor, which is closed at once. This runs even after a rollback.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one; otherwise it shrinks the file after the deletions.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // The maps are empty because the schema has no FTS shadow tables and no views.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // These names must match the tables created above; observers can subscribe only to tables
        // listed here.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "shares","save_games","box","special_box","streaks","stars");
    }

    // Double-checked lazy creation: at most one BoxDaoImpl is built per database instance and
    // reused on later calls.
    @Override
    public BoxDao getEntryDao() {
        // Fast path without locking once the DAO exists; the volatile read makes a fully built
        // instance visible.
        if (shareDao != null) {
            return shareDao;
        } else {
            synchronized(this) {
                // Checked again under the lock, because two threads can both pass the first check;
                // only the first one builds the DAO.
                if(shareDao == null) {
                    shareDao = new BoxDaoImpl(this);
                }
                return shareDao;
            }
        }
    }

    // Same lazy, locked creation as getEntryDao, caching a SaveGameDaoImpl.
    @Override
    public SaveGameDao getPlayerDao() {
        if (saveGameDao != null) {
            return saveGameDao;
        } else {
            synchronized(this) {
                if(saveGameDao == null) {
                    saveGameDao = new SaveGameDaoImpl(this);
                }
                return saveGameDao;
            }
        }
    }

    // Same pattern, building a ShareHistoryDaoImpl bound to this database.
    @Override
    public ShareHistoryDao getVoteDao() {
        if (boxDao != null) {
            return boxDao;
        } else {
            synchronized(this) {
                if(boxDao == null) {
                    boxDao = new ShareHistoryDaoImpl(this);
                }
                return boxDao;
            }
        }
    }

    // Same pattern, building a SpecialBoxDaoImpl bound to this database.
    @Override
    public SpecialBoxDao getRoundDao() {
        if (starDao != null) {
            return starDao;
        } else {
            synchronized(this) {
                if(starDao == null) {
                    starDao = new SpecialBoxDaoImpl(this);
                }
                return starDao;
            }
        }
    }

    // Same pattern, building a StarDaoImpl bound to this database.
    @Override
    public StarDao getStateDao() {
        if (specialBoxDao != null) {
            return specialBoxDao;
        } else {
            synchronized(this) {
                if(specialBoxDao == null) {
                    specialBoxDao = new StarDaoImpl(this);
                }
                return specialBoxDao;
            }
        }
    }

    // Same pattern, building a StreakDaoImpl bound to this database.
    @Override
    public StreakDao getSessionDao() {
        if (streakDao != null) {
            return streakDao;
        } else {
            synchronized(this) {
                if(streakDao == null) {
                    streakDao = new StreakDaoImpl(this);
                }
                return streakDao;
            }
        }
    }
}
