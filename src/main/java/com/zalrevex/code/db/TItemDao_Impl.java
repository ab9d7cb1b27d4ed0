/*
 * Room DAO for tItem, whose rows hold a key itemId, name, hint, data, a canDel flag, type, bz and
 * update_time; it also serves paged statistics queries over tItem and tAccountItem. The insert and
 * update adapters share bindItem for the first eight parameters, and update adds the key as
 * parameter 9. Besides entity writes in transactions, the DAO has two reusable prepared deletes
 * (by id and of all rows), a delete with a variable-length IN list, and two list reads that share
 * getItems. rawQuery wraps any SupportSQLiteQuery in a paging factory. deleteItem and query
 * forward to the interface's default bodies.
 */
package com.zalrevex.code.db;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TItemDao_Impl implements TItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TItem> __insertionAdapterOfTItem;

  private final EntityDeletionOrUpdateAdapter<TItem> __deletionAdapterOfTItem;

  private final EntityDeletionOrUpdateAdapter<TItem> __updateAdapterOfTItem;

  // A SharedSQLiteStatement compiles its SQL once and reuses the compiled statement. Each acquire
  // must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTItem = new EntityInsertionAdapter<TItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tItem` (`itemId`,`name`,`hint`,`data`,`canDel`,`type`,`bz`,`update_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TItem value) {
        // Fills parameters 1 to 8 in the order of the column list above.
        bindItem(stmt, value);
      }
    };
    this.__deletionAdapterOfTItem = new EntityDeletionOrUpdateAdapter<TItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tItem` WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTItem = new EntityDeletionOrUpdateAdapter<TItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `tItem` SET `itemId` = ?,`name` = ?,`hint` = ?,`data` = ?,`canDel` = ?,`type` = ?,`bz` = ?,`update_time` = ? WHERE `itemId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TItem value) {
        // bindItem fills parameters 1 to 8, and parameter 9 is the key for the WHERE clause, taken
        // from the same getId.
        bindItem(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tItem where itemId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tItem";
        return _query;
      }
    };
  }

  // Shared by the insert and update adapters, so both must keep the same column order. Null
  // strings are bound as NULL, and the two numeric fields are always bound.
  private static void bindItem(SupportSQLiteStatement stmt, TItem value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    if (value.getHint() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getHint());
    }
    if (value.getData() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getData());
    }
    final int _tmp;
    // SQLite has no boolean type, so canDel is stored as an integer: true becomes 1 and false
    // becomes 0.
    _tmp = value.getCanDel() ? 1 : 0;
    stmt.bindLong(5, _tmp);
    if (value.getType() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getType());
    }
    if (value.getBz() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getBz());
    }
    stmt.bindLong(8, value.getUpdateTime());
  }

  @Override
  public long insert(final TItem entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTItem.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TItem... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTItem.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TItem entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TItem> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TItem... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TItem entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTItem.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TItem> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TItem... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTItem.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteItem(final List<TItem> lItem) {
    // Delegates to the default body in TItemDao.DefaultImpls, passing this DAO so that its calls
    // come back to the methods here.
    return TItemDao.DefaultImpls.deleteItem(TItemDao_Impl.this, lItem);
  }

  @Override
  public int delete(final String itemId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens on the shared statement before the transaction starts. The finally block
    // returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which `itemId = ?` never matches, so the call returns 0.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next caller can reuse the compiled statement.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of every row removed from tItem.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteItemsByIds(final List<String> itemIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the number of placeholders depends on the list size.
    // For example, three ids give "delete from tItem where itemId in (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from tItem where itemId in (");
    final int _inputSize = itemIds.size();
    // appendPlaceholders writes one ? per id, separated by commas.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances after each bind, so the nth id fills the nth placeholder.
    // Null ids bind NULL and match nothing.
    for (String _item : itemIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TItem> getAllItem() {
    // Returns only rows with canDel=1, sorted by name. getAll below applies no filter and no
    // order.
    return getItems("select * from tItem where canDel=1 order by name");
  }

  @Override
  public List<TItem> getAll() {
    return getItems("select * from tItem");
  }

  // Takes fixed SQL with no parameters, which is why the statement is acquired with 0 arguments.
  // The result must contain all eight tItem columns, or the index lookups throw.
  private List<TItem> getItems(final String _sql) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCanDel = CursorUtil.getColumnIndexOrThrow(_cursor, "canDel");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfBz = CursorUtil.getColumnIndexOrThrow(_cursor, "bz");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TItem> _result = new ArrayList<TItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TItem _item;
        // Each string column keeps SQL NULL as Java null. canDel is read back with != 0, so any
        // nonzero value counts as true.
        _item = new TItem(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _cursor.isNull(_cursorIndexOfHint) ? null : _cursor.getString(_cursorIndexOfHint),
            _cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData),
            _cursor.getInt(_cursorIndexOfCanDel) != 0,
            _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
            _cursor.isNull(_cursorIndexOfBz) ? null : _cursor.getString(_cursorIndexOfBz),
            _cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if building an item throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, TItemStatistics> query(final String condition) {
    return TItemDao.DefaultImpls.query(TItemDao_Impl.this, condition);
  }

  @Override
  public DataSource.Factory<Integer, TItemStatistics> rawQuery(
      final SupportSQLiteQuery _internalQuery) {
    // Every call to create builds a new data source over the same query, which paging needs after
    // an earlier source has been invalidated.
    return new DataSource.Factory<Integer, TItemStatistics>() {
      @Override
      public LimitOffsetDataSource<TItemStatistics> create() {
        // tItem and tAccountItem are the tables whose changes invalidate this source.
        return new LimitOffsetDataSource<TItemStatistics>(__db, _internalQuery, false, true, "tItem","tAccountItem") {
          @Override
          protected List<TItemStatistics> convertRows(Cursor cursor) {
            // Uses getColumnIndex, which returns -1 instead of throwing, because a raw query may
            // select any subset of columns.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "itemId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfHint = CursorUtil.getColumnIndex(cursor, "hint");
            final int _cursorIndexOfData = CursorUtil.getColumnIndex(cursor, "data");
            final int _cursorIndexOfCanDel = CursorUtil.getColumnIndex(cursor, "canDel");
            final int _cursorIndexOfType = CursorUtil.getColumnIndex(cursor, "type");
            final int _cursorIndexOfBz = CursorUtil.getColumnIndex(cursor, "bz");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
            final List<TItemStatistics> _result = new ArrayList<TItemStatistics>(cursor.getCount());
            while (cursor.moveToNext()) {
              // A missing count column yields 0. For example, a query selecting only tItem columns
              // gives every statistic a count of 0.
              final int _tmpCount = _cursorIndexOfCount == -1 ? 0 : cursor.getInt(_cursorIndexOfCount);
              // A missing column falls back to null for strings, false for canDel and 0 for
              // update_time.
              final TItem _tmpItem = new TItem(
                  _cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId),
                  _cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName),
                  _cursorIndexOfHint == -1 || cursor.isNull(_cursorIndexOfHint) ? null : cursor.getString(_cursorIndexOfHint),
                  _cursorIndexOfData == -1 || cursor.isNull(_cursorIndexOfData) ? null : cursor.getString(_cursorIndexOfData),
                  _cursorIndexOfCanDel != -1 && cursor.getInt(_cursorIndexOfCanDel) != 0,
                  _cursorIndexOfType == -1 || cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType),
                  _cursorIndexOfBz == -1 || cursor.isNull(_cursorIndexOfBz) ? null : cursor.getString(_cursorIndexOfBz),
                  _cursorIndexOfUpdateTime == -1 ? 0 : cursor.getLong(_cursorIndexOfUpdateTime));
              final TItemStatistics _item;
              // Each row becomes one TItemStatistics pairing the item with its count.
              _item = new TItemStatistics(_tmpItem,_tmpCount);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // All fields map directly to TEXT or INTEGER, so no converters are registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
