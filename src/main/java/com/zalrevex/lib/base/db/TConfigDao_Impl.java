/*
 * Backs TConfigDao with SQL over the tConfig table on one RoomDatabase. The constructor sets up
 * four statements once: an INSERT OR REPLACE adapter, a DELETE adapter, an UPDATE OR REPLACE
 * adapter and a shared delete-all statement. Each binds a TConfig's key and value by position.
 * Every write asserts that no suspending transaction is active, then begins a transaction. It sets
 * the transaction successful only after the statement returns and ends it in finally, so a failure
 * part way through a list leaves no rows changed. getItem returns the single row for a key or
 * null; getAll returns every row as a list.
 */
package com.zalrevex.lib.base.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TConfigDao_Impl implements TConfigDao {
  private final RoomDatabase __db;

  // Insert replaces any row with the same key, so saving a setting twice keeps only the latest
  // value.
  private final EntityInsertionAdapter<TConfig> __insertionAdapterOfTConfig;

  // Binds only the key, because the DELETE matches rows by key alone.
  private final EntityDeletionOrUpdateAdapter<TConfig> __deletionAdapterOfTConfig;

  private final EntityDeletionOrUpdateAdapter<TConfig> __updateAdapterOfTConfig;

  // One reusable compiled delete-all statement, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTConfig = new EntityInsertionAdapter<TConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tConfig` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TConfig value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    this.__deletionAdapterOfTConfig = new EntityDeletionOrUpdateAdapter<TConfig>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tConfig` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TConfig value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
      }
    };
    this.__updateAdapterOfTConfig = new EntityDeletionOrUpdateAdapter<TConfig>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the key, so only the value changes. When no row matches, nothing
        // changes and the count is 0.
        return "UPDATE OR REPLACE `tConfig` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      // Binds key at positions 1 and 3 and value at 2, matching the order of the placeholders in
      // the SQL above.
      @Override
      public void bind(SupportSQLiteStatement stmt, TConfig value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tConfig";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TConfig entity) {
    // Rejects this blocking call while a suspending transaction is open.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives the SQLite row id of the inserted row.
      long _result = __insertionAdapterOfTConfig.insertAndReturnId(entity);
      // Reached only when the insert did not throw; otherwise endTransaction rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TConfig> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one id per entity, in list order, and the list commits as a single unit.
      long[] _result = __insertionAdapterOfTConfig.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TConfig... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTConfig.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TConfig entity) {
    // Starts at 0 and adds the adapter's count, which is 1 for a stored key and 0 for an unknown
    // one.
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTConfig.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TConfig> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums across the list: deleting keys a and b when only a is stored returns 1.
      _total +=__deletionAdapterOfTConfig.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TConfig... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTConfig.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TConfig entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Count of rows changed; 0 when no row holds the key, and in that case no row is added.
      _total +=__updateAdapterOfTConfig.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TConfig> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTConfig.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TConfig... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTConfig.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released after endTransaction in finally, so the shared
    // statement is freed on failure too.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public TConfig getItem(final String key) {
    final String _sql = "select * from tConfig where `key` = ?";
    // Pooled statement with one bind slot, released after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, and = NULL matches no row, so null is returned.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final TConfig _result;
      // Reads only the first row; with key as the primary key there is at most one, and none gives
      // null.
      if(_cursor.moveToFirst()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _result = new TConfig(_tmpKey,_tmpValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TConfig> getAll() {
    final String _sql = "select * from tConfig";
    // No bind arguments, so the pooled statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Sized to the row count up front; an empty table yields an empty list, not null.
      final List<TConfig> _result = new ArrayList<TConfig>(_cursor.getCount());
      // moveToNext starts before the first row, so every row, the first included, is visited in
      // cursor order.
      while(_cursor.moveToNext()) {
        final TConfig _item;
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new TConfig(_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether the read succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, since the table holds only strings and so needs no converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
