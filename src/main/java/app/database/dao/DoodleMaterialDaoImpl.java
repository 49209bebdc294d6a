/*
 * Stores Doodle objects in the DOODLE_MATERIAL table of a RoomDatabase and reads them back. The
 * constructor builds three statement adapters: insert-or-replace, delete by DoodleId, and full-row
 * update. Every write method runs one of these adapters inside its own transaction, which rolls
 * back unless the adapter finishes. Reads acquire a pooled query, walk the returned cursor by
 * column name, copy each row into a new Doodle, and then close the cursor and release the query in
 * a finally block. The shorter add, remove, addAll, removeAll and find methods just forward to
 * insert, delete, insertAll, deleteAll and getById.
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

import com.renvozo.template.bean.Doodle;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class DoodleMaterialDaoImpl implements DoodleDao {

    /**
     * Database that all adapters and queries run against; its beginTransaction and endTransaction
     * calls wrap every write method below.
     */
    private final RoomDatabase database;

    /**
     * Writes whole rows with INSERT OR REPLACE, so a row that clashes with an existing one on a
     * unique constraint replaces it instead of failing.
     */
    private final EntityInsertionAdapter<Doodle> insertionAdapter;

    /**
     * Matches rows by DoodleId alone; every other field of the passed Doodle is ignored when
     * deleting.
     */
    private final EntityDeletionOrUpdateAdapter<Doodle> deletionAdapter;

    /**
     * Rewrites all 21 columns of the row whose DoodleId equals the passed object's id.
     */
    private final EntityDeletionOrUpdateAdapter<Doodle> updateAdapter;

    public DoodleMaterialDaoImpl(RoomDatabase database) {
        this.database = database;
        // The adapter compiles the statement from createQuery, reuses it across calls and rebinds
        // it through bind for each entity written.
        this.insertionAdapter = new EntityInsertionAdapter<Doodle>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(33735);
                ANRTrace.a(33735);
                // The 21 columns listed here fix placeholder positions 1 to 21, and bindDoodle
                // must bind in exactly this order. Adding or reordering a column means changing
                // the list and the binding together.
                return "INSERT OR REPLACE INTO `DOODLE_MATERIAL` (`DoodleId`,`DoodleThumbnail`,`DoodleFile`,`PaidState`,`DoodleTag`,`DoodleRecommendState`,`DownloadType`,`isAvailable`,`CanEditColor`,`ProductId`,`DoodleAmount`,`ListDisplay`,`NeedShow`,`CategoryId`,`DoodleSort`,`DoodleCollectState`,`DoodleCollectTime`,`updateAt`,`localInsertTime`,`DownloadState`,`InternalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The three String fields need an explicit bindNull branch when they are null. Every
            // other field is passed straight to bindLong at its fixed position.
            public void bindDoodle(SupportSQLiteStatement stmt, Doodle value) {
                ANRTrace.e(33736);
                stmt.bindLong(1, value.getDoodleId());
                if (value.getDoodleThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDoodleThumbnail());
                }
                if (value.getDoodleFile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDoodleFile());
                }
                stmt.bindLong(4, value.getPaidState());
                stmt.bindLong(5, value.getDoodleTag());
                stmt.bindLong(6, value.getRecommendState());
                stmt.bindLong(7, value.getDownloadType());
                stmt.bindLong(8, value.getAvailable());
                stmt.bindLong(9, value.getCanEditColor());
                // The ProductId column is filled from getDoodleGoodId, and getById and getAll read
                // it back through setDoodleGoodId.
                if (value.getDoodleGoodId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDoodleGoodId());
                }
                stmt.bindLong(11, value.getDoodleAmount());
                stmt.bindLong(12, value.getListDisplay());
                stmt.bindLong(13, value.getNeedShow());
                stmt.bindLong(14, value.getCategoryId());
                stmt.bindLong(15, value.getDoodleSort());
                stmt.bindLong(16, value.getCollectState());
                // getById and getAll read positions 17 to 19 back with getLong, while the other
                // numeric columns are read back with getInt.
                stmt.bindLong(17, value.getCollectTime());
                stmt.bindLong(18, value.getUpdateAt());
                stmt.bindLong(19, value.getLocalInsertTime());
                stmt.bindLong(20, value.getDownloadState());
                stmt.bindLong(21, value.getInternalState());
                ANRTrace.a(33736);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Doodle obj) {
                ANRTrace.e(33737);
                bindDoodle(supportSQLiteStatement, obj);
                ANRTrace.a(33737);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Doodle>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(37764);
                ANRTrace.a(37764);
                // A Doodle whose DoodleId matches no row deletes nothing and raises no error.
                return "DELETE FROM `DOODLE_MATERIAL` WHERE `DoodleId` = ?";
            }

            // The statement has a single placeholder, so only the id is bound.
            public void bindDoodle(SupportSQLiteStatement stmt, Doodle value) {
                ANRTrace.e(37765);
                stmt.bindLong(1, value.getDoodleId());
                ANRTrace.a(37765);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Doodle obj) {
                ANRTrace.e(37766);
                bindDoodle(supportSQLiteStatement, obj);
                ANRTrace.a(37766);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Doodle>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(23034);
                ANRTrace.a(23034);
                // UPDATE OR ABORT stops the statement and undoes its change if it breaks a
                // constraint. The SET list holds 21 placeholders and the WHERE clause adds a 22nd.
                // Both DoodleId slots get the same value, so this statement cannot change a row's
                // id, and an object whose id is not stored updates nothing.
                return "UPDATE OR ABORT `DOODLE_MATERIAL` SET `DoodleId` = ?,`DoodleThumbnail` = ?,`DoodleFile` = ?,`PaidState` = ?,`DoodleTag` = ?,`DoodleRecommendState` = ?,`DownloadType` = ?,`isAvailable` = ?,`CanEditColor` = ?,`ProductId` = ?,`DoodleAmount` = ?,`ListDisplay` = ?,`NeedShow` = ?,`CategoryId` = ?,`DoodleSort` = ?,`DoodleCollectState` = ?,`DoodleCollectTime` = ?,`updateAt` = ?,`localInsertTime` = ?,`DownloadState` = ?,`InternalState` = ? WHERE `DoodleId` = ?";
            }

            public void bindDoodle(SupportSQLiteStatement stmt, Doodle value) {
                ANRTrace.e(23035);
                stmt.bindLong(1, value.getDoodleId());
                if (value.getDoodleThumbnail() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDoodleThumbnail());
                }
                if (value.getDoodleFile() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDoodleFile());
                }
                stmt.bindLong(4, value.getPaidState());
                stmt.bindLong(5, value.getDoodleTag());
                stmt.bindLong(6, value.getRecommendState());
                stmt.bindLong(7, value.getDownloadType());
                stmt.bindLong(8, value.getAvailable());
                stmt.bindLong(9, value.getCanEditColor());
                if (value.getDoodleGoodId() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDoodleGoodId());
                }
                stmt.bindLong(11, value.getDoodleAmount());
                stmt.bindLong(12, value.getListDisplay());
                stmt.bindLong(13, value.getNeedShow());
                stmt.bindLong(14, value.getCategoryId());
                stmt.bindLong(15, value.getDoodleSort());
                stmt.bindLong(16, value.getCollectState());
                stmt.bindLong(17, value.getCollectTime());
                stmt.bindLong(18, value.getUpdateAt());
                stmt.bindLong(19, value.getLocalInsertTime());
                stmt.bindLong(20, value.getDownloadState());
                stmt.bindLong(21, value.getInternalState());
                // Placeholder 22 feeds the WHERE clause. With id 7, for example, positions 1 and
                // 22 are both 7, so the row with DoodleId 7 is rewritten in place.
                stmt.bindLong(22, value.getDoodleId());
                ANRTrace.a(23035);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Doodle obj) {
                ANRTrace.e(23036);
                bindDoodle(supportSQLiteStatement, obj);
                ANRTrace.a(23036);
            }
        };
    }

    /**
     * Runs the single insert in its own transaction. If the insert throws,
     * setTransactionSuccessful is skipped, endTransaction in the finally block rolls the write
     * back, and the exception still reaches the caller.
     */
    @Override
    public void insert(Doodle doodle) {
        ANRTrace.e(42102);
        // Room throws here when the call comes from a coroutine context inherited from a
        // suspending transaction, which this blocking code cannot join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doodle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Sits in the finally block so it runs even when the body throws, matching the call at
            // the top of the method.
            ANRTrace.a(42102);
        }
    }

    @Override
    public void update(Doodle doodle) {
        ANRTrace.e(42107);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows changed, and that count is dropped here, so an
            // update that matches no row passes silently.
            this.updateAdapter.handle(doodle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(42107);
        }
    }

    @Override
    public List<Integer> keys() {
        ANRTrace.e(42109);
        // The 0 is the number of bind arguments. The query object comes from a shared pool and
        // must be released once the cursor is done, which the finally block does.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select DoodleId from DOODLE_MATERIAL", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copied one, and null means no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The list is sized from the row count; an empty table yields an empty list, never
            // null.
            List<Integer> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _item;
                // A NULL DoodleId becomes a null entry rather than a number, which is why the list
                // holds Integer and not int.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(42109);
        }
    }

    /**
     * Returns the first matching row as a new Doodle, or null when nothing matches. A null id
     * binds SQL NULL, and DoodleId = NULL is never true in SQL, so that case always returns null.
     */
    @Override
    public Doodle getById(Integer id) {
        ANRTrace.e(42108);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DOODLE_MATERIAL where DoodleId = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id.intValue());
        }
        this.database.assertNotSuspendingTransaction();
        Doodle _result = null;
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are found by name, so select * may return them in any order. A column
            // missing from the result makes getColumnIndexOrThrow throw before any row is read.
            int _cursorIndexOfDoodleId = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleId");
            int _cursorIndexOfDoodleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleThumbnail");
            int _cursorIndexOfDoodleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleFile");
            int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidState");
            int _cursorIndexOfDoodleTag = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleTag");
            int _cursorIndexOfRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleRecommendState");
            int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
            int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            int _cursorIndexOfCanEditColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CanEditColor");
            int _cursorIndexOfDoodleGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
            int _cursorIndexOfDoodleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleAmount");
            int _cursorIndexOfListDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "ListDisplay");
            int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedShow");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            int _cursorIndexOfDoodleSort = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleSort");
            int _cursorIndexOfCollectState = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleCollectState");
            int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleCollectTime");
            int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInsertTime");
            int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            // Only the first row is read; any further rows with the same id are ignored.
            if (_cursor.moveToFirst()) {
                Doodle doodle = new Doodle();
                doodle.setDoodleId(_cursor.getInt(_cursorIndexOfDoodleId));
                // The String columns come back through getString, the read side of the null
                // branches used when binding.
                doodle.setDoodleThumbnail(_cursor.getString(_cursorIndexOfDoodleThumbnail));
                doodle.setDoodleFile(_cursor.getString(_cursorIndexOfDoodleFile));
                doodle.setPaidState(_cursor.getInt(_cursorIndexOfPaidState));
                doodle.setDoodleTag(_cursor.getInt(_cursorIndexOfDoodleTag));
                doodle.setRecommendState(_cursor.getInt(_cursorIndexOfRecommendState));
                doodle.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                doodle.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
                doodle.setCanEditColor(_cursor.getInt(_cursorIndexOfCanEditColor));
                doodle.setDoodleGoodId(_cursor.getString(_cursorIndexOfDoodleGoodId));
                doodle.setDoodleAmount(_cursor.getInt(_cursorIndexOfDoodleAmount));
                doodle.setListDisplay(_cursor.getInt(_cursorIndexOfListDisplay));
                doodle.setNeedShow(_cursor.getInt(_cursorIndexOfNeedShow));
                doodle.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                doodle.setDoodleSort(_cursor.getInt(_cursorIndexOfDoodleSort));
                doodle.setCollectState(_cursor.getInt(_cursorIndexOfCollectState));
                // The three time columns go through getLong; every other numeric column uses
                // getInt.
                doodle.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
                doodle.setUpdateAt(_cursor.getLong(_cursorIndexOfUpdateAt));
                doodle.setLocalInsertTime(_cursor.getLong(_cursorIndexOfLocalInsertTime));
                doodle.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                doodle.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result = doodle;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(42108);
        }
    }

    /**
     * Reads every row in the order SQLite returns them, since the query has no ORDER BY, and
     * builds one new Doodle per row.
     */
    @Override
    public List<Doodle> getAll() {
        ANRTrace.e(42110);
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from DOODLE_MATERIAL", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfDoodleId = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleId");
            int _cursorIndexOfDoodleThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleThumbnail");
            int _cursorIndexOfDoodleFile = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleFile");
            int _cursorIndexOfPaidState = CursorUtil.getColumnIndexOrThrow(_cursor, "PaidState");
            int _cursorIndexOfDoodleTag = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleTag");
            int _cursorIndexOfRecommendState = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleRecommendState");
            int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadType");
            int _cursorIndexOfAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
            int _cursorIndexOfCanEditColor = CursorUtil.getColumnIndexOrThrow(_cursor, "CanEditColor");
            int _cursorIndexOfDoodleGoodId = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductId");
            int _cursorIndexOfDoodleAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleAmount");
            int _cursorIndexOfListDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "ListDisplay");
            int _cursorIndexOfNeedShow = CursorUtil.getColumnIndexOrThrow(_cursor, "NeedShow");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            int _cursorIndexOfDoodleSort = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleSort");
            int _cursorIndexOfCollectState = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleCollectState");
            int _cursorIndexOfCollectTime = CursorUtil.getColumnIndexOrThrow(_cursor, "DoodleCollectTime");
            int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            int _cursorIndexOfLocalInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localInsertTime");
            int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "DownloadState");
            int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            // Column indices are resolved once before the loop and reused for every row; a table
            // with no rows skips the loop and returns an empty list.
            List<Doodle> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Doodle _item = new Doodle();
                _item.setDoodleId(_cursor.getInt(_cursorIndexOfDoodleId));
                _item.setDoodleThumbnail(_cursor.getString(_cursorIndexOfDoodleThumbnail));
                _item.setDoodleFile(_cursor.getString(_cursorIndexOfDoodleFile));
                _item.setPaidState(_cursor.getInt(_cursorIndexOfPaidState));
                _item.setDoodleTag(_cursor.getInt(_cursorIndexOfDoodleTag));
                _item.setRecommendState(_cursor.getInt(_cursorIndexOfRecommendState));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setAvailable(_cursor.getInt(_cursorIndexOfAvailable));
                _item.setCanEditColor(_cursor.getInt(_cursorIndexOfCanEditColor));
                _item.setDoodleGoodId(_cursor.getString(_cursorIndexOfDoodleGoodId));
                _item.setDoodleAmount(_cursor.getInt(_cursorIndexOfDoodleAmount));
                _item.setListDisplay(_cursor.getInt(_cursorIndexOfListDisplay));
                _item.setNeedShow(_cursor.getInt(_cursorIndexOfNeedShow));
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setDoodleSort(_cursor.getInt(_cursorIndexOfDoodleSort));
                _item.setCollectState(_cursor.getInt(_cursorIndexOfCollectState));
                _item.setCollectTime(_cursor.getLong(_cursorIndexOfCollectTime));
                _item.setUpdateAt(_cursor.getLong(_cursorIndexOfUpdateAt));
                _item.setLocalInsertTime(_cursor.getLong(_cursorIndexOfLocalInsertTime));
                _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(42110);
        }
    }

    /**
     * Forwards to deleteAll, so the whole array is deleted in one transaction.
     */
    @Override
    public void removeAll(Doodle[] objArr) {
        ANRTrace.e(42111);
        deleteAll((Doodle[]) objArr);
        ANRTrace.a(42111);
    }

    /**
     * All deletes share one transaction, so if one throws, every delete already done in this call
     * is rolled back. Each element is matched only by its DoodleId.
     */
    @Override
    public void deleteAll(Doodle[] doodleArr) {
        ANRTrace.e(42105);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple runs the delete statement once per element, rebinding it each time.
            this.deletionAdapter.handleMultiple(doodleArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(42105);
        }
    }

    /**
     * Forwards to insertAll with the same array.
     */
    @Override
    public void addAll(Doodle[] objArr) {
        ANRTrace.e(42113);
        insertAll((Doodle[]) objArr);
        ANRTrace.a(42113);
    }

    /**
     * Inserts the whole array in one transaction, so either every row is written or none is.
     * Because of INSERT OR REPLACE, a later element that clashes with an earlier one on a unique
     * constraint replaces it.
     */
    @Override
    public void insertAll(Doodle[] doodleArr) {
        ANRTrace.e(42103);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doodleArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(42103);
        }
    }

    /**
     * Updates each element by its DoodleId inside one transaction. A constraint failure on any
     * element aborts that statement, and the exception makes endTransaction roll back the earlier
     * updates too.
     */
    @Override
    public void updateAll(Doodle[] doodleArr) {
        ANRTrace.e(42106);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(doodleArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(42106);
        }
    }

    /**
     * Forwards to delete for a single object.
     */
    @Override
    public void remove(Doodle obj) {
        ANRTrace.e(42114);
        delete((Doodle) obj);
        ANRTrace.a(42114);
    }

    /**
     * Deletes the row with this object's DoodleId in its own transaction. The affected-row count
     * from handle is dropped, so a missing row is not reported.
     */
    @Override
    public void delete(Doodle doodle) {
        ANRTrace.e(42104);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(doodle);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(42104);
        }
    }

    /**
     * Forwards to insert, so a stored row that clashes on a unique constraint is replaced.
     */
    @Override
    public void add(Doodle obj) {
        ANRTrace.e(42116);
        insert((Doodle) obj);
        ANRTrace.a(42116);
    }

    /**
     * Forwards to getById and keeps its null result for an unknown or null id.
     */
    @Override
    public Doodle find(Integer obj) {
        ANRTrace.e(42117);
        Doodle result = getById((Integer) obj);
        ANRTrace.a(42117);
        return result;
    }
}
