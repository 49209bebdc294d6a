/*
 * Stores and reads ArMaterialGroup rows in the AR_MATERIAL_GROUP SQLite table through Room. The
 * constructor builds three statement adapters: an insert-or-replace, a delete keyed on `_id`, and
 * an update-or-abort keyed on `_id`. Every write method wraps one adapter call in its own
 * transaction, so an array is written completely or not at all. Each read method acquires a pooled
 * query, runs it on the shared database, and maps each cursor row back into an ArMaterialGroup by
 * column name. It then closes the cursor and releases the query in a finally block. Key lookup,
 * key listing and exclusion queries all work on the NUMBER column rather than `_id`, and the add,
 * remove and find methods at the end forward to the typed methods.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvozo.template.bean.ArMaterialGroup;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All members share the single RoomDatabase passed to the constructor, so every call runs on that
 * database's connection and transaction rules.
 */
public final class ArMaterialGroupDaoImpl implements ArMaterialGroupDao {
    /**
     * Every transaction, query and adapter in this class goes through this database; it is fixed
     * for the life of the DAO.
     */
    private final RoomDatabase __db;

    /**
     * Serves both insert and insertAll; its SQL replaces any existing row that conflicts with the
     * new one instead of failing.
     */
    private final EntityInsertionAdapter<ArMaterialGroup> __insertionAdapterOfArMaterialGroup;

    /**
     * Serves delete and deleteAll; it binds only the `_id` of each entity, so no other field
     * affects which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ArMaterialGroup> __deletionAdapterOfArMaterialGroup;

    /**
     * Serves update and updateAll; it rewrites all nineteen columns of the row whose `_id` matches
     * the entity's current id.
     */
    private final EntityDeletionOrUpdateAdapter<ArMaterialGroup> __updateAdapterOfArMaterialGroup;

    /**
     * The adapters only hold their SQL and binding logic here; nothing is executed against the
     * database until a write method calls them.
     */
    public ArMaterialGroupDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfArMaterialGroup = new EntityInsertionAdapter<ArMaterialGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(26060);
                ANRTrace.a(26060);
                // The nineteen placeholders map one-to-one and in order to the column list, and
                // bind below must fill positions 1 through 19 in exactly this order; adding a
                // column means changing both places together.
                return "INSERT OR REPLACE INTO `AR_MATERIAL_GROUP` (`_id`,`NUMBER`,`VERSION_CONTROL`,`MIN_VERSION`,`MAX_VERSION`,`END_TIME`,`ICON`,`TITLE`,`SORT`,`GROUP_RED`,`ONLINE_AT`,`SEQUENCE`,`IS_RED`,`IS_IP`,`AD_SLOT_ID`,`IP_LOGO`,`IP_GROUP_SORT`,`LITERAL_ICON`,`LITERAL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArMaterialGroup value) {
                ANRTrace.e(26061);
                // Nullable reference fields (id and the String fields) get an explicit bindNull,
                // while primitive fields such as number, sort or isRed are bound directly because
                // they cannot be null.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                // Position 2 is NUMBER, the column that keys(), getById and getAllNotIn all search
                // on, so two entities with the same number are still separate rows as far as this
                // insert is concerned.
                statement.bindLong(2, value.number);
                statement.bindLong(3, value.versionControl);
                if (value.minVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.minVersion);
                }
                if (value.maxVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.maxVersion);
                }
                // END_TIME is bound as a long and is read back with getLong in the query methods;
                // the other numeric columns are read back with getInt.
                statement.bindLong(6, value.endTime);
                if (value.icon == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.icon);
                }
                if (value.title == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.title);
                }
                statement.bindLong(9, value.sort);
                statement.bindLong(10, value.groupRed);
                statement.bindLong(11, value.onlineAt);
                if (value.sequence == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.sequence);
                }
                statement.bindLong(13, value.isRed);
                statement.bindLong(14, value.isIp);
                if (value.adSlotId == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.adSlotId);
                }
                if (value.ipLogo == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.ipLogo);
                }
                statement.bindLong(17, value.ipGroupSort);
                statement.bindLong(18, value.literalIcon);
                if (value.literal == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.literal);
                }
                ANRTrace.a(26061);
            }
        };
        // Delete matches on `_id` alone, so an entity whose other fields are stale still removes
        // the right row as long as its id is correct.
        this.__deletionAdapterOfArMaterialGroup = new EntityDeletionOrUpdateAdapter<ArMaterialGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(15664);
                ANRTrace.a(15664);
                return "DELETE FROM `AR_MATERIAL_GROUP` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArMaterialGroup value) {
                ANRTrace.e(15665);
                // When id is null the clause becomes `_id = NULL`, which SQL never treats as true,
                // so the statement matches and deletes nothing.
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                ANRTrace.a(15665);
            }
        };
        // The update adapter needs twenty bindings: positions 1 to 19 set the new column values
        // and position 20 selects the row to change.
        this.__updateAdapterOfArMaterialGroup = new EntityDeletionOrUpdateAdapter<ArMaterialGroup>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(14233);
                ANRTrace.a(14233);
                // OR ABORT makes a constraint conflict fail the statement with an exception
                // instead of silently replacing rows; inside the surrounding transaction that
                // exception rolls back the whole batch.
                return "UPDATE OR ABORT `AR_MATERIAL_GROUP` SET `_id` = ?,`NUMBER` = ?,`VERSION_CONTROL` = ?,`MIN_VERSION` = ?,`MAX_VERSION` = ?,`END_TIME` = ?,`ICON` = ?,`TITLE` = ?,`SORT` = ?,`GROUP_RED` = ?,`ONLINE_AT` = ?,`SEQUENCE` = ?,`IS_RED` = ?,`IS_IP` = ?,`AD_SLOT_ID` = ?,`IP_LOGO` = ?,`IP_GROUP_SORT` = ?,`LITERAL_ICON` = ?,`LITERAL` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ArMaterialGroup value) {
                ANRTrace.e(14234);
                if (value.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.id);
                }
                statement.bindLong(2, value.number);
                statement.bindLong(3, value.versionControl);
                if (value.minVersion == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.minVersion);
                }
                if (value.maxVersion == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.maxVersion);
                }
                statement.bindLong(6, value.endTime);
                if (value.icon == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.icon);
                }
                if (value.title == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.title);
                }
                statement.bindLong(9, value.sort);
                statement.bindLong(10, value.groupRed);
                statement.bindLong(11, value.onlineAt);
                if (value.sequence == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.sequence);
                }
                statement.bindLong(13, value.isRed);
                statement.bindLong(14, value.isIp);
                if (value.adSlotId == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.adSlotId);
                }
                if (value.ipLogo == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.ipLogo);
                }
                statement.bindLong(17, value.ipGroupSort);
                statement.bindLong(18, value.literalIcon);
                if (value.literal == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.literal);
                }
                // Position 20 is the WHERE key and reuses the same id as position 1, so an update
                // can never move a row to a different `_id`; with a null id, `_id = NULL` matches
                // no row and nothing changes.
                if (value.id == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.id);
                }
                ANRTrace.a(14234);
            }
        };
    }

    @Override
    public void updateAll(ArMaterialGroup[] materialGroups) {
        ANRTrace.e(13123);
        // Rejects the call when the current thread is inside a suspending (coroutine) transaction,
        // where a blocking call like this one would be unsafe.
        __db.assertNotSuspendingTransaction();
        // The transaction spans the whole array, so if updating the third of five groups throws,
        // the first two updates are rolled back as well.
        __db.beginTransaction();
        try {
            __updateAdapterOfArMaterialGroup.handleMultiple(materialGroups);
            // Only marking success before endTransaction makes the changes commit; if
            // handleMultiple throws, this line is skipped and endTransaction rolls everything
            // back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the transaction is always closed even when an
            // exception propagates to the caller.
            __db.endTransaction();
            ANRTrace.a(13123);
        }
    }

    /**
     * Deletes each group by its `_id` inside one transaction; groups with a null id are skipped
     * silently because their statement matches no row.
     */
    @Override
    public void deleteAll(ArMaterialGroup[] materialGroups) {
        ANRTrace.e(13121);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfArMaterialGroup.handleMultiple(materialGroups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(13121);
        }
    }

    /**
     * Single-entity form of deleteAll, with the same `_id`-only matching and the same transaction
     * handling.
     */
    @Override
    public void delete(ArMaterialGroup group) {
        ANRTrace.e(13122);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfArMaterialGroup.handle(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(13122);
        }
    }

    /**
     * Because the insert SQL uses OR REPLACE, inserting a group whose `_id` already exists
     * overwrites that row rather than throwing.
     */
    @Override
    public void insert(ArMaterialGroup material) {
        ANRTrace.e(13120);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the insert-or-replace statement once for this single entity, binding all
            // nineteen columns through the adapter above.
            __insertionAdapterOfArMaterialGroup.insert(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(13120);
        }
    }

    /**
     * Writes all columns of the row whose `_id` equals group.id; a group that is not yet stored,
     * or has a null id, changes nothing and raises no error.
     */
    @Override
    public void update(ArMaterialGroup group) {
        ANRTrace.e(13124);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates only one row, yet it is still wrapped in a transaction so any constraint
            // failure from OR ABORT leaves the table untouched.
            __updateAdapterOfArMaterialGroup.handle(group);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(13124);
        }
    }

    /**
     * All groups in the array are inserted inside one transaction, so a failure partway leaves
     * none of them stored.
     */
    @Override
    public void insertAll(ArMaterialGroup[] materialGroups) {
        ANRTrace.e(13119);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and executes the insert-or-replace statement once per element; an empty array
            // runs no statements and commits an empty transaction.
            __insertionAdapterOfArMaterialGroup.insert(materialGroups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(13119);
        }
    }

    /**
     * Returns the NUMBER of every row, not the `_id`, so the result can be passed to getById or
     * used to build the set given to getAllNotIn.
     */
    @Override
    public List<Integer> keys() {
        ANRTrace.e(13127);
        // The order is by IP_GROUP_SORT ascending; rows that share the same IP_GROUP_SORT value
        // come back in no guaranteed order relative to each other.
        final String _sql = "select NUMBER from AR_MATERIAL_GROUP order by IP_GROUP_SORT ASC";
        // The zero is the number of bound arguments; the query object comes from a shared pool and
        // must be handed back with release once the cursor is done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Pre-sizing to the cursor count avoids list growth; an empty table yields an empty
            // list, never null.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Column 0 is the only selected column (NUMBER); a NULL there becomes a null entry
                // in the list rather than being dropped.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if reading a
            // row throws.
            _cursor.close();
            _statement.release();
            ANRTrace.a(13127);
        }
    }

    /**
     * Returns every stored group with no ORDER BY, so callers that need a stable order must sort
     * the list themselves.
     */
    @Override
    public List<ArMaterialGroup> getAll() {
        ANRTrace.e(13128);
        final String _sql = "select * from ar_material_group";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are located by name rather than by position, so the mapping keeps working if
            // the table's column order changes; a missing column makes this throw instead of
            // reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfGroupRed = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_RED");
            final int _cursorIndexOfOnlineAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_AT");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQUENCE");
            final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
            final int _cursorIndexOfIsIp = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_IP");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_SLOT_ID");
            final int _cursorIndexOfIpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_LOGO");
            final int _cursorIndexOfIpGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_GROUP_SORT");
            final int _cursorIndexOfLiteralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL_ICON");
            final int _cursorIndexOfLiteral = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL");
            // One ArMaterialGroup is built per cursor row; an empty table gives an empty list.
            final List<ArMaterialGroup> _result = new ArrayList<ArMaterialGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArMaterialGroup _item;
                final Long _tmpId;
                // Only `_id` gets an explicit NULL check here, because it is the only column read
                // into a boxed Long that can hold null.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpGroup_red;
                _tmpGroup_red = _cursor.getInt(_cursorIndexOfGroupRed);
                final int _tmpOnline_at;
                _tmpOnline_at = _cursor.getInt(_cursorIndexOfOnlineAt);
                final String _tmpSequence;
                _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
                final int _tmpIsRed;
                _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
                final int _tmpIsIp;
                _tmpIsIp = _cursor.getInt(_cursorIndexOfIsIp);
                final String _tmpAdSlotId;
                _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                final String _tmpIpLogo;
                _tmpIpLogo = _cursor.getString(_cursorIndexOfIpLogo);
                // The constructor receives sixteen values, from `_id` through IP_LOGO; the last
                // three columns have no constructor parameter and are assigned to fields right
                // after construction.
                _item = new ArMaterialGroup(_tmpId,_tmpNumber,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpEndTime,_tmpIcon,_tmpTitle,_tmpSort,_tmpGroup_red,_tmpOnline_at,_tmpSequence,_tmpIsRed,_tmpIsIp,_tmpAdSlotId,_tmpIpLogo);
                final int _tmpIpGroupSort;
                _tmpIpGroupSort = _cursor.getInt(_cursorIndexOfIpGroupSort);
                // IP_GROUP_SORT, LITERAL_ICON and LITERAL must be set after construction, so a
                // constructor change that starts taking them would need these assignments removed
                // or adjusted.
                _item.ipGroupSort = _tmpIpGroupSort;
                final int _tmpLiteralIcon;
                _tmpLiteralIcon = _cursor.getInt(_cursorIndexOfLiteralIcon);
                _item.literalIcon = _tmpLiteralIcon;
                final String _tmpLiteral;
                _tmpLiteral = _cursor.getString(_cursorIndexOfLiteral);
                _item.literal = _tmpLiteral;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(13128);
        }
    }

    /**
     * Despite its name, this method matches the NUMBER column, not `_id`; for example getById(7)
     * returns the row whose NUMBER is 7, whatever its `_id` is.
     */
    @Override
    public ArMaterialGroup getById(Integer number) {
        ANRTrace.e(13126);
        // No ORDER BY or LIMIT is given, so if several rows share a NUMBER the one returned is
        // whichever the cursor yields first.
        final String _sql = "select * from AR_MATERIAL_GROUP where NUMBER = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument becomes `NUMBER = NULL`, which never matches, so getById(null) always
        // returns null.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfGroupRed = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_RED");
            final int _cursorIndexOfOnlineAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_AT");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQUENCE");
            final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
            final int _cursorIndexOfIsIp = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_IP");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_SLOT_ID");
            final int _cursorIndexOfIpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_LOGO");
            final int _cursorIndexOfIpGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_GROUP_SORT");
            final int _cursorIndexOfLiteralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL_ICON");
            final int _cursorIndexOfLiteral = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL");
            final ArMaterialGroup _result;
            // moveToFirst returning false means no row matched; only the first row is mapped and
            // any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpGroup_red;
                _tmpGroup_red = _cursor.getInt(_cursorIndexOfGroupRed);
                final int _tmpOnline_at;
                _tmpOnline_at = _cursor.getInt(_cursorIndexOfOnlineAt);
                final String _tmpSequence;
                _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
                final int _tmpIsRed;
                _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
                final int _tmpIsIp;
                _tmpIsIp = _cursor.getInt(_cursorIndexOfIsIp);
                final String _tmpAdSlotId;
                _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                final String _tmpIpLogo;
                _tmpIpLogo = _cursor.getString(_cursorIndexOfIpLogo);
                _result = new ArMaterialGroup(_tmpId,_tmpNumber,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpEndTime,_tmpIcon,_tmpTitle,_tmpSort,_tmpGroup_red,_tmpOnline_at,_tmpSequence,_tmpIsRed,_tmpIsIp,_tmpAdSlotId,_tmpIpLogo);
                final int _tmpIpGroupSort;
                _tmpIpGroupSort = _cursor.getInt(_cursorIndexOfIpGroupSort);
                _result.ipGroupSort = _tmpIpGroupSort;
                final int _tmpLiteralIcon;
                _tmpLiteralIcon = _cursor.getInt(_cursorIndexOfLiteralIcon);
                _result.literalIcon = _tmpLiteralIcon;
                final String _tmpLiteral;
                _tmpLiteral = _cursor.getString(_cursorIndexOfLiteral);
                _result.literal = _tmpLiteral;
            } else {
                // Callers must handle null here: it is the only result when no group has the given
                // NUMBER.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(13126);
        }
    }

    /**
     * Returns every group whose NUMBER is not in the given set, for example every stored group
     * whose number is absent from a list of current server keys.
     */
    @Override
    public List<ArMaterialGroup> getAllNotIn(Set<Integer> keys) {
        ANRTrace.e(13125);
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ");
        _stringBuilder.append("*");
        // The IN list is built at run time because its length depends on the set size, which is
        // why this query cannot be a fixed string like the others.
        _stringBuilder.append(" from AR_MATERIAL_GROUP where NUMBER not in (");
        final int _inputSize = keys.size();
        // Appends one comma-separated placeholder per key, so a set of three keys produces "not in
        // (?,?,?)"; very large sets can exceed SQLite's limit on bound parameters and make the
        // query fail.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ");
        final String _sql = _stringBuilder.toString();
        // The argument count must equal the number of placeholders just appended, or binding would
        // run past the statement's slots.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the set's iteration order; that order does not matter for NOT IN, but
        // each key must take exactly one slot.
        for (Integer _item : keys) {
            // A null key makes the result empty: with NUMBER NOT IN (1, NULL), a row with NUMBER 2
            // evaluates to NULL rather than true and is excluded, and a row with NUMBER 1 is
            // false.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.assertNotSuspendingTransaction();
        // With an empty set the SQL is "not in ()", which SQLite accepts and treats as true for
        // every row, so all groups are returned.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "NUMBER");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "VERSION_CONTROL");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MIN_VERSION");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "MAX_VERSION");
            final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "END_TIME");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "ICON");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "TITLE");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "SORT");
            final int _cursorIndexOfGroupRed = CursorUtil.getColumnIndexOrThrow(_cursor, "GROUP_RED");
            final int _cursorIndexOfOnlineAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ONLINE_AT");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "SEQUENCE");
            final int _cursorIndexOfIsRed = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_RED");
            final int _cursorIndexOfIsIp = CursorUtil.getColumnIndexOrThrow(_cursor, "IS_IP");
            final int _cursorIndexOfAdSlotId = CursorUtil.getColumnIndexOrThrow(_cursor, "AD_SLOT_ID");
            final int _cursorIndexOfIpLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_LOGO");
            final int _cursorIndexOfIpGroupSort = CursorUtil.getColumnIndexOrThrow(_cursor, "IP_GROUP_SORT");
            final int _cursorIndexOfLiteralIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL_ICON");
            final int _cursorIndexOfLiteral = CursorUtil.getColumnIndexOrThrow(_cursor, "LITERAL");
            // Rows are mapped exactly as in getAll, including the three fields assigned after
            // construction.
            final List<ArMaterialGroup> _result = new ArrayList<ArMaterialGroup>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArMaterialGroup _item_1;
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpEndTime;
                _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpGroup_red;
                _tmpGroup_red = _cursor.getInt(_cursorIndexOfGroupRed);
                final int _tmpOnline_at;
                _tmpOnline_at = _cursor.getInt(_cursorIndexOfOnlineAt);
                final String _tmpSequence;
                _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
                final int _tmpIsRed;
                _tmpIsRed = _cursor.getInt(_cursorIndexOfIsRed);
                final int _tmpIsIp;
                _tmpIsIp = _cursor.getInt(_cursorIndexOfIsIp);
                final String _tmpAdSlotId;
                _tmpAdSlotId = _cursor.getString(_cursorIndexOfAdSlotId);
                final String _tmpIpLogo;
                _tmpIpLogo = _cursor.getString(_cursorIndexOfIpLogo);
                _item_1 = new ArMaterialGroup(_tmpId,_tmpNumber,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpEndTime,_tmpIcon,_tmpTitle,_tmpSort,_tmpGroup_red,_tmpOnline_at,_tmpSequence,_tmpIsRed,_tmpIsIp,_tmpAdSlotId,_tmpIpLogo);
                final int _tmpIpGroupSort;
                _tmpIpGroupSort = _cursor.getInt(_cursorIndexOfIpGroupSort);
                _item_1.ipGroupSort = _tmpIpGroupSort;
                final int _tmpLiteralIcon;
                _tmpLiteralIcon = _cursor.getInt(_cursorIndexOfLiteralIcon);
                _item_1.literalIcon = _tmpLiteralIcon;
                final String _tmpLiteral;
                _tmpLiteral = _cursor.getString(_cursorIndexOfLiteral);
                _item_1.literal = _tmpLiteral;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(13125);
        }
    }

    // MaterialStore's entry points, forwarded to the typed DAO methods.
    @Override
    public void add(ArMaterialGroup material) {
        // Same transaction and OR REPLACE behavior as insert, since it only delegates.
        insert(material);
    }

    @Override
    public void addAll(ArMaterialGroup[] materials) {
        // Delegates to insertAll, so the whole array is stored in one transaction.
        insertAll(materials);
    }

    @Override
    public void remove(ArMaterialGroup material) {
        // Delegates to delete, which matches on `_id` only.
        delete(material);
    }

    @Override
    public void removeAll(ArMaterialGroup[] materials) {
        // Delegates to deleteAll, so all removals commit together or not at all.
        deleteAll(materials);
    }

    @Override
    public ArMaterialGroup find(Integer key) {
        // The key is looked up against NUMBER, not `_id`, because getById queries that column; a
        // null key returns null.
        return getById(key);
    }
}
