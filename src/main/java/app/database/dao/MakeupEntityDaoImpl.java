/*
 * Stores and loads MakeupEntity objects in the MAKEUP_ENTITY table through Room, with one column
 * per bound property and _id as the key for delete, update and lookup. The constructor builds
 * three adapters that hold the insert, delete and update SQL and bind an entity's fields to
 * numbered slots. The typed write methods wrap each adapter call in its own transaction, and the
 * generic add, remove and update methods at the end forward to them. The three row readers share
 * one mapping from cursor columns to the 23-argument constructor followed by setGender, while
 * keys() returns only the _id column. Both reads and writes refuse to run inside a suspending
 * transaction.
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

import com.elrovio.camera.makeup.MakeupEntity;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the MAKEUP_ENTITY table. Every write runs inside its own transaction, and every
 * read closes its cursor and releases its pooled statement in a finally block. Each ANRTrace.e
 * call is matched by an ANRTrace.a call with the same number.
 */
public final class MakeupEntityDaoImpl implements MakeupEntityDao {

    /**
     * Used by every method to check transaction state, open and end transactions, and run queries.
     * The three adapters are built on this same instance, so their writes take part in the
     * transactions opened here.
     */
    private final RoomDatabase __db;
    /**
     * Serves insertMakeup and insertMakeups, and through them add and addAll, so single and batch
     * inserts follow the same REPLACE rule.
     */
    private final EntityInsertionAdapter<MakeupEntity> __insertionAdapterOfMakeupEntity;
    /**
     * Serves deleteMakeup and deleteMakeups, and through them remove and removeAll.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupEntity> __deletionAdapterOfMakeupEntity;
    /**
     * Serves updateMakeup and updateMakeups, and through them update and updateAll.
     */
    private final EntityDeletionOrUpdateAdapter<MakeupEntity> __updateAdapterOfMakeupEntity;

    /**
     * Only builds the three adapters on the given database. Nothing is read from or written to the
     * table until a DAO method runs.
     */
    public MakeupEntityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Uses INSERT OR REPLACE, so inserting an entity whose _id already exists overwrites that
        // whole row instead of failing.
        this.__insertionAdapterOfMakeupEntity = new EntityInsertionAdapter<MakeupEntity>(__db) {
            @Override
            public String createQuery() {
                // ANRTrace.e runs before the try, and ANRTrace.a in the finally block runs after
                // the string is produced, so the pair closes even though the method only returns a
                // constant.
                ANRTrace.e(33093);
                try {
                    // The column order here fixes the bind positions 1 to 24 used in bind().
                    // Adding, removing or reordering a column means renumbering every bindX call
                    // to match.
                    return "INSERT OR REPLACE INTO `MAKEUP_ENTITY` (`_id`,`name`,`type`,`alpha`,`default_alpha`,`is_internal`,`version_control`,`min_version`,`max_version`,`red_end_time`,`auto_download`,`sort`,`category_id`,`icon`,`file`,`is_downloaded`,`apply_model`,`material_type`,`is_default`,`theme_color`,`suit_default_alpha`,`filter_default_alpha`,`corner_marker`,`gender`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                } finally {
                    ANRTrace.a(33093);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
                // For insertMakeups this runs once per array element on the same statement. All 24
                // slots are rebound on every call, so no value carries over from the previous
                // element.
                ANRTrace.e(33094);
                // The id is bound with bindLong but read back with getInt in all three readers and
                // keys().
                stmt.bindLong(1, value.getId());
                // Each String column binds SQL NULL when its getter returns null. The readers get
                // that back as null from getString, so a null name, version, icon, file or theme
                // color survives a round trip.
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // type, alpha and default_alpha are written exactly as their getters return them,
                // with no range check here. Any limits on them are not enforced by this class.
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getAlpha());
                stmt.bindLong(5, value.getDefaultAlpha());
                final int _tmp;
                // Booleans are stored as 1 or 0. The readers turn any nonzero value back into
                // true.
                _tmp = value.isInternal() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                // version_control is a plain number, while min_version and max_version in the next
                // two slots are strings and may be stored as NULL.
                stmt.bindLong(7, value.getVersionControl());
                if (value.getMinVersion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMinVersion());
                }
                if (value.getMaxVersion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMaxVersion());
                }
                // red_end_time is the only column bound and read as a long. The others go through
                // int getters on read, so the Java types must stay wide enough for the stored
                // values.
                stmt.bindLong(10, value.getRedEndTime());
                // auto_download is bound from a number rather than a boolean, so values other than
                // 0 and 1 are kept as written.
                stmt.bindLong(11, value.getAutoDownload());
                stmt.bindLong(12, value.getSort());
                // category_id is an integer column. It is bound from getCategoryId and read back
                // with getInt.
                stmt.bindLong(13, value.getCategoryId());
                if (value.getIcon() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIcon());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFile());
                }
                final int _tmp_1;
                // is_downloaded uses the same 1/0 encoding as is_internal. For example, false is
                // stored as 0 and read back as false, and a stored 2 would read back as true.
                _tmp_1 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                stmt.bindLong(17, value.getApplyModel());
                stmt.bindLong(18, value.getMaterialType());
                // is_default is bound from a number, not a boolean. It is kept as stored instead
                // of being folded to 1 or 0, and the readers return it as an int.
                stmt.bindLong(19, value.getIsDefault());
                if (value.getThemeColor() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getThemeColor());
                }
                // Slots 21 to 23 are numbers that the readers pass straight into the constructor.
                // Gender at slot 24 is the one column the constructor does not take.
                stmt.bindLong(21, value.getSuitDefaultAlpha());
                stmt.bindLong(22, value.getFilterDefaultAlpha());
                stmt.bindLong(23, value.getCornerMarker());
                stmt.bindLong(24, value.getGender());
                ANRTrace.a(33094);
            }
        };
        // Deletion matches on _id only. All other fields of the passed entity are ignored, and an
        // entity whose _id has no row deletes nothing without error.
        this.__deletionAdapterOfMakeupEntity = new EntityDeletionOrUpdateAdapter<MakeupEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(36886);
                // Built once here, while each deleteMakeup or deleteMakeups call supplies the id
                // through bind.
                try {
                    return "DELETE FROM `MAKEUP_ENTITY` WHERE `_id` = ?";
                } finally {
                    ANRTrace.a(36886);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
                // Only the id is read from the passed entity, so a delete still removes the right
                // row even if the other fields of that copy are stale.
                ANRTrace.e(36887);
                // Position 1 is the single ? in the WHERE clause.
                stmt.bindLong(1, value.getId());
                ANRTrace.a(36887);
            }
        };
        // UPDATE OR ABORT: a constraint conflict raises an exception. The caller's transaction is
        // then never marked successful, so endTransaction rolls the change back.
        this.__updateAdapterOfMakeupEntity = new EntityDeletionOrUpdateAdapter<MakeupEntity>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(25855);
                // The SET list repeats the insert's column order, so slots 1 to 24 line up with
                // the insert bind and slot 25 is the WHERE key.
                try {
                    // _id appears twice: once in SET (position 1) and once in WHERE (position 25).
                    // Both are bound from the same getId(), so an update can never move a row to a
                    // new key.
                    return "UPDATE OR ABORT `MAKEUP_ENTITY` SET `_id` = ?,`name` = ?,`type` = ?,`alpha` = ?,`default_alpha` = ?,`is_internal` = ?,`version_control` = ?,`min_version` = ?,`max_version` = ?,`red_end_time` = ?,`auto_download` = ?,`sort` = ?,`category_id` = ?,`icon` = ?,`file` = ?,`is_downloaded` = ?,`apply_model` = ?,`material_type` = ?,`is_default` = ?,`theme_color` = ?,`suit_default_alpha` = ?,`filter_default_alpha` = ?,`corner_marker` = ?,`gender` = ? WHERE `_id` = ?";
                } finally {
                    ANRTrace.a(25855);
                }
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MakeupEntity value) {
                // Slots 1 to 24 follow the same order and null handling as the insert bind above.
                // Any column change must be made in both binds, in both SQL strings and in all
                // three readers.
                ANRTrace.e(25856);
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                stmt.bindLong(3, value.getType());
                stmt.bindLong(4, value.getAlpha());
                stmt.bindLong(5, value.getDefaultAlpha());
                final int _tmp;
                _tmp = value.isInternal() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getVersionControl());
                if (value.getMinVersion() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMinVersion());
                }
                if (value.getMaxVersion() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMaxVersion());
                }
                stmt.bindLong(10, value.getRedEndTime());
                stmt.bindLong(11, value.getAutoDownload());
                stmt.bindLong(12, value.getSort());
                stmt.bindLong(13, value.getCategoryId());
                if (value.getIcon() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getIcon());
                }
                if (value.getFile() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFile());
                }
                final int _tmp_1;
                _tmp_1 = value.isDownloaded() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
                stmt.bindLong(17, value.getApplyModel());
                stmt.bindLong(18, value.getMaterialType());
                stmt.bindLong(19, value.getIsDefault());
                if (value.getThemeColor() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getThemeColor());
                }
                stmt.bindLong(21, value.getSuitDefaultAlpha());
                stmt.bindLong(22, value.getFilterDefaultAlpha());
                stmt.bindLong(23, value.getCornerMarker());
                stmt.bindLong(24, value.getGender());
                // Position 25 feeds the WHERE clause. It must stay the last bind and equal the id
                // bound at position 1.
                stmt.bindLong(25, value.getId());
                ANRTrace.a(25856);
            }
        };
    }

    /**
     * Example: inserting an entity with _id 7 while row 7 exists leaves exactly one row 7, holding
     * the new values in every column.
     */
    @Override
    public void insertMakeup(final MakeupEntity item) {
        ANRTrace.e(23750);
        // Room throws here if the calling thread is inside a suspending transaction. That keeps
        // this blocking call off a coroutine transaction.
        __db.assertNotSuspendingTransaction();
        // If the caller already holds a transaction, this one nests inside it, and nothing is
        // finally kept until the outer transaction ends successfully.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMakeupEntity.insert(item);
            // Commit happens only if insert() returned normally. On an exception, endTransaction
            // rolls back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23750);
        }
    }

    /**
     * The whole array is written in one transaction, so if any element throws, none of it is kept.
     * Duplicate ids in the array leave the last element's values: for example, two entities with
     * _id 4 and names "a" then "b" leave row 4 named "b".
     */
    @Override
    public void insertMakeups(final MakeupEntity[] list) {
        ANRTrace.e(23749);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfMakeupEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23749);
        }
    }

    /**
     * The row count from handle is not returned, so the caller cannot tell whether a row with that
     * id existed.
     */
    @Override
    public void deleteMakeup(final MakeupEntity item) {
        ANRTrace.e(23752);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMakeupEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23752);
        }
    }

    /**
     * All deletes in the array commit or roll back together. An empty array runs no DELETE but
     * still opens and commits an empty transaction.
     */
    @Override
    public void deleteMakeups(final MakeupEntity[] list) {
        ANRTrace.e(23751);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfMakeupEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23751);
        }
    }

    /**
     * A missing id updates zero rows and the transaction still commits, without error or any sign
     * to the caller.
     */
    @Override
    public void updateMakeup(final MakeupEntity item) {
        ANRTrace.e(23754);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMakeupEntity.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23754);
        }
    }

    /**
     * Example: updating [id 3, id 9] when only row 3 exists changes row 3, skips 9 and commits. A
     * constraint conflict on either element rolls both back.
     */
    @Override
    public void updateMakeups(final MakeupEntity[] list) {
        ANRTrace.e(23753);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMakeupEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(23753);
        }
    }

    /**
     * Returns every row in the order SQLite yields them, because the query has no ORDER BY. An
     * empty table gives an empty list, never null.
     */
    @Override
    public List<MakeupEntity> getAllMakeups() {
        ANRTrace.e(23755);
        final String _sql = "select * from MAKEUP_ENTITY";
        // The pooled statement is taken with zero bind arguments and goes back to the pool through
        // release() in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil not to copy the cursor into memory. The null
        // CancellationSignal means the query cannot be cancelled once it has started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow fails fast if the table lacks any expected column, rather than
            // reading a wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "default_alpha");
            final int _cursorIndexOfIsInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_control");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
            final int _cursorIndexOfRedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "red_end_time");
            final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_download");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
            final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_model");
            final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
            final int _cursorIndexOfSuitDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "suit_default_alpha");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_default_alpha");
            final int _cursorIndexOfCornerMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_marker");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // Capacity comes from the cursor's row count, so the list is sized once.
            final List<MakeupEntity> _result = new ArrayList<MakeupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MakeupEntity _item;
                final int _tmpId;
                // The id is read with getInt, so a NULL _id would become 0 here, unlike keys(),
                // which keeps it as null.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpAlpha;
                _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final boolean _tmpIsInternal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInternal);
                // Reverses the 1/0 encoding used in bind(): any nonzero value reads as true.
                _tmpIsInternal = _tmp != 0;
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpRedEndTime;
                // red_end_time is read as a long, matching the bindLong of a long value at slot
                // 10, so its full range is kept.
                _tmpRedEndTime = _cursor.getLong(_cursorIndexOfRedEndTime);
                final int _tmpAutoDownload;
                _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                final boolean _tmpIsDownloaded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                _tmpIsDownloaded = _tmp_1 != 0;
                final int _tmpApplyModel;
                _tmpApplyModel = _cursor.getInt(_cursorIndexOfApplyModel);
                final int _tmpMaterialType;
                _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
                final int _tmpIsDefault;
                // is_default stays an int on read. It is not turned into a boolean the way
                // is_internal and is_downloaded are.
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                final String _tmpThemeColor;
                _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
                final int _tmpSuitDefaultAlpha;
                _tmpSuitDefaultAlpha = _cursor.getInt(_cursorIndexOfSuitDefaultAlpha);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                final int _tmpCornerMarker;
                _tmpCornerMarker = _cursor.getInt(_cursorIndexOfCornerMarker);
                // The constructor takes 23 values and has no gender parameter. Gender is applied
                // right after through setGender, so a new column must be handled either here or by
                // a setter.
                _item = new MakeupEntity(_tmpId,_tmpName,_tmpType,_tmpAlpha,_tmpDefaultAlpha,_tmpIsInternal,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpRedEndTime,_tmpAutoDownload,_tmpSort,_tmpCategoryId,_tmpIcon,_tmpFile,_tmpIsDownloaded,_tmpApplyModel,_tmpMaterialType,_tmpIsDefault,_tmpThemeColor,_tmpSuitDefaultAlpha,_tmpFilterDefaultAlpha,_tmpCornerMarker);
                // Without this call, gender would keep whatever default the constructor leaves.
                _item.setGender(_cursor.getInt(_cursorIndexOfGender));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. The statement goes back to
            // Room's pool and must not be touched after release().
            _cursor.close();
            _statement.release();
            ANRTrace.a(23755);
        }
    }

    /**
     * find forwards here, so both return the first row whose _id equals the argument, or null.
     */
    @Override
    public MakeupEntity getById(final Integer _id) {
        ANRTrace.e(23756);
        // Only the first row of the result is mapped. If several rows shared an _id, the rest
        // would be ignored.
        final String _sql = "select * from MAKEUP_ENTITY where _id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds SQL NULL. "_id = NULL" never matches in SQL, so a null id always yields
        // null.
        if (_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            // The Integer is unboxed and bound as a long, matching how bind() writes _id.
            _statement.bindLong(_argIndex, _id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "default_alpha");
            final int _cursorIndexOfIsInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_control");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
            final int _cursorIndexOfRedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "red_end_time");
            final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_download");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
            final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_model");
            final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
            final int _cursorIndexOfSuitDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "suit_default_alpha");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_default_alpha");
            final int _cursorIndexOfCornerMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_marker");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final MakeupEntity _result;
            // moveToFirst() is false on an empty result, which leads to the null branch below.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpAlpha;
                _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final boolean _tmpIsInternal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInternal);
                _tmpIsInternal = _tmp != 0;
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpRedEndTime;
                _tmpRedEndTime = _cursor.getLong(_cursorIndexOfRedEndTime);
                final int _tmpAutoDownload;
                _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                final boolean _tmpIsDownloaded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                _tmpIsDownloaded = _tmp_1 != 0;
                final int _tmpApplyModel;
                _tmpApplyModel = _cursor.getInt(_cursorIndexOfApplyModel);
                final int _tmpMaterialType;
                _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
                final int _tmpIsDefault;
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                final String _tmpThemeColor;
                _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
                final int _tmpSuitDefaultAlpha;
                _tmpSuitDefaultAlpha = _cursor.getInt(_cursorIndexOfSuitDefaultAlpha);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                final int _tmpCornerMarker;
                _tmpCornerMarker = _cursor.getInt(_cursorIndexOfCornerMarker);
                _result = new MakeupEntity(_tmpId,_tmpName,_tmpType,_tmpAlpha,_tmpDefaultAlpha,_tmpIsInternal,_tmpVersionControl,_tmpMinVersion,_tmpMaxVersion,_tmpRedEndTime,_tmpAutoDownload,_tmpSort,_tmpCategoryId,_tmpIcon,_tmpFile,_tmpIsDownloaded,_tmpApplyModel,_tmpMaterialType,_tmpIsDefault,_tmpThemeColor,_tmpSuitDefaultAlpha,_tmpFilterDefaultAlpha,_tmpCornerMarker);
                // Gender is set after construction, as in getAllMakeups.
                _result.setGender(_cursor.getInt(_cursorIndexOfGender));
            } else {
                _result = null;
            }
            // Either a fully built entity with gender set, or null when nothing matched.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(23756);
        }
    }

    /**
     * Returns only the _id column, in SQLite's row order, because there is no ORDER BY. An empty
     * table gives an empty list.
     */
    @Override
    public List<Integer> keys() {
        ANRTrace.e(23757);
        final String _sql = "select _id from MAKEUP_ENTITY";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                // Checked before getInt, because getInt would turn a NULL into 0 and hide it.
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
            ANRTrace.a(23757);
        }
    }

    /**
     * Returns the same rows and mapping as getAllMakeups. SQLite table names are case-insensitive,
     * so makeup_entity names the same table as MAKEUP_ENTITY.
     */
    @Override
    public List<MakeupEntity> getAll() {
        ANRTrace.e(23758);
        final String _sql = "select * from makeup_entity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "alpha");
            final int _cursorIndexOfDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "default_alpha");
            final int _cursorIndexOfIsInternal = CursorUtil.getColumnIndexOrThrow(_cursor, "is_internal");
            final int _cursorIndexOfVersionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "version_control");
            final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
            final int _cursorIndexOfMaxVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "max_version");
            final int _cursorIndexOfRedEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "red_end_time");
            final int _cursorIndexOfAutoDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_download");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "is_downloaded");
            final int _cursorIndexOfApplyModel = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_model");
            final int _cursorIndexOfMaterialType = CursorUtil.getColumnIndexOrThrow(_cursor, "material_type");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfThemeColor = CursorUtil.getColumnIndexOrThrow(_cursor, "theme_color");
            final int _cursorIndexOfSuitDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "suit_default_alpha");
            final int _cursorIndexOfFilterDefaultAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_default_alpha");
            final int _cursorIndexOfCornerMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "corner_marker");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            // Sized from getCount so that the list does not have to grow while rows are added.
            final List<MakeupEntity> _result = new ArrayList<MakeupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MakeupEntity _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpAlpha;
                _tmpAlpha = _cursor.getInt(_cursorIndexOfAlpha);
                final int _tmpDefaultAlpha;
                _tmpDefaultAlpha = _cursor.getInt(_cursorIndexOfDefaultAlpha);
                final boolean _tmpIsInternal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInternal);
                _tmpIsInternal = _tmp != 0;
                final int _tmpVersionControl;
                _tmpVersionControl = _cursor.getInt(_cursorIndexOfVersionControl);
                final String _tmpMinVersion;
                _tmpMinVersion = _cursor.getString(_cursorIndexOfMinVersion);
                final String _tmpMaxVersion;
                _tmpMaxVersion = _cursor.getString(_cursorIndexOfMaxVersion);
                final long _tmpRedEndTime;
                _tmpRedEndTime = _cursor.getLong(_cursorIndexOfRedEndTime);
                final int _tmpAutoDownload;
                _tmpAutoDownload = _cursor.getInt(_cursorIndexOfAutoDownload);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                final boolean _tmpIsDownloaded;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownloaded);
                _tmpIsDownloaded = _tmp_1 != 0;
                final int _tmpApplyModel;
                _tmpApplyModel = _cursor.getInt(_cursorIndexOfApplyModel);
                final int _tmpMaterialType;
                _tmpMaterialType = _cursor.getInt(_cursorIndexOfMaterialType);
                final int _tmpIsDefault;
                _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
                final String _tmpThemeColor;
                _tmpThemeColor = _cursor.getString(_cursorIndexOfThemeColor);
                final int _tmpSuitDefaultAlpha;
                _tmpSuitDefaultAlpha = _cursor.getInt(_cursorIndexOfSuitDefaultAlpha);
                final int _tmpFilterDefaultAlpha;
                _tmpFilterDefaultAlpha = _cursor.getInt(_cursorIndexOfFilterDefaultAlpha);
                final int _tmpCornerMarker;
                _tmpCornerMarker = _cursor.getInt(_cursorIndexOfCornerMarker);
                _item = new MakeupEntity(_tmpId, _tmpName, _tmpType, _tmpAlpha, _tmpDefaultAlpha, _tmpIsInternal, _tmpVersionControl, _tmpMinVersion, _tmpMaxVersion, _tmpRedEndTime, _tmpAutoDownload, _tmpSort, _tmpCategoryId, _tmpIcon, _tmpFile, _tmpIsDownloaded, _tmpApplyModel, _tmpMaterialType, _tmpIsDefault, _tmpThemeColor, _tmpSuitDefaultAlpha, _tmpFilterDefaultAlpha, _tmpCornerMarker);
                // Gender is set after construction here too, so all three readers produce entities
                // with the same fields filled.
                _item.setGender(_cursor.getInt(_cursorIndexOfGender));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(23758);
        }
    }

    @Override
    public void removeAll(MakeupEntity[] list) {
        // ANRTrace.e(23759) opens before the pair inside deleteMakeups, and ANRTrace.a(23759)
        // closes after it, so the ids nest rather than interleave.
        ANRTrace.e(23759);
        // The whole array is deleted in the single transaction of deleteMakeups. Entities whose id
        // has no row are skipped without error.
        deleteMakeups((MakeupEntity[]) list);
        ANRTrace.a(23759);
    }

    @Override
    public void updateAll(MakeupEntity[] list) {
        ANRTrace.e(23760);
        // All elements are updated in one transaction through updateMakeups, and the row keys
        // never change.
        updateMakeups((MakeupEntity[]) list);
        ANRTrace.a(23760);
    }

    @Override
    public void addAll(MakeupEntity[] list) {
        ANRTrace.e(23761);
        // All elements are inserted in one transaction through insertMakeups, with REPLACE on
        // existing ids.
        insertMakeups((MakeupEntity[]) list);
        ANRTrace.a(23761);
    }

    @Override
    public void remove(MakeupEntity item) {
        ANRTrace.e(23762);
        // Forwards to deleteMakeup, which keys the delete on the entity's id alone.
        deleteMakeup((MakeupEntity) item);
        ANRTrace.a(23762);
    }

    @Override
    public void update(MakeupEntity item) {
        ANRTrace.e(23763);
        // Forwards to updateMakeup. A missing id updates nothing and still commits.
        updateMakeup((MakeupEntity) item);
        ANRTrace.a(23763);
    }

    @Override
    public void add(MakeupEntity item) {
        ANRTrace.e(23764);
        // Forwards to insertMakeup, so an existing row with the same id is overwritten.
        insertMakeup((MakeupEntity) item);
        ANRTrace.a(23764);
    }

    @Override
    public MakeupEntity find(Integer key) {
        ANRTrace.e(23765);
        // Null when key is null or no row has that _id, exactly as getById returns.
        MakeupEntity result = getById((Integer) key);
        ANRTrace.a(23765);
        return result;
    }
}
