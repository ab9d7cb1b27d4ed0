/*
 * Maps TTag objects to and from the tTag table through a Room database handle. The constructor
 * builds an insert adapter, an update adapter, a delete-by-key adapter and one shared delete
 * statement. Each write method wraps one of these in its own transaction: it marks the transaction
 * successful only after the statement returns, and ends it in finally, so a thrown error rolls
 * back. Reads turn cursor columns back into TTag fields and convert canDel between a boolean and
 * 0/1. The paged path hands a caller-supplied query to a LimitOffsetDataSource, which rebuilds
 * TTagStatistics rows from whichever columns that query returns.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TTagDao_Impl implements TTagDao {
  // Shared by every adapter and method, so all statements, queries and transactions below run on
  // this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TTag> __insertionAdapterOfTTag;

  private final EntityDeletionOrUpdateAdapter<TTag> __deletionAdapterOfTTag;

  private final EntityDeletionOrUpdateAdapter<TTag> __updateAdapterOfTTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes an insert whose tagId already exists replace the old row instead of
    // failing, so insert also acts as an upsert. Parameters 1 to 5 follow the column list order,
    // and each nullable string binds NULL when absent.
    this.__insertionAdapterOfTTag = new EntityInsertionAdapter<TTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tTag` (`tagId`,`name`,`canDel`,`bz`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TTag value) {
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
        final int _tmp;
        // canDel is stored as an integer: true is written as 1 and false as 0, which is what the
        // read paths decode.
        _tmp = value.getCanDel() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getBz() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBz());
        }
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    // Only tagId is bound, so the other fields of the passed TTag play no part. A null id binds
    // NULL, and `tagId = NULL` never matches in SQL, so such a delete removes nothing and counts
    // 0.
    this.__deletionAdapterOfTTag = new EntityDeletionOrUpdateAdapter<TTag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tTag` WHERE `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TTag value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Parameter 6 is the WHERE key and parameter 1 writes tagId back with the same value, so an
    // update cannot move a row to another key. OR REPLACE makes a constraint clash replace the
    // conflicting row instead of aborting.
    this.__updateAdapterOfTTag = new EntityDeletionOrUpdateAdapter<TTag>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `tTag` SET `tagId` = ?,`name` = ?,`canDel` = ?,`bz` = ?,`update_time` = ? WHERE `tagId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TTag value) {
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
        final int _tmp;
        _tmp = value.getCanDel() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getBz() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBz());
        }
        stmt.bindLong(5, value.getUpdateTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    // Removes every tTag row whose tagId is not one of the four fixed ids written into the SQL, so
    // those four rows are still there after deleteAll. The statement is compiled once and shared
    // through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n"
                + "        delete from tTag\n"
                + "        where tagId not in ('d50a8c86-ede8-4d79-9d0d-bca6631bf061'\n"
                + "                ,'2fb9c651-1345-4ea0-8e90-723a9ea0cd8e','1dad5765-419a-49e6-9b31-f61d2fa8f930'\n"
                + "                ,'9cddfd78-c499-4d13-8d3d-1fc5c18fd395')\n"
                + "           ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TTag tag) {
    // Room's guard against running a blocking call inside a suspending transaction; every method
    // below opens with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the SQLite row id of the written row, not the string tagId.
      long _result = __insertionAdapterOfTTag.insertAndReturnId(tag);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TTag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id per element, in list order; an empty list gives an empty array. Because all the
      // rows share one transaction, they commit together or not at all.
      long[] _result = __insertionAdapterOfTTag.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TTag... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTTag.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows the statement changed: 1 when a row with this tagId
      // existed, otherwise 0.
      int _total = __deletionAdapterOfTTag.handle(tag);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TTag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the statement once per element and sums the counts; for example, three
      // tags of which two exist give 2.
      int _total = __deletionAdapterOfTTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TTag... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfTTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TTag tag) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Gives 0 when no row has this tagId, because an update never inserts a missing row.
      int _total = __updateAdapterOfTTag.handle(tag);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TTag> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TTag... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfTTag.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement goes back for reuse even when execution throws.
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
  public List<TTag> getAllTag() {
    // canDel sorts ascending, so rows stored with 0 (false) come first. Ties are broken by newest
    // update_time, then by name.
    final String _sql = "select * from tTag order by canDel,update_time desc,name";
    // The pooled query takes no bind arguments, hence 0, and it is released in finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow makes a missing or renamed column fail here instead of filling the
      // wrong fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCanDel = CursorUtil.getColumnIndexOrThrow(_cursor, "canDel");
      final int _cursorIndexOfBz = CursorUtil.getColumnIndexOrThrow(_cursor, "bz");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TTag> _result = new ArrayList<TTag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final boolean _tmpCanDel;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCanDel);
        // Any nonzero integer reads as true, matching the 1/0 that the adapters write.
        _tmpCanDel = _tmp != 0;
        final String _tmpBz;
        if (_cursor.isNull(_cursorIndexOfBz)) {
          _tmpBz = null;
        } else {
          _tmpBz = _cursor.getString(_cursorIndexOfBz);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final TTag _item;
        _item = new TTag(_tmpId,_tmpName,_tmpCanDel,_tmpBz,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, TTagStatistics> query(final String whereSql) {
    // Forwards to the default body declared on TTagDao, passing this instance and whereSql
    // unchanged.
    return TTagDao.DefaultImpls.query(TTagDao_Impl.this, whereSql);
  }

  @Override
  public DataSource.Factory<Integer, TTagStatistics> rawQuery(
      final SupportSQLiteQuery _internalQuery) {
    // Each create call builds a fresh source over the same query, which lets the pager build a new
    // one after an invalidation.
    return new DataSource.Factory<Integer, TTagStatistics>() {
      @Override
      public LimitOffsetDataSource<TTagStatistics> create() {
        // Writes to tTag or tAccountTag invalidate this source and the pager reloads.
        return new LimitOffsetDataSource<TTagStatistics>(__db, _internalQuery, false, true, "tTag","tAccountTag") {
          @Override
          protected List<TTagStatistics> convertRows(Cursor cursor) {
            // getColumnIndex returns -1 for an absent column instead of throwing, because the
            // caller chooses which columns the query selects. Each -1 then falls back below to
            // null, 0 or false.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndex(cursor, "count");
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "tagId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfCanDel = CursorUtil.getColumnIndex(cursor, "canDel");
            final int _cursorIndexOfBz = CursorUtil.getColumnIndex(cursor, "bz");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
            final List<TTagStatistics> _result = new ArrayList<TTagStatistics>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TTag _tmpData;
              final int _tmpCount;
              // For example, a query with no count column gives a count of 0 on every row.
              if (_cursorIndexOfCount == -1) {
                _tmpCount = 0;
              } else {
                _tmpCount = cursor.getInt(_cursorIndexOfCount);
              }
              // No tag when every tag column is missing or null
              if (((_cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId))) && ((_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName))) && ((_cursorIndexOfCanDel == -1 || cursor.isNull(_cursorIndexOfCanDel))) && ((_cursorIndexOfBz == -1 || cursor.isNull(_cursorIndexOfBz))) && ((_cursorIndexOfUpdateTime == -1 || cursor.isNull(_cursorIndexOfUpdateTime)))) {
                _tmpData = null;
              } else {
                // Once any tag column is present and non-null, a TTag is built and each missing
                // column takes its default. For example, a row with only tagId and name yields
                // canDel false and updateTime 0.
                final String _tmpId;
                if (_cursorIndexOfId == -1) {
                  _tmpId = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = cursor.getString(_cursorIndexOfId);
                  }
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1) {
                  _tmpName = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                  }
                }
                final boolean _tmpCanDel;
                final int _tmp;
                if (_cursorIndexOfCanDel == -1) {
                  _tmp = 0;
                } else {
                  _tmp = cursor.getInt(_cursorIndexOfCanDel);
                }
                _tmpCanDel = _tmp != 0;
                final String _tmpBz;
                if (_cursorIndexOfBz == -1) {
                  _tmpBz = null;
                } else {
                  if (cursor.isNull(_cursorIndexOfBz)) {
                    _tmpBz = null;
                  } else {
                    _tmpBz = cursor.getString(_cursorIndexOfBz);
                  }
                }
                final long _tmpUpdateTime;
                if (_cursorIndexOfUpdateTime == -1) {
                  _tmpUpdateTime = 0;
                } else {
                  _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpData = new TTag(_tmpId,_tmpName,_tmpCanDel,_tmpBz,_tmpUpdateTime);
              }
              final TTagStatistics _item;
              // data is null for rows where all tag columns were missing or null, such as a row
              // that carries only a count.
              _item = new TTagStatistics(_tmpData,_tmpCount);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Returns an empty list because this DAO names no TypeConverter classes: every column maps
  // directly to a String, a long or the int-encoded boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
