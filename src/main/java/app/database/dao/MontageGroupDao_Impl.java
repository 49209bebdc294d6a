/*
 * Stores MontageGroup objects as rows of the MONTAGE_GROUP_ENTITY table through a RoomDatabase and
 * reads them back, implementing MontageGroupDao. The constructor builds three entity adapters and
 * two shared statements once, and the write methods reuse them against the same __db. Every write
 * method opens a transaction and marks it successful only after its statement returns, so a
 * throwing statement leaves that transaction uncommitted; the array forms put a whole batch in one
 * transaction. Reads bind their arguments into a pooled RoomSQLiteQuery, turn the cursor rows into
 * MontageGroup objects or plain values, and close the cursor and release the query in a finally
 * block. The add, addAll, update, updateAll, remove, removeAll and find methods only forward to
 * the table-specific methods.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrovio.camera.montage.MontageGroup;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class MontageGroupDao_Impl implements MontageGroupDao {
    /**
     * The one database that all adapters, shared statements and queries in this class run against;
     * it is set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Writes all ten columns of a group and replaces any existing row with the same id, so
     * inserting a group whose id is already stored overwrites that row instead of failing.
     */
    private final EntityInsertionAdapter<MontageGroup> __insertionAdapterOfMontageGroup;

    /**
     * Deletes by id alone, so only the id of the passed group matters; its other fields are not
     * compared.
     */
    private final EntityDeletionOrUpdateAdapter<MontageGroup> __deletionAdapterOfMontageGroup;

    /**
     * Rewrites all ten columns of the row whose id matches the group's id; a group with no
     * matching row changes nothing and is not inserted.
     */
    private final EntityDeletionOrUpdateAdapter<MontageGroup> __updateAdapterOfMontageGroup;

    /**
     * Shared statement that sets group_is_new_girl for every row of one category; it is acquired
     * and released around each setNewGirlState call.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetNewGirlState;

    /**
     * Shared statement that sets group_is_new_man for every row of one category, used the same way
     * by setNewManState.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetNewManState;

    /**
     * Only builds the adapters and statements; no SQL runs here, because each adapter's
     * createQuery is called by the adapter itself when it first needs its statement.
     */
    public MontageGroupDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMontageGroup = new EntityInsertionAdapter<MontageGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(27941);
                // The ten placeholders follow the column list in order, and bind fills positions 1
                // to 10 in that same order.
                String ret = "INSERT OR REPLACE INTO `MONTAGE_GROUP_ENTITY` (`id`,`category_id`,`group_name`,`icon_url`,`group_type`,`group_sort`,`group_is_available`,`group_gender`,`group_is_new_girl`,`group_is_new_man`) VALUES (?,?,?,?,?,?,?,?,?,?)";
                ANRTrace.a(27941);
                return ret;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
                ANRTrace.e(27942);
                // The four text columns may be null, so each one binds SQL NULL explicitly rather
                // than passing null to bindString.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                // The getters map in turn to group_type, group_sort, group_is_available,
                // group_gender, group_is_new_girl and group_is_new_man; reordering them silently
                // writes values into the wrong columns.
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getSort());
                stmt.bindLong(7, value.getAvailable());
                stmt.bindLong(8, value.getGender());
                stmt.bindLong(9, value.getNewForGirl());
                stmt.bindLong(10, value.getNewForMan());
                ANRTrace.a(27942);
            }
        };
        this.__deletionAdapterOfMontageGroup = new EntityDeletionOrUpdateAdapter<MontageGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(22930);
                // A group with a null id binds NULL here, and `id = NULL` is never true in SQL, so
                // such a group deletes no row.
                String ret = "DELETE FROM `MONTAGE_GROUP_ENTITY` WHERE `id` = ?";
                ANRTrace.a(22930);
                return ret;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
                ANRTrace.e(22931);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                ANRTrace.a(22931);
            }
        };
        this.__updateAdapterOfMontageGroup = new EntityDeletionOrUpdateAdapter<MontageGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(30695);
                // Positions 1 to 10 set the columns and position 11 selects the row, both taken
                // from the same getId, so this statement cannot change a row's id. OR ABORT makes
                // a constraint failure throw and undo this statement's changes.
                String ret = "UPDATE OR ABORT `MONTAGE_GROUP_ENTITY` SET `id` = ?,`category_id` = ?,`group_name` = ?,`icon_url` = ?,`group_type` = ?,`group_sort` = ?,`group_is_available` = ?,`group_gender` = ?,`group_is_new_girl` = ?,`group_is_new_man` = ? WHERE `id` = ?";
                ANRTrace.a(30695);
                return ret;
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MontageGroup value) {
                ANRTrace.e(30696);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getCategoryId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCategoryId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getIconUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getIconUrl());
                }
                // Positions 5 to 10 follow the same getter order as the insert adapter; both lists
                // must stay aligned with their column lists.
                stmt.bindLong(5, value.getType());
                stmt.bindLong(6, value.getSort());
                stmt.bindLong(7, value.getAvailable());
                stmt.bindLong(8, value.getGender());
                stmt.bindLong(9, value.getNewForGirl());
                stmt.bindLong(10, value.getNewForMan());
                // id for the WHERE clause
                if (value.getId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getId());
                }
                ANRTrace.a(30696);
            }
        };
        // Both shared statements take the flag value first and the category second, matching the
        // order in which the setters bind them.
        this.__preparedStmtOfSetNewGirlState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(41115);
                String ret = "UPDATE MONTAGE_GROUP_ENTITY SET group_is_new_girl = ? WHERE category_id = ?";
                ANRTrace.a(41115);
                return ret;
            }
        };
        this.__preparedStmtOfSetNewManState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(33361);
                String ret = "UPDATE MONTAGE_GROUP_ENTITY SET group_is_new_man = ? WHERE category_id = ?";
                ANRTrace.a(33361);
                return ret;
            }
        };
    }

    /**
     * Forwards to insertGroup, so add gets the same replace-on-conflict behaviour.
     */
    @Override
    public void add(MontageGroup object) {
        ANRTrace.e(9320);
        insertGroup(object);
        ANRTrace.a(9320);
    }

    /**
     * Stores one group in its own transaction; if the insert throws, setTransactionSuccessful is
     * skipped and endTransaction in the finally block leaves the insert uncommitted.
     */
    @Override
    public void insertGroup(MontageGroup group) {
        ANRTrace.e(9302);
        // Room's check against running this blocking call inside a suspending transaction; it runs
        // before any transaction is opened.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMontageGroup.insert(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9302);
        }
    }

    @Override
    public void addAll(MontageGroup[] objects) {
        ANRTrace.e(9317);
        insertGroups(objects);
        ANRTrace.a(9317);
    }

    /**
     * All groups in the array go in under one transaction, so if any insert throws, none of the
     * batch is committed. An array holding two groups with the same id keeps the later one,
     * because the second insert replaces the first.
     */
    @Override
    public void insertGroups(MontageGroup[] groups) {
        ANRTrace.e(9301);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMontageGroup.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9301);
        }
    }

    @Override
    public void update(MontageGroup object) {
        ANRTrace.e(9319);
        updateGroup(object);
        ANRTrace.a(9319);
    }

    /**
     * Updates one group by id; the row count returned by handle is not passed on, so a caller
     * cannot tell whether any row matched.
     */
    @Override
    public void updateGroup(MontageGroup group) {
        ANRTrace.e(9305);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMontageGroup.handle(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9305);
        }
    }

    @Override
    public void updateAll(MontageGroup[] objects) {
        ANRTrace.e(9316);
        updateGroups(objects);
        ANRTrace.a(9316);
    }

    @Override
    public void updateGroups(MontageGroup[] groups) {
        ANRTrace.e(9306);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each group is matched by its own id within the one transaction; groups without a
            // matching row are passed over and the others still update.
            __updateAdapterOfMontageGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9306);
        }
    }

    @Override
    public void remove(MontageGroup object) {
        ANRTrace.e(9318);
        deleteGroup(object);
        ANRTrace.a(9318);
    }

    /**
     * Deletes the row matching the group's id inside a transaction; a group that is not stored
     * deletes nothing and does not throw.
     */
    @Override
    public void deleteGroup(MontageGroup group) {
        ANRTrace.e(9304);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMontageGroup.handle(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9304);
        }
    }

    @Override
    public void removeAll(MontageGroup[] objects) {
        ANRTrace.e(9315);
        deleteGroups(objects);
        ANRTrace.a(9315);
    }

    @Override
    public void deleteGroups(MontageGroup[] groups) {
        ANRTrace.e(9303);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole array is deleted under one transaction, so a failure part way through
            // commits none of the deletions.
            __deletionAdapterOfMontageGroup.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(9303);
        }
    }

    /**
     * Sets group_is_new_girl to state for every row whose category_id equals category. For
     * example, setNewGirlState("c1", 0) writes 0 into all rows of category "c1" and leaves other
     * categories as they were.
     */
    @Override
    public void setNewGirlState(String category, int state) {
        ANRTrace.e(9307);
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before binding and must be given back in the finally
        // block, so that later calls can reuse it.
        SupportSQLiteStatement _stmt = __preparedStmtOfSetNewGirlState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        // A null category binds NULL, which matches no row under `category_id = ?`, so the call
        // then changes nothing.
        if (category == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category);
        }
        // The arguments are bound before the transaction opens; only executeUpdateDelete runs
        // inside it.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and sits in the finally block, so the statement
            // goes back even when the update throws.
            __preparedStmtOfSetNewGirlState.release(_stmt);
            ANRTrace.a(9307);
        }
    }

    /**
     * Same steps as setNewGirlState, but it writes the group_is_new_man column of every row in the
     * given category.
     */
    @Override
    public void setNewManState(String category, int state) {
        ANRTrace.e(9308);
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = __preparedStmtOfSetNewManState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, state);
        _argIndex = 2;
        if (category == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, category);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetNewManState.release(_stmt);
            ANRTrace.a(9308);
        }
    }

    /**
     * Returns every stored group ordered by group_sort from low to high; groups with equal
     * group_sort come back in no guaranteed order, and an empty table gives an empty list, not
     * null.
     */
    @Override
    public List<MontageGroup> getAllSorted() {
        final String _sql = "select * from MONTAGE_GROUP_ENTITY order by group_sort ASC";
        ANRTrace.e(9309);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop and throw if the result lacks a
            // column, so a schema missing any of these ten names fails here rather than mid-row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "group_sort");
            final int _cursorIndexOfGroupIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_available");
            final int _cursorIndexOfGroupGender = CursorUtil.getColumnIndexOrThrow(_cursor, "group_gender");
            final int _cursorIndexOfGroupIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_girl");
            final int _cursorIndexOfGroupIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_man");
            // The cursor's row count sizes the list up front, so it matches the number of groups
            // that are read.
            final List<MontageGroup> _result = new ArrayList<MontageGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MontageGroup _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                final String _tmpIconUrl;
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                final int _tmpGroupType;
                _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                final int _tmpGroupSort;
                _tmpGroupSort = _cursor.getInt(_cursorIndexOfGroupSort);
                final int _tmpGroupIsAvailable;
                _tmpGroupIsAvailable = _cursor.getInt(_cursorIndexOfGroupIsAvailable);
                final int _tmpGroupGender;
                _tmpGroupGender = _cursor.getInt(_cursorIndexOfGroupGender);
                // The constructor takes only eight fields, so the two "new" flags are set
                // afterwards through their setters.
                _item = new MontageGroup(_tmpId,_tmpCategoryId,_tmpGroupName,_tmpIconUrl,_tmpGroupType,_tmpGroupSort,_tmpGroupIsAvailable,_tmpGroupGender);
                final int _tmpIsNewGirl;
                _tmpIsNewGirl = _cursor.getInt(_cursorIndexOfGroupIsNewGirl);
                _item.setNewForGirl(_tmpIsNewGirl);
                final int _tmpIsNewMan;
                _tmpIsNewMan = _cursor.getInt(_cursorIndexOfGroupIsNewMan);
                _item.setNewForMan(_tmpIsNewMan);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both run
            // even when reading a row throws.
            _cursor.close();
            _statement.release();
            ANRTrace.a(9309);
        }
    }

    /**
     * Returns the available groups for one gender plus the rows whose gender is 3, ordered by
     * group_sort.
     */
    @Override
    public List<MontageGroup> getAvailableByGender(int gender) {
        // Only rows with group_is_available exactly 1 qualify, and the IN list always includes 3.
        // For example, gender 2 returns rows with gender 2 or 3, while gender 3 returns only the
        // rows with gender 3.
        final String _sql = "select * from MONTAGE_GROUP_ENTITY where group_is_available=1 and group_gender IN (?,3) order by group_sort ASC";
        ANRTrace.e(9310);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gender);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "group_sort");
            final int _cursorIndexOfGroupIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_available");
            final int _cursorIndexOfGroupGender = CursorUtil.getColumnIndexOrThrow(_cursor, "group_gender");
            final int _cursorIndexOfGroupIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_girl");
            final int _cursorIndexOfGroupIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_man");
            final List<MontageGroup> _result = new ArrayList<MontageGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MontageGroup _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                final String _tmpIconUrl;
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                final int _tmpGroupType;
                _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                final int _tmpGroupSort;
                _tmpGroupSort = _cursor.getInt(_cursorIndexOfGroupSort);
                final int _tmpGroupIsAvailable;
                _tmpGroupIsAvailable = _cursor.getInt(_cursorIndexOfGroupIsAvailable);
                final int _tmpGroupGender;
                _tmpGroupGender = _cursor.getInt(_cursorIndexOfGroupGender);
                // Built with the same eight-argument constructor as in getAllSorted, so the two
                // flags again arrive through their setters.
                _item = new MontageGroup(_tmpId,_tmpCategoryId,_tmpGroupName,_tmpIconUrl,_tmpGroupType,_tmpGroupSort,_tmpGroupIsAvailable,_tmpGroupGender);
                final int _tmpIsNewGirl;
                _tmpIsNewGirl = _cursor.getInt(_cursorIndexOfGroupIsNewGirl);
                _item.setNewForGirl(_tmpIsNewGirl);
                final int _tmpIsNewMan;
                _tmpIsNewMan = _cursor.getInt(_cursorIndexOfGroupIsNewMan);
                _item.setNewForMan(_tmpIsNewMan);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(9310);
        }
    }

    /**
     * Returns the id of every row, one entry per row, in no guaranteed order since the query has
     * no ORDER BY.
     */
    @Override
    public List<String> keys() {
        final String _sql = "select id from MONTAGE_GROUP_ENTITY";
        ANRTrace.e(9311);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(9311);
        }
    }

    /**
     * Looks up one group by id and returns null when no row matches.
     */
    @Override
    public MontageGroup getById(String id) {
        final String _sql = "select * from MONTAGE_GROUP_ENTITY where id = ?";
        ANRTrace.e(9312);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and `id = NULL` matches nothing, so getById(null) returns null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "group_name");
            final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_url");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "group_type");
            final int _cursorIndexOfGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "group_sort");
            final int _cursorIndexOfGroupIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_available");
            final int _cursorIndexOfGroupGender = CursorUtil.getColumnIndexOrThrow(_cursor, "group_gender");
            final int _cursorIndexOfGroupIsNewGirl = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_girl");
            final int _cursorIndexOfGroupIsNewMan = CursorUtil.getColumnIndexOrThrow(_cursor, "group_is_new_man");
            final MontageGroup _result;
            // Only the first row is read; with id as the key used by the insert and delete
            // adapters, at most one row is expected.
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpCategoryId;
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                final String _tmpGroupName;
                _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
                final String _tmpIconUrl;
                _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                final int _tmpGroupType;
                _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                final int _tmpGroupSort;
                _tmpGroupSort = _cursor.getInt(_cursorIndexOfGroupSort);
                final int _tmpGroupIsAvailable;
                _tmpGroupIsAvailable = _cursor.getInt(_cursorIndexOfGroupIsAvailable);
                final int _tmpGroupGender;
                _tmpGroupGender = _cursor.getInt(_cursorIndexOfGroupGender);
                _result = new MontageGroup(_tmpId,_tmpCategoryId,_tmpGroupName,_tmpIconUrl,_tmpGroupType,_tmpGroupSort,_tmpGroupIsAvailable,_tmpGroupGender);
                final int _tmpIsNewGirl;
                _tmpIsNewGirl = _cursor.getInt(_cursorIndexOfGroupIsNewGirl);
                _result.setNewForGirl(_tmpIsNewGirl);
                final int _tmpIsNewMan;
                _tmpIsNewMan = _cursor.getInt(_cursorIndexOfGroupIsNewMan);
                _result.setNewForMan(_tmpIsNewMan);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(9312);
        }
    }

    /**
     * Forwards to getById, so a missing key gives null.
     */
    @Override
    public MontageGroup find(String key) {
        ANRTrace.e(9321);
        MontageGroup group = getById(key);
        ANRTrace.a(9321);
        return group;
    }

    /**
     * Returns the number of rows in the table, which is 0 when it is empty.
     */
    @Override
    public int count() {
        final String _sql = "select count(1) from MONTAGE_GROUP_ENTITY";
        ANRTrace.e(9314);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // count(1) with no GROUP BY always yields exactly one row, so the else branch only
            // keeps the result defined.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(9314);
        }
    }

    /**
     * Returns the category_id of every row, with no DISTINCT and no ORDER BY, so a category shared
     * by three groups appears three times, in no guaranteed order.
     */
    @Override
    public List<String> getCategoryIds() {
        final String _sql = "select category_id from  MONTAGE_GROUP_ENTITY";
        ANRTrace.e(9313);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL category_id comes back as a null entry in the list.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(9313);
        }
    }
}
