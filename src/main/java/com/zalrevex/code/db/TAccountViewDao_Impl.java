/*
 * Reads account data from the tAccountView source as flat TAccountView objects, and serves paged
 * TAccountRelation results for a query supplied by the caller. For paging, a factory creates a
 * LimitOffsetDataSource. Each page's cursor is scanned once to collect accountId keys into two
 * maps. The two private fetch helpers then fill those maps' lists with TTag and TAccountItem rows,
 * and a second scan builds one relation per row from the account columns plus the filled lists.
 * The RoomDatabase handle is the only state the methods share.
 */
package com.zalrevex.code.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Implements TAccountViewDao over a single RoomDatabase. The class keeps no state beyond that
 * handle, so each read opens, uses and closes its own cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TAccountViewDao_Impl implements TAccountViewDao {
  // Every query goes through this database. It is also handed to each LimitOffsetDataSource so
  // that the source can track changes to the listed tables.
  private final RoomDatabase db;

  public TAccountViewDao_Impl(RoomDatabase __db) {
    this.db = __db;
  }

  // Loads every row of tAccountView in cursor order and maps each row to a TAccountView. An empty
  // view gives an empty list, not null.
  @Override
  public List<TAccountView> getAll() {
    final String _sql = "select * from tAccountView";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not being made from within a suspending transaction.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column positions are resolved once, before the loop. If the view lacks any of these nine
      // columns, the method throws before mapping a single row.
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
      final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "tagId");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Sized from the row count so the list does not grow while rows are added.
      final List<TAccountView> _result = new ArrayList<TAccountView>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TAccountView _item;
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUser;
        if (_cursor.isNull(_cursorIndexOfUser)) {
          _tmpUser = null;
        } else {
          _tmpUser = _cursor.getString(_cursorIndexOfUser);
        }
        final String _tmpPwd;
        if (_cursor.isNull(_cursorIndexOfPwd)) {
          _tmpPwd = null;
        } else {
          _tmpPwd = _cursor.getString(_cursorIndexOfPwd);
        }
        final long _tmpUpdateTime;
        // update_time is read without a null check, so a NULL value comes back from the SQLite
        // cursor as 0.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        final String _tmpTagId;
        if (_cursor.isNull(_cursorIndexOfTagId)) {
          _tmpTagId = null;
        } else {
          _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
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
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item = new TAccountView(_tmpAccountId,_tmpName,_tmpUser,_tmpPwd,_tmpUpdateTime,_tmpTagId,_tmpItemId,_tmpData,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only a factory; nothing is queried until a pager calls create and loads a range. The
  // supplied query must return an accountId column, because both relation maps are keyed by it and
  // the second pass reads it unconditionally. The name, user, pwd and update_time columns are
  // optional.
  @Override
  public DataSource.Factory<Integer, TAccountRelation> rawQuery(final SupportSQLiteQuery internalQuery) {
    return new DataSource.Factory<Integer, TAccountRelation>() {
      @Override
      public LimitOffsetDataSource<TAccountRelation> create() {
        // These four tables are the ones whose changes invalidate this source, which makes the
        // pager ask the factory for a fresh one.
        return new LimitOffsetDataSource<TAccountRelation>(db, internalQuery, false, true, "tAccountTag","tTag","tAccountItem","tAccount") {
          @Override
          protected List<TAccountRelation> convertRows(Cursor cursor) {
            // getColumnIndex returns -1 instead of throwing, since a raw query's column set is not
            // fixed. The -1 checks below treat a missing column as null (or 0 for update_time).
            final int _cursorIndexOfAccountId = CursorUtil.getColumnIndex(cursor, "accountId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
            final int _cursorIndexOfUser = CursorUtil.getColumnIndex(cursor, "user");
            final int _cursorIndexOfPwd = CursorUtil.getColumnIndex(cursor, "pwd");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
            // One list per distinct accountId on the page. For example, rows with ids a, b, a give
            // two keys, each starting with an empty list.
            final ArrayMap<String, ArrayList<TTag>> _collectionTag = new ArrayMap<String, ArrayList<TTag>>();
            final ArrayMap<String, ArrayList<TAccountItem>> _collectionItem = new ArrayMap<String, ArrayList<TAccountItem>>();
            // The first pass only registers keys. A repeated id finds its existing list and adds
            // nothing.
            while (cursor.moveToNext()) {
              final String _tmpKey = cursor.getString(_cursorIndexOfAccountId);
              ArrayList<TTag> _tmpTagsCollection = _collectionTag.get(_tmpKey);
              if (_tmpTagsCollection == null) {
                _tmpTagsCollection = new ArrayList<TTag>();
                _collectionTag.put(_tmpKey, _tmpTagsCollection);
              }
              final String _tmpKey_1 = cursor.getString(_cursorIndexOfAccountId);
              ArrayList<TAccountItem> _tmpItemsCollection = _collectionItem.get(_tmpKey_1);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<TAccountItem>();
                _collectionItem.put(_tmpKey_1, _tmpItemsCollection);
              }
            }
            // Rewinds to before the first row. Without this, the second loop would start past the
            // end and return no relations.
            cursor.moveToPosition(-1);
            // Both helpers fill the lists in place through the map values, so they must finish
            // before the second pass reads the maps.
            __fetchRelationshiptTagAscomHyjCodeDbTTag(_collectionTag);
            __fetchRelationshiptAccountItemAscomHyjCodeDbTAccountItem(_collectionItem);
            final List<TAccountRelation> _result = new ArrayList<TAccountRelation>(cursor.getCount());
            while (cursor.moveToNext()) {
              final TAccountRelation _item;
              final TAccount _tmpAccount;
              final boolean _tmp;
              // True when at least one of the five account columns is present and non-null. A row
              // where all of them are null or absent gets a null TAccount but still gets its tag
              // and item lists.
              _tmp = !((_cursorIndexOfAccountId == -1 || cursor.isNull(_cursorIndexOfAccountId)) && (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) && (_cursorIndexOfUser == -1 || cursor.isNull(_cursorIndexOfUser)) && (_cursorIndexOfPwd == -1 || cursor.isNull(_cursorIndexOfPwd)) && (_cursorIndexOfUpdateTime == -1 || cursor.isNull(_cursorIndexOfUpdateTime)));
              if (_tmp) {
                final String _tmpAccountId;
                if (_cursorIndexOfAccountId == -1 || cursor.isNull(_cursorIndexOfAccountId)) {
                  _tmpAccountId = null;
                } else {
                  _tmpAccountId = cursor.getString(_cursorIndexOfAccountId);
                }
                final String _tmpName;
                if (_cursorIndexOfName == -1 || cursor.isNull(_cursorIndexOfName)) {
                  _tmpName = null;
                } else {
                  _tmpName = cursor.getString(_cursorIndexOfName);
                }
                final String _tmpUser;
                if (_cursorIndexOfUser == -1 || cursor.isNull(_cursorIndexOfUser)) {
                  _tmpUser = null;
                } else {
                  _tmpUser = cursor.getString(_cursorIndexOfUser);
                }
                final String _tmpPwd;
                if (_cursorIndexOfPwd == -1 || cursor.isNull(_cursorIndexOfPwd)) {
                  _tmpPwd = null;
                } else {
                  _tmpPwd = cursor.getString(_cursorIndexOfPwd);
                }
                final long _tmpUpdateTime;
                // Only an absent column gives 0 here. A present but NULL update_time also reads as
                // 0 through getLong.
                if (_cursorIndexOfUpdateTime == -1) {
                  _tmpUpdateTime = 0;
                } else {
                  _tmpUpdateTime = cursor.getLong(_cursorIndexOfUpdateTime);
                }
                _tmpAccount = new TAccount(_tmpAccountId,_tmpName,_tmpUser,_tmpPwd,_tmpUpdateTime);
              } else {
                _tmpAccount = null;
              }
              // Rows that share an accountId get the same list instance from the map. The
              // empty-list fallback covers a key with no entry.
              ArrayList<TTag> _tmpTagsCollection_1 = _collectionTag.get(cursor.getString(_cursorIndexOfAccountId));
              if (_tmpTagsCollection_1 == null) {
                _tmpTagsCollection_1 = new ArrayList<TTag>();
              }
              ArrayList<TAccountItem> _tmpItemsCollection_1 = _collectionItem.get(cursor.getString(_cursorIndexOfAccountId));
              if (_tmpItemsCollection_1 == null) {
                _tmpItemsCollection_1 = new ArrayList<TAccountItem>();
              }
              _item = new TAccountRelation(_tmpAccount,_tmpTagsCollection_1,_tmpItemsCollection_1);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // Delegates to the interface's DefaultImpls body and passes this instance, so that code can call
  // back into this DAO's methods.
  @Override
  public DataSource.Factory<Integer, TAccountRelation> query(final String condition,
      final List<String> tagIds, final List<TAccountItem> actItems, final TItem item) {
    return TAccountViewDao.DefaultImpls.query(TAccountViewDao_Impl.this, condition, tagIds, actItems, item);
  }

  // This DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills each list in the map with the tags joined to that account through tAccountTag. An empty
  // map returns at once without touching the database.
  private void __fetchRelationshiptTagAscomHyjCodeDbTTag(
      final ArrayMap<String, ArrayList<TTag>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT (999) bound parameters. For
    // example, 2100 keys are fetched as batches of 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as the caller's map, so rows added by the
      // recursive call land in the caller's lists.
      ArrayMap<String, ArrayList<TTag>> _tmpInnerMap = new ArrayMap<String, ArrayList<TTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptTagAscomHyjCodeDbTTag(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch, which has fewer than 999 keys.
      if (_tmpIndex > 0) {
        __fetchRelationshiptTagAscomHyjCodeDbTTag(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The sixth selected column, _junction.accountId, tells each row which key it belongs to. A
    // tag linked to two accounts therefore comes back twice, once for each.
    _stringBuilder.append("SELECT `tTag`.`tagId` AS `tagId`,`tTag`.`name` AS `name`,`tTag`.`canDel` AS `canDel`,`tTag`.`bz` AS `bz`,`tTag`.`update_time` AS `update_time`,_junction.`accountId` FROM `tAccountTag` AS _junction INNER JOIN `tTag` ON (_junction.`tagId` = `tTag`.`tagId`) WHERE _junction.`accountId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key. Three keys give ?,?,?
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1 and follow the key-set iteration order, matching the
    // placeholder count. A null key is bound as NULL, which an IN test never matches, so that
    // key's list stays empty.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.accountId
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfTagId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCanDel = 2;
      final int _cursorIndexOfBz = 3;
      final int _cursorIndexOfUpdateTime = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<TTag> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in this map are skipped.
        if (_tmpRelation != null) {
          final TTag _item_1;
          final String _tmpTagId;
          if (_cursor.isNull(_cursorIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _cursor.getString(_cursorIndexOfTagId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpCanDel;
          // canDel is stored as an integer, and any non-zero value maps to true.
          _tmpCanDel = _cursor.getInt(_cursorIndexOfCanDel) != 0;
          final String _tmpBz;
          if (_cursor.isNull(_cursorIndexOfBz)) {
            _tmpBz = null;
          } else {
            _tmpBz = _cursor.getString(_cursorIndexOfBz);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          _item_1 = new TTag(_tmpTagId,_tmpName,_tmpCanDel,_tmpBz,_tmpUpdateTime);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each list in the map with tAccountItem rows whose _junction.accountId matches the key.
  // It returns early on an empty map and uses the same 999-key batching, placeholder binding and
  // fixed column positions as the tag helper.
  private void __fetchRelationshiptAccountItemAscomHyjCodeDbTAccountItem(
      final ArrayMap<String, ArrayList<TAccountItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batch maps share the caller's list objects, so results from the recursive calls are visible
    // to convertRows.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<TAccountItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<TAccountItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiptAccountItemAscomHyjCodeDbTAccountItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TAccountItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshiptAccountItemAscomHyjCodeDbTAccountItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The accountId in the sixth selected column is the key that each row is filed under in the
    // map.
    _stringBuilder.append("SELECT `tAccountItem`.`itemValueId` AS `itemValueId`,`tAccountItem`.`accountId` AS `accountId`,`tAccountItem`.`itemId` AS `itemId`,`tAccountItem`.`data` AS `data`,`tAccountItem`.`update_time` AS `update_time`,_junction.`accountId` FROM `tAccountItem` AS _junction INNER JOIN `tAccountItem` ON (_junction.`itemValueId` = `tAccountItem`.`itemValueId`) WHERE _junction.`accountId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(db, _stmt, false, null);
    try {
      // _junction.accountId
      final int _itemKeyIndex = 5;
      final int _cursorIndexOfItemValueId = 0;
      final int _cursorIndexOfAccountId = 1;
      final int _cursorIndexOfItemId = 2;
      final int _cursorIndexOfData = 3;
      final int _cursorIndexOfUpdateTime = 4;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<TAccountItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TAccountItem _item_1;
          final String _tmpItemValueId;
          if (_cursor.isNull(_cursorIndexOfItemValueId)) {
            _tmpItemValueId = null;
          } else {
            _tmpItemValueId = _cursor.getString(_cursorIndexOfItemValueId);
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
          final String _tmpAccountId_1;
          if (_cursor.isNull(_cursorIndexOfAccountId)) {
            _tmpAccountId_1 = null;
          } else {
            _tmpAccountId_1 = _cursor.getString(_cursorIndexOfAccountId);
          }
          // Built from five columns. A NULL update_time reads as 0.
          _item_1 = new TAccountItem(_tmpItemValueId,_tmpAccountId,_tmpItemId,_tmpData,_tmpUpdateTime);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
