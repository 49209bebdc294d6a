/*
 * Stores dialog records in the SQLite table ONLINE_DIALOG_ENTITY through Room, turning each
 * DialogDataEntity into a row of twelve columns and back again. The constructor builds three
 * statement adapters: insert-or-replace, delete by Rid and update by Rid. Each adapter binds an
 * entity's fields to its statement's placeholders, and each write method runs one adapter inside
 * its own transaction. The read methods run select queries and rebuild entities column by column.
 * The popup configuration is stored as a string, so writes serialize it and entity reads parse it
 * through the single converter held by the DAO. The short add, remove, find and update methods
 * forward to the longer-named methods.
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

import com.elrovio.home.PopupConfigConverter;
import com.elrovio.home.entity.DialogDataEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class DialogDataDaoImpl implements DialogDataDao {
    /**
     * Database the adapters are bound to, on which every method opens its transactions and runs
     * its queries; supplied by the caller and never replaced.
     */
    private final RoomDatabase __db;

    /**
     * Writes entities with INSERT OR REPLACE; built once in the constructor so its statement can
     * be reused across calls.
     */
    private final EntityInsertionAdapter<DialogDataEntity> __insertionAdapterOfDialogDataEntity;

    /**
     * Deletes the rows whose Rid equals the entity's Rid; the entity's other fields play no part.
     */
    private final EntityDeletionOrUpdateAdapter<DialogDataEntity> __deletionAdapterOfDialogDataEntity;

    /**
     * Rewrites all twelve columns of the row whose Rid equals the entity's Rid.
     */
    private final EntityDeletionOrUpdateAdapter<DialogDataEntity> __updateAdapterOfDialogDataEntity;

    /**
     * Single converter shared by the write adapters, through getConverter, and by the read
     * methods, so a config serialized on write is parsed by the same instance on read.
     */
    private final PopupConfigConverter popupConfigConverter = new PopupConfigConverter();

    /**
     * Each adapter's createQuery string and its bind method must agree on placeholder count and
     * order, because bind fills placeholders by their 1-based position.
     */
    public DialogDataDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDialogDataEntity = new EntityInsertionAdapter<DialogDataEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(17027);
                ANRTrace.a(17027);
                // On a conflict with a unique column, SQLite deletes the existing row and inserts
                // this one, so writing an entity that collides with a stored row replaces that
                // whole row instead of failing.
                return "INSERT OR REPLACE INTO `ONLINE_DIALOG_ENTITY` (`Rid`,`SubStatus`,`UserStatus`,`DeviceLevel`,`Weight`,`Bout`,`Number`,`TriggerType`,`PopupType`,`PopupConfig`,`createdAt`,`updateAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DialogDataEntity value) {
                ANRTrace.e(17028);
                // Rid may be null on the entity, so a null value is bound as SQL NULL instead of
                // being passed to bindString.
                if (value.getRid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRid());
                }
                // Positions 2 to 9 follow the column list above: SubStatus is 2, UserStatus 3,
                // DeviceLevel 4, Weight 5, Bout 6, Number 7, TriggerType 8 and PopupType 9.
                stmt.bindLong(2, value.getSubStatus());
                stmt.bindLong(3, value.getUserStatus());
                stmt.bindLong(4, value.getDeviceLevel());
                stmt.bindLong(5, value.getWeight());
                stmt.bindLong(6, value.getBout());
                stmt.bindLong(7, value.getNumber());
                stmt.bindLong(8, value.getTriggerType());
                stmt.bindLong(9, value.getPopupType());
                final String _tmp;
                // The popup config is serialized to a string before binding, and a null string is
                // written as SQL NULL in the PopupConfig column.
                _tmp = DialogDataDaoImpl.getConverter(DialogDataDaoImpl.this).serializePopupConfig(value.getPopupConfig());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                // The two timestamps fill placeholders 11 and 12, the last two of the twelve, as
                // longs.
                stmt.bindLong(11, value.getCreatedAt());
                stmt.bindLong(12, value.getUpdateAt());
                ANRTrace.a(17028);
            }
        };
        this.__deletionAdapterOfDialogDataEntity = new EntityDeletionOrUpdateAdapter<DialogDataEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(1315);
                ANRTrace.a(1315);
                // Only the Rid matters for a delete; with a null Rid the condition `Rid = NULL` is
                // never true in SQL, so nothing is removed.
                return "DELETE FROM `ONLINE_DIALOG_ENTITY` WHERE `Rid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DialogDataEntity value) {
                ANRTrace.e(1316);
                if (value.getRid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRid());
                }
                ANRTrace.a(1316);
            }
        };
        this.__updateAdapterOfDialogDataEntity = new EntityDeletionOrUpdateAdapter<DialogDataEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(41078);
                ANRTrace.a(41078);
                // OR ABORT makes a constraint violation stop this statement and undo its changes;
                // a Rid that matches no row updates zero rows and raises no error.
                return "UPDATE OR ABORT `ONLINE_DIALOG_ENTITY` SET `Rid` = ?,`SubStatus` = ?,`UserStatus` = ?,`DeviceLevel` = ?,`Weight` = ?,`Bout` = ?,`Number` = ?,`TriggerType` = ?,`PopupType` = ?,`PopupConfig` = ?,`createdAt` = ?,`updateAt` = ? WHERE `Rid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DialogDataEntity value) {
                ANRTrace.e(41079);
                // Placeholders 1 to 12 mirror the insert binding, so the same entity writes the
                // same column values by either path.
                if (value.getRid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getRid());
                }
                stmt.bindLong(2, value.getSubStatus());
                stmt.bindLong(3, value.getUserStatus());
                stmt.bindLong(4, value.getDeviceLevel());
                stmt.bindLong(5, value.getWeight());
                stmt.bindLong(6, value.getBout());
                stmt.bindLong(7, value.getNumber());
                stmt.bindLong(8, value.getTriggerType());
                stmt.bindLong(9, value.getPopupType());
                final String _tmp;
                _tmp = DialogDataDaoImpl.getConverter(DialogDataDaoImpl.this).serializePopupConfig(value.getPopupConfig());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp);
                }
                stmt.bindLong(11, value.getCreatedAt());
                stmt.bindLong(12, value.getUpdateAt());
                // Placeholder 13 is the WHERE Rid, bound to the same value as the new Rid in
                // placeholder 1, so the row is found by its current key and keeps that key; a null
                // Rid matches no row.
                if (value.getRid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getRid());
                }
                ANRTrace.a(41079);
            }
        };
    }

    // Gives the anonymous adapters access to the converter.
    static PopupConfigConverter getConverter(DialogDataDaoImpl $this) {
        // Takes the DAO instance explicitly and returns its converter field unchanged; the
        // adapters pass DialogDataDaoImpl.this.
        ANRTrace.e(27043);
        PopupConfigConverter converter = $this.popupConfigConverter;
        ANRTrace.a(27043);
        return converter;
    }

    @Override
    public void insertDialog(DialogDataEntity model) {
        ANRTrace.e(27026);
        // Room check that throws if this blocking call is made from inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // The insert runs in an explicit transaction; endTransaction in the finally block commits
        // only if setTransactionSuccessful was reached, so an exception from insert rolls the
        // write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDialogDataEntity.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27026);
        }
    }

    @Override
    public void insertDialogArray(DialogDataEntity[] models) {
        ANRTrace.e(27027);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element is inserted inside one transaction, so a failure on any element rolls
            // back the ones before it; an empty array commits an empty transaction.
            __insertionAdapterOfDialogDataEntity.insert(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27027);
        }
    }

    @Override
    public void deleteDialog(DialogDataEntity model) {
        ANRTrace.e(27028);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted, which is dropped here; a model with no
            // matching Rid deletes nothing and the transaction still commits.
            __deletionAdapterOfDialogDataEntity.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27028);
        }
    }

    @Override
    public void deleteDialogArray(DialogDataEntity[] models) {
        ANRTrace.e(27029);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple deletes each element by its Rid in turn, all within this one
            // transaction.
            __deletionAdapterOfDialogDataEntity.handleMultiple(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27029);
        }
    }

    @Override
    public void updateDialog(DialogDataEntity model) {
        ANRTrace.e(27031);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, the affected-row count is dropped, so the result does not show
            // whether a row with that Rid existed.
            __updateAdapterOfDialogDataEntity.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27031);
        }
    }

    @Override
    public void updateDialogArray(DialogDataEntity[] models) {
        ANRTrace.e(27030);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An abort on any element throws out of handleMultiple before
            // setTransactionSuccessful, which also rolls back the updates already applied to
            // earlier elements.
            __updateAdapterOfDialogDataEntity.handleMultiple(models);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(27030);
        }
    }

    @Override
    public DialogDataEntity findDialogByKey(String key) {
        ANRTrace.e(27032);
        final String _sql = "select * from ONLINE_DIALOG_ENTITY where Rid = ?";
        // The statement comes from Room's shared query pool, sized for one argument, and the
        // finally block below releases it back to that pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as NULL, and because `Rid = NULL` never matches, the method then
        // returns null.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal is used.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before any row is read, and an absent
            // column throws instead of reading a wrong index.
            final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "Rid");
            final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubStatus");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UserStatus");
            final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLevel");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
            final int _cursorIndexOfBout = CursorUtil.getColumnIndexOrThrow(_cursor, "Bout");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
            final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "TriggerType");
            final int _cursorIndexOfPopupType = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupType");
            final int _cursorIndexOfPopupConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupConfig");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            final DialogDataEntity _result;
            // Only the first row becomes an entity; if several rows share the Rid, the rest are
            // ignored, and an empty result gives null.
            if (_cursor.moveToFirst()) {
                _result = new DialogDataEntity();
                final String _tmpRid;
                _tmpRid = _cursor.getString(_cursorIndexOfRid);
                _result.setRid(_tmpRid);
                final int _tmpSubStatus;
                _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
                _result.setSubStatus(_tmpSubStatus);
                final int _tmpUserStatus;
                _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
                _result.setUserStatus(_tmpUserStatus);
                final int _tmpDeviceLevel;
                _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
                _result.setDeviceLevel(_tmpDeviceLevel);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _result.setWeight(_tmpWeight);
                final int _tmpBout;
                _tmpBout = _cursor.getInt(_cursorIndexOfBout);
                _result.setBout(_tmpBout);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _result.setNumber(_tmpNumber);
                final int _tmpTriggerType;
                _tmpTriggerType = _cursor.getInt(_cursorIndexOfTriggerType);
                _result.setTriggerType(_tmpTriggerType);
                final int _tmpPopupType;
                _tmpPopupType = _cursor.getInt(_cursorIndexOfPopupType);
                _result.setPopupType(_tmpPopupType);
                final String _tmpPopupConfig;
                _tmpPopupConfig = _cursor.getString(_cursorIndexOfPopupConfig);
                // The stored string goes through the same converter that serialized it on write.
                _result.setPopupConfig(popupConfigConverter.parsePopupConfig(_tmpPopupConfig));
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.setCreatedAt(_tmpCreatedAt);
                final long _tmpUpdateAt;
                _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _result.setUpdateAt(_tmpUpdateAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled statement released even when the mapping throws.
            _cursor.close();
            _statement.release();
            ANRTrace.a(27032);
        }
    }

    @Override
    public List<DialogDataEntity> getAllDialogs() {
        ANRTrace.e(27034);
        final String _sql = "select * from ONLINE_DIALOG_ENTITY";
        // Zero arguments are bound because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "Rid");
            final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubStatus");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UserStatus");
            final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLevel");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
            final int _cursorIndexOfBout = CursorUtil.getColumnIndexOrThrow(_cursor, "Bout");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
            final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "TriggerType");
            final int _cursorIndexOfPopupType = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupType");
            final int _cursorIndexOfPopupConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupConfig");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            // The list is presized to the row count; an empty table yields an empty list, never
            // null.
            final List<DialogDataEntity> _result = new ArrayList<DialogDataEntity>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits each row once; with no
            // ORDER BY, the order is whatever SQLite returns.
            while (_cursor.moveToNext()) {
                final DialogDataEntity _item;
                _item = new DialogDataEntity();
                final String _tmpRid;
                _tmpRid = _cursor.getString(_cursorIndexOfRid);
                _item.setRid(_tmpRid);
                final int _tmpSubStatus;
                _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
                _item.setSubStatus(_tmpSubStatus);
                final int _tmpUserStatus;
                _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
                _item.setUserStatus(_tmpUserStatus);
                final int _tmpDeviceLevel;
                _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
                _item.setDeviceLevel(_tmpDeviceLevel);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _item.setWeight(_tmpWeight);
                final int _tmpBout;
                _tmpBout = _cursor.getInt(_cursorIndexOfBout);
                _item.setBout(_tmpBout);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
                final int _tmpTriggerType;
                _tmpTriggerType = _cursor.getInt(_cursorIndexOfTriggerType);
                _item.setTriggerType(_tmpTriggerType);
                final int _tmpPopupType;
                _tmpPopupType = _cursor.getInt(_cursorIndexOfPopupType);
                _item.setPopupType(_tmpPopupType);
                final String _tmpPopupConfig;
                _tmpPopupConfig = _cursor.getString(_cursorIndexOfPopupConfig);
                // Uses the same field-by-field mapping as findDialogByKey, applied to each row.
                _item.setPopupConfig(popupConfigConverter.parsePopupConfig(_tmpPopupConfig));
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final long _tmpUpdateAt;
                _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _item.setUpdateAt(_tmpUpdateAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(27034);
        }
    }

    @Override
    public List<DialogDataEntity> getAllDialogRecords() {
        ANRTrace.e(27035);
        // Runs the same query and mapping as getAllDialogs, so both methods return equal lists for
        // the same table contents.
        final String _sql = "select * from ONLINE_DIALOG_ENTITY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRid = CursorUtil.getColumnIndexOrThrow(_cursor, "Rid");
            final int _cursorIndexOfSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "SubStatus");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "UserStatus");
            final int _cursorIndexOfDeviceLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "DeviceLevel");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "Weight");
            final int _cursorIndexOfBout = CursorUtil.getColumnIndexOrThrow(_cursor, "Bout");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "Number");
            final int _cursorIndexOfTriggerType = CursorUtil.getColumnIndexOrThrow(_cursor, "TriggerType");
            final int _cursorIndexOfPopupType = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupType");
            final int _cursorIndexOfPopupConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "PopupConfig");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
            final List<DialogDataEntity> _result = new ArrayList<DialogDataEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DialogDataEntity _item;
                _item = new DialogDataEntity();
                final String _tmpRid;
                _tmpRid = _cursor.getString(_cursorIndexOfRid);
                _item.setRid(_tmpRid);
                final int _tmpSubStatus;
                _tmpSubStatus = _cursor.getInt(_cursorIndexOfSubStatus);
                _item.setSubStatus(_tmpSubStatus);
                final int _tmpUserStatus;
                _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
                _item.setUserStatus(_tmpUserStatus);
                final int _tmpDeviceLevel;
                _tmpDeviceLevel = _cursor.getInt(_cursorIndexOfDeviceLevel);
                _item.setDeviceLevel(_tmpDeviceLevel);
                final int _tmpWeight;
                _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
                _item.setWeight(_tmpWeight);
                final int _tmpBout;
                _tmpBout = _cursor.getInt(_cursorIndexOfBout);
                _item.setBout(_tmpBout);
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
                _item.setNumber(_tmpNumber);
                final int _tmpTriggerType;
                _tmpTriggerType = _cursor.getInt(_cursorIndexOfTriggerType);
                _item.setTriggerType(_tmpTriggerType);
                final int _tmpPopupType;
                _tmpPopupType = _cursor.getInt(_cursorIndexOfPopupType);
                _item.setPopupType(_tmpPopupType);
                final String _tmpPopupConfig;
                _tmpPopupConfig = _cursor.getString(_cursorIndexOfPopupConfig);
                _item.setPopupConfig(popupConfigConverter.parsePopupConfig(_tmpPopupConfig));
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.setCreatedAt(_tmpCreatedAt);
                final long _tmpUpdateAt;
                _tmpUpdateAt = _cursor.getLong(_cursorIndexOfUpdateAt);
                _item.setUpdateAt(_tmpUpdateAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(27035);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(27033);
        // Only the Rid column is selected, so the loop below reads each value at index 0 without a
        // name lookup.
        final String _sql = "select Rid from ONLINE_DIALOG_ENTITY";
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
            ANRTrace.a(27033);
        }
    }

    @Override
    public void remove(DialogDataEntity o) {
        ANRTrace.e(27039);
        // Forwards to deleteDialog, so the removal runs in that method's own transaction.
        deleteDialog((DialogDataEntity) o);
        ANRTrace.a(27039);
    }

    @Override
    public void removeAll(DialogDataEntity[] o) {
        ANRTrace.e(27036);
        // Forwards to deleteDialogArray, which deletes all elements within one transaction.
        deleteDialogArray((DialogDataEntity[]) o);
        ANRTrace.a(27036);
    }

    @Override
    public DialogDataEntity find(String key) {
        ANRTrace.e(27042);
        // Gives the same result as findDialogByKey, including null for a missing or null key.
        DialogDataEntity findDialogByKeyResult = findDialogByKey((String) key);
        ANRTrace.a(27042);
        return findDialogByKeyResult;
    }

    @Override
    public void add(DialogDataEntity o) {
        ANRTrace.e(27041);
        // Goes through insertDialog, so adding an entity that collides with a stored row replaces
        // that row.
        insertDialog((DialogDataEntity) o);
        ANRTrace.a(27041);
    }

    @Override
    public void addAll(DialogDataEntity[] o) {
        ANRTrace.e(27038);
        // Batch insert in a single transaction through insertDialogArray.
        insertDialogArray((DialogDataEntity[]) o);
        ANRTrace.a(27038);
    }

    @Override
    public void update(DialogDataEntity o) {
        ANRTrace.e(27040);
        // Forwards to updateDialog; a Rid with no stored row changes nothing.
        updateDialog((DialogDataEntity) o);
        ANRTrace.a(27040);
    }

    @Override
    public void updateAll(DialogDataEntity[] o) {
        ANRTrace.e(27037);
        // Forwards to updateDialogArray: the whole array is updated, or, if any element fails,
        // none of it is.
        updateDialogArray((DialogDataEntity[]) o);
        ANRTrace.a(27037);
    }
}
