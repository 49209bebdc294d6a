/*
 * Stores mosaic records in one SQLite table through Room, keyed by mosaic_id. The constructor
 * builds three statement adapters (insert, delete and update). Each pairs an SQL template with a
 * bind method that copies entity getters into numbered placeholders. The write methods run those
 * adapters inside a transaction, once for a single entity or once for an array. The read methods
 * take a pooled RoomSQLiteQuery, run it through DBUtil.query and map each row into an entity or a
 * string. The short methods at the end forward to the typed ones, so both entry points share one
 * code path.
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

import com.elrovio.beautymain.data.MosaicLocalEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO over the MOSAIC_LOCAL_ENTITY table, keyed by mosaic_id. Every public method
 * brackets its work with ANRTrace.e and ANRTrace.a using the same number, and the closing call
 * sits in a finally block so it runs even when the query throws.
 */
public final class MosaicLocalDaoImpl implements MosaicLocalDao {

    /**
     * The one database handle behind all three adapters and every query. Each method uses it to
     * assert it is not inside a suspending transaction, to open and close its own transaction, or
     * to run a query.
     */
    private final RoomDatabase __db;

    /**
     * Created once and reused by insertMosaic and insertMosaics. Its createQuery and bind must
     * agree on the twelve placeholders.
     */
    private final EntityInsertionAdapter<MosaicLocalEntity> __insertionAdapterOfMosaicLocalEntity;

    /**
     * Shared by deleteMosaic and deleteMosaics. Only each entity's mosaic_id reaches its
     * statement.
     */
    private final EntityDeletionOrUpdateAdapter<MosaicLocalEntity> __deletionAdapterOfMosaicLocalEntity;

    /**
     * Shared by updateMosaic and updateMosaics. Each call binds all twelve columns plus the key
     * again.
     */
    private final EntityDeletionOrUpdateAdapter<MosaicLocalEntity> __updateAdapterOfMosaicLocalEntity;

    /**
     * No SQL runs here. The adapters only hold their templates and bind logic until a write method
     * calls them, so building the DAO does not touch the table.
     */
    public MosaicLocalDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMosaicLocalEntity = new EntityInsertionAdapter<MosaicLocalEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(12959);
                ANRTrace.a(12959);
                // REPLACE means inserting a row whose mosaic_id already exists deletes the old row
                // and writes the new one, so an insert never fails on a duplicate key and silently
                // overwrites every column.
                return "INSERT OR REPLACE INTO `MOSAIC_LOCAL_ENTITY` (`mosaic_id`,`download_type`,`mosaic_name`,`mosaic_thumbnail`,`is_available`,`status`,`file`,`material_md5`,`sort`,`is_paid`,`goods_id`,`paid_icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Placeholder positions follow the column list in createQuery: 1 mosaic_id, 2
            // download_type, 3 mosaic_name, and so on up to 12 paid_icon. String getters that
            // return null bind NULL. The numeric getters are bound with no null check; a sort of
            // 5, for example, binds 5 at position 9.
            @Override
            public void bind(SupportSQLiteStatement stmt, MosaicLocalEntity value) {
                ANRTrace.e(12960);
                if (value.getMosaicId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMosaicId());
                }
                stmt.bindLong(2, value.getDownloadType());
                if (value.getMosaicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMosaicName());
                }
                if (value.getMosaicThumbnail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMosaicThumbnail());
                }
                // is_available and status go in as plain numbers. listActiveMosaics and
                // listPaidGoodsIds later filter on status=1 and is_paid=1, so the values written
                // here decide what those queries return.
                stmt.bindLong(5, value.getIsAvailable());
                stmt.bindLong(6, value.getStatus());
                if (value.getFile() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFile());
                }
                if (value.getMaterialMd5() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMaterialMd5());
                }
                stmt.bindLong(9, value.getSort());
                stmt.bindLong(10, value.getIsPaid());
                if (value.getGoodsId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoodsId());
                }
                if (value.getPaidIcon() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPaidIcon());
                }
                ANRTrace.a(12960);
            }
        };
        this.__deletionAdapterOfMosaicLocalEntity = new EntityDeletionOrUpdateAdapter<MosaicLocalEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(17194);
                ANRTrace.a(17194);
                // Rows are matched only by mosaic_id, so every other field of the passed entity is
                // ignored when deleting.
                return "DELETE FROM `MOSAIC_LOCAL_ENTITY` WHERE `mosaic_id` = ?";
            }

            // The statement has a single placeholder, so only the id is bound however many fields
            // the entity carries.
            @Override
            public void bind(SupportSQLiteStatement stmt, MosaicLocalEntity value) {
                ANRTrace.e(17195);
                // A null id binds NULL, and "mosaic_id = NULL" matches no row in SQL, so deleting
                // an entity without an id does nothing.
                if (value.getMosaicId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMosaicId());
                }
                ANRTrace.a(17195);
            }
        };
        this.__updateAdapterOfMosaicLocalEntity = new EntityDeletionOrUpdateAdapter<MosaicLocalEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(2524);
                ANRTrace.a(2524);
                // ABORT makes the statement fail if the new values break a constraint, instead of
                // replacing rows as the insert does. mosaic_id is both set and used as the key, so
                // an update can never change a row's id.
                return "UPDATE OR ABORT `MOSAIC_LOCAL_ENTITY` SET `mosaic_id` = ?,`download_type` = ?,`mosaic_name` = ?,`mosaic_thumbnail` = ?,`is_available` = ?,`status` = ?,`file` = ?,`material_md5` = ?,`sort` = ?,`is_paid` = ?,`goods_id` = ?,`paid_icon` = ? WHERE `mosaic_id` = ?";
            }

            // Positions 1 to 12 use the same mapping as the insert bind. Adding or reordering a
            // column in one SQL string means changing both bind methods to match. If the id is
            // null, position 13 binds NULL, the WHERE clause matches no row, and the update
            // changes nothing.
            @Override
            public void bind(SupportSQLiteStatement stmt, MosaicLocalEntity value) {
                ANRTrace.e(2525);
                // Positions 1 to 12 fill the SET list in column order and position 13 fills the
                // WHERE key; with 13 placeholders, one missing bind leaves a parameter NULL.
                if (value.getMosaicId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMosaicId());
                }
                stmt.bindLong(2, value.getDownloadType());
                if (value.getMosaicName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMosaicName());
                }
                if (value.getMosaicThumbnail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMosaicThumbnail());
                }
                stmt.bindLong(5, value.getIsAvailable());
                stmt.bindLong(6, value.getStatus());
                if (value.getFile() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFile());
                }
                if (value.getMaterialMd5() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMaterialMd5());
                }
                stmt.bindLong(9, value.getSort());
                stmt.bindLong(10, value.getIsPaid());
                if (value.getGoodsId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGoodsId());
                }
                if (value.getPaidIcon() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getPaidIcon());
                }
                // WHERE clause key
                if (value.getMosaicId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMosaicId());
                }
                ANRTrace.a(2525);
            }
        };
    }

    @Override
    public void insertMosaic(MosaicLocalEntity mosaic) {
        ANRTrace.e(32638);
        // Each write runs in its own transaction; setTransactionSuccessful is reached only when
        // the adapter call returns normally, so an exception rolls the write back in
        // endTransaction.
        __db.assertNotSuspendingTransaction();
        // beginTransaction is called before the try block, so the finally block only ends a
        // transaction that actually started. If begin itself throws, endTransaction is never
        // called on a transaction that is not open.
        __db.beginTransaction();
        try {
            // The adapter runs its REPLACE statement once for this entity. An existing row with
            // the same id is overwritten rather than raising a constraint error.
            __insertionAdapterOfMosaicLocalEntity.insert(mosaic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32638);
        }
    }

    @Override
    public void deleteMosaic(MosaicLocalEntity mosaic) {
        ANRTrace.e(32640);
        // Same begin, mark-successful, end sequence as insertMosaic, so a failure during the
        // delete leaves the table unchanged.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An entity with no matching row is not an error here; the delete simply affects zero
            // rows.
            __deletionAdapterOfMosaicLocalEntity.handle(mosaic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32640);
        }
    }

    @Override
    public void updateMosaic(MosaicLocalEntity mosaic) {
        ANRTrace.e(32643);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the new values break a constraint, ABORT makes the statement throw. The exception
            // skips setTransactionSuccessful, so endTransaction rolls back and nothing is written.
            __updateAdapterOfMosaicLocalEntity.handle(mosaic);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32643);
        }
    }

    @Override
    public MosaicLocalEntity findMosaic(String id) {
        ANRTrace.e(32644);
        // The argument is bound, not concatenated, so quote characters in the id cannot change the
        // query. A null id binds NULL and therefore always yields null.
        final String _sql = "select * from MOSAIC_LOCAL_ENTITY where mosaic_id=? ";
        // The second argument, 1, is the number of placeholders in _sql. The pooled statement is
        // handed back through release in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite placeholders are numbered from 1, so the single ? is index 1.
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // The third argument asks DBUtil not to copy the cursor, and the null fourth argument
        // supplies no cancellation signal. The cursor is therefore read directly and must be
        // closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name from "select *", so these calls throw if the table
            // lacks a column, rather than reading the wrong one.
            final int _cursorIndexOfMosaicId = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_id");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfMosaicName = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_name");
            final int _cursorIndexOfMosaicThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_thumbnail");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "material_md5");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
            final int _cursorIndexOfPaidIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_icon");
            final MosaicLocalEntity _result;
            // Only the first row is read; mosaic_id is the key, so at most one row should match.
            // Returns null when nothing matches.
            if (_cursor.moveToFirst()) {
                // Constructor arguments come in table column order: text columns through
                // getString, numeric ones through getInt. A row with sort 3 and is_paid 1, for
                // example, yields an entity whose sort is 3 and isPaid is 1. A NULL text column
                // becomes a null field.
                _result = new MosaicLocalEntity(_cursor.getString(_cursorIndexOfMosaicId),_cursor.getInt(_cursorIndexOfDownloadType),_cursor.getString(_cursorIndexOfMosaicName),_cursor.getString(_cursorIndexOfMosaicThumbnail),_cursor.getInt(_cursorIndexOfIsAvailable),_cursor.getInt(_cursorIndexOfStatus),_cursor.getString(_cursorIndexOfFile),_cursor.getString(_cursorIndexOfMaterialMd5),_cursor.getInt(_cursorIndexOfSort),_cursor.getInt(_cursorIndexOfIsPaid),_cursor.getString(_cursorIndexOfGoodsId),_cursor.getString(_cursorIndexOfPaidIcon));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to RoomSQLiteQuery's shared pool
            // through release, and both happen on every path, including exceptions.
            _cursor.close();
            _statement.release();
            ANRTrace.a(32644);
        }
    }

    @Override
    public List<MosaicLocalEntity> listActiveMosaics() {
        ANRTrace.e(32646);
        // Only rows with status 1 are returned, highest sort first; rows with equal sort have no
        // defined order between them.
        final String _sql = "select * from  MOSAIC_LOCAL_ENTITY where status=1 order by sort DESC";
        // There are no placeholders, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMosaicId = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_id");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfMosaicName = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_name");
            final int _cursorIndexOfMosaicThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "mosaic_thumbnail");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfMaterialMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "material_md5");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_paid");
            final int _cursorIndexOfGoodsId = CursorUtil.getColumnIndexOrThrow(_cursor, "goods_id");
            final int _cursorIndexOfPaidIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_icon");
            // The list is presized from the row count, and an empty table gives an empty list,
            // never null.
            final List<MosaicLocalEntity> _result = new ArrayList<MosaicLocalEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            // With zero rows the loop never runs and the empty presized list is returned.
            while (_cursor.moveToNext()) {
                final MosaicLocalEntity _item;
                // Same column-to-constructor mapping as findMosaic. A change to the entity's
                // constructor must be made in both places.
                _item = new MosaicLocalEntity(_cursor.getString(_cursorIndexOfMosaicId),_cursor.getInt(_cursorIndexOfDownloadType),_cursor.getString(_cursorIndexOfMosaicName),_cursor.getString(_cursorIndexOfMosaicThumbnail),_cursor.getInt(_cursorIndexOfIsAvailable),_cursor.getInt(_cursorIndexOfStatus),_cursor.getString(_cursorIndexOfFile),_cursor.getString(_cursorIndexOfMaterialMd5),_cursor.getInt(_cursorIndexOfSort),_cursor.getInt(_cursorIndexOfIsPaid),_cursor.getString(_cursorIndexOfGoodsId),_cursor.getString(_cursorIndexOfPaidIcon));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(32646);
        }
    }

    @Override
    public List<String> listPaidGoodsIds() {
        ANRTrace.e(32647);
        // Rows with a null goods_id are still included, so the list can contain null entries.
        final String _sql = "select goods_id from  MOSAIC_LOCAL_ENTITY where status=1 and is_paid=1";
        // Both conditions must hold. A row with is_paid 1 but status 0, for example, is left out.
        // With no ORDER BY the order is not guaranteed, and a goods_id shared by several rows
        // appears once per row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Column 0 is the only selected column, so no name lookup is needed.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(32647);
        }
    }

    /**
     * An empty array still opens and commits a transaction that writes nothing. Each element goes
     * through the same REPLACE statement as insertMosaic.
     */
    @Override
    public void insertMosaics(MosaicLocalEntity[] mosaics) {
        ANRTrace.e(32639);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole array is written in one transaction: if any row fails, none are kept.
            // Duplicate ids inside the array resolve to the last one written.
            __insertionAdapterOfMosaicLocalEntity.insert(mosaics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32639);
        }
    }

    /**
     * Each entity removes at most one row, matched by its mosaic_id alone. Entities whose id is
     * null or absent from the table remove nothing.
     */
    @Override
    public void deleteMosaics(MosaicLocalEntity[] mosaics) {
        ANRTrace.e(32641);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single transaction covers all deletions, so a failure part way through removes
            // none of them.
            __deletionAdapterOfMosaicLocalEntity.handleMultiple(mosaics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32641);
        }
    }

    @Override
    public void updateMosaics(MosaicLocalEntity[] mosaics) {
        // handleMultiple runs the single-row UPDATE once per element inside this one transaction.
        // If one element fails under ABORT, the updates already applied for earlier elements are
        // rolled back too.
        ANRTrace.e(32642);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All updates commit together or not at all; entities with no matching row are skipped
            // without error.
            __updateAdapterOfMosaicLocalEntity.handleMultiple(mosaics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(32642);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(32645);
        // Returns every id regardless of status, in no guaranteed order.
        final String _sql = "select mosaic_id from MOSAIC_LOCAL_ENTITY ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Reads by position because mosaic_id is the only selected column. A row whose id
                // is NULL would appear as a null entry.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(32645);
        }
    }

    // MaterialStore's entry points, forwarded to the typed DAO methods.
    @Override
    public void add(MosaicLocalEntity material) {
        // Inherits insertMosaic's own transaction and REPLACE behaviour, so a duplicate id
        // overwrites the stored row.
        insertMosaic(material);
    }

    @Override
    public void addAll(MosaicLocalEntity[] materials) {
        // Calls insertMosaics directly, so the whole array is still written all-or-nothing.
        insertMosaics(materials);
    }

    @Override
    public void remove(MosaicLocalEntity material) {
        // Matches by mosaic_id only, as in deleteMosaic.
        deleteMosaic(material);
    }

    @Override
    public void removeAll(MosaicLocalEntity[] materials) {
        // All removals share the single transaction opened in deleteMosaics.
        deleteMosaics(materials);
    }

    @Override
    public void update(MosaicLocalEntity material) {
        // A material with no stored row updates nothing and raises no error.
        updateMosaic(material);
    }

    @Override
    public void updateAll(MosaicLocalEntity[] materials) {
        // All updates commit together through updateMosaics.
        updateMosaics(materials);
    }

    @Override
    public MosaicLocalEntity find(String key) {
        // Returns null when no row matches or the key is null, exactly as findMosaic does.
        return findMosaic(key);
    }
}
