/*
 * Implements the gradient-material DAO over a Room database by binding each GradientMaterial field
 * explicitly to the GRADIENT_MATERIAL table and reading it back column by column. The constructor
 * builds three statement adapters that hold the insert, delete and update SQL, and each write
 * method runs one of them inside its own transaction. The read methods run raw queries and rebuild
 * objects from the cursor. The file and config fields pass through two converter instances held by
 * the DAO, becoming text in the table and objects again on reads. Interface methods such as add,
 * remove and find only forward to the matching Material-named method, and every public method
 * brackets its work with ANRTrace enter and exit calls carrying a fixed number.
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
import com.elrovio.studio.function.background.GradientConfigConverter;
import com.elrovio.studio.function.background.GradientMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

public final class GradientMaterialDaoImpl implements GradientMaterialDao {
    /**
     * Database that every adapter and query runs against; write methods also open and end their
     * transactions on it.
     */
    private final RoomDatabase __db;

    /**
     * Runs INSERT OR REPLACE for one object or an array; it is built once in the constructor and
     * reused by insertMaterial and insertMaterials.
     */
    private final EntityInsertionAdapter<GradientMaterial> __insertionAdapterOfGradientMaterial;

    /**
     * Turns the file field into the text stored in the file column with toJson3 and parses it back
     * on reads with fromJson2.
     */
    private final FileObjectConverter fileConverter = new FileObjectConverter();

    /**
     * Turns the config field into the text of the config column and parses it back when rows are
     * read.
     */
    private final GradientConfigConverter configConverter = new GradientConfigConverter();

    /**
     * Deletes by m_id alone; every other field of the passed object is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<GradientMaterial> __deletionAdapterOfGradientMaterial;

    /**
     * Rewrites all thirteen columns of the row whose m_id matches the object's id.
     */
    private final EntityDeletionOrUpdateAdapter<GradientMaterial> __updateAdapterOfGradientMaterial;

    /**
     * Builds the three statement adapters against the given database, which must be the one
     * holding GRADIENT_MATERIAL because each adapter prepares its SQL on it.
     */
    public GradientMaterialDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGradientMaterial = new EntityInsertionAdapter<GradientMaterial>(__db) {
            public String createQuery() {
                ANRTrace.enter(29496);
                ANRTrace.exit(29496);
                // REPLACE means a row that clashes on a unique constraint, such as an existing
                // m_id, is deleted and the new row inserted, so insert doubles as an overwrite.
                // The thirteen placeholders are filled by bind in the same order as this column
                // list.
                return "INSERT OR REPLACE INTO `GRADIENT_MATERIAL` (`m_id`,`icon`,`name`,`file`,`is_new`,`is_new_time`,`ended_at`,`download_type`,`paid_type`,`sort`,`downloadState`,`config`,`internalState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 13 in column-list order. Moving a column in the SQL without
            // moving its bind call would store values in the wrong columns; for example, getSort
            // must stay at position 10 to land in sort.
            public void bind(SupportSQLiteStatement stmt, GradientMaterial value) {
                ANRTrace.enter(29497);
                // Text fields are checked for null because bindString does not accept null, so a
                // null id, icon or name is stored as SQL NULL.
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
                // The file object is stored as converter text; when the converter returns null,
                // the column gets NULL instead of a string.
                _tmp = GradientMaterialDaoImpl.this.fileConverter.toJson3(value.getFile());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Numeric fields are bound as longs with no null branch, so these columns always
                // receive a number.
                stmt.bindLong(5, value.getNewState());
                stmt.bindLong(6, value.getNewTime());
                stmt.bindLong(7, value.getEndedAt());
                stmt.bindLong(8, value.getDownloadType());
                stmt.bindLong(9, value.getPaidType());
                stmt.bindLong(10, value.getSort());
                stmt.bindLong(11, value.getDownloadState());
                final String _tmp_1;
                // config goes through the same text conversion as file, and a null result becomes
                // SQL NULL.
                _tmp_1 = GradientMaterialDaoImpl.this.configConverter.toJson(value.getConfig());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                // Last placeholder; it must stay at 13 to match internalState in the column list.
                stmt.bindLong(13, value.getInternalState());
                ANRTrace.exit(29497);
            }
        };
        this.__deletionAdapterOfGradientMaterial = new EntityDeletionOrUpdateAdapter<GradientMaterial>(__db) {
            public String createQuery() {
                ANRTrace.enter(23385);
                ANRTrace.exit(23385);
                // Only the key is needed, so bind fills a single placeholder.
                return "DELETE FROM `GRADIENT_MATERIAL` WHERE `m_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, GradientMaterial value) {
                ANRTrace.enter(23386);
                if (value.getId() == null) {
                    // A null id binds NULL, and m_id = NULL matches no row in SQL, so deleting an
                    // object without an id changes nothing.
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                ANRTrace.exit(23386);
            }
        };
        this.__updateAdapterOfGradientMaterial = new EntityDeletionOrUpdateAdapter<GradientMaterial>(__db) {
            public String createQuery() {
                ANRTrace.enter(23576);
                ANRTrace.exit(23576);
                // OR ABORT makes a constraint clash fail the statement with an exception, which
                // rolls back the enclosing transaction in updateMaterial or updateMaterials. A row
                // with no matching m_id is left untouched, and nothing is inserted.
                return "UPDATE OR ABORT `GRADIENT_MATERIAL` SET `m_id` = ?,`icon` = ?,`name` = ?,`file` = ?,`is_new` = ?,`is_new_time` = ?,`ended_at` = ?,`download_type` = ?,`paid_type` = ?,`sort` = ?,`downloadState` = ?,`config` = ?,`internalState` = ? WHERE `m_id` = ?";
            }

            // Uses the same thirteen bindings as the insert adapter plus the key again at 14.
            // Because positions 1 and 14 both take getId, the id column is rewritten with the
            // value it already holds.
            public void bind(SupportSQLiteStatement stmt, GradientMaterial value) {
                ANRTrace.enter(23577);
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
                _tmp = GradientMaterialDaoImpl.this.fileConverter.toJson3(value.getFile());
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
                _tmp_1 = GradientMaterialDaoImpl.this.configConverter.toJson(value.getConfig());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_1);
                }
                stmt.bindLong(13, value.getInternalState());
                // Argument 14 is the id for the WHERE clause.
                if (value.getId() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getId());
                }
                ANRTrace.exit(23577);
            }
        };
    }

    @Override
    public void insertMaterial(GradientMaterial material) {
        ANRTrace.enter(12519);
        // Fails fast if the caller is inside a suspending transaction, before any transaction is
        // opened here.
        __db.assertNotSuspendingTransaction();
        // Even a single insert runs in its own transaction, so the write commits or rolls back as
        // one step.
        __db.beginTransaction();
        try {
            __insertionAdapterOfGradientMaterial.insert(material);
            // Marking success before endTransaction is what commits the write. If insert throws,
            // this line is skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // exit sits in finally, so the trace closes whether the insert succeeds or throws.
            ANRTrace.exit(12519);
        }
    }

    @Override
    public void addAll(GradientMaterial[] entityInfo) {
        ANRTrace.enter(12531);
        // Forwards to insertMaterials, so the whole array is written in one transaction with
        // replace-on-conflict; the cast changes nothing.
        insertMaterials((GradientMaterial[]) entityInfo);
        ANRTrace.exit(12531);
    }

    @Override
    public void deleteMaterial(GradientMaterial material) {
        ANRTrace.enter(12521);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle deletes the row whose m_id equals the object's id, and its affected-row count
            // is discarded.
            __deletionAdapterOfGradientMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.exit(12521);
        }
    }

    @Override
    public void updateAll(GradientMaterial[] entityInfo) {
        ANRTrace.enter(12530);
        // Forwards to updateMaterials, so every element is updated inside one transaction, and a
        // failure on any element undoes the others.
        updateMaterials((GradientMaterial[]) entityInfo);
        ANRTrace.exit(12530);
    }

    @Override
    public void remove(GradientMaterial entityInfo) {
        ANRTrace.enter(12532);
        // Forwards to deleteMaterial for a single delete by id.
        deleteMaterial((GradientMaterial) entityInfo);
        ANRTrace.exit(12532);
    }

    @Override
    public List<String> keys() {
        ANRTrace.enter(12526);
        final String _sql = "select m_id from GRADIENT_MATERIAL";
        // Borrows a pooled statement with zero arguments; it is released in finally so that it
        // goes back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Blocking query on the calling thread; the cursor is closed in finally even if reading
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only m_id is selected, so it is always column 0, and a NULL id appears as a null
                // entry. An empty table returns an empty list.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(12526);
        }
    }

    @Override
    public List<GradientMaterial> getAllMaterials() {
        ANRTrace.enter(12527);
        final String _sql = "select * from GRADIENT_MATERIAL";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up once by column name, so the physical column order does not
            // matter. A missing column throws before any row is read.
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
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            // Sized from the row count so the list does not grow while it is filled.
            final List<GradientMaterial> _result = new ArrayList<GradientMaterial>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GradientMaterial _item;
                // Each row builds a fresh object through one setter per column, mirroring the
                // thirteen columns the adapters write.
                _item = new GradientMaterial();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfFile);
                // The stored text is turned back into the file object; a NULL column reaches the
                // converter as null.
                _item.setFile(fileConverter.fromJson2(_tmp_3));
                _item.setNewState(_cursor.getInt(_cursorIndexOfNewState));
                _item.setNewTime(_cursor.getLong(_cursorIndexOfNewTime));
                _item.setEndedAt(_cursor.getLong(_cursorIndexOfEndedAt));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setPaidType(_cursor.getInt(_cursorIndexOfPaidType));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
                // config is parsed back the same way, through the config converter.
                _item.setConfig(configConverter.fromJson(_tmp_4));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(12527);
        }
    }

    @Override
    public GradientMaterial getMaterialById(String id) {
        ANRTrace.enter(12525);
        final String _sql = "select * from GRADIENT_MATERIAL where m_id = ?";
        // One-argument statement; the id is bound at position 1 below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, and because m_id = NULL never matches, the method then returns
        // null.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            final GradientMaterial _result;
            // Only the first row is read. With no match the method returns null rather than
            // throwing; with one stored row whose id is "a", looking up "a" returns that row as a
            // new object.
            if (_cursor.moveToFirst()) {
                _result = new GradientMaterial();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
                _result.setIcon(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfFile);
                _result.setFile(fileConverter.fromJson2(_tmp_3));
                _result.setNewState(_cursor.getInt(_cursorIndexOfNewState));
                _result.setNewTime(_cursor.getLong(_cursorIndexOfNewTime));
                _result.setEndedAt(_cursor.getLong(_cursorIndexOfEndedAt));
                _result.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _result.setPaidType(_cursor.getInt(_cursorIndexOfPaidType));
                _result.setSort(_cursor.getInt(_cursorIndexOfSort));
                _result.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
                _result.setConfig(configConverter.fromJson(_tmp_4));
                _result.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(12525);
        }
    }

    @Override
    public void removeAll(GradientMaterial[] entityInfo) {
        ANRTrace.enter(12529);
        // Forwards to deleteMaterials, so the whole array is deleted in one transaction.
        deleteMaterials((GradientMaterial[]) entityInfo);
        ANRTrace.exit(12529);
    }

    @Override
    public List<GradientMaterial> getAllMaterialsSorted() {
        ANRTrace.enter(12528);
        // Rows come back by ascending sort, and rows with equal sort values have no guaranteed
        // order between them. For stored sort values 3, 1 and 2, the list order is 1, 2, 3.
        final String _sql = "select * from GRADIENT_MATERIAL order by sort asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final int _cursorIndexOfConfig = CursorUtil.getColumnIndexOrThrow(_cursor, "config");
            final int _cursorIndexOfInternalState = CursorUtil.getColumnIndexOrThrow(_cursor, "internalState");
            final List<GradientMaterial> _result = new ArrayList<GradientMaterial>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GradientMaterial _item;
                _item = new GradientMaterial();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfId);
                _item.setId(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfIcon);
                _item.setIcon(_tmp_1);
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfFile);
                _item.setFile(fileConverter.fromJson2(_tmp_3));
                _item.setNewState(_cursor.getInt(_cursorIndexOfNewState));
                _item.setNewTime(_cursor.getLong(_cursorIndexOfNewTime));
                _item.setEndedAt(_cursor.getLong(_cursorIndexOfEndedAt));
                _item.setDownloadType(_cursor.getInt(_cursorIndexOfDownloadType));
                _item.setPaidType(_cursor.getInt(_cursorIndexOfPaidType));
                _item.setSort(_cursor.getInt(_cursorIndexOfSort));
                _item.setDownloadState(_cursor.getInt(_cursorIndexOfDownloadState));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
                _item.setConfig(configConverter.fromJson(_tmp_4));
                _item.setInternalState(_cursor.getInt(_cursorIndexOfInternalState));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
            ANRTrace.exit(12528);
        }
    }

    @Override
    public void deleteMaterials(GradientMaterial[] materials) {
        ANRTrace.enter(12522);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the delete once per element inside this one transaction, so
            // either every matching row goes or, on an exception, none do.
            __deletionAdapterOfGradientMaterial.handleMultiple(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.exit(12522);
        }
    }

    @Override
    public void insertMaterials(GradientMaterial[] materials) {
        ANRTrace.enter(12520);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each element is inserted with REPLACE within this one transaction, and an exception
            // partway through rolls back the elements already written.
            __insertionAdapterOfGradientMaterial.insert(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.exit(12520);
        }
    }

    @Override
    public void update(GradientMaterial entityInfo) {
        ANRTrace.enter(12533);
        // Forwards to updateMaterial, an UPDATE OR ABORT keyed by the object's id.
        updateMaterial((GradientMaterial) entityInfo);
        ANRTrace.exit(12533);
    }

    @Override
    public void add(GradientMaterial entityInfo) {
        ANRTrace.enter(12534);
        // Forwards to insertMaterial, so adding an object whose id already exists overwrites that
        // row.
        insertMaterial((GradientMaterial) entityInfo);
        ANRTrace.exit(12534);
    }

    @Override
    public GradientMaterial find(String key) {
        ANRTrace.enter(12535);
        // Forwards to getMaterialById and passes its result through, including null when no row
        // matches.
        GradientMaterial material = getMaterialById((String) key);
        ANRTrace.exit(12535);
        return material;
    }

    @Override
    public void updateMaterials(GradientMaterial[] materials) {
        ANRTrace.enter(12523);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All elements are updated in one transaction. Elements whose id has no row are
            // skipped without error, but a constraint failure on any element aborts the whole
            // batch.
            __updateAdapterOfGradientMaterial.handleMultiple(materials);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.exit(12523);
        }
    }

    @Override
    public void updateMaterial(GradientMaterial material) {
        ANRTrace.enter(12524);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates the single row matching the object's id; matching zero rows is not an error.
            __updateAdapterOfGradientMaterial.handle(material);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            ANRTrace.exit(12524);
        }
    }
}
