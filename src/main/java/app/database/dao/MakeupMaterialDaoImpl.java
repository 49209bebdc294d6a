/*
 * Stores and loads MakeupMaterial entities in the MAKEUP_MATERIAL table through Room. The
 * constructor builds three statement adapters on the shared database: insert-or-replace, delete by
 * id, and full-row update by id. Each write method wraps one adapter call in its own transaction.
 * Each query method acquires a pooled RoomSQLiteQuery, runs it, and maps the cursor columns by
 * name back into entities. It then closes the cursor and releases the query. Twenty columns are
 * bound and read in one fixed order. The recommends list passes through a shared ListConverter,
 * and styleConfig is applied by setter after construction. The methods at the end forward generic
 * store calls to the typed DAO methods.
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

import com.elrovio.repository.child.makeup.MakeupMaterial;
import com.renvozo.room.database.ListConverter;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method runs synchronously on the calling thread and blocks until SQLite finishes. The
 * adapters are built once per instance in the constructor and reused by every write after that.
 */
public final class MakeupMaterialDaoImpl implements MakeupMaterialDao {
    /**
     * This one database instance is handed to all three adapters as well as used for queries.
     * Because of that, the statements an adapter executes run inside the transaction that a write
     * method begins on it.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement. Room compiles it from createQuery and rebinds it
     * through bind for each entity written.
     */
    private final EntityInsertionAdapter<MakeupMaterial> insertionAdapter;

    /**
     * Holds the DELETE statement. Only the entity's local id is bound, so no other field affects
     * which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupMaterial> deletionAdapter;

    /**
     * Holds the UPDATE statement. It binds all twenty columns plus the id again for its WHERE
     * clause.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupMaterial> updateAdapter;

    /**
     * One converter instance serves both the bind methods and every query. A recommends list
     * survives a write and read only as far as stringToList turns back what listToString produced.
     */
    private final ListConverter converter = new ListConverter();

    public MakeupMaterialDaoImpl(RoomDatabase database) {
        this.database = database;
        // The anonymous insertion adapter ties the column order in createQuery to the numbered
        // positions used in bind. Both must change together if a column is added, removed or
        // moved.
        this.insertionAdapter = new EntityInsertionAdapter<MakeupMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.enter(9096);
                try {
                    // Positions 1 to 20 follow this column list, and bind fills them in the same
                    // order. nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose
                    // local id is still 0 reaches the table with a NULL id rather than 0. Under OR
                    // REPLACE, an insert whose key matches an existing row replaces that row
                    // instead of failing.
                    return "INSERT OR REPLACE INTO `MAKEUP_MATERIAL` (`id`,`onlineId`,`isInside`,`makeupType`,`name`,`icon`,`configType`,`styleConfig`,`url`,`color`,`paidType`,`defaultAlpha`,`downloadType`,`isDownloaded`,`sort`,`isSupportGl3`,`isNew`,`isNewTime`,`endedAt`,`recommends`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                } finally {
                    ANRTrace.exit(9096);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                ANRTrace.enter(9097);
                // Position 1 is the local id, which passes through nullif in the SQL. For example,
                // a local id of 0 is stored as NULL, while a local id of 7 is stored as 7.
                stmt.bindLong(1, value.getLocalId());
                // bindString does not accept a null value, so each nullable string column is
                // checked first and bound with bindNull when absent. The same pattern repeats for
                // name, icon, styleConfig, url and color.
                if (value.getOnlineId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOnlineId());
                }
                // The int-valued fields are bound with bindLong, which widens them without loss.
                // These fields are inside flag, kind, config type, paid type, alpha, download
                // type, downloaded flag, sort order, GL3 flag and new flag.
                stmt.bindLong(3, value.getInside());
                stmt.bindLong(4, value.getMakeupKind());
                if (value.getNameOrNull() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNameOrNull());
                }
                if (value.getIconValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIconValue());
                }
                stmt.bindLong(7, value.getConfigType());
                if (value.getStyleConfig() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStyleConfig());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUrl());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getColor());
                }
                stmt.bindLong(11, value.getPaidType());
                stmt.bindLong(12, value.getDefaultAlpha());
                stmt.bindLong(13, value.getDownloadType());
                stmt.bindLong(14, value.getDownloaded());
                stmt.bindLong(15, value.getSortOrder());
                stmt.bindLong(16, value.getSupportGl3Value());
                stmt.bindLong(17, value.getNewFlag());
                // The new time and the end time are the two fields the queries read back with
                // getLong rather than getInt. Binding them here keeps their full long range.
                stmt.bindLong(18, value.getNewTime());
                stmt.bindLong(19, value.getEndedAt());
                // The recommends list is stored as one string column produced by the converter. A
                // null result from listToString is written as NULL rather than passed to
                // bindString.
                final String _tmp = converter.listToString(value.getRecommends());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                ANRTrace.exit(9097);
            }
        };
        // The deletion adapter binds only the key. Any other field values on the passed entity are
        // ignored when the row is removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<MakeupMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.enter(20690);
                try {
                    // Only a row whose id equals the entity's local id is removed. An entity whose
                    // id matches no row deletes nothing and raises no error.
                    return "DELETE FROM `MAKEUP_MATERIAL` WHERE `id` = ?";
                } finally {
                    ANRTrace.exit(20690);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                ANRTrace.enter(20691);
                // The single parameter is the local id, matching the one placeholder in the DELETE
                // statement.
                stmt.bindLong(1, value.getLocalId());
                ANRTrace.exit(20691);
            }
        };
        // The update adapter shares the column order of the insertion adapter for positions 1 to
        // 20. It adds position 21 for the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<MakeupMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.enter(6770);
                try {
                    // OR ABORT makes a constraint violation abort this statement with an error
                    // instead of replacing or ignoring rows. The WHERE clause selects the row by
                    // the same id that is also written to the id column. An entity whose id is not
                    // stored updates nothing.
                    return "UPDATE OR ABORT `MAKEUP_MATERIAL` SET `id` = ?,`onlineId` = ?,`isInside` = ?,`makeupType` = ?,`name` = ?,`icon` = ?,`configType` = ?,`styleConfig` = ?,`url` = ?,`color` = ?,`paidType` = ?,`defaultAlpha` = ?,`downloadType` = ?,`isDownloaded` = ?,`sort` = ?,`isSupportGl3` = ?,`isNew` = ?,`isNewTime` = ?,`endedAt` = ?,`recommends` = ? WHERE `id` = ?";
                } finally {
                    ANRTrace.exit(6770);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupMaterial value) {
                ANRTrace.enter(6771);
                // Position 1 rewrites the id column with the entity's own local id. Because
                // position 21 selects the row by that same value, the id it holds is left
                // unchanged.
                stmt.bindLong(1, value.getLocalId());
                if (value.getOnlineId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOnlineId());
                }
                stmt.bindLong(3, value.getInside());
                stmt.bindLong(4, value.getMakeupKind());
                if (value.getNameOrNull() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getNameOrNull());
                }
                if (value.getIconValue() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getIconValue());
                }
                stmt.bindLong(7, value.getConfigType());
                if (value.getStyleConfig() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStyleConfig());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUrl());
                }
                if (value.getColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getColor());
                }
                stmt.bindLong(11, value.getPaidType());
                stmt.bindLong(12, value.getDefaultAlpha());
                stmt.bindLong(13, value.getDownloadType());
                stmt.bindLong(14, value.getDownloaded());
                stmt.bindLong(15, value.getSortOrder());
                stmt.bindLong(16, value.getSupportGl3Value());
                stmt.bindLong(17, value.getNewFlag());
                stmt.bindLong(18, value.getNewTime());
                stmt.bindLong(19, value.getEndedAt());
                // Recommends is converted the same way as on insert, so an update stores the same
                // string form an insert would.
                final String _tmp = converter.listToString(value.getRecommends());
                if (_tmp == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, _tmp);
                }
                // The 21st parameter fills the WHERE clause. For example, an entity with local id
                // 12 runs SET id = 12, … WHERE id = 12.
                stmt.bindLong(21, value.getLocalId());
                ANRTrace.exit(6771);
            }
        };
    }

    @Override
    public void insertMakeup(final MakeupMaterial material) {
        ANRTrace.enter(30833);
        // Room requires this check so that a blocking call is not made from inside a suspending
        // transaction. It throws if that happens.
        database.assertNotSuspendingTransaction();
        // The transaction makes the insert atomic. If insert throws, setTransactionSuccessful is
        // skipped and endTransaction in the finally block rolls the change back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(material);
            // This marks the work to be committed. It must stay after the adapter call, so that
            // only a completed write is marked.
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs on both the success and the failure path. It commits when the
            // transaction was marked successful and rolls back otherwise.
            database.endTransaction();
            ANRTrace.exit(30833);
        }
    }

    @Override
    public void insertMakeups(final MakeupMaterial[] materials) {
        ANRTrace.enter(30834);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes its statement once per element. For example, with
            // three materials where the second fails, the exception skips setTransactionSuccessful
            // and none of the three rows is kept.
            insertionAdapter.insert(materials);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.exit(30834);
        }
    }

    @Override
    public void deleteMakeup(final MakeupMaterial material) {
        ANRTrace.enter(30835);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle returns the number of rows affected, but that count is not passed back to the
            // caller here.
            deletionAdapter.handle(material);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.exit(30835);
        }
    }

    @Override
    public void deleteMakeups(final MakeupMaterial[] materials) {
        ANRTrace.enter(30836);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element. Elements whose ids match no row add
            // nothing to the count and cause no error.
            deletionAdapter.handleMultiple(materials);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.exit(30836);
        }
    }

    @Override
    public void updateMakeup(final MakeupMaterial material) {
        ANRTrace.enter(30838);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the update aborts on a constraint, the exception skips setTransactionSuccessful
            // and the row keeps its earlier values.
            updateAdapter.handle(material);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.exit(30838);
        }
    }

    @Override
    public void updateMakeups(final MakeupMaterial[] materials) {
        ANRTrace.enter(30837);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Each element is bound and executed in turn against the shared compiled UPDATE
            // statement.
            updateAdapter.handleMultiple(materials);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.exit(30837);
        }
    }

    @Override
    public MakeupMaterial getById(Integer id) {
        ANRTrace.enter(30839);
        MakeupMaterial _result;
        // SQLite matches table names without regard to case, so this lowercase name refers to the
        // MAKEUP_MATERIAL table written by the adapters.
        final String _sql = "select * from makeup_material where id = ?";
        // A pooled query is acquired with room for one argument. It must be released in the
        // finally block so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id is bound as NULL. In SQL, id = NULL is never true, so a null id always yields
        // no row and a null result.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // The two trailing arguments ask DBUtil for no cursor copy and pass no cancellation
        // signal. The query runs directly and blocks until the cursor is ready.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are located by name rather than by position, so the order in which select *
            // returns them does not matter. A column missing from the table makes this lookup
            // throw before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            // Only the first row is read. An empty cursor makes moveToFirst return false and leads
            // to the null branch.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                // getString yields null for a NULL column. That value passes straight into the
                // entity, which is how unset strings written with bindNull come back.
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                // The new time and the end time are read as long, matching how they were bound.
                // The other numeric columns are read with getInt.
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                // stringToList turns the stored recommends text back into a list, which reverses
                // the listToString step used when writing.
                _tmpRecommends = converter.stringToList(_tmp);
                // The constructor receives nineteen values in its own order, which skips
                // styleConfig even though that column lies between configType and url in the
                // table.
                _result = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                // styleConfig is not a constructor argument, so it is applied after construction.
                // Leaving this out would load every entity without its stored style config.
                _result.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
            } else {
                // With no matching row the method returns null rather than throwing, so callers
                // must check the result.
                _result = null;
            }
        } finally {
            // Closing the cursor and releasing the query happen even when reading a column throws.
            // A skipped release would keep the pooled query out of circulation.
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30839);
        }
        return _result;
    }

    @Override
    public List<MakeupMaterial> findAll() {
        ANRTrace.enter(30841);
        // With no WHERE clause, every stored row is selected. No ORDER BY is given, so the order
        // of the result is whatever SQLite returns.
        final String _sql = "select * from makeup_material";
        // No arguments are needed, so the query is acquired with a count of zero.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            // The list is presized to the cursor's row count. For example, a table of 40 rows
            // gives an ArrayList of capacity 40 that never has to grow during the loop.
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            // A fresh cursor starts before the first row, so moveToNext both advances and tests.
            // The loop ends when it returns false after the last row.
            while(_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                _tmpRecommends = converter.stringToList(_tmp);
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                // styleConfig is set on each item after construction, as in getById, before the
                // item is added to the list.
                _item.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
                _result.add(_item);
            }
            // Returning from inside try still runs the finally block. The cursor and query are
            // released after the list is complete.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30841);
        }
    }

    @Override
    public List<MakeupMaterial> getAll() {
        ANRTrace.enter(30842);
        final String _sql = "select * from makeup_material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                _tmpRecommends = converter.stringToList(_tmp);
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                _item.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30842);
        }
    }

    @Override
    public List<Integer> keys() {
        ANRTrace.enter(30840);
        // Only the id column is selected, so it is read by index 0 instead of by name.
        final String _sql = "select id from makeup_material";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Integer _item;
                // A NULL id is kept as a null element rather than being turned into 0. Because of
                // this, the list may contain nulls and callers must allow for them.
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
            ANRTrace.exit(30840);
        }
    }

    @Override
    public List<MakeupMaterial> getConfigOneByType(int kind) {
        ANRTrace.enter(30845);
        // In SQLite, == is the same comparison as =. The config type is fixed at 1 in the SQL, and
        // only the kind is a parameter.
        final String _sql = "select * from makeup_material where makeupType = ? and configType == 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int kind is widened to long for binding. There is no null case, because the
        // parameter is a primitive.
        _statement.bindLong(_argIndex, kind);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                _tmpRecommends = converter.stringToList(_tmp);
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                _item.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30845);
        }
    }

    @Override
    public List<MakeupMaterial> getNonGl3Makeups() {
        ANRTrace.enter(30843);
        // Only a stored 0 matches. Any other value, including NULL, leaves the row out.
        final String _sql = "select * from makeup_material where isSupportGl3 == 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                _tmpRecommends = converter.stringToList(_tmp);
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                _item.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30843);
        }
    }

    @Override
    public List<MakeupMaterial> getConfigTwoByType(int kind) {
        ANRTrace.enter(30844);
        final String _sql = "select * from makeup_material where makeupType = ? and configType == 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The kind fills the single placeholder, so the filter is makeupType = kind and configType
        // == 2.
        _statement.bindLong(_argIndex, kind);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOnlineId = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineId");
            final int _cursorIndexOfInside = CursorUtil.getColumnIndexOrThrow(_cursor, "isInside");
            final int _cursorIndexOfMakeupKind = CursorUtil.getColumnIndexOrThrow(_cursor, "makeupType");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfConfigType = CursorUtil.getColumnIndexOrThrow(_cursor, "configType");
            final int _cursorIndexOfStyleConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "styleConfig");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paidType");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultAlpha");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadType");
            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
            final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfSupportGl3Value = CursorUtil.getColumnIndexOrThrow(_cursor, "isSupportGl3");
            final int _cursorIndexOfNewFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "isNewTime");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
            final int _cursorIndexOfRecommends = CursorUtil.getColumnIndexOrThrow(_cursor, "recommends");
            final List<MakeupMaterial> _result = new ArrayList<MakeupMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MakeupMaterial _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpOnlineId;
                _tmpOnlineId = _cursor.getString(_cursorIndexOfOnlineId);
                final int _tmpInside;
                _tmpInside = _cursor.getInt(_cursorIndexOfInside);
                final int _tmpMakeupKind;
                _tmpMakeupKind = _cursor.getInt(_cursorIndexOfMakeupKind);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final int _tmpConfigType;
                _tmpConfigType = _cursor.getInt(_cursorIndexOfConfigType);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpColor;
                _tmpColor = _cursor.getString(_cursorIndexOfColor);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                final int _tmpDownloaded;
                _tmpDownloaded = _cursor.getInt(_cursorIndexOfDownloaded);
                final int _tmpSortOrder;
                _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                final int _tmpSupportGl3Value;
                _tmpSupportGl3Value = _cursor.getInt(_cursorIndexOfSupportGl3Value);
                final int _tmpNewFlag;
                _tmpNewFlag = _cursor.getInt(_cursorIndexOfNewFlag);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfRecommends);
                final List<String> _tmpRecommends;
                _tmpRecommends = converter.stringToList(_tmp);
                _item = new MakeupMaterial(_tmpId,_tmpOnlineId,_tmpInside,_tmpMakeupKind,_tmpName,_tmpIcon,_tmpConfigType,_tmpUrl,_tmpColor,_tmpPaidType,_tmpDefaultAlpha,_tmpDownloadType,_tmpDownloaded,_tmpSortOrder,_tmpSupportGl3Value,_tmpNewFlag,_tmpNewTime,_tmpEndedAt,_tmpRecommends);
                _item.setStyleConfig(_cursor.getString(_cursorIndexOfStyleConfig));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(30844);
        }
    }

    // MaterialStore's entry points, forwarded to the typed DAO methods.
    @Override
    public void add(MakeupMaterial material) {
        // Goes through insertMakeup, so the material gets the same transaction and
        // replace-on-conflict handling.
        insertMakeup(material);
    }

    @Override
    public void addAll(MakeupMaterial[] materials) {
        // The array is inserted all-or-nothing through insertMakeups.
        insertMakeups(materials);
    }

    @Override
    public void remove(MakeupMaterial material) {
        // Removes the row matching the material's local id through deleteMakeup.
        deleteMakeup(material);
    }

    @Override
    public void removeAll(MakeupMaterial[] materials) {
        // The whole array is removed in one transaction through deleteMakeups.
        deleteMakeups(materials);
    }

    @Override
    public void update(MakeupMaterial material) {
        // The full row is rewritten by id through updateMakeup, which aborts on a constraint
        // violation.
        updateMakeup(material);
    }

    @Override
    public void updateAll(MakeupMaterial[] materials) {
        // All elements are rewritten in one transaction through updateMakeups.
        updateMakeups(materials);
    }

    @Override
    public MakeupMaterial find(Integer key) {
        // A null key reaches getById as a bound NULL, which matches no row, so find returns null
        // in that case too.
        return getById(key);
    }
}
