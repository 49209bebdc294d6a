/*
 * Stores DoodleCategory rows in the NEW_DOODLE_CATEGORY table through a Room database. The
 * constructor builds three statement adapters once: INSERT OR REPLACE, DELETE by CategoryId, and
 * UPDATE by CategoryId. Each write method runs its adapter inside its own transaction. Each read
 * method acquires a pooled RoomSQLiteQuery, runs it through DBUtil and copies cursor rows column
 * by column into new DoodleCategory objects, then closes the cursor and releases the query in a
 * finally block. The store-style methods at the end forward to the typed ones, so both entry
 * points run the same SQL.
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

import com.elrovio.studio.doodle.DoodleCategory;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class DoodleCategoryDaoImpl implements NewDoodleCategoryDao {
    /**
     * Shared by every adapter and query below. Each write method opens and ends its own
     * transaction on it, so callers need none of their own.
     */
    private final RoomDatabase database;

    /**
     * Binds all four columns in the order of its INSERT column list.
     */
    private final EntityInsertionAdapter<DoodleCategory> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<DoodleCategory> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<DoodleCategory> updateAdapter;

    public DoodleCategoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<DoodleCategory>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(33529);
                ANRTrace.a(33529);
                // OR REPLACE means an insert that conflicts with a stored row deletes that row and
                // writes the new one, instead of throwing, so insert acts as an upsert.
                return "INSERT OR REPLACE INTO `NEW_DOODLE_CATEGORY` (`CategoryId`,`CategoryName`,`CategorySort`,`InternalState`) VALUES (?,?,?,?)";
            }

            public void bindValues(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(33530);
                // Placeholder indices are 1-based and follow the column list: 1 id, 2 name, 3
                // sort, 4 state. The two strings need an explicit bindNull. The two ints are bound
                // as longs and can never be null.
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }
                statement.bindLong(3, value.getCategorySort());
                statement.bindLong(4, value.getInternalState());
                ANRTrace.a(33530);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(33531);
                bindValues(statement, value);
                ANRTrace.a(33531);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DoodleCategory>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(35803);
                ANRTrace.a(35803);
                // Deletion matches on CategoryId alone, so only the id of the passed object
                // matters. A null id binds NULL, and since `= NULL` is never true in SQL, nothing
                // is deleted.
                return "DELETE FROM `NEW_DOODLE_CATEGORY` WHERE `CategoryId` = ?";
            }

            public void bindValues(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(35804);
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
                ANRTrace.a(35804);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(35805);
                bindValues(statement, value);
                ANRTrace.a(35805);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DoodleCategory>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(4418);
                ANRTrace.a(4418);
                // OR ABORT makes a constraint violation throw and undo that statement rather than
                // replace rows. An id that matches no row leaves the table unchanged: zero rows
                // are affected and no error is raised.
                return "UPDATE OR ABORT `NEW_DOODLE_CATEGORY` SET `CategoryId` = ?,`CategoryName` = ?,`CategorySort` = ?,`InternalState` = ? WHERE `CategoryId` = ?";
            }

            public void bindValues(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(4419);
                if (value.getCategoryId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getCategoryId());
                }
                if (value.getCategoryName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCategoryName());
                }
                statement.bindLong(3, value.getCategorySort());
                statement.bindLong(4, value.getInternalState());
                // Index 5 feeds the WHERE clause with the same id bound at index 1, so CategoryId
                // is set to its own value. An update can change name, sort and state but never
                // move a row to another id. Example: {id "a", name "x", sort 3, state 0} binds
                // "a", "x", 3, 0, "a".
                if (value.getCategoryId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategoryId());
                }
                ANRTrace.a(4419);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DoodleCategory value) {
                ANRTrace.e(4420);
                bindValues(statement, value);
                ANRTrace.a(4420);
            }
        };
    }

    @Override
    public void updateAll(DoodleCategory[] items) {
        ANRTrace.e(27601);
        // Fails fast when called from inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items are updated in one transaction. If any statement throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every earlier row
            // of the array. The row count that handleMultiple returns is discarded, so callers
            // cannot tell whether any id matched.
            this.updateAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when the transaction was marked successful. Running it
            // in finally keeps an exception from leaving the database inside an open transaction.
            this.database.endTransaction();
            ANRTrace.a(27601);
        }
    }

    @Override
    public void deleteAll(DoodleCategory[] items) {
        ANRTrace.e(27600);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same all-or-nothing rule as updateAll. Items whose id matches no row are skipped
            // silently.
            this.deletionAdapter.handleMultiple(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(27600);
        }
    }

    @Override
    public void delete(DoodleCategory item) {
        ANRTrace.e(27599);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(27599);
        }
    }

    @Override
    public void update(DoodleCategory item) {
        ANRTrace.e(27602);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(27602);
        }
    }

    @Override
    public void insertAll(DoodleCategory[] items) {
        ANRTrace.e(27598);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Every element goes through the same REPLACE statement in one transaction. When two
            // elements conflict on the same key, the later one is what remains stored.
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(27598);
        }
    }

    @Override
    public void insert(DoodleCategory item) {
        ANRTrace.e(27597);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.a(27597);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(27604);
        // The second argument is the number of bind arguments, zero here. The query comes from a
        // shared pool and must be released, which the finally block does after closing the cursor.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select CategoryId from NEW_DOODLE_CATEGORY", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Presized to the row count. An empty table yields an empty list, not null. The query
            // has no ORDER BY, so ids come back in whatever order SQLite returns them.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
            ANRTrace.a(27604);
        }
    }

    /**
     * Returns every row of the table as a complete DoodleCategory, with all four fields filled,
     * not only the names.
     */
    @Override
    public List<DoodleCategory> getCategoryName() {
        ANRTrace.e(27605);
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from NEW_DOODLE_CATEGORY", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, because select * fixes
            // no column order. getColumnIndexOrThrow throws IllegalArgumentException if a column
            // is missing.
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
            int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
            int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            List<DoodleCategory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                DoodleCategory _item;
                // A fresh object is built per row and filled through setters, so no two returned
                // items are the same object.
                _item = new DoodleCategory();
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _item.setCategoryName(_tmpCategoryName);
                final int _tmpCategorySort;
                _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
                _item.setCategorySort(_tmpCategorySort);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            statement.release();
            ANRTrace.a(27605);
        }
    }

    @Override
    public DoodleCategory getById(String id) {
        ANRTrace.e(27603);
        RoomSQLiteQuery _statement;
        // One bind argument: the id placeholder.
        _statement = RoomSQLiteQuery.acquire("select * from NEW_DOODLE_CATEGORY where CategoryId = ?", 1);
        // A null id binds NULL, and `CategoryId = NULL` matches no row, so getById(null) returns
        // null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryId");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "CategoryName");
            int _cursorIndexOfCategorySort = CursorUtil.getColumnIndexOrThrow(_cursor, "CategorySort");
            int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "InternalState");
            final DoodleCategory _result;
            // Only the first row is read. When nothing matches, the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                _result = new DoodleCategory();
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final String _tmpCategoryName;
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                _result.setCategoryName(_tmpCategoryName);
                final int _tmpCategorySort;
                _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategorySort);
                _result.setCategorySort(_tmpCategorySort);
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _result.setInternalState(_tmpInternalState);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(27603);
        }
    }

    // Generic MaterialStore entry points, delegating to the typed methods above.
    @Override
    public void addAll(DoodleCategory[] entity) {
        ANRTrace.e(27608);
        insertAll((DoodleCategory[]) entity);
        ANRTrace.a(27608);
    }

    @Override
    public void removeAll(DoodleCategory[] entity) {
        ANRTrace.e(27606);
        deleteAll((DoodleCategory[]) entity);
        ANRTrace.a(27606);
    }

    @Override
    public void remove(DoodleCategory entity) {
        ANRTrace.e(27609);
        delete((DoodleCategory) entity);
        ANRTrace.a(27609);
    }

    @Override
    public void add(DoodleCategory entity) {
        ANRTrace.e(27611);
        insert((DoodleCategory) entity);
        ANRTrace.a(27611);
    }

    @Override
    public DoodleCategory find(String key) {
        ANRTrace.e(27612);
        DoodleCategory byId = getById((String) key);
        ANRTrace.a(27612);
        return byId;
    }
}
