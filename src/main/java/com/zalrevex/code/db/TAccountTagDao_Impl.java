/*
 * Room DAO for tAccountTag, a two-column table that links an accountId to a tagId. The pair forms
 * the row's identity, so both delete and update match on both columns. As with the other DAOs, the
 * constructor builds insert-or-replace, delete and update adapters once. Each write method runs
 * its adapter inside a transaction that commits only if the adapter returns. getAllAccountTag
 * reads every row back as TAccountTag objects.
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
public final class TAccountTagDao_Impl implements TAccountTagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TAccountTag> __insertionAdapterOfTAccountTag;

  private final EntityDeletionOrUpdateAdapter<TAccountTag> __deletionAdapterOfTAccountTag;

  private final EntityDeletionOrUpdateAdapter<TAccountTag> __updateAdapterOfTAccountTag;

  public TAccountTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTAccountTag = new EntityInsertionAdapter<TAccountTag>(__db) {
      @Override
      public String createQuery() {
        // Inserting a pair that conflicts with a unique constraint replaces the stored row instead
        // of failing.
        return "INSERT OR REPLACE INTO `tAccountTag` (`accountId`,`tagId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountTag value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
      }
    };
    this.__deletionAdapterOfTAccountTag = new EntityDeletionOrUpdateAdapter<TAccountTag>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when both columns match. Since `= NULL` is never true, an entity
        // with a null in either field deletes nothing.
        return "DELETE FROM `tAccountTag` WHERE `accountId` = ? AND `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountTag value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
      }
    };
    this.__updateAdapterOfTAccountTag = new EntityDeletionOrUpdateAdapter<TAccountTag>(__db) {
      @Override
      public String createQuery() {
        // The SET values equal the WHERE values, so a matching call rewrites the row unchanged. It
        // returns 1 when the pair is stored and 0 otherwise.
        return "UPDATE OR REPLACE `tAccountTag` SET `accountId` = ?,`tagId` = ? WHERE `accountId` = ? AND `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TAccountTag value) {
        if (value.getAccountId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccountId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTagId());
        }
        // Parameters 3 and 4 repeat the getters bound at 1 and 2, for the WHERE clause.
        if (value.getAccountId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccountId());
        }
        if (value.getTagId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTagId());
        }
      }
    };
  }

  @Override
  public long insert(final TAccountTag entity) {
    // Fails fast if called while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted or replacing row.
      long _result = __insertionAdapterOfTAccountTag.insertAndReturnId(entity);
      // Without this mark, endTransaction would roll the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TAccountTag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTAccountTag.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TAccountTag... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTAccountTag.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TAccountTag entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Yields 1 if the pair existed and 0 if not.
      _total +=__deletionAdapterOfTAccountTag.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TAccountTag> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The total is the sum of the per-entity counts. For example, two stored pairs and one
      // unknown pair give 2.
      _total +=__deletionAdapterOfTAccountTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TAccountTag... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTAccountTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TAccountTag entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An update never inserts, so a pair that is not stored leaves the total at 0.
      _total +=__updateAdapterOfTAccountTag.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TAccountTag> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTAccountTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TAccountTag... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTAccountTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TAccountTag> getAllAccountTag() {
    final String _sql = "select * from tAccountTag";
    // The statement is a pooled query with no arguments, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both lookups throw if the result lacks the column.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final List<TAccountTag> _result = new ArrayList<TAccountTag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TAccountTag _item;
        final String _tmpAccountId;
        // A NULL in either column becomes a null field on the rebuilt TAccountTag.
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
        }
        _item = new TAccountTag(_tmpAccountId,_tmpTagId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Both fields are plain strings, so no converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
