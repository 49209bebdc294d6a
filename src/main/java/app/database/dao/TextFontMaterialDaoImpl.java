/*
 * Gives hand-built Room data access to the TEXT_FRONT_MATERIAL table on top of Room's runtime
 * classes. The constructor builds three statement adapters: insert-or-replace, delete by m_id and
 * update by m_id. Each binds a TextFontMaterial's thirteen fields to numbered placeholders. Write
 * methods run one adapter call inside a database transaction, so each single or batch call commits
 * as a unit. Read methods take a pooled query, copy cursor columns into new TextFontMaterial
 * objects and release both in finally. The file field passes through the shared
 * FileObjectConverter as a string in both directions.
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

import com.elrovio.repository.FileObjectConverter;
import com.elrovio.studio.text.TextFontMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字字体数据表 数据访问操作
 */
public final class TextFontMaterialDaoImpl implements TextFontMaterialDao {
    /**
     * The Room database that every statement, transaction and query in this class runs against.
     * Each of the three adapters is built from it in the constructor.
     */
    private final RoomDatabase database;

    /**
     * Holds the INSERT OR REPLACE statement and its binding; insert and insertAll both use it.
     */
    private final EntityInsertionAdapter<TextFontMaterial> insertAdapter;

    /**
     * Inserts the whole array in one transaction. If binding or executing any element throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back, so none of the batch is
     * kept. A material whose m_id is already stored replaces that row.
     */
    @Override
    public void insertAll(TextFontMaterial[] materials) {
        ANRTrace.e(11794);
        // Room's guard that this blocking call is not made inside a suspending coroutine
        // transaction; it runs before the transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(materials);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is always closed; it commits only
            // when setTransactionSuccessful was reached first.
            database.endTransaction();
            ANRTrace.a(11794);
        }
    }

    /**
     * 转换器
     */
    private final FileObjectConverter fileConverter = new FileObjectConverter();

    /**
     * Deletes rows by m_id alone; every other field of the passed material is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<TextFontMaterial> __deletionAdapterOfTextFontMaterial;

    /**
     * Rewrites all thirteen columns of the row whose m_id equals the material's id.
     */
    private final EntityDeletionOrUpdateAdapter<TextFontMaterial> __updateAdapterOfTextFontMaterial;
    /**
     * All three adapters are created here, once per instance, and only hold SQL text and binding
     * code for the write methods to use.
     */
    public TextFontMaterialDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TextFontMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(31139);
                ANRTrace.a(31139);
                // The column order fixes the placeholder numbers used in bind: m_id is 1, file is
                // 4 and internalState is 13. A column that is added or moved must change in both
                // places. On a key conflict the old row is removed and the new one written in its
                // place.
                return "INSERT OR REPLACE INTO `TEXT_FRONT_MATERIAL` (`m_id`,`icon`,`name`,`file`,`is_new`,`is_new_time`,`ended_at`,`download_type`,`paid_type`,`sort`,`downloadState`,`category`,`internalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextFontMaterial value) {
                ANRTrace.e(31140);
                // Nullable strings get an explicit NULL branch because bindString does not take
                // null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIcon());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final String _tmp;
                // The converter turns the file value into a string, and a null result is stored as
                // NULL. findById and getAll read it back with fromJson2, so those two converter
                // methods must stay matched for a material to survive a round trip.
                _tmp = fileConverter.toJson3(value.getFile());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Numeric fields are bound with bindLong and have no NULL branch, unlike the
                // string fields.
                stmt.bindLong(5, value.getNewState());
                stmt.bindLong(6, value.getNewTime());
                stmt.bindLong(7, value.getEndedAt());
                stmt.bindLong(8, value.getDownloadType());
                stmt.bindLong(9, value.getPaidType());
                stmt.bindLong(10, value.getSort());
                stmt.bindLong(11, value.getDownloadState());
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategory());
                }
                stmt.bindLong(13, value.getInternalState());
                ANRTrace.a(31140);
            }
        };
        this.__deletionAdapterOfTextFontMaterial = new EntityDeletionOrUpdateAdapter<TextFontMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(11781);
                ANRTrace.a(11781);
                // Only the key is bound. A material with a null id binds NULL, which equals
                // nothing in SQL, so it deletes no row.
                return "DELETE FROM `TEXT_FRONT_MATERIAL` WHERE `m_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextFontMaterial value) {
                ANRTrace.e(11782);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                ANRTrace.a(11782);
            }
        };
        this.__updateAdapterOfTextFontMaterial = new EntityDeletionOrUpdateAdapter<TextFontMaterial>(database) {
            @Override
            public String createQuery() {
                ANRTrace.e(10547);
                ANRTrace.a(10547);
                // With OR ABORT a constraint conflict throws, leaving the enclosing transaction
                // unmarked, so it rolls back.
                return "UPDATE OR ABORT `TEXT_FRONT_MATERIAL` SET `m_id` = ?,`icon` = ?,`name` = ?,`file` = ?,`is_new` = ?,`is_new_time` = ?,`ended_at` = ?,`download_type` = ?,`paid_type` = ?,`sort` = ?,`downloadState` = ?,`category` = ?,`internalState` = ? WHERE `m_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextFontMaterial value) {
                ANRTrace.e(10548);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIcon());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                final String _tmp;
                _tmp = fileConverter.toJson3(value.getFile());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                stmt.bindLong(5, value.getNewState());
                stmt.bindLong(6, value.getNewTime());
                stmt.bindLong(7, value.getEndedAt());
                stmt.bindLong(8, value.getDownloadType());
                stmt.bindLong(9, value.getPaidType());
                stmt.bindLong(10, value.getSort());
                stmt.bindLong(11, value.getDownloadState());
                if (value.getCategory() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategory());
                }
                stmt.bindLong(13, value.getInternalState());
                // Placeholder 14 is the WHERE m_id and gets the same id as column 1. The row is
                // therefore found by the key it already has, and an update cannot give a row a new
                // id.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
                ANRTrace.a(10548);
            }
        };
    }

    /**
     * Applies all updates in one transaction. Elements whose id matches no row change nothing and
     * raise nothing; the changed-row count that handleMultiple returns is dropped.
     */
    @Override
    public void updateAll(TextFontMaterial[] materials) {
        ANRTrace.e(11797);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __updateAdapterOfTextFontMaterial.handleMultiple(materials);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.a(11797);
        }
    }

    /**
     * Gets insertAll's all-or-nothing batch behaviour, including replacement of rows whose key is
     * already stored.
     */
    @Override
    public void addAll(TextFontMaterial[] materials) {
        ANRTrace.e(11805);
        insertAll((TextFontMaterial[]) materials);
        ANRTrace.a(11805);
    }

    /**
     * Single-row form of insertAll in its own transaction; an existing row with the same m_id is
     * replaced.
     */
    @Override
    public void insert(TextFontMaterial material) {
        ANRTrace.e(11793);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(material);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.a(11793);
        }
    }

    /**
     * Removes the row whose m_id matches the material's id in its own transaction; if no row
     * matches, nothing changes.
     */
    @Override
    public void delete(TextFontMaterial material) {
        ANRTrace.e(11795);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __deletionAdapterOfTextFontMaterial.handle(material);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.a(11795);
        }
    }

    /**
     * Returns the number of rows currently in the table.
     */
    @Override
    public int count() {
        ANRTrace.e(11802);
        final String _sql = "select count(1) from TEXT_FRONT_MATERIAL";
        // acquire takes the placeholder count, 0 here. The pooled query must be released only
        // after the cursor closes, which the finally block does in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Passing false uses the cursor directly instead of copying it, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // A count query always returns exactly one row, so the branch yielding 0 is only a
            // fallback for an empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(11802);
        }
    }

    /**
     * Deletes the whole array through deleteAll, so one failing element rolls back the rest.
     */
    @Override
    public void removeAll(TextFontMaterial[] materials) {
        ANRTrace.e(11803);
        deleteAll((TextFontMaterial[]) materials);
        ANRTrace.a(11803);
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(11800);
        final String _sql = "select m_id from TEXT_FRONT_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The list is sized to the cursor's row count before the loop, and ids are added in
            // the order SQLite returns them, with no ORDER BY.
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
            ANRTrace.a(11800);
        }
    }

    /**
     * Updates one material in its own transaction. An id that is not stored changes no row and
     * raises no error.
     */
    @Override
    public void update(TextFontMaterial material) {
        ANRTrace.e(11798);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __updateAdapterOfTextFontMaterial.handle(material);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.a(11798);
        }
    }

    /**
     * Returns the first row whose m_id matches, or null. A null id is bound as NULL, which matches
     * no row, so that call also returns null.
     */
    @Override
    public TextFontMaterial findById(String id) {
        ANRTrace.e(11799);
        final String _sql = "select * from TEXT_FRONT_MATERIAL where m_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once. getColumnIndexOrThrow throws if a
            // column is missing, so renaming a table column breaks this read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            final TextFontMaterial _result;
            // Only the first row is read; an empty cursor makes the method return null.
            if (_cursor.moveToFirst()) {
                _result = new TextFontMaterial();
                _result.setId(_cursor.getString(_cursorIndexOfId));
                _result.setIcon(_cursor.getString(_cursorIndexOfIcon));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFile);
                // The stored string goes back through the converter, the reverse of the toJson3
                // step in the adapters.
                _result.setFile(fileConverter.fromJson2(_tmp));
                _result.setNewState(_cursor.getInt(_cursorIndexOfNewState));
                _result.setNewTime(_cursor.getLong(_cursorIndexOfNewTime));
                _result.setEndedAt(_cursor.getLong(_cursorIndexOfEndedAt));
                _result.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _result.setPaidType(_cursor.getInt(_cursorIndexOfPaidType));
                _result.setSort(_cursor.getInt(_cursorIndexOfSort));
                _result.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _result.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(11799);
        }
    }

    /**
     * Key lookup for the generic entry point; it passes on whatever findById returns, null
     * included.
     */
    @Override
    public TextFontMaterial find(String key) {
        ANRTrace.e(11809);
        TextFontMaterial material = findById((String) key);
        ANRTrace.a(11809);
        return material;
    }

    /**
     * Reads every row in the order SQLite returns them, mapping each one with the same column
     * layout as findById. An empty table gives an empty list, not null.
     */
    @Override
    public List<TextFontMaterial> getAll() {
        ANRTrace.e(11801);
        final String _sql = "select * from TEXT_FRONT_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfNewState = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            // Column positions are already resolved above, so the loop only reads values by index
            // for each row.
            final List<TextFontMaterial> _result = new ArrayList<TextFontMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TextFontMaterial _item;
                _item = new TextFontMaterial();
                _item.setId(_cursor.getString(_cursorIndexOfId));
                _item.setIcon(_cursor.getString(_cursorIndexOfIcon));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(fileConverter.fromJson2(_tmp));
                _item.setNewState(_cursor.getInt(_cursorIndexOfNewState));
                _item.setNewTime(_cursor.getLong(_cursorIndexOfNewTime));
                _item.setEndedAt(_cursor.getLong(_cursorIndexOfEndedAt));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setPaidType(_cursor.getInt(_cursorIndexOfPaidType));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(11801);
        }
    }

    /**
     * Deletes each material by m_id in one transaction. Ids matching no row are passed over
     * without error, and a failure on any element rolls back the whole batch.
     */
    @Override
    public void deleteAll(TextFontMaterial[] materials) {
        ANRTrace.e(11796);
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            __deletionAdapterOfTextFontMaterial.handleMultiple(materials);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ANRTrace.a(11796);
        }
    }

    /**
     * Single delete for the generic entry point, with delete's own transaction.
     */
    @Override
    public void remove(TextFontMaterial entity) {
        ANRTrace.e(11806);
        delete((TextFontMaterial) entity);
        ANRTrace.a(11806);
    }

    /**
     * Single insert for the generic entry point; an existing row with the same key is replaced.
     */
    @Override
    public void add(TextFontMaterial entity) {
        ANRTrace.e(11808);
        insert((TextFontMaterial) entity);
        ANRTrace.a(11808);
    }
}
