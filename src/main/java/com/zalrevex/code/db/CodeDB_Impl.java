/*
 * Implements the CodeDB database on Room's open-helper machinery, for a schema of nine tables and
 * one view that links accounts to tags and to item values. createOpenHelper wraps a RoomOpenHelper
 * delegate that creates, drops, opens and validates the schema, then hands that callback to the
 * configured SQLite helper factory. createInvalidationTracker lists the observable tables and the
 * tables that feed the view, so observers hear of changes. clearAllTables empties every table in
 * one transaction. The ten DAO getters each build their implementation lazily, once per database
 * object, over this instance.
 */
package com.zalrevex.code.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalrevex.lib.base.db.TCacheDao;
import com.zalrevex.lib.base.db.TCacheDao_Impl;
import com.zalrevex.lib.base.db.TConfigDao;
import com.zalrevex.lib.base.db.TConfigDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The schema is written out three times in this class, in createAllTables, onValidateSchema and
 * dropAllTables, and the copies must stay in step: a freshly created database that differs from
 * what onValidateSchema expects fails validation on open.
 */
@SuppressWarnings("unchecked")
public final class CodeDB_Impl extends CodeDB {
  /**
   * Each DAO field starts null and is set at most once by its getter; volatile makes a fully built
   * instance visible to threads that read the field outside the lock.
   */
  private volatile TCacheDao _tCacheDao;

  private volatile TConfigDao _tConfigDao;

  private volatile TTagDao _tTagDao;

  private volatile TItemDao _tItemDao;

  private volatile TNoteDao _tNoteDao;

  private volatile TPayLogDao _tPayLogDao;

  private volatile TAccountDao _tAccountDao;

  private volatile TAccountTagDao _tAccountTagDao;

  private volatile TAccountItemDao _tAccountItemDao;

  private volatile TAccountViewDao _tAccountViewDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 10 given to the delegate is the schema version. The first string after the delegate is
    // the same value that createAllTables writes into room_master_table, and the helper compares
    // the stored value against these strings on open, so the schema, this string and that insert
    // must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tAccount` (`accountId` TEXT NOT NULL, `name` TEXT NOT NULL, `user` TEXT NOT NULL, `pwd` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`accountId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tTag` (`tagId` TEXT NOT NULL, `name` TEXT NOT NULL, `canDel` INTEGER NOT NULL, `bz` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`tagId`))");
        // tAccountTag is a pure link table. Its composite key lets an account carry a given tag at
        // most once, and both foreign keys cascade, so deleting or rekeying an account or tag
        // removes or rewrites its links, but only while foreign keys are switched on as in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tAccountTag` (`accountId` TEXT NOT NULL, `tagId` TEXT NOT NULL, PRIMARY KEY(`accountId`, `tagId`), FOREIGN KEY(`accountId`) REFERENCES `tAccount`(`accountId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tTag`(`tagId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tAccountTag_accountId` ON `tAccountTag` (`accountId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tAccountTag_tagId` ON `tAccountTag` (`tagId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tItem` (`itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `hint` TEXT NOT NULL, `data` TEXT NOT NULL, `canDel` INTEGER NOT NULL, `type` TEXT NOT NULL, `bz` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // tAccountItem rows are keyed by their own itemValueId, so unlike tAccountTag the same
        // account and item pair may appear in more than one row; the cascades follow the same
        // rules as tAccountTag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tAccountItem` (`itemValueId` TEXT NOT NULL, `accountId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `data` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`itemValueId`), FOREIGN KEY(`accountId`) REFERENCES `tAccount`(`accountId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`itemId`) REFERENCES `tItem`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tAccountItem_accountId` ON `tAccountItem` (`accountId`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tAccountItem_itemId` ON `tAccountItem` (`itemId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tNote` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `stick` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tPayLog` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `execute_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // tCache is the only table whose value column accepts NULL; onValidateSchema mirrors this
        // with a false not-null flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tCache` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tConfig` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // The left joins give one row per tag and item combination: an account with 2 tags and 3
        // item values appears as 6 rows, and an account with neither appears once with tagId,
        // itemId, data and type all NULL. Rows run newest account first, then by itemId. Because
        // of a.*, adding a column to tAccount also changes the view's columns.
        _db.execSQL("CREATE VIEW `tAccountView` AS select a.*,b.tagId,c.itemId,c.data,d.type from tAccount a left join tAccountTag b on a.accountId=b.accountId left join tAccountItem c on a.accountId = c.accountId left join tItem d on c.itemId=d.itemId order by a.update_time desc,c.itemId");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table holds a single row with id 42; INSERT OR REPLACE overwrites that row
        // instead of adding a second one when the schema is rebuilt.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '013b61d4f018d3261b72f0d7a381758b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `tTag`");
        _db.execSQL("DROP TABLE IF EXISTS `tAccountTag`");
        _db.execSQL("DROP TABLE IF EXISTS `tItem`");
        _db.execSQL("DROP TABLE IF EXISTS `tAccountItem`");
        _db.execSQL("DROP TABLE IF EXISTS `tNote`");
        _db.execSQL("DROP TABLE IF EXISTS `tPayLog`");
        _db.execSQL("DROP TABLE IF EXISTS `tCache`");
        _db.execSQL("DROP TABLE IF EXISTS `tConfig`");
        _db.execSQL("DROP VIEW IF EXISTS `tAccountView`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored first, so that DAO calls and the invalidation tracker set
        // up below work on this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Change tracking is initialised before the user onOpen callbacks run, so it is ready by
        // the time they can touch data.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before migration steps run; it removes any full-text-search sync triggers present
        // in the database.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTAccount = new HashMap<String, TableInfo.Column>(5);
        // Position 1 marks accountId as the only primary-key column; every other column uses 0.
        _columnsTAccount.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccount.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccount.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccount.put("pwd", new TableInfo.Column("pwd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccount.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTAccount = new TableInfo("tAccount", _columnsTAccount, _foreignKeysTAccount, _indicesTAccount);
        // TableInfo.read takes the live definition from the database, so a hand-edited or
        // half-migrated table shows up here as a mismatch.
        final TableInfo _existingTAccount = TableInfo.read(_db, "tAccount");
        if (!_infoTAccount.equals(_existingTAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "tAccount(com.zalrevex.code.db.TAccount).\n"
                  + " Expected:\n" + _infoTAccount + "\n"
                  + " Found:\n" + _existingTAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsTTag = new HashMap<String, TableInfo.Column>(5);
        _columnsTTag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTag.put("canDel", new TableInfo.Column("canDel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTag.put("bz", new TableInfo.Column("bz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTag.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTag = new TableInfo("tTag", _columnsTTag, _foreignKeysTTag, _indicesTTag);
        final TableInfo _existingTTag = TableInfo.read(_db, "tTag");
        if (!_infoTTag.equals(_existingTTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tTag(com.zalrevex.code.db.TTag).\n"
                  + " Expected:\n" + _infoTTag + "\n"
                  + " Found:\n" + _existingTTag);
        }
        final HashMap<String, TableInfo.Column> _columnsTAccountTag = new HashMap<String, TableInfo.Column>(2);
        _columnsTAccountTag.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Positions 1 and 2 give the composite key order (accountId, tagId), matching PRIMARY
        // KEY(`accountId`, `tagId`) in createAllTables.
        _columnsTAccountTag.put("tagId", new TableInfo.Column("tagId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountTag = new HashSet<TableInfo.ForeignKey>(2);
        // Both foreign keys must match createAllTables in target table, update and delete actions
        // and column lists, and the indices below must carry the same names and columns as the
        // CREATE INDEX statements.
        _foreignKeysTAccountTag.add(new TableInfo.ForeignKey("tAccount", "CASCADE", "CASCADE", Arrays.asList("accountId"), Arrays.asList("accountId")));
        _foreignKeysTAccountTag.add(new TableInfo.ForeignKey("tTag", "CASCADE", "CASCADE", Arrays.asList("tagId"), Arrays.asList("tagId")));
        final HashSet<TableInfo.Index> _indicesTAccountTag = new HashSet<TableInfo.Index>(2);
        _indicesTAccountTag.add(new TableInfo.Index("index_tAccountTag_accountId", false, Arrays.asList("accountId"), Arrays.asList("ASC")));
        _indicesTAccountTag.add(new TableInfo.Index("index_tAccountTag_tagId", false, Arrays.asList("tagId"), Arrays.asList("ASC")));
        final TableInfo _infoTAccountTag = new TableInfo("tAccountTag", _columnsTAccountTag, _foreignKeysTAccountTag, _indicesTAccountTag);
        final TableInfo _existingTAccountTag = TableInfo.read(_db, "tAccountTag");
        if (!_infoTAccountTag.equals(_existingTAccountTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tAccountTag(com.zalrevex.code.db.TAccountTag).\n"
                  + " Expected:\n" + _infoTAccountTag + "\n"
                  + " Found:\n" + _existingTAccountTag);
        }
        final HashMap<String, TableInfo.Column> _columnsTItem = new HashMap<String, TableInfo.Column>(8);
        _columnsTItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("hint", new TableInfo.Column("hint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("canDel", new TableInfo.Column("canDel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("bz", new TableInfo.Column("bz", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTItem.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTItem = new TableInfo("tItem", _columnsTItem, _foreignKeysTItem, _indicesTItem);
        final TableInfo _existingTItem = TableInfo.read(_db, "tItem");
        if (!_infoTItem.equals(_existingTItem)) {
          return new RoomOpenHelper.ValidationResult(false, "tItem(com.zalrevex.code.db.TItem).\n"
                  + " Expected:\n" + _infoTItem + "\n"
                  + " Found:\n" + _existingTItem);
        }
        final HashMap<String, TableInfo.Column> _columnsTAccountItem = new HashMap<String, TableInfo.Column>(5);
        // Only itemValueId is in the key here; accountId and itemId are plain not-null columns
        // with their own indices.
        _columnsTAccountItem.put("itemValueId", new TableInfo.Column("itemValueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccountItem.put("accountId", new TableInfo.Column("accountId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccountItem.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccountItem.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTAccountItem.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTAccountItem = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTAccountItem.add(new TableInfo.ForeignKey("tAccount", "CASCADE", "CASCADE", Arrays.asList("accountId"), Arrays.asList("accountId")));
        _foreignKeysTAccountItem.add(new TableInfo.ForeignKey("tItem", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("itemId")));
        final HashSet<TableInfo.Index> _indicesTAccountItem = new HashSet<TableInfo.Index>(2);
        _indicesTAccountItem.add(new TableInfo.Index("index_tAccountItem_accountId", false, Arrays.asList("accountId"), Arrays.asList("ASC")));
        _indicesTAccountItem.add(new TableInfo.Index("index_tAccountItem_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final TableInfo _infoTAccountItem = new TableInfo("tAccountItem", _columnsTAccountItem, _foreignKeysTAccountItem, _indicesTAccountItem);
        final TableInfo _existingTAccountItem = TableInfo.read(_db, "tAccountItem");
        if (!_infoTAccountItem.equals(_existingTAccountItem)) {
          return new RoomOpenHelper.ValidationResult(false, "tAccountItem(com.zalrevex.code.db.TAccountItem).\n"
                  + " Expected:\n" + _infoTAccountItem + "\n"
                  + " Found:\n" + _existingTAccountItem);
        }
        final HashMap<String, TableInfo.Column> _columnsTNote = new HashMap<String, TableInfo.Column>(5);
        _columnsTNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("stick", new TableInfo.Column("stick", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNote.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTNote = new TableInfo("tNote", _columnsTNote, _foreignKeysTNote, _indicesTNote);
        final TableInfo _existingTNote = TableInfo.read(_db, "tNote");
        if (!_infoTNote.equals(_existingTNote)) {
          return new RoomOpenHelper.ValidationResult(false, "tNote(com.zalrevex.code.db.TNote).\n"
                  + " Expected:\n" + _infoTNote + "\n"
                  + " Found:\n" + _existingTNote);
        }
        final HashMap<String, TableInfo.Column> _columnsTPayLog = new HashMap<String, TableInfo.Column>(4);
        _columnsTPayLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPayLog.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPayLog.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTPayLog.put("execute_time", new TableInfo.Column("execute_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTPayLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTPayLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTPayLog = new TableInfo("tPayLog", _columnsTPayLog, _foreignKeysTPayLog, _indicesTPayLog);
        final TableInfo _existingTPayLog = TableInfo.read(_db, "tPayLog");
        if (!_infoTPayLog.equals(_existingTPayLog)) {
          return new RoomOpenHelper.ValidationResult(false, "tPayLog(com.zalrevex.code.db.TPayLog).\n"
                  + " Expected:\n" + _infoTPayLog + "\n"
                  + " Found:\n" + _existingTPayLog);
        }
        final HashMap<String, TableInfo.Column> _columnsTCache = new HashMap<String, TableInfo.Column>(2);
        _columnsTCache.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // value is the only column in the schema expected to be nullable, matching the tCache
        // statement in createAllTables.
        _columnsTCache.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCache = new TableInfo("tCache", _columnsTCache, _foreignKeysTCache, _indicesTCache);
        final TableInfo _existingTCache = TableInfo.read(_db, "tCache");
        if (!_infoTCache.equals(_existingTCache)) {
          // The message names an entity class in the base library's package, where the imported
          // TCacheDao and TConfigDao also live.
          return new RoomOpenHelper.ValidationResult(false, "tCache(com.zalrevex.lib.base.db.TCache).\n"
                  + " Expected:\n" + _infoTCache + "\n"
                  + " Found:\n" + _existingTCache);
        }
        final HashMap<String, TableInfo.Column> _columnsTConfig = new HashMap<String, TableInfo.Column>(2);
        _columnsTConfig.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConfig.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTConfig = new TableInfo("tConfig", _columnsTConfig, _foreignKeysTConfig, _indicesTConfig);
        final TableInfo _existingTConfig = TableInfo.read(_db, "tConfig");
        if (!_infoTConfig.equals(_existingTConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "tConfig(com.zalrevex.lib.base.db.TConfig).\n"
                  + " Expected:\n" + _infoTConfig + "\n"
                  + " Found:\n" + _existingTConfig);
        }
        // The view is compared by its stored SQL text, not by its columns, so this string must
        // equal the CREATE VIEW statement in createAllTables character for character.
        final ViewInfo _infoTAccountView = new ViewInfo("tAccountView", "CREATE VIEW `tAccountView` AS select a.*,b.tagId,c.itemId,c.data,d.type from tAccount a left join tAccountTag b on a.accountId=b.accountId left join tAccountItem c on a.accountId = c.accountId left join tItem d on c.itemId=d.itemId order by a.update_time desc,c.itemId");
        final ViewInfo _existingTAccountView = ViewInfo.read(_db, "tAccountView");
        if (!_infoTAccountView.equals(_existingTAccountView)) {
          return new RoomOpenHelper.ValidationResult(false, "tAccountView(com.zalrevex.code.db.TAccountView).\n"
                  + " Expected:\n" + _infoTAccountView + "\n"
                  + " Found:\n" + _existingTAccountView);
        }
        // Reaching here means every table and the view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "013b61d4f018d3261b72f0d7a381758b", "4d7376c892d5a4502e3a2792a32d55fa");
    // Builds the helper configuration from the context and database name and attaches the callback
    // above, so creation, upgrade and open all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory in the configuration, so the storage backend is
    // chosen by whoever built that configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // The view is not a table, so it is mapped to the four tables its joins read; a new
    // tAccountItem row, for example, notifies observers of tAccountView. tTag is not in the set
    // because the view reads tagId from tAccountTag and never joins tTag.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    HashSet<String> _tAccountViewtAllLinkTable = new HashSet<String>(4);
    _tAccountViewtAllLinkTable.add("tAccount");
    _tAccountViewtAllLinkTable.add("tAccountTag");
    _tAccountViewtAllLinkTable.add("tAccountItem");
    _tAccountViewtAllLinkTable.add("tItem");
    _viewTables.put("taccountview", _tAccountViewtAllLinkTable);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tAccount","tTag","tAccountTag","tItem","tAccountItem","tNote","tPayLog","tCache","tConfig");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign-key checks to commit lets the deletes run in any order, for example
      // tAccount before its tAccountTag rows, without a constraint failing partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `tAccount`");
      _db.execSQL("DELETE FROM `tTag`");
      _db.execSQL("DELETE FROM `tAccountTag`");
      _db.execSQL("DELETE FROM `tItem`");
      _db.execSQL("DELETE FROM `tAccountItem`");
      _db.execSQL("DELETE FROM `tNote`");
      _db.execSQL("DELETE FROM `tPayLog`");
      _db.execSQL("DELETE FROM `tCache`");
      _db.execSQL("DELETE FROM `tConfig`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is always ended, even when a delete throws; if setTransactionSuccessful
      // was not reached, the deletes are rolled back.
      super.endTransaction();
      // The checkpoint flushes the write-ahead log into the main file; the returned cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction,
      // such as one the caller began, is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TCacheDao.class, TCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TConfigDao.class, TConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TTagDao.class, TTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TItemDao.class, TItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TNoteDao.class, TNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TPayLogDao.class, TPayLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TAccountDao.class, TAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TAccountTagDao.class, TAccountTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TAccountItemDao.class, TAccountItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TAccountViewDao.class, TAccountViewDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means any schema upgrade must come from migrations given in the configuration.
    return Arrays.asList();
  }

  @Override
  public TCacheDao getCacheDao() {
    // The unlocked check serves every call after the first. The second check inside the lock stops
    // two threads that race on the first call from building two instances, so the getter returns
    // one object for the life of this database.
    if (_tCacheDao != null) {
      return _tCacheDao;
    } else {
      // Every getter locks the same database object, so first calls to different DAOs briefly wait
      // for each other; later calls take the unlocked path and never contend.
      synchronized(this) {
        if(_tCacheDao == null) {
          _tCacheDao = new TCacheDao_Impl(this);
        }
        return _tCacheDao;
      }
    }
  }

  @Override
  public TConfigDao getConfigDao() {
    // Same lazy single-instance pattern as getCacheDao; like the cache DAO, this one comes from
    // the base library package.
    if (_tConfigDao != null) {
      return _tConfigDao;
    } else {
      synchronized(this) {
        if(_tConfigDao == null) {
          _tConfigDao = new TConfigDao_Impl(this);
        }
        return _tConfigDao;
      }
    }
  }

  @Override
  public TTagDao getTagDao() {
    // Same pattern: checked without the lock, then checked again and built under it.
    if (_tTagDao != null) {
      return _tTagDao;
    } else {
      synchronized(this) {
        if(_tTagDao == null) {
          _tTagDao = new TTagDao_Impl(this);
        }
        return _tTagDao;
      }
    }
  }

  @Override
  public TItemDao getItemDao() {
    if (_tItemDao != null) {
      return _tItemDao;
    } else {
      synchronized(this) {
        if(_tItemDao == null) {
          _tItemDao = new TItemDao_Impl(this);
        }
        return _tItemDao;
      }
    }
  }

  @Override
  public TNoteDao getNoteDao() {
    // Same lazy single-instance pattern; the instance is shared by all callers of this database.
    if (_tNoteDao != null) {
      return _tNoteDao;
    } else {
      synchronized(this) {
        if(_tNoteDao == null) {
          _tNoteDao = new TNoteDao_Impl(this);
        }
        return _tNoteDao;
      }
    }
  }

  @Override
  public TPayLogDao getPayLogDao() {
    if (_tPayLogDao != null) {
      return _tPayLogDao;
    } else {
      synchronized(this) {
        if(_tPayLogDao == null) {
          _tPayLogDao = new TPayLogDao_Impl(this);
        }
        return _tPayLogDao;
      }
    }
  }

  @Override
  public TAccountDao getAccountDao() {
    // Same pattern; the first call builds TAccountDao_Impl over this database, and every later
    // call returns that instance.
    if (_tAccountDao != null) {
      return _tAccountDao;
    } else {
      synchronized(this) {
        if(_tAccountDao == null) {
          _tAccountDao = new TAccountDao_Impl(this);
        }
        return _tAccountDao;
      }
    }
  }

  @Override
  public TAccountTagDao getAccountTagDao() {
    if (_tAccountTagDao != null) {
      return _tAccountTagDao;
    } else {
      synchronized(this) {
        if(_tAccountTagDao == null) {
          _tAccountTagDao = new TAccountTagDao_Impl(this);
        }
        return _tAccountTagDao;
      }
    }
  }

  @Override
  public TAccountItemDao getAccountItemDao() {
    // Same pattern; the double check keeps a single TAccountItemDao_Impl even when two threads
    // make the first call together.
    if (_tAccountItemDao != null) {
      return _tAccountItemDao;
    } else {
      synchronized(this) {
        if(_tAccountItemDao == null) {
          _tAccountItemDao = new TAccountItemDao_Impl(this);
        }
        return _tAccountItemDao;
      }
    }
  }

  @Override
  public TAccountViewDao getTAccountViewDao() {
    // Same lazy single-instance pattern; this view DAO is also listed with the table DAOs in
    // getRequiredTypeConverters.
    if (_tAccountViewDao != null) {
      return _tAccountViewDao;
    } else {
      synchronized(this) {
        if(_tAccountViewDao == null) {
          _tAccountViewDao = new TAccountViewDao_Impl(this);
        }
        return _tAccountViewDao;
      }
    }
  }
}
