/*
 * Room DAO for the tAccountItem table, whose rows hold a string key itemValueId, accountId,
 * itemId, data and a long update_time. The constructor builds three statement adapters:
 * insert-or-replace, delete by key, and update-or-replace by key. Each adapter binds a
 * TAccountItem's getters to positional parameters and binds null strings as SQL NULL. Every write
 * method first asserts it is not inside a suspending transaction, then runs its adapter between
 * beginTransaction and endTransaction, marking success only after the adapter returns, so an
 * exception rolls the whole call back. getAllAccountItem reads every row through a cursor and
 * rebuilds the entities.
 */
package com.zalrevex.code.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TAccountItemDao_Impl implements TAccountItemDao {
  // All writes and the query run against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TAccountItem> __insertionAdapterOfTAccountItem;

  private final EntityDeletionOrUpdateAdapter<TAccountItem> __deletionAdapterOfTAccountItem;

  private final EntityDeletionOrUpdateAdapter<TAccountItem> __updateAdapterOfTAccountItem;

  public TAccountItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTAccountItem = new EntityInsertionAdapter<TAccountItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an insert whose key conflicts with a unique constraint removes the old
        // row first. Insert therefore acts as an upsert, and the id returned is the rowid of the
        // new row.
        return "INSERT OR REPLACE INTO `tAccountItem` (`itemValueId`,`accountId`,`itemId`,`data`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountItem value) {
        // Parameter positions must follow the column list in createQuery: 1 itemValueId from
        // getId, 2 accountId, 3 itemId, 4 data and 5 update_time.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        // update_time is a primitive long, so it is always bound and has no null branch.
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfTAccountItem = new EntityDeletionOrUpdateAdapter<TAccountItem>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on itemValueId alone, so only getId affects which row is deleted.
        return "DELETE FROM `tAccountItem` WHERE `itemValueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTAccountItem = new EntityDeletionOrUpdateAdapter<TAccountItem>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including the key. Parameter 6 in the WHERE clause
        // comes from the same getId, so an update can never move a row to a different key.
        return "UPDATE OR REPLACE `tAccountItem` SET `itemValueId` = ?,`accountId` = ?,`itemId` = ?,`data` = ?,`update_time` = ? WHERE `itemValueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAccountId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountId());
        }
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemId());
        }
        if (value.getData() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData());
        }
        stmt.bindLong(5, value.getUpdateTime());
        // Parameter 6 repeats getId. A null id binds NULL, and `= NULL` is never true in SQL, so
        // such an entity updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final TAccountItem entity) {
    // Fails fast when the database is in a suspending transaction, which this blocking call cannot
    // join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTAccountItem.insertAndReturnId(entity);
      // Success must be marked before endTransaction, otherwise endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TAccountItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one rowid per element in list order, and an empty array for an empty list.
      long[] _result = __insertionAdapterOfTAccountItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TAccountItem... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTAccountItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TAccountItem entity) {
    // handle returns the rows affected by one entity: 0 when no row has its key, 1 when one does.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTAccountItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TAccountItem> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the per-entity counts. For example, deleting three entities of
      // which one is not stored returns 2.
      _total +=__deletionAdapterOfTAccountItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TAccountItem... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTAccountItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TAccountItem entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 0 when no stored row has the entity's key. The update does not insert the entity
      // in that case.
      _total +=__updateAdapterOfTAccountItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TAccountItem> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTAccountItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TAccountItem... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTAccountItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TAccountItem> getAllAccountItem() {
    final String _sql = "select * from tAccountItem";
    // The statement takes zero bind arguments. It comes from Room's pool and is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the result lacks any of the five expected columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemValueId");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      // The list is sized from the cursor's row count, so it is never resized while filling.
      final List<TAccountItem> _result = new ArrayList<TAccountItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAccountItem _item;
        final String _tmpId;
        // Every string column checks isNull first, so a SQL NULL becomes a Java null rather than
        // being read as text.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new TAccountItem(_tmpId,_tmpAccountId,_tmpItemId,_tmpData,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since every field maps directly to TEXT or INTEGER.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
