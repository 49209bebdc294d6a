/*
 * Implements FilterCategoryDao over the FILTER_CATEGORY_INFO table through a RoomDatabase. The
 * constructor builds three statement adapters: insert-or-replace, delete by CategoryId and update
 * by CategoryId. Every write method reuses one of them inside its own transaction and commits only
 * if the adapter returns without throwing. Reads take a pooled RoomSQLiteQuery, walk a cursor,
 * copy columns by name into new FilterCategoryEntity objects, and then close the cursor and
 * release the query in finally. add, addAll, remove, removeAll and find forward to the insert,
 * delete and lookup methods, and each method pairs ANRTrace.e with ANRTrace.a using the same
 * number.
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

import com.elrovio.beautyfilter.FilterCategoryEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class FilterCategoryDaoImpl implements FilterCategoryDao {
    /**
     * Owns the connection and the transactions; each adapter and query in this class runs against
     * it.
     */
    private final RoomDatabase __db;

    /**
     * Writes whole rows with INSERT OR REPLACE, so a row that clashes on a key is replaced instead
     * of raising an error.
     */
    private final EntityInsertionAdapter<FilterCategoryEntity> __insertionAdapterOfFilterCategoryEntity;

    /**
     * Deletes by CategoryId alone; the passed entity's other fields play no part.
     */
    private final EntityDeletionOrUpdateAdapter<FilterCategoryEntity> __deletionAdapterOfFilterCategoryEntity;

    /**
     * Rewrites all four columns of the row whose CategoryId equals the entity's own.
     */
    private final EntityDeletionOrUpdateAdapter<FilterCategoryEntity> __updateAdapterOfFilterCategoryEntity;

    public FilterCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFilterCategoryEntity = new EntityInsertionAdapter<FilterCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(26044);
                ANRTrace.a(26044);
                // bindEntity fills the four placeholders in column order: id, name, sort, lock
                // state.
                return "INSERT OR REPLACE INTO `FILTER_CATEGORY_INFO` (`CategoryId`,`CategoryName`,`CategorySort`,`LockLocalState`) VALUES (?,?,?,?)";
            }

            public void bindEntity(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(26045);
                stmt.bindLong(1, value.getCategoryId());
                // A null name has to go through bindNull; the other three fields are bound as
                // longs.
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                stmt.bindLong(3, value.getCategorySort());
                stmt.bindLong(4, value.getLockLocalState());
                ANRTrace.a(26045);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(26046);
                this.bindEntity(stmt, value);
                ANRTrace.a(26046);
            }
        };
        this.__deletionAdapterOfFilterCategoryEntity = new EntityDeletionOrUpdateAdapter<FilterCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(16672);
                ANRTrace.a(16672);
                // bindEntity below fills the single placeholder from getCategoryId.
                return "DELETE FROM `FILTER_CATEGORY_INFO` WHERE `CategoryId` = ?";
            }

            public void bindEntity(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(16673);
                stmt.bindLong(1, value.getCategoryId());
                ANRTrace.a(16673);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(16674);
                this.bindEntity(stmt, value);
                ANRTrace.a(16674);
            }
        };
        this.__updateAdapterOfFilterCategoryEntity = new EntityDeletionOrUpdateAdapter<FilterCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(16662);
                ANRTrace.a(16662);
                // OR ABORT makes a constraint violation fail the statement, and the exception then
                // rolls back the surrounding transaction of the calling method.
                return "UPDATE OR ABORT `FILTER_CATEGORY_INFO` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`LockLocalState` = ? WHERE `CategoryId` = ?";
            }

            public void bindEntity(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(16663);
                stmt.bindLong(1, value.getCategoryId());
                if (value.getCategoryName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryName());
                }
                stmt.bindLong(3, value.getCategorySort());
                stmt.bindLong(4, value.getLockLocalState());
                // The id is bound twice, as the new value and as the WHERE match. For example, id
                // 7, a null name, sort 2 and lock state 0 run SET CategoryId=7, CategoryName=NULL,
                // CategorySort=2, LockLocalState=0 WHERE CategoryId=7, so an update never moves a
                // row to another id.
                stmt.bindLong(5, value.getCategoryId());
                ANRTrace.a(16663);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FilterCategoryEntity value) {
                ANRTrace.e(16664);
                this.bindEntity(stmt, value);
                ANRTrace.a(16664);
            }
        };
    }

    @Override
    public void updateCategory(FilterCategoryEntity category) {
        ANRTrace.e(20905);
        // Room's guard throws here if this blocking call is made from a context tied to a
        // suspending transaction, and it runs before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the one row matching this category's id; if no row matches, nothing changes
            // and no error is raised.
            __updateAdapterOfFilterCategoryEntity.handle(category);
            // Reached only when handle returns normally; if it throws, endTransaction in finally
            // rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // ANRTrace.a sits in finally, so it runs on both a normal return and an exception.
            ANRTrace.a(20905);
        }
    }

    @Override
    public void add(FilterCategoryEntity t) {
        ANRTrace.e(20915);
        // Goes through insertCategory, so add replaces any existing row with the same key.
        this.insertCategory((FilterCategoryEntity) t);
        ANRTrace.a(20915);
    }

    @Override
    public void removeAll(FilterCategoryEntity[] t) {
        ANRTrace.e(20910);
        // Goes through deleteAll, so every element is deleted by id within one transaction.
        this.deleteAll((FilterCategoryEntity[]) t);
        ANRTrace.a(20910);
    }

    @Override
    public void remove(FilterCategoryEntity key) {
        ANRTrace.e(20913);
        // Goes through delete, which matches only on the entity's CategoryId.
        this.delete((FilterCategoryEntity) key);
        ANRTrace.a(20913);
    }

    @Override
    public FilterCategoryEntity find(Integer categoryId) {
        ANRTrace.e(20916);
        // Goes through getById, which gives null when no row has this id or when categoryId is
        // null.
        final FilterCategoryEntity filterCategoryEntity = this.getById((Integer) categoryId);
        ANRTrace.a(20916);
        return filterCategoryEntity;
    }

    @Override
    public void insertAllList(List<FilterCategoryEntity> categoryList) {
        ANRTrace.e(20896);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is inserted in turn with the adapter's statement. All of them run in
            // one transaction, so a failure on any element also undoes the rows this call has
            // already inserted.
            __insertionAdapterOfFilterCategoryEntity.insert(categoryList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20896);
        }
    }

    @Override
    public void deleteAllList(List<FilterCategoryEntity> categoryList) {
        ANRTrace.e(20899);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes each element by its id; elements with no matching row affect nothing, and
            // the affected-row count the adapter returns is not used.
            __deletionAdapterOfFilterCategoryEntity.handleMultiple(categoryList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20899);
        }
    }

    @Override
    public void updateAllList(List<FilterCategoryEntity> categoryList) {
        ANRTrace.e(20903);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates each element by id within one transaction, so either all the updates commit
            // or none do.
            __updateAdapterOfFilterCategoryEntity.handleMultiple(categoryList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20903);
        }
    }

    @Override
    public void insertAll(FilterCategoryEntity[] categories) {
        ANRTrace.e(20897);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array counterpart of insertAllList, using the same single transaction across all
            // elements.
            __insertionAdapterOfFilterCategoryEntity.insert(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20897);
        }
    }

    @Override
    public void addAll(FilterCategoryEntity[] t) {
        ANRTrace.e(20912);
        // Forwards to insertAll.
        this.insertAll((FilterCategoryEntity[]) t);
        ANRTrace.a(20912);
    }

    @Override
    public void deleteAll(FilterCategoryEntity[] categories) {
        ANRTrace.e(20900);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array counterpart of deleteAllList, which deletes each element by its CategoryId.
            __deletionAdapterOfFilterCategoryEntity.handleMultiple(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20900);
        }
    }

    @Override
    public void updateAll(FilterCategoryEntity[] categories) {
        ANRTrace.e(20904);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Array counterpart of updateAllList.
            __updateAdapterOfFilterCategoryEntity.handleMultiple(categories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20904);
        }
    }

    @Override
    public void insert(FilterCategoryEntity t) {
        ANRTrace.e(20895);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the same statement in the same kind of transaction as insertCategory.
            __insertionAdapterOfFilterCategoryEntity.insert(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20895);
        }
    }

    @Override
    public void insertCategory(FilterCategoryEntity category) {
        ANRTrace.e(20898);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFilterCategoryEntity.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20898);
        }
    }

    @Override
    public void update(FilterCategoryEntity t) {
        ANRTrace.e(20902);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the same update as updateCategory.
            __updateAdapterOfFilterCategoryEntity.handle(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20902);
        }
    }

    @Override
    public void delete(FilterCategoryEntity t) {
        ANRTrace.e(20901);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes the one row whose CategoryId equals t's; t's other fields are not read.
            __deletionAdapterOfFilterCategoryEntity.handle(t);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(20901);
        }
    }

    @Override
    public List<FilterCategoryEntity> getAll() {
        ANRTrace.e(20909);
        // The lowercase name reaches the same table as FILTER_CATEGORY_INFO because SQLite table
        // names ignore case, so getAll and getAllCategories return the same rows.
        final String _sql = "select * from filter_category_info";
        // The second argument is the number of bind parameters, zero here. acquire takes a query
        // object from a pool, and release returns it there in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if the result lacks a column instead of reading a wrong index.
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
            final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
            final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
            // The list is sized by the row count, so an empty table yields an empty list, never
            // null.
            final List<FilterCategoryEntity> _result = new ArrayList<FilterCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterCategoryEntity _item;
                _item = new FilterCategoryEntity();
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
                _item.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
                _item.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs whether the method returns or throws, so the cursor is always closed and the
            // query always returned to the pool.
            _cursor.close();
            _statement.release();
            ANRTrace.a(20909);
        }
    }

    @Override
    public FilterCategoryEntity getById(Integer id) {
        ANRTrace.e(20907);
        final String _sql = "select * from FILTER_CATEGORY_INFO where CategoryId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL. CategoryId=NULL is never true, so the query finds no row and
        // the method returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
            final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
            final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
            final FilterCategoryEntity _result;
            // Reads at most the first row; when the cursor is empty the result is null.
            if (_cursor.moveToFirst()) {
                _result = new FilterCategoryEntity();
                _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _result.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
                _result.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
                _result.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(20907);
        }
    }

    @Override
    public List<Integer> keys() {
        ANRTrace.e(20908);
        final String _sql = "select CategoryId from FILTER_CATEGORY_INFO";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Column 0 is the only selected column, CategoryId; a NULL there becomes a null
                // Integer in the list instead of being read as a number.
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
            ANRTrace.a(20908);
        }
    }

    @Override
    public List<FilterCategoryEntity> getAllCategories() {
        ANRTrace.e(20906);
        final String _sql = "select * from FILTER_CATEGORY_INFO";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
            final int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
            final int _cursorIndexOfLockLocalState = CursorUtil.getColumnIndexOrThrow(_cursor, "LockLocalState");
            final List<FilterCategoryEntity> _result = new ArrayList<FilterCategoryEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FilterCategoryEntity _item;
                _item = new FilterCategoryEntity();
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setCategoryName(_cursor.getString(_cursorIndexOfCategoryName));
                _item.setCategorySort(_cursor.getInt(_cursorIndexOfCategorySort));
                _item.setLockLocalState(_cursor.getInt(_cursorIndexOfLockLocalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(20906);
        }
    }
}
