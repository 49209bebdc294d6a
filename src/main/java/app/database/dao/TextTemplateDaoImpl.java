/*
 * Stores TextTemplateMaterial rows in the TEXT_TEMPLATE_MATERIAL table through Room's low-level
 * adapters and cursors. The constructor builds one insertion adapter, one deletion adapter and one
 * update adapter over a shared RoomDatabase. Each write method runs its adapter call inside its
 * own transaction. The generic add, remove, update and find methods at the end forward to those
 * write methods and to getById. Reads bind their arguments to a pooled RoomSQLiteQuery, walk the
 * cursor and rebuild each entity column by column, and the file and config columns pass through
 * the two converter fields as JSON text on every write and read.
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
import com.elrovio.studio.text.TextTemplateConverter;
import com.elrovio.studio.text.TextTemplateMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class TextTemplateDaoImpl implements TextTemplateMaterialDao {
    /**
     * Database shared by all three adapters and every query, and the owner of each transaction
     * these methods open and close.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor, this adapter reuses its statement across calls; the other two
     * adapter fields work the same way.
     */
    private final EntityInsertionAdapter<TextTemplateMaterial> __insertionAdapterOfTextTemplateMaterial;

    private final EntityDeletionOrUpdateAdapter<TextTemplateMaterial> __deletionAdapterOfTextTemplateMaterial;

    private final EntityDeletionOrUpdateAdapter<TextTemplateMaterial> __updateAdapterOfTextTemplateMaterial;

    /**
     * Turns the file value into the JSON text held in the file column and back again. Rows written
     * with toJson3 are read back with fromJson2, so the two must agree on the text format.
     */
    private final FileObjectConverter fileConverter = new FileObjectConverter();

    /**
     * Plays the same role for the config column, with toJsonString on write and fromJsonString on
     * read.
     */
    private final TextTemplateConverter configConverter = new TextTemplateConverter();

    public TextTemplateDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // With INSERT OR REPLACE, a row that collides with a uniqueness constraint makes SQLite
        // drop the existing row and store this one, so inserting also serves as an upsert.
        this.__insertionAdapterOfTextTemplateMaterial = new EntityInsertionAdapter<TextTemplateMaterial>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(42043);
                ANRTrace.a(42043);
                // This column order fixes the placeholder numbers used in bindMaterial: 1 is m_id,
                // 4 is file, 12 is config and 13 is internalState.
                return "INSERT OR REPLACE INTO `TEXT_TEMPLATE_MATERIAL` (`m_id`,`icon`,`name`,`file`,`is_new`,`is_new_time`,`ended_at`,`download_type`,`paid_type`,`sort`,`downloadState`,`config`,`internalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds all 13 placeholders in the column order of the INSERT. Nullable strings get
            // bindNull when absent, while the numeric getters are always bound with bindLong.
            public void bindMaterial(SupportSQLiteStatement stmt,
                                     TextTemplateMaterial value) {
                ANRTrace.e(42044);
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
                // If the converter returns null, the file column stores SQL NULL, and the read
                // paths later pass that null string back to fromJson2.
                _tmp = fileConverter.toJson3(value.getFile());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Columns 5 to 11 are never bound as NULL. The read paths load is_new,
                // download_type, paid_type, sort and downloadState with getInt, and is_new_time
                // and ended_at with getLong.
                stmt.bindLong(5, value.getNewState());
                stmt.bindLong(6, value.getNewTime());
                stmt.bindLong(7, value.getEndedAt());
                stmt.bindLong(8, value.getDownloadType());
                stmt.bindLong(9, value.getPaidType());
                stmt.bindLong(10, value.getSort());
                stmt.bindLong(11, value.getDownloadState());
                final String _tmp_1;
                _tmp_1 = configConverter.toJsonString(value.getConfig());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                stmt.bindLong(13, value.getInternalState());
                ANRTrace.a(42044);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextTemplateMaterial value) {
                ANRTrace.e(42045);
                bindMaterial(stmt, value);
                ANRTrace.a(42045);
            }
        };
        // Deletion matches on m_id alone, so the other fields of the passed entity have no effect
        // on which row is removed.
        this.__deletionAdapterOfTextTemplateMaterial = new EntityDeletionOrUpdateAdapter<TextTemplateMaterial>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(10552);
                ANRTrace.a(10552);
                return "DELETE FROM `TEXT_TEMPLATE_MATERIAL` WHERE `m_id` = ?";
            }

            // A null id binds NULL, and m_id = NULL matches nothing, so deleting such an entity
            // leaves the table unchanged.
            public void bindMaterial(SupportSQLiteStatement stmt,
                                     TextTemplateMaterial value) {
                ANRTrace.e(10553);
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                ANRTrace.a(10553);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextTemplateMaterial value) {
                ANRTrace.e(10554);
                bindMaterial(stmt, value);
                ANRTrace.a(10554);
            }
        };
        // UPDATE OR ABORT makes a constraint violation throw instead of skipping the row. The
        // calling method's transaction then ends without being marked successful, and its changes
        // are rolled back.
        this.__updateAdapterOfTextTemplateMaterial = new EntityDeletionOrUpdateAdapter<TextTemplateMaterial>(__db) {
            @Override
            public String createQuery() {
                ANRTrace.e(21261);
                ANRTrace.a(21261);
                return "UPDATE OR ABORT `TEXT_TEMPLATE_MATERIAL` SET `m_id` = ?,`icon` = ?,`name` = ?,`file` = ?,`is_new` = ?,`is_new_time` = ?,`ended_at` = ?,`download_type` = ?,`paid_type` = ?,`sort` = ?,`downloadState` = ?,`config` = ?,`internalState` = ? WHERE `m_id` = ?";
            }

            // Binds 14 placeholders: 1 to 13 for the SET list, in the same order as the insert,
            // and 14 for the WHERE key. For an entity with id "t1", both 1 and 14 receive "t1", so
            // the row keeps its key. An entity with a null id updates nothing.
            public void bindMaterial(SupportSQLiteStatement stmt,
                                     TextTemplateMaterial value) {
                ANRTrace.e(21262);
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
                final String _tmp_1;
                _tmp_1 = configConverter.toJsonString(value.getConfig());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                stmt.bindLong(13, value.getInternalState());
                // The id is bound a second time for the WHERE clause, so the target row is found
                // by the entity's current id.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
                ANRTrace.a(21262);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TextTemplateMaterial value) {
                ANRTrace.e(21263);
                bindMaterial(stmt, value);
                ANRTrace.a(21263);
            }
        };
    }

    @Override
    public void insertTemplate(final TextTemplateMaterial material) {
        ANRTrace.e(14397);
        // This throws if the caller is already inside a suspending Room transaction, where this
        // blocking path may not run.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTextTemplateMaterial.insert(material);
            // This line is reached only when insert returns normally. If insert throws,
            // endTransaction in the finally block rolls the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14397);
        }
    }

    @Override
    public void insertTemplates(final TextTemplateMaterial[] materials) {
        ANRTrace.e(14398);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole array is inserted in one transaction, so a failure on any element also
            // undoes the rows this call already wrote.
            __insertionAdapterOfTextTemplateMaterial.insert(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14398);
        }
    }

    @Override
    public void deleteTemplate(final TextTemplateMaterial material) {
        ANRTrace.e(14399);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is not passed on, so callers can't
            // tell whether a row matched.
            __deletionAdapterOfTextTemplateMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14399);
        }
    }

    @Override
    public void deleteTemplates(final TextTemplateMaterial[] materials) {
        ANRTrace.e(14400);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple deletes each element in turn within this one transaction. Elements
            // with no matching row are skipped without error.
            __deletionAdapterOfTextTemplateMaterial.handleMultiple(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14400);
        }
    }

    @Override
    public void updateTemplate(final TextTemplateMaterial material) {
        ANRTrace.e(14402);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTextTemplateMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14402);
        }
    }

    @Override
    public void updateTemplates(final TextTemplateMaterial[] materials) {
        ANRTrace.e(14401);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All elements are updated in one transaction, so an ABORT on any element also undoes
            // the earlier updates in this batch.
            __updateAdapterOfTextTemplateMaterial.handleMultiple(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.a(14401);
        }
    }

    @Override
    public TextTemplateMaterial getById(final String key) {
        ANRTrace.e(14403);
        final String _sql = "select * from TEXT_TEMPLATE_MATERIAL where m_id = ?";
        // The query object comes from Room's pool, sized for one argument, and release in the
        // finally block returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // Passing false returns the cursor without copying it into memory, and null means no
        // cancellation signal. The cursor must therefore be closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by column name, so if any of these 13 columns is missing, an
            // IllegalArgumentException is thrown before any row is read.
            final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfIsNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            final TextTemplateMaterial _result;
            // Only the first row is mapped; any further rows are ignored.
            if (_cursor.moveToFirst()) {
                _result = new TextTemplateMaterial();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfMId);
                _result.setId(_tmpId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result.setIcon(_tmpIcon);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                // fromJson2 turns the stored JSON text back into the file object. A NULL column
                // hands it a null string.
                _result.setFile(fileConverter.fromJson2(_tmpFile));
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfIsNew);
                _result.setNewState(_tmpNewState);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfIsNewTime);
                _result.setNewTime(_tmpNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                _result.setEndedAt(_tmpEndedAt);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                _result.setDownloadType(_tmpDownloadType);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                _result.setPaidType(_tmpPaidType);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _result.setSort(_tmpSort);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _result.setDownloadState(_tmpDownloadState);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                _result.setConfig(configConverter.fromJsonString(_tmpConfig));
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _result.setInternalState(_tmpInternalState);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even when mapping throws, so neither
            // leaks on a failed read.
            _cursor.close();
            _statement.release();
            ANRTrace.a(14403);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.e(14404);
        final String _sql = "select m_id from TEXT_TEMPLATE_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is presized with the cursor's row count, so it doesn't have to grow while
            // rows are copied.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // Index 0 is used directly because the query selects only one column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(14404);
        }
    }

    @Override
    public List<TextTemplateMaterial> getAll() {
        ANRTrace.e(14405);
        final String _sql = "select * from TEXT_TEMPLATE_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfIsNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            // Presized with the row count; an empty table returns an empty list.
            final List<TextTemplateMaterial> _result = new ArrayList<TextTemplateMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TextTemplateMaterial _item;
                _item = new TextTemplateMaterial();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfMId);
                _item.setId(_tmpId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(fileConverter.fromJson2(_tmpFile));
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfIsNew);
                _item.setNewState(_tmpNewState);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfIsNewTime);
                _item.setNewTime(_tmpNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                _item.setEndedAt(_tmpEndedAt);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                _item.setDownloadType(_tmpDownloadType);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                _item.setPaidType(_tmpPaidType);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                _item.setConfig(configConverter.fromJsonString(_tmpConfig));
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(14405);
        }
    }

    @Override
    public List<TextTemplateMaterial> getAllSortedBySort() {
        ANRTrace.e(14406);
        final String _sql = "select * from TEXT_TEMPLATE_MATERIAL order by sort asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "m_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            final int _cursorIndexOfIsNewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_time");
            final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ended_at");
            final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
            final int _cursorIndexOfPaidType = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_type");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            final List<TextTemplateMaterial> _result = new ArrayList<TextTemplateMaterial>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TextTemplateMaterial _item;
                _item = new TextTemplateMaterial();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfMId);
                _item.setId(_tmpId);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmpIcon);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpFile;
                _tmpFile = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(fileConverter.fromJson2(_tmpFile));
                final int _tmpNewState;
                _tmpNewState = _cursor.getInt(_cursorIndexOfIsNew);
                _item.setNewState(_tmpNewState);
                final long _tmpNewTime;
                _tmpNewTime = _cursor.getLong(_cursorIndexOfIsNewTime);
                _item.setNewTime(_tmpNewTime);
                final long _tmpEndedAt;
                _tmpEndedAt = _cursor.getLong(_cursorIndexOfEndedAt);
                _item.setEndedAt(_tmpEndedAt);
                final int _tmpDownloadType;
                _tmpDownloadType = _cursor.getInt(_cursorIndexOfDownloadType);
                _item.setDownloadType(_tmpDownloadType);
                final int _tmpPaidType;
                _tmpPaidType = _cursor.getInt(_cursorIndexOfPaidType);
                _item.setPaidType(_tmpPaidType);
                final int _tmpSort;
                _tmpSort = _cursor.getInt(_cursorIndexOfSort);
                _item.setSort(_tmpSort);
                final int _tmpDownloadState;
                _tmpDownloadState = _cursor.getInt(_cursorIndexOfDownloadState);
                _item.setDownloadState(_tmpDownloadState);
                final String _tmpConfig;
                _tmpConfig = _cursor.getString(_cursorIndexOfConfig);
                _item.setConfig(configConverter.fromJsonString(_tmpConfig));
                final int _tmpInternalState;
                _tmpInternalState = _cursor.getInt(_cursorIndexOfInternalState);
                _item.setInternalState(_tmpInternalState);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.a(14406);
        }
    }

    /**
     * The generic methods from here on forward to the named DAO methods, so each one keeps that
     * method's transaction and null-id behaviour.
     */
    @Override
    public void add(TextTemplateMaterial arg) {
        ANRTrace.e(14412);
        insertTemplate((TextTemplateMaterial)arg);
        ANRTrace.a(14412);
    }

    @Override
    public void addAll(TextTemplateMaterial[] arg) {
        ANRTrace.e(14409);
        insertTemplates((TextTemplateMaterial[])arg);
        ANRTrace.a(14409);
    }

    @Override
    public void updateAll(TextTemplateMaterial[] arg) {
        ANRTrace.e(14408);
        updateTemplates((TextTemplateMaterial[])arg);
        ANRTrace.a(14408);
    }

    @Override
    public void removeAll(TextTemplateMaterial[] arg) {
        ANRTrace.e(14407);
        deleteTemplates((TextTemplateMaterial[])arg);
        ANRTrace.a(14407);
    }

    @Override
    public void remove(TextTemplateMaterial arg) {
        ANRTrace.e(14410);
        deleteTemplate((TextTemplateMaterial)arg);
        ANRTrace.a(14410);
    }

    @Override
    public void update(TextTemplateMaterial arg) {
        ANRTrace.e(14411);
        updateTemplate((TextTemplateMaterial)arg);
        ANRTrace.a(14411);
    }

    @Override
    public TextTemplateMaterial find(String arg) {
        ANRTrace.e(14413);
        TextTemplateMaterial _ret = getById((String)arg);
        ANRTrace.a(14413);
        return _ret;
    }
}
