/*
 * Stores, updates, deletes and reads Filter beans in the SQLite table NEW_FILTER through a
 * RoomDatabase. Three adapters built once in the constructor hold the SQL and copy a Filter's 21
 * fields into numbered statement parameters; each write method wraps one adapter call in a
 * transaction so a batch commits or rolls back as a whole. Read methods acquire a pooled query,
 * walk the cursor and copy each column back through the Filter setters, then close the cursor and
 * release the query. The short methods add, update, remove, find, addAll, updateAll and removeAll
 * only forward to the longer-named methods, so both sets share the same SQL paths.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.Filter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method here runs synchronously on the calling thread and uses the single RoomDatabase
 * passed to the constructor; no instance state besides the database and the three adapters is
 * kept.
 */
public final class FilterDaoImpl implements FilterDao {

    /**
     * Shared by all methods for transactions and queries; the adapters below also receive it, so
     * all statements run on the same database connection pool.
     */
    private final RoomDatabase __db;

    /**
     * Writes rows with INSERT OR REPLACE; used by every insert method, including
     * insertFilterRequired.
     */
    private final EntityInsertionAdapter<Filter> __insertionAdapterOfFilter;

    /**
     * Deletes by FilterId only, so a Filter passed for deletion needs just a correct id and its
     * other fields are ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Filter> __deletionAdapterOfFilter;

    /**
     * Rewrites every column of the row whose FilterId matches the bean's id; used by every update
     * method.
     */
    private final EntityDeletionOrUpdateAdapter<Filter> __updateAdapterOfFilter;

    public FilterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Room asks for createQuery when it first prepares the shared statement and then reuses
        // that statement, calling bind once per entity before each execution.
        this.__insertionAdapterOfFilter = new EntityInsertionAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(26685);
                ANRTrace.a(26685);
                // With OR REPLACE, SQLite deletes any existing row that would break a unique or
                // primary key constraint and inserts the new one, so inserting a Filter whose key
                // already exists overwrites that row instead of failing. The 21 placeholders are
                // numbered 1 to 21 in the column order written here, and bind must follow that
                // exact order.
                return "INSERT OR REPLACE INTO `NEW_FILTER` (`FilterId`,`FilterThumbnail`,`FilterNewName`,`FilterOldName`,`FilterShopThumbnail`,`IsFilterRecommend`,`FilterFileUrl`,`DisplayInList`,`FilterSort`,`CollectedState`,`CollectedTime`,`InternalState`,`DownloadState`,`GroupId`,`FilterDefaultAlpha`,`AlphaInCamera`,`NeedNewMode`,`NeedBodyMask`,`NeedHairMode`,`ShowState`,`tag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                ANRTrace.e(26686);
                stmt.bindLong(1, value.getFilterId());
                // String fields go through this null check so a null field becomes SQL NULL; the
                // int and long fields need none because primitive getters cannot return null.
                if (value.getFilterThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilterThumbnail());
                }
                if (value.getFilterNewName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilterNewName());
                }
                if (value.getFilterOldName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilterOldName());
                }
                if (value.getFilterShopThumbnail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFilterShopThumbnail());
                }
                // The IsFilterRecommend column is filled from getFilterRecommend; column names and
                // bean property names differ in a few places, and the read methods below use the
                // same pairing.
                stmt.bindLong(6, value.getFilterRecommend());
                if (value.getFilterFileUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilterFileUrl());
                }
                stmt.bindLong(8, value.getDisplayInList());
                stmt.bindLong(9, value.getFilterSort());
                stmt.bindLong(10, value.getCollectedState());
                stmt.bindLong(11, value.getCollectedTime());
                stmt.bindLong(12, value.getInternalState());
                stmt.bindLong(13, value.getDownloadState());
                stmt.bindLong(14, value.getGroupId());
                stmt.bindLong(15, value.getFilterDefaultAlpha());
                stmt.bindLong(16, value.getAlphaInCamera());
                stmt.bindLong(17, value.getNeedNewMode());
                stmt.bindLong(18, value.getNeedBodyMask());
                // The NeedHairMode column is paired with the getNeedHairMask getter, and at index
                // 20 the ShowState column with getNeedShow; the read methods map these columns
                // back to setNeedHairMask and setNeedShow.
                stmt.bindLong(19, value.getNeedHairMask());
                stmt.bindLong(20, value.getNeedShow());
                stmt.bindLong(21, value.getTag());
                ANRTrace.a(26686);
            }
        };
        // Used by deleteFilter, deleteFilterList and deleteFilterArray; Room runs the statement
        // once per entity.
        this.__deletionAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(23558);
                ANRTrace.a(23558);
                // A Filter whose id matches no row deletes nothing and raises no error.
                return "DELETE FROM `NEW_FILTER` WHERE `FilterId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                ANRTrace.e(23559);
                stmt.bindLong(1, value.getFilterId());
                ANRTrace.a(23559);
            }
        };
        // Used by updateFilter, updateFilterRequired, updateFilterList and updateFilterArray.
        this.__updateAdapterOfFilter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(28826);
                ANRTrace.a(28826);
                // This has 22 placeholders: 21 for the new column values and a last one for the
                // WHERE clause. OR ABORT makes a constraint violation fail the statement with an
                // exception, which then skips setTransactionSuccessful in the calling method so
                // the whole batch rolls back.
                return "UPDATE OR ABORT `NEW_FILTER` SET `FilterId` = ?,`FilterThumbnail` = ?,`FilterNewName` = ?,`FilterOldName` = ?,`FilterShopThumbnail` = ?,`IsFilterRecommend` = ?,`FilterFileUrl` = ?,`DisplayInList` = ?,`FilterSort` = ?,`CollectedState` = ?,`CollectedTime` = ?,`InternalState` = ?,`DownloadState` = ?,`GroupId` = ?,`FilterDefaultAlpha` = ?,`AlphaInCamera` = ?,`NeedNewMode` = ?,`NeedBodyMask` = ?,`NeedHairMode` = ?,`ShowState` = ?,`tag` = ? WHERE `FilterId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Filter value) {
                ANRTrace.e(28827);
                // Indexes 1 to 21 mirror the insert binding exactly; only index 22 is extra.
                stmt.bindLong(1, value.getFilterId());
                if (value.getFilterThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFilterThumbnail());
                }
                if (value.getFilterNewName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilterNewName());
                }
                if (value.getFilterOldName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFilterOldName());
                }
                if (value.getFilterShopThumbnail() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getFilterShopThumbnail());
                }
                stmt.bindLong(6, value.getFilterRecommend());
                if (value.getFilterFileUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFilterFileUrl());
                }
                stmt.bindLong(8, value.getDisplayInList());
                stmt.bindLong(9, value.getFilterSort());
                stmt.bindLong(10, value.getCollectedState());
                stmt.bindLong(11, value.getCollectedTime());
                stmt.bindLong(12, value.getInternalState());
                stmt.bindLong(13, value.getDownloadState());
                stmt.bindLong(14, value.getGroupId());
                stmt.bindLong(15, value.getFilterDefaultAlpha());
                stmt.bindLong(16, value.getAlphaInCamera());
                stmt.bindLong(17, value.getNeedNewMode());
                stmt.bindLong(18, value.getNeedBodyMask());
                stmt.bindLong(19, value.getNeedHairMask());
                stmt.bindLong(20, value.getNeedShow());
                stmt.bindLong(21, value.getTag());
                // The id is bound a second time for the WHERE clause. For a Filter with id 7,
                // parameters 1 and 22 are both 7, so the row with FilterId 7 is rewritten with its
                // id unchanged; if no row has id 7, zero rows change and no error is raised.
                stmt.bindLong(22, value.getFilterId());
                ANRTrace.a(28827);
            }
        };
    }

    /**
     * Inserts every Filter in the list inside one transaction, so a failure partway through leaves
     * none of them stored.
     */
    @Override
    public void insertFilterList(List<Filter> filters) {
        ANRTrace.e(30354);
        // Room throws here if called inside a coroutine-suspending transaction, which this
        // blocking code cannot join.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter runs its shared statement once per element, calling bind for each Filter
            // in list order.
            __insertionAdapterOfFilter.insert(filters);
            // Only reached when every insert succeeded; endTransaction commits only if this flag
            // was set, and otherwise rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when an exception is thrown, so the transaction is always closed and the
            // exception still reaches the caller.
            __db.endTransaction();
            ANRTrace.a(30354);
        }
    }

    /**
     * Deletes each listed Filter by id in one transaction; the count of deleted rows that
     * handleMultiple returns is discarded.
     */
    @Override
    public void deleteFilterList(List<Filter> filters) {
        ANRTrace.e(30357);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFilter.handleMultiple(filters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30357);
        }
    }

    /**
     * Same as insertFilterList but takes an array; elements are inserted in array order within one
     * transaction.
     */
    @Override
    public void insertFilterArray(Filter[] filters) {
        ANRTrace.e(30355);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilter.insert(filters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30355);
        }
    }

    /**
     * Updates each Filter in the array by id within one transaction; entities with unknown ids are
     * skipped without error.
     */
    @Override
    public void updateFilterArray(Filter[] filters) {
        ANRTrace.e(30362);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilter.handleMultiple(filters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30362);
        }
    }

    /**
     * Forwards to insertFilterArray, so it shares its replace-on-conflict behaviour and its
     * transaction.
     */
    @Override
    public void addAll(Filter[] cover) {
        ANRTrace.e(30370);
        insertFilterArray((Filter[]) cover);
        ANRTrace.a(30370);
    }

    /**
     * List form of updateFilterArray with the same all-or-nothing transaction.
     */
    @Override
    public void updateFilterList(List<Filter> filters) {
        ANRTrace.e(30361);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilter.handleMultiple(filters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30361);
        }
    }

    /**
     * Forwards to updateFilterArray.
     */
    @Override
    public void updateAll(Filter[] cover) {
        ANRTrace.e(30369);
        updateFilterArray((Filter[]) cover);
        ANRTrace.a(30369);
    }

    /**
     * Forwards to deleteFilter, which removes the row whose FilterId equals the bean's id.
     */
    @Override
    public void remove(Filter cover) {
        ANRTrace.e(30371);
        deleteFilter((Filter) cover);
        ANRTrace.a(30371);
    }

    /**
     * Array form of deleteFilterList with the same transaction handling.
     */
    @Override
    public void deleteFilterArray(Filter[] filters) {
        ANRTrace.e(30358);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFilter.handleMultiple(filters);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30358);
        }
    }

    /**
     * Returns the FilterId of every row, in whatever order SQLite returns them since the query has
     * no ORDER BY; an empty table gives an empty list, never null.
     */
    @Override
    public List<Integer> keys() {
        ANRTrace.e(30366);
        // The second argument is the number of bind parameters, zero here; the query object comes
        // from a shared pool and must be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select FilterId from NEW_FILTER", 0);
        __db.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the cursor into memory, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // Only column 0 exists because the query selects a single column; a NULL id is
                // kept as a null list element rather than being read as a number.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, because release returns the query
            // object to the pool for reuse by other calls.
            _cursor.close();
            _statement.release();
            ANRTrace.a(30366);
        }
    }

    /**
     * Reads every row into new Filter objects; the lower-case table name still names NEW_FILTER
     * because SQLite table names are case-insensitive, so this returns the same rows as
     * getFilterRecords.
     */
    @Override
    public List<Filter> getAllFilters() {
        ANRTrace.e(30367);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from new_filter", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up once before the loop; if a column is missing from the
            // result, CursorUtil throws IllegalArgumentException instead of reading a wrong
            // column.
            final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterId");
            final int _cursorIndexOfFilterThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterThumbnail");
            final int _cursorIndexOfFilterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterNewName");
            final int _cursorIndexOfFilterOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterOldName");
            final int _cursorIndexOfFilterShopThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterShopThumbnail");
            final int _cursorIndexOfFilterRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFilterRecommend");
            final int _cursorIndexOfFilterFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterFileUrl");
            final int _cursorIndexOfDisplayInList = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayInList");
            final int _cursorIndexOfFilterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterSort");
            final int _cursorIndexOfCollectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedState");
            final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedTime");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterDefaultAlpha");
            final int _cursorIndexOfAlphaInCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "AlphaInCamera");
            final int _cursorIndexOfNeedNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedNewMode");
            final int _cursorIndexOfNeedBodyMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBodyMask");
            final int _cursorIndexOfNeedHairMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedHairMode");
            final int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowState");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            // Sized to the row count so the list does not need to grow; an empty table returns an
            // empty list.
            final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Filter _item;
                // A fresh Filter per row, filled only through setters, so the class must have a
                // no-argument constructor and a setter for each column.
                _item = new Filter();
                final int _tmpFilterId;
                _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
                _item.setFilterId(_tmpFilterId);
                final String _tmpFilterThumbnail;
                _tmpFilterThumbnail = _cursor.getString(_cursorIndexOfFilterThumbnail);
                _item.setFilterThumbnail(_tmpFilterThumbnail);
                final String _tmpFilterNewName;
                _tmpFilterNewName = _cursor.getString(_cursorIndexOfFilterNewName);
                _item.setFilterNewName(_tmpFilterNewName);
                final String _tmpFilterOldName;
                _tmpFilterOldName = _cursor.getString(_cursorIndexOfFilterOldName);
                _item.setFilterOldName(_tmpFilterOldName);
                final String _tmpFilterShopThumbnail;
                _tmpFilterShopThumbnail = _cursor.getString(_cursorIndexOfFilterShopThumbnail);
                _item.setFilterShopThumbnail(_tmpFilterShopThumbnail);
                final int _tmpFilterRecommend;
                _tmpFilterRecommend = _cursor.getInt(_cursorIndexOfFilterRecommend);
                _item.setFilterRecommend(_tmpFilterRecommend);
                final String _tmpFilterFileUrl;
                _tmpFilterFileUrl = _cursor.getString(_cursorIndexOfFilterFileUrl);
                _item.setFilterFileUrl(_tmpFilterFileUrl);
                final int _tmpDisplayInList;
                _tmpDisplayInList = _cursor.getInt(_cursorIndexOfDisplayInList);
                _item.setDisplayInList(_tmpDisplayInList);
                final int _tmpFilterSort;
                _tmpFilterSort = _cursor.getInt(_cursorIndexOfFilterSort);
                _item.setFilterSort(_tmpFilterSort);
                final int _tmpCollectedState;
                _tmpCollectedState = _cursor.getInt(_cursorIndexOfCollectedState);
                _item.setCollectedState(_tmpCollectedState);
                final long _tmpCollectedTime;
                // CollectedTime is the only column read as a long; all other numeric columns are
                // read as int, and string columns return null for SQL NULL.
                _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
                _item.setCollectedTime(_tmpCollectedTime);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                _item.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
                final int _tmpAlphaInCamera;
                _tmpAlphaInCamera = _cursor.getInt(_cursorIndexOfAlphaInCamera);
                _item.setAlphaInCamera(_tmpAlphaInCamera);
                final int _tmpNeedNewMode;
                _tmpNeedNewMode = _cursor.getInt(_cursorIndexOfNeedNewMode);
                _item.setNeedNewMode(_tmpNeedNewMode);
                final int _tmpNeedBodyMask;
                _tmpNeedBodyMask = _cursor.getInt(_cursorIndexOfNeedBodyMask);
                _item.setNeedBodyMask(_tmpNeedBodyMask);
                final int _tmpNeedHairMask;
                _tmpNeedHairMask = _cursor.getInt(_cursorIndexOfNeedHairMask);
                _item.setNeedHairMask(_tmpNeedHairMask);
                final int _tmpNeedShow;
                _tmpNeedShow = _cursor.getInt(_cursorIndexOfNeedShow);
                _item.setNeedShow(_tmpNeedShow);
                final int _tmpTag;
                _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(30367);
        }
    }

    /**
     * Returns the first row whose FilterId equals id, or null when no row matches.
     */
    @Override
    public Filter findFilterById(Integer id) {
        ANRTrace.e(30365);
        final String _sql = "select * from NEW_FILTER where FilterId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as SQL NULL; because FilterId = NULL is never true in SQL, the query
        // then matches nothing and the method returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterId");
            final int _cursorIndexOfFilterThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterThumbnail");
            final int _cursorIndexOfFilterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterNewName");
            final int _cursorIndexOfFilterOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterOldName");
            final int _cursorIndexOfFilterShopThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterShopThumbnail");
            final int _cursorIndexOfFilterRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFilterRecommend");
            final int _cursorIndexOfFilterFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterFileUrl");
            final int _cursorIndexOfDisplayInList = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayInList");
            final int _cursorIndexOfFilterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterSort");
            final int _cursorIndexOfCollectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedState");
            final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedTime");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterDefaultAlpha");
            final int _cursorIndexOfAlphaInCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "AlphaInCamera");
            final int _cursorIndexOfNeedNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedNewMode");
            final int _cursorIndexOfNeedBodyMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBodyMask");
            final int _cursorIndexOfNeedHairMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedHairMode");
            final int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowState");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final Filter _result;
            // moveToFirst reads at most one row; if several rows shared the id, any after the
            // first would be ignored.
            if(_cursor.moveToFirst()) {
                _result = new Filter();
                final int _tmpFilterId;
                _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
                _result.setFilterId(_tmpFilterId);
                final String _tmpFilterThumbnail;
                _tmpFilterThumbnail = _cursor.getString(_cursorIndexOfFilterThumbnail);
                _result.setFilterThumbnail(_tmpFilterThumbnail);
                final String _tmpFilterNewName;
                _tmpFilterNewName = _cursor.getString(_cursorIndexOfFilterNewName);
                _result.setFilterNewName(_tmpFilterNewName);
                final String _tmpFilterOldName;
                _tmpFilterOldName = _cursor.getString(_cursorIndexOfFilterOldName);
                _result.setFilterOldName(_tmpFilterOldName);
                final String _tmpFilterShopThumbnail;
                _tmpFilterShopThumbnail = _cursor.getString(_cursorIndexOfFilterShopThumbnail);
                _result.setFilterShopThumbnail(_tmpFilterShopThumbnail);
                final int _tmpFilterRecommend;
                _tmpFilterRecommend = _cursor.getInt(_cursorIndexOfFilterRecommend);
                _result.setFilterRecommend(_tmpFilterRecommend);
                final String _tmpFilterFileUrl;
                _tmpFilterFileUrl = _cursor.getString(_cursorIndexOfFilterFileUrl);
                _result.setFilterFileUrl(_tmpFilterFileUrl);
                final int _tmpDisplayInList;
                _tmpDisplayInList = _cursor.getInt(_cursorIndexOfDisplayInList);
                _result.setDisplayInList(_tmpDisplayInList);
                final int _tmpFilterSort;
                _tmpFilterSort = _cursor.getInt(_cursorIndexOfFilterSort);
                _result.setFilterSort(_tmpFilterSort);
                final int _tmpCollectedState;
                _tmpCollectedState = _cursor.getInt(_cursorIndexOfCollectedState);
                _result.setCollectedState(_tmpCollectedState);
                final long _tmpCollectedTime;
                _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
                _result.setCollectedTime(_tmpCollectedTime);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _result.setInternalState(_tmpInternalState);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _result.setDownloadState(_tmpDownloadState);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _result.setGroupId(_tmpGroupId);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                _result.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
                final int _tmpAlphaInCamera;
                _tmpAlphaInCamera = _cursor.getInt(_cursorIndexOfAlphaInCamera);
                _result.setAlphaInCamera(_tmpAlphaInCamera);
                final int _tmpNeedNewMode;
                _tmpNeedNewMode = _cursor.getInt(_cursorIndexOfNeedNewMode);
                _result.setNeedNewMode(_tmpNeedNewMode);
                final int _tmpNeedBodyMask;
                _tmpNeedBodyMask = _cursor.getInt(_cursorIndexOfNeedBodyMask);
                _result.setNeedBodyMask(_tmpNeedBodyMask);
                final int _tmpNeedHairMask;
                _tmpNeedHairMask = _cursor.getInt(_cursorIndexOfNeedHairMask);
                _result.setNeedHairMask(_tmpNeedHairMask);
                final int _tmpNeedShow;
                _tmpNeedShow = _cursor.getInt(_cursorIndexOfNeedShow);
                _result.setNeedShow(_tmpNeedShow);
                final int _tmpTag;
                _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                _result.setTag(_tmpTag);
            } else {
                // Reached for an unknown id or an empty table, so callers must check for null
                // before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(30365);
        }
    }

    /**
     * Rewrites the single row whose FilterId matches mFilter's id, inside its own transaction.
     */
    @Override
    public void updateFilter(Filter mFilter) {
        ANRTrace.e(30363);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, 0 or 1 for a unique id, but the value is
            // not passed back to the caller.
            __updateAdapterOfFilter.handle(mFilter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30363);
        }
    }

    /**
     * Same result as getAllFilters, reading every row of NEW_FILTER with the same column-to-setter
     * pairing and the same cursor cleanup.
     */
    @Override
    public List<Filter> getFilterRecords() {
        ANRTrace.e(30364);
        final String _sql = "select * from NEW_FILTER";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterId");
            final int _cursorIndexOfFilterThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterThumbnail");
            final int _cursorIndexOfFilterNewName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterNewName");
            final int _cursorIndexOfFilterOldName = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterOldName");
            final int _cursorIndexOfFilterShopThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterShopThumbnail");
            final int _cursorIndexOfFilterRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "IsFilterRecommend");
            final int _cursorIndexOfFilterFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterFileUrl");
            final int _cursorIndexOfDisplayInList = CursorUtil.getColumnIndexOrThrow(_cursor, "DisplayInList");
            final int _cursorIndexOfFilterSort = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterSort");
            final int _cursorIndexOfCollectedState = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedState");
            final int _cursorIndexOfCollectedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "CollectedTime");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "GroupId");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "FilterDefaultAlpha");
            final int _cursorIndexOfAlphaInCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "AlphaInCamera");
            final int _cursorIndexOfNeedNewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedNewMode");
            final int _cursorIndexOfNeedBodyMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedBodyMask");
            final int _cursorIndexOfNeedHairMask = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedHairMode");
            final int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "ShowState");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Filter _item;
                _item = new Filter();
                final int _tmpFilterId;
                _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
                _item.setFilterId(_tmpFilterId);
                final String _tmpFilterThumbnail;
                _tmpFilterThumbnail = _cursor.getString(_cursorIndexOfFilterThumbnail);
                _item.setFilterThumbnail(_tmpFilterThumbnail);
                final String _tmpFilterNewName;
                _tmpFilterNewName = _cursor.getString(_cursorIndexOfFilterNewName);
                _item.setFilterNewName(_tmpFilterNewName);
                final String _tmpFilterOldName;
                _tmpFilterOldName = _cursor.getString(_cursorIndexOfFilterOldName);
                _item.setFilterOldName(_tmpFilterOldName);
                final String _tmpFilterShopThumbnail;
                _tmpFilterShopThumbnail = _cursor.getString(_cursorIndexOfFilterShopThumbnail);
                _item.setFilterShopThumbnail(_tmpFilterShopThumbnail);
                final int _tmpFilterRecommend;
                _tmpFilterRecommend = _cursor.getInt(_cursorIndexOfFilterRecommend);
                _item.setFilterRecommend(_tmpFilterRecommend);
                final String _tmpFilterFileUrl;
                _tmpFilterFileUrl = _cursor.getString(_cursorIndexOfFilterFileUrl);
                _item.setFilterFileUrl(_tmpFilterFileUrl);
                final int _tmpDisplayInList;
                _tmpDisplayInList = _cursor.getInt(_cursorIndexOfDisplayInList);
                _item.setDisplayInList(_tmpDisplayInList);
                final int _tmpFilterSort;
                _tmpFilterSort = _cursor.getInt(_cursorIndexOfFilterSort);
                _item.setFilterSort(_tmpFilterSort);
                final int _tmpCollectedState;
                _tmpCollectedState = _cursor.getInt(_cursorIndexOfCollectedState);
                _item.setCollectedState(_tmpCollectedState);
                final long _tmpCollectedTime;
                _tmpCollectedTime = _cursor.getLong(_cursorIndexOfCollectedTime);
                _item.setCollectedTime(_tmpCollectedTime);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final int _tmpGroupId;
                _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
                _item.setGroupId(_tmpGroupId);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                _item.setFilterDefaultAlpha(_tmpFilterDefaultAlpha);
                final int _tmpAlphaInCamera;
                _tmpAlphaInCamera = _cursor.getInt(_cursorIndexOfAlphaInCamera);
                _item.setAlphaInCamera(_tmpAlphaInCamera);
                final int _tmpNeedNewMode;
                _tmpNeedNewMode = _cursor.getInt(_cursorIndexOfNeedNewMode);
                _item.setNeedNewMode(_tmpNeedNewMode);
                final int _tmpNeedBodyMask;
                _tmpNeedBodyMask = _cursor.getInt(_cursorIndexOfNeedBodyMask);
                _item.setNeedBodyMask(_tmpNeedBodyMask);
                final int _tmpNeedHairMask;
                _tmpNeedHairMask = _cursor.getInt(_cursorIndexOfNeedHairMask);
                _item.setNeedHairMask(_tmpNeedHairMask);
                final int _tmpNeedShow;
                _tmpNeedShow = _cursor.getInt(_cursorIndexOfNeedShow);
                _item.setNeedShow(_tmpNeedShow);
                final int _tmpTag;
                _tmpTag = _cursor.getInt(_cursorIndexOfTag);
                _item.setTag(_tmpTag);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(30364);
        }
    }

    /**
     * Forwards to deleteFilterArray, deleting all given Filters by id in one transaction.
     */
    @Override
    public void removeAll(Filter[] cover) {
        ANRTrace.e(30368);
        deleteFilterArray((Filter[]) cover);
        ANRTrace.a(30368);
    }

    /**
     * Inserts or replaces one Filter in a single transaction; a Filter with an existing key
     * overwrites that row.
     */
    @Override
    public void insertFilter(Filter mFilter) {
        ANRTrace.e(30356);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilter.insert(mFilter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30356);
        }
    }

    /**
     * Runs exactly the same statement and transaction as insertFilter, so the two are
     * interchangeable here.
     */
    @Override
    public void insertFilterRequired(Filter mFilter) {
        ANRTrace.e(30353);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilter.insert(mFilter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30353);
        }
    }

    /**
     * Forwards to updateFilter.
     */
    @Override
    public void update(Filter cover) {
        ANRTrace.e(30372);
        updateFilter((Filter) cover);
        ANRTrace.a(30372);
    }

    /**
     * Deletes the one row whose FilterId equals mFilter's id; a missing row is not an error.
     */
    @Override
    public void deleteFilter(Filter mFilter) {
        ANRTrace.e(30359);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFilter.handle(mFilter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30359);
        }
    }

    /**
     * Forwards to insertFilter, so it also replaces an existing row with the same key.
     */
    @Override
    public void add(Filter cover) {
        ANRTrace.e(30373);
        insertFilter((Filter) cover);
        ANRTrace.a(30373);
    }

    /**
     * Forwards to findFilterById and returns its result unchanged, including null for an unknown
     * or null id.
     */
    @Override
    public Filter find(Integer id) {
        ANRTrace.e(30374);
        Filter result = findFilterById((Integer) id);
        ANRTrace.a(30374);
        return result;
    }

    /**
     * Runs the same single-entity update as updateFilter, with the same OR ABORT rollback when a
     * constraint fails.
     */
    @Override
    public void updateFilterRequired(Filter mFilter) {
        ANRTrace.e(30360);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFilter.handle(mFilter);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(30360);
        }
    }
}
