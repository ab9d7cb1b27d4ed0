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
public final class TNoteDao_Impl implements TNoteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TNote> __insertionAdapterOfTNote;

  private final EntityDeletionOrUpdateAdapter<TNote> __deletionAdapterOfTNote;

  private final EntityDeletionOrUpdateAdapter<TNote> __updateAdapterOfTNote;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TNoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTNote = new EntityInsertionAdapter<TNote>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tNote` (`id`,`title`,`content`,`stick`,`update_time`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TNote value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp4;
        _tmp4 = value.getStick() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfTNote = new EntityDeletionOrUpdateAdapter<TNote>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tNote` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TNote value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfTNote = new EntityDeletionOrUpdateAdapter<TNote>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `tNote` SET `id` = ?,`title` = ?,`content` = ?,`stick` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TNote value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        final int _tmp4;
        _tmp4 = value.getStick() ? 1 : 0;
        stmt.bindLong(4, _tmp4);
        stmt.bindLong(5, value.getUpdateTime());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tNote";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TNote entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTNote.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final List<? extends TNote> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTNote.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(final TNote... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfTNote.insertAndReturnIdsArray(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TNote entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTNote.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final List<? extends TNote> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTNote.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TNote... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfTNote.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TNote entity) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTNote.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends TNote> list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTNote.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TNote... list) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTNote.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public List<TNote> getAllNote() {
    final String _sql = "select * from tNote";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfStick = CursorUtil.getColumnIndexOrThrow(_cursor, "stick");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<TNote> _result = new ArrayList<TNote>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TNote _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final boolean _tmpStick;
        _tmpStick = _cursor.getInt(_cursorIndexOfStick) != 0;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new TNote(_tmpId,_tmpTitle,_tmpContent,_tmpStick,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, TNote> query(final String condition) {
    return TNoteDao.DefaultImpls.query(TNoteDao_Impl.this, condition);
  }

  @Override
  public DataSource.Factory<Integer, TNote> rawQuery(final SupportSQLiteQuery _internalQuery) {
    return new DataSource.Factory<Integer, TNote>() {
      @Override
      public LimitOffsetDataSource<TNote> create() {
        return new LimitOffsetDataSource<TNote>(__db, _internalQuery, false, true, "tNote") {
          @Override
          protected List<TNote> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(cursor, "title");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndex(cursor, "content");
            final int _cursorIndexOfStick = CursorUtil.getColumnIndex(cursor, "stick");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
            final List<TNote> _result = new ArrayList<TNote>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TNote _item;
              _item = new TNote(
                  _cursorIndexOfId == -1 || cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId),
                  _cursorIndexOfTitle == -1 || cursor.isNull(_cursorIndexOfTitle) ? null : cursor.getString(_cursorIndexOfTitle),
                  _cursorIndexOfContent == -1 || cursor.isNull(_cursorIndexOfContent) ? null : cursor.getString(_cursorIndexOfContent),
                  _cursorIndexOfStick != -1 && cursor.getInt(_cursorIndexOfStick) != 0,
                  _cursorIndexOfUpdateTime == -1 ? 0 : cursor.getLong(_cursorIndexOfUpdateTime));
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
