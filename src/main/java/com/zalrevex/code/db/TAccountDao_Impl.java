/*
 * Implements TAccountDao on a Room database for tAccount and its linked data: tAccountTag joins
 * accounts to tTag rows, and tAccountItem holds per-account item values. Each write method runs
 * its adapter or shared statement inside a begin, mark-successful, end transaction, so a thrown
 * exception rolls the work back. Reads either map tAccount rows straight into TAccount objects or,
 * through rawQuery's paged data source, collect each page's account ids and batch-load the related
 * tags and items through the two private fetch helpers before building TAccountRelation objects.
 * The adapters and the delete-all statement are built once in the constructor and reused on every
 * call.
 */
package com.zalrevex.code.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;

public final class TAccountDao_Impl implements TAccountDao {
    /**
     * Database that every adapter, shared statement and query here runs against; it also owns the
     * transactions each public method opens.
     */
    private final RoomDatabase __db;

    /**
     * Writes TAccount rows with INSERT OR REPLACE; used by the three insert overloads and by
     * insertAccount.
     */
    private final EntityInsertionAdapter<TAccount> __insertionAdapterOfTAccount;

    /**
     * Used only by insertAccount to store account-to-tag link rows.
     */
    private final EntityInsertionAdapter<TAccountTag> __insertionAdapterOfTAccountTag;

    /**
     * Used only by insertAccount to store the account's item values.
     */
    private final EntityInsertionAdapter<TAccountItem> __insertionAdapterOfTAccountItem;

    /**
     * Deletes by accountId alone, so the other fields of the passed TAccount play no part.
     */
    private final EntityDeletionOrUpdateAdapter<TAccount> __deletionAdapterOfTAccount;

    /**
     * Rewrites every column of the row whose accountId matches the passed entity.
     */
    private final EntityDeletionOrUpdateAdapter<TAccount> __updateAdapterOfTAccount;

    /**
     * One compiled statement reused by every deleteAll call; each acquire must be paired with a
     * release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TAccountDao_Impl(final RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfTAccount = new EntityInsertionAdapter<TAccount>(db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes with an existing one on a unique constraint
                // removes the old row before the new one goes in, so the insert does not abort on
                // the clash.
                return "INSERT OR REPLACE INTO `tAccount` (`accountId`,`name`,`user`,`pwd`,`update_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TAccount value) {
                // Placeholders are 1-based and follow the column list above: accountId 1, name 2,
                // user 3, pwd 4, update_time 5; each null string is bound as SQL NULL.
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
                if (value.getUser() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUser());
                }
                if (value.getPwd() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPwd());
                }
                // update_time is a primitive long, so it needs no null branch.
                stmt.bindLong(5, value.getUpdateTime());
            }
        };
        this.__insertionAdapterOfTAccountTag = new EntityInsertionAdapter<TAccountTag>(db) {
            @Override
            public String createQuery() {
                // A pair that clashes with an existing row on a unique constraint replaces it
                // instead of failing the batch.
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
        this.__insertionAdapterOfTAccountItem = new EntityInsertionAdapter<TAccountItem>(db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind positions below: itemValueId 1, accountId 2,
                // itemId 3, data 4, update_time 5.
                return "INSERT OR REPLACE INTO `tAccountItem` (`itemValueId`,`accountId`,`itemId`,`data`,`update_time`) VALUES (?,?,?,?,?)";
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
            }
        };
        this.__deletionAdapterOfTAccount = new EntityDeletionOrUpdateAdapter<TAccount>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tAccount` WHERE `accountId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TAccount value) {
                // Only position 1 exists; a null id binds NULL, and since `accountId = NULL` is
                // never true in SQL, such an entity deletes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfTAccount = new EntityDeletionOrUpdateAdapter<TAccount>(db) {
            @Override
            public String createQuery() {
                // The same accountId is bound twice: position 1 sets the column to its own value
                // and position 6 selects the row. OR REPLACE means a unique-constraint clash
                // caused by the new values removes the clashing row instead of aborting.
                return "UPDATE OR REPLACE `tAccount` SET `accountId` = ?,`name` = ?,`user` = ?,`pwd` = ?,`update_time` = ? WHERE `accountId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TAccount value) {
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
                if (value.getUser() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUser());
                }
                if (value.getPwd() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPwd());
                }
                stmt.bindLong(5, value.getUpdateTime());
                // Position 6 feeds the WHERE clause; a null id matches no row, so handle reports 0
                // for it.
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every tAccount row is removed; this statement touches only
                // tAccount.
                final String _query = "delete from tAccount";
                return _query;
            }
        };
    }

    @Override
    public long insert(final TAccount entity) {
        // The adapter call runs in its own transaction; it commits only if
        // setTransactionSuccessful is reached, and endTransaction in finally runs on both the
        // normal and the exception path.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the stored row.
            final long _result = __insertionAdapterOfTAccount.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insert(final List<? extends TAccount> entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Ids come back one per entity in the list's iteration order; an empty list gives an
            // empty array.
            final long[] _result = __insertionAdapterOfTAccount.insertAndReturnIdsArray(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long[] insert(final TAccount... entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Varargs form of the list overload, with the same ordering of the returned ids.
            final long[] _result = __insertionAdapterOfTAccount.insertAndReturnIdsArray(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All three inserts share one transaction: if the tag or item insert throws, the account row
     * written just before is rolled back too. The tag and item lists are stored as given; nothing
     * here checks that their accountId matches the account's id.
     */
    @Override
    public void insertAccount(final TAccount account, final List<TAccountTag> lAccountTag,
            final List<TAccountItem> lAccountItem) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTAccount.insert(account);
            __insertionAdapterOfTAccountTag.insert(lAccountTag);
            __insertionAdapterOfTAccountItem.insert(lAccountItem);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final TAccount entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the count of rows removed; 0 when no row has that accountId.
            _total +=__deletionAdapterOfTAccount.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final List<? extends TAccount> entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per entity and sums the affected counts, e.g.
            // three entities of which one has no stored row give 2.
            _total +=__deletionAdapterOfTAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final TAccount... entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array form of the list overload; every delete commits together or none does.
            _total +=__deletionAdapterOfTAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final TAccount entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the rows changed by the UPDATE; 0 means no row had that accountId, and
            // nothing is inserted in that case.
            _total +=__updateAdapterOfTAccount.handle(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final List<? extends TAccount> entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Sum of the per-entity counts; all updates commit together or none does.
            _total +=__updateAdapterOfTAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final TAccount... entity) {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array form of the list overload with the same summing and all-or-nothing commit.
            _total +=__updateAdapterOfTAccount.handleMultiple(entity);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Calls TAccountDao.DefaultImpls.insertRelation with this DAO and returns its count. Any DAO
     * write it makes opens a nested transaction inside this one, so those writes commit or roll
     * back together.
     */
    @Override
    public int insertRelation(final TAccountRelation accountRelation) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total = TAccountDao.DefaultImpls.insertRelation(TAccountDao_Impl.this, accountRelation);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        int _total = 0;
        __db.assertNotSuspendingTransaction();
        // The statement is taken from the shared slot before the transaction and given back in
        // finally after endTransaction, so the next deleteAll can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed.
            _total= _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<TAccount> getAllAccount() {
        // Newest update_time first; ties are ordered by name.
        final String _sql = "select * from tAccount order by update_time desc,name";
        // Zero bind arguments, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                // getColumnIndexOrThrow fails at once if tAccount lacks any of these columns.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
                final int _cursorIndexOfPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "pwd");
                final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
                // Sized to the row count up front; an empty table yields an empty list, never
                // null.
                final List<TAccount> _result = new ArrayList<TAccount>(_cursor.getCount());
                while(_cursor.moveToNext()) {
                    final TAccount _item;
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
                    // update_time is read with getLong and has no null branch, unlike the string
                    // columns.
                    _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                    _item = new TAccount(_tmpId,_tmpName,_tmpUser,_tmpPwd,_tmpUpdateTime);
                    _result.add(_item);
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the pooled query released before endTransaction runs in
                // the outer finally.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns a paging factory; each create() builds a new LimitOffsetDataSource that runs
     * internalQuery page by page with LIMIT and OFFSET and is invalidated when any of the four
     * listed tables changes. The caller's query must expose the tAccount columns under their plain
     * names for convertRows to fill TAccount.
     */
    @Override
    public DataSource.Factory<Integer, TAccountRelation> rawQuery(
            final SupportSQLiteQuery internalQuery) {
        return new DataSource.Factory<Integer, TAccountRelation>() {
            @Override
            public LimitOffsetDataSource<TAccountRelation> create() {
                return new LimitOffsetDataSource<TAccountRelation>(__db, internalQuery, false, true, "tAccountTag","tTag","tAccountItem","tAccount") {
                    @Override
                    protected List<TAccountRelation> convertRows(Cursor cursor) {
                        // getColumnIndex returns -1 for an absent column, so the query may omit
                        // tAccount columns; an absent string column becomes null and an absent
                        // update_time becomes 0.
                        final int _cursorIndexOfAccountAccountId = CursorUtil.getColumnIndex(cursor, "accountId");
                        final int _cursorIndexOfAccountName = CursorUtil.getColumnIndex(cursor, "name");
                        final int _cursorIndexOfAccountUser = CursorUtil.getColumnIndex(cursor, "user");
                        final int _cursorIndexOfAccountPwd = CursorUtil.getColumnIndex(cursor, "pwd");
                        final int _cursorIndexOfAccountUpdateTime = CursorUtil.getColumnIndex(cursor, "update_time");
                        // Both maps are keyed by accountId; the lists stored here are the same
                        // objects later handed to each TAccountRelation.
                        final ArrayMap<String, ArrayList<TTag>> _collectionlTTag = new ArrayMap<String, ArrayList<TTag>>();
                        final ArrayMap<String, ArrayList<TAccountItem>> _collectionlTAccountItem = new ArrayMap<String, ArrayList<TAccountItem>>();
                        // The first pass only registers each distinct accountId on the page with
                        // empty lists; e.g. rows for ids a, b, a leave two keys.
                        while (cursor.moveToNext()) {
                            final String _tmpKey;
                            _tmpKey = cursor.getString(_cursorIndexOfAccountAccountId);
                            ArrayList<TTag> _tmpTTagsCollection = _collectionlTTag.get(_tmpKey);
                            if (_tmpTTagsCollection == null) {
                                _tmpTTagsCollection = new ArrayList<TTag>();
                                _collectionlTTag.put(_tmpKey, _tmpTTagsCollection);
                            }
                            final String _tmpKey_1;
                            _tmpKey_1 = cursor.getString(_cursorIndexOfAccountAccountId);
                            ArrayList<TAccountItem> _tmpTAccountItemsCollection = _collectionlTAccountItem.get(_tmpKey_1);
                            if (_tmpTAccountItemsCollection == null) {
                                _tmpTAccountItemsCollection = new ArrayList<TAccountItem>();
                                _collectionlTAccountItem.put(_tmpKey_1, _tmpTAccountItemsCollection);
                            }
                        }
                        // Rewinds so the second pass starts at the first row again; without it
                        // moveToNext would return false at once and the page would come back
                        // empty.
                        cursor.moveToPosition(-1);
                        // Each helper fills the lists already held in its map, running one IN
                        // query per batch of keys.
                        __fetchRelationshipTTagAscomHyjCodeDbTTag(_collectionlTTag);
                        __fetchRelationshipTAccountItemAscomHyjCodeDbTAccountItem(_collectionlTAccountItem);
                        // The second pass builds one TAccountRelation per cursor row, so rows
                        // repeating an accountId yield separate relations that share the same tag
                        // and item lists.
                        final List<TAccountRelation> _result = new ArrayList<TAccountRelation>(cursor.getCount());
                        while(cursor.moveToNext()) {
                            final TAccountRelation _item;
                            final TAccount _tmpAccount;
                            // The account is left null only when every tAccount column is absent
                            // or NULL in this row; one present value is enough to build it.
                            if (!((_cursorIndexOfAccountAccountId == -1 || cursor.isNull(_cursorIndexOfAccountAccountId))
                                && (_cursorIndexOfAccountName == -1 || cursor.isNull(_cursorIndexOfAccountName))
                                && (_cursorIndexOfAccountUser == -1 || cursor.isNull(_cursorIndexOfAccountUser))
                                && (_cursorIndexOfAccountPwd == -1 || cursor.isNull(_cursorIndexOfAccountPwd))
                                && (_cursorIndexOfAccountUpdateTime == -1 || cursor.isNull(_cursorIndexOfAccountUpdateTime)))) {
                                final String _tmpAccountId;
                                if (_cursorIndexOfAccountAccountId == -1 || cursor.isNull(_cursorIndexOfAccountAccountId)) {
                                    _tmpAccountId = null;
                                } else {
                                    _tmpAccountId = cursor.getString(_cursorIndexOfAccountAccountId);
                                }
                                final String _tmpName;
                                if (_cursorIndexOfAccountName == -1 || cursor.isNull(_cursorIndexOfAccountName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = cursor.getString(_cursorIndexOfAccountName);
                                }
                                final String _tmpUser;
                                if (_cursorIndexOfAccountUser == -1 || cursor.isNull(_cursorIndexOfAccountUser)) {
                                    _tmpUser = null;
                                } else {
                                    _tmpUser = cursor.getString(_cursorIndexOfAccountUser);
                                }
                                final String _tmpPwd;
                                if (_cursorIndexOfAccountPwd == -1 || cursor.isNull(_cursorIndexOfAccountPwd)) {
                                    _tmpPwd = null;
                                } else {
                                    _tmpPwd = cursor.getString(_cursorIndexOfAccountPwd);
                                }
                                final long _tmpUpdateTime;
                                // Only an absent update_time column falls back to 0L.
                                if (_cursorIndexOfAccountUpdateTime == -1) {
                                    _tmpUpdateTime = 0L;
                                } else {
                                    _tmpUpdateTime = cursor.getLong(_cursorIndexOfAccountUpdateTime);
                                }
                                _tmpAccount = new TAccount(_tmpAccountId,_tmpName,_tmpUser,_tmpPwd,_tmpUpdateTime);
                            } else  {
                                _tmpAccount = null;
                            }
                            ArrayList<TTag> _tmpTTagsCollection_1;
                            final String _tmpKey_2;
                            _tmpKey_2 = cursor.getString(_cursorIndexOfAccountAccountId);
                            _tmpTTagsCollection_1 = _collectionlTTag.get(_tmpKey_2);
                            // Ensures TAccountRelation never receives a null tag list.
                            if (_tmpTTagsCollection_1 == null) {
                                _tmpTTagsCollection_1 = new ArrayList<TTag>();
                            }
                            ArrayList<TAccountItem> _tmpTAccountItemsCollection_1;
                            final String _tmpKey_3;
                            _tmpKey_3 = cursor.getString(_cursorIndexOfAccountAccountId);
                            _tmpTAccountItemsCollection_1 = _collectionlTAccountItem.get(_tmpKey_3);
                            // Ensures TAccountRelation never receives a null item list.
                            if (_tmpTAccountItemsCollection_1 == null) {
                                _tmpTAccountItemsCollection_1 = new ArrayList<TAccountItem>();
                            }
                            _item = new TAccountRelation(_tmpAccount,_tmpTTagsCollection_1,_tmpTAccountItemsCollection_1);
                            _result.add(_item);
                        }
                        return _result;
                    }
                };
            }
        };
    }

    /**
     * Delegates to TAccountDao.DefaultImpls.query with this DAO; no transaction is opened here,
     * unlike insertRelation.
     */
    @Override
    public DataSource.Factory<Integer, TAccountRelation> query(final String condition,
            final List<String> lTagId, final List<TAccountItem> lActItem, final TItem item) {
        return TAccountDao.DefaultImpls.query(TAccountDao_Impl.this, condition, lTagId, lActItem, item);
    }

    /**
     * Every column maps to String, long or int, so no type converters are listed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Fills each list in _map with the tTag rows linked to its accountId through tAccountTag. Keys
     * are bound as query parameters, so a map larger than RoomDatabase.MAX_BIND_PARAMETER_CNT
     * (999) is split first.
     */
    private void __fetchRelationshipTTagAscomHyjCodeDbTTag(
            final ArrayMap<String, ArrayList<TTag>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // Nothing to look up; this also ends the recursion below without running a query for an
        // empty chunk.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Splits in key order into chunks of at most 999 keys and recurses on each; e.g. 2100 keys
        // give chunks of 999, 999 and 102. The chunk maps hold the caller's ArrayList objects, so
        // rows added during recursion land in the original lists.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<TTag>> _tmpInnerMap = new ArrayMap<String, ArrayList<TTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipTTagAscomHyjCodeDbTTag(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<TTag>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk; skipped when the size is an exact multiple, e.g. 1998
            // keys leave _tmpIndex at 0.
            if (_tmpIndex > 0) {
                __fetchRelationshipTTagAscomHyjCodeDbTTag(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `tTag`.`tagId` AS `tagId`,`tTag`.`name` AS `name`,`tTag`.`canDel` AS `canDel`,`tTag`.`bz` AS `bz`,`tTag`.`update_time` AS `update_time`,_junction.`accountId` FROM `tAccountTag` AS _junction INNER JOIN `tTag` ON (_junction.`tagId` = `tTag`.`tagId`) WHERE _junction.`accountId` IN (");
        final int _inputSize = __mapKeySet.size();
        // One placeholder per key, e.g. three keys end the SQL with IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys 1-based in key-set order, matching the placeholders one to one.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // _junction.accountId;
            final int _itemKeyIndex = 5;
            // Fixed positions follow the SELECT list: tag columns 0 to 4, then the junction
            // accountId at 5, which says which map entry a row belongs to.
            final int _cursorIndexOfTagId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfCanDel = 2;
            final int _cursorIndexOfBz = 3;
            final int _cursorIndexOfUpdateTime = 4;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A tag linked to several accounts in the key set is added once per account, each
                // time as a new TTag; a row whose key is not in _map is dropped.
                final ArrayList<TTag> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    // canDel is stored as an integer and any non-zero value reads as true; tagId,
                    // name and bz may be NULL, and update_time is read as a long.
                    final TTag _item_ = new TTag(_cursor.isNull(_cursorIndexOfTagId) ? null : _cursor.getString(_cursorIndexOfTagId),(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName)),_cursor.getInt(_cursorIndexOfCanDel) != 0,(_cursor.isNull(_cursorIndexOfBz) ? null : _cursor.getString(_cursorIndexOfBz)),_cursor.getLong(_cursorIndexOfUpdateTime));
                    _tmpRelation.add(_item_);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Uses the same batching and binding scheme as the tag helper, but fills each list with
     * tAccountItem rows; the SELECT joins tAccountItem to itself on itemValueId and filters on the
     * junction copy's accountId.
     */
    private void __fetchRelationshipTAccountItemAscomHyjCodeDbTAccountItem(
            final ArrayMap<String, ArrayList<TAccountItem>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Splits into chunks of at most 999 keys as in the tag helper; the chunk maps share the
        // caller's lists, so recursion fills them in place.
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
                    __fetchRelationshipTAccountItemAscomHyjCodeDbTAccountItem(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<String, ArrayList<TAccountItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Sends the leftover keys when the count is not an exact multiple of the chunk size.
            if (_tmpIndex > 0) {
                __fetchRelationshipTAccountItemAscomHyjCodeDbTAccountItem(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Columns 0 to 4 come from the joined row and column 5 is the junction copy's accountId.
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
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // _junction.accountId;
            final int _itemKeyIndex = 5;
            // Positions follow the SELECT list order above, with the grouping key at index 5.
            final int _cursorIndexOfItemValueId = 0;
            final int _cursorIndexOfAccountId = 1;
            final int _cursorIndexOfItemId = 2;
            final int _cursorIndexOfData = 3;
            final int _cursorIndexOfUpdateTime = 4;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // Rows are grouped by the accountId at index 5; a key absent from _map is skipped.
                final ArrayList<TAccountItem> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    // All four strings may be NULL; update_time is read with getLong.
                    final TAccountItem _item_ = new TAccountItem(_cursor.isNull(_cursorIndexOfItemValueId) ? null : _cursor.getString(_cursorIndexOfItemValueId),(_cursor.isNull(_cursorIndexOfAccountId) ? null : _cursor.getString(_cursorIndexOfAccountId)),(_cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getString(_cursorIndexOfItemId)),(_cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData)),_cursor.getLong(_cursorIndexOfUpdateTime));
                    _tmpRelation.add(_item_);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
