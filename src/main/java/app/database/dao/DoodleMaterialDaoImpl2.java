/*
 * Stores and loads DoodleMaterial records in the DOODLE_MATERIAL_DUFFLE table through Room. The
 * constructor builds three statement adapters once: an insert-or-replace over 22 columns, a delete
 * keyed by m_id, and an update of all 22 columns keyed by m_id. Each write method runs its adapter
 * inside a transaction on the shared RoomDatabase. Each read method acquires a pooled
 * RoomSQLiteQuery, walks a Cursor and maps each row back by column name, then closes the cursor
 * and releases the query. The file column goes through the one FileObjectConverter: toJson3 when
 * writing and fromJson2 when reading. The generic add, update, remove and find methods only
 * forward to the typed methods.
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
import com.elrovio.studio.doodle.DoodleMaterial;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DoodleMaterialDao over a single table. The same 22-column layout is spelled out in
 * the insert SQL, the update SQL, both bindValues bodies and the three row-mapping blocks, so
 * adding or renaming a column means editing all of them in step.
 */
public final class DoodleMaterialDaoImpl2 implements DoodleMaterialDao {
    /**
     * Every transaction and query in this class runs on this database. The adapters are created
     * against it, so they share its connection and transaction state.
     */
    private final RoomDatabase database;

    /**
     * Both insertDoodleMaterial and insertDoodleMaterials use this adapter.
     */
    private final EntityInsertionAdapter<DoodleMaterial> insertionAdapter;

    /**
     * Binds only the id, so a delete ignores every other field of the entity passed in.
     */
    private final EntityDeletionOrUpdateAdapter<DoodleMaterial> deletionAdapter;

    /**
     * Shared by the single and varargs update methods. It writes every column of the row whose
     * m_id matches.
     */
    private final EntityDeletionOrUpdateAdapter<DoodleMaterial> updateAdapter;

    /**
     * A single converter instance serves the adapters, through getConverter, and the three read
     * methods, which use it directly.
     */
    private final FileObjectConverter converter = new FileObjectConverter();

    public DoodleMaterialDaoImpl2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // INSERT OR REPLACE means that when a uniqueness constraint clashes, the existing row is
        // removed and the new values are written, rather than the insert failing. So calling
        // insert twice with the same entity leaves one row, not an error.
        this.insertionAdapter = new EntityInsertionAdapter<DoodleMaterial>(roomDatabase) {
            public String createQuery() {
                ANRTrace.enter(25706);
                ANRTrace.exit(25706);
                // The placeholder order here fixes the bind indices used below: m_id is 1, file is
                // 4, CategoryId is 18 and localInsertTime is 22. Reordering the column list
                // without renumbering the binds would store values in the wrong columns.
                return "INSERT OR REPLACE INTO `DOODLE_MATERIAL_DUFFLE` (`m_id`,`icon`,`name`,`file`,`is_new`,`is_new_time`,`ended_at`,`download_type`,`paid_type`,`PaidSort`,`sort`,`downloadState`,`CanEditColor`,`ListDisplay`,`Hot`,`HotSort`,`internalState`,`CategoryId`,`DoodleCollectState`,`DoodleCollectTime`,`NeedShow`,`localInsertTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the 22 placeholders from the entity. The String fields id, icon, name and
            // CategoryId, plus the converted file, are checked for null and bound as SQL NULL when
            // absent. Every other field is a number bound with bindLong.
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial value) {
                ANRTrace.enter(25707);
                if (value.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value.getId());
                }
                if (value.getIcon() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, value.getIcon());
                }
                if (value.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.getName());
                }
                // The file object is first turned into a String by the shared converter. If the
                // converter returns null, column 4 receives SQL NULL instead of an empty string.
                String _tmp = DoodleMaterialDaoImpl2.getConverter(DoodleMaterialDaoImpl2.this).toJson3(value.getFile());
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, _tmp);
                }
                // SQLite integer binding takes a long, so the int getters are widened with a cast.
                // The time getters, such as getNewTime and getEndedAt, are bound without a cast.
                supportSQLiteStatement.bindLong(5, (long) value.getNewState());
                supportSQLiteStatement.bindLong(6, value.getNewTime());
                supportSQLiteStatement.bindLong(7, value.getEndedAt());
                supportSQLiteStatement.bindLong(8, (long) value.getDownloadType());
                supportSQLiteStatement.bindLong(9, (long) value.getPaidType());
                supportSQLiteStatement.bindLong(10, (long) value.getPaidSort());
                supportSQLiteStatement.bindLong(11, (long) value.getSort());
                supportSQLiteStatement.bindLong(12, (long) value.getDownloadState());
                supportSQLiteStatement.bindLong(13, (long) value.getCanEditColor());
                supportSQLiteStatement.bindLong(14, (long) value.getListDisplay());
                supportSQLiteStatement.bindLong(15, (long) value.getHot());
                supportSQLiteStatement.bindLong(16, (long) value.getHotSort());
                supportSQLiteStatement.bindLong(17, (long) value.getInternalState());
                // CategoryId is the only nullable column after the file column. All the remaining
                // slots are numeric and are bound unconditionally.
                if (value.getCategoryId() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, value.getCategoryId());
                }
                supportSQLiteStatement.bindLong(19, (long) value.getCollectState());
                supportSQLiteStatement.bindLong(20, value.getCollectTime());
                supportSQLiteStatement.bindLong(21, (long) value.getNeedShow());
                supportSQLiteStatement.bindLong(22, value.getLocalInsertTime());
                ANRTrace.exit(25707);
            }

            // Room calls bind for each entity it writes. It only forwards to bindValues, so the
            // binding logic lives in one place per adapter.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial value) {
                ANRTrace.enter(25708);
                bindValues(supportSQLiteStatement, value);
                ANRTrace.exit(25708);
            }
        };
        // Deletion needs only the key. Because SQL treats NULL = NULL as not true, an entity with
        // a null id binds NULL in the WHERE clause and deletes nothing.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DoodleMaterial>(roomDatabase) {
            public String createQuery() {
                ANRTrace.enter(37724);
                ANRTrace.exit(37724);
                // The table is matched on m_id alone. Any other fields of the passed entity can
                // differ from the stored row and the row is still deleted.
                return "DELETE FROM `DOODLE_MATERIAL_DUFFLE` WHERE `m_id` = ?";
            }

            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial doodleMaterial) {
                ANRTrace.enter(37725);
                if (doodleMaterial.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, doodleMaterial.getId());
                }
                ANRTrace.exit(37725);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial doodleMaterial) {
                ANRTrace.enter(37726);
                bindValues(supportSQLiteStatement, doodleMaterial);
                ANRTrace.exit(37726);
            }
        };
        // UPDATE OR ABORT makes a constraint violation abort the statement and throw. In the
        // update methods below, that throw skips setTransactionSuccessful, so the whole
        // transaction rolls back.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DoodleMaterial>(roomDatabase) {
            public String createQuery() {
                ANRTrace.enter(37011);
                ANRTrace.exit(37011);
                // There are 23 placeholders: 22 in SET and one in WHERE. m_id is also in the SET
                // list, so it is rewritten with the same id that located the row. An update never
                // moves a row to a new key.
                return "UPDATE OR ABORT `DOODLE_MATERIAL_DUFFLE` SET `m_id` = ?,`icon` = ?,`name` = ?,`file` = ?,`is_new` = ?,`is_new_time` = ?,`ended_at` = ?,`download_type` = ?,`paid_type` = ?,`PaidSort` = ?,`sort` = ?,`downloadState` = ?,`CanEditColor` = ?,`ListDisplay` = ?,`Hot` = ?,`HotSort` = ?,`internalState` = ?,`CategoryId` = ?,`DoodleCollectState` = ?,`DoodleCollectTime` = ?,`NeedShow` = ?,`localInsertTime` = ? WHERE `m_id` = ?";
            }

            // Indices 1 to 22 mirror the insertion adapter exactly, then index 23 feeds the WHERE
            // clause. A row whose stored m_id differs from getId() is not touched.
            public void bindValues(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial value) {
                ANRTrace.enter(37012);
                if (value.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, value.getId());
                }
                if (value.getIcon() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, value.getIcon());
                }
                if (value.getName() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, value.getName());
                }
                String _tmp = DoodleMaterialDaoImpl2.getConverter(DoodleMaterialDaoImpl2.this).toJson3(value.getFile());
                if (_tmp == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, _tmp);
                }
                supportSQLiteStatement.bindLong(5, (long) value.getNewState());
                supportSQLiteStatement.bindLong(6, value.getNewTime());
                supportSQLiteStatement.bindLong(7, value.getEndedAt());
                supportSQLiteStatement.bindLong(8, (long) value.getDownloadType());
                supportSQLiteStatement.bindLong(9, (long) value.getPaidType());
                supportSQLiteStatement.bindLong(10, (long) value.getPaidSort());
                supportSQLiteStatement.bindLong(11, (long) value.getSort());
                supportSQLiteStatement.bindLong(12, (long) value.getDownloadState());
                supportSQLiteStatement.bindLong(13, (long) value.getCanEditColor());
                supportSQLiteStatement.bindLong(14, (long) value.getListDisplay());
                supportSQLiteStatement.bindLong(15, (long) value.getHot());
                supportSQLiteStatement.bindLong(16, (long) value.getHotSort());
                supportSQLiteStatement.bindLong(17, (long) value.getInternalState());
                if (value.getCategoryId() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, value.getCategoryId());
                }
                supportSQLiteStatement.bindLong(19, (long) value.getCollectState());
                supportSQLiteStatement.bindLong(20, value.getCollectTime());
                supportSQLiteStatement.bindLong(21, (long) value.getNeedShow());
                supportSQLiteStatement.bindLong(22, value.getLocalInsertTime());
                // the WHERE clause binds the id again
                if (value.getId() == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, value.getId());
                }
                ANRTrace.exit(37012);
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, DoodleMaterial value) {
                ANRTrace.enter(37013);
                bindValues(supportSQLiteStatement, value);
                ANRTrace.exit(37013);
            }
        };
    }

    /* Gives the adapters above access to the file converter. */
    static FileObjectConverter getConverter(DoodleMaterialDaoImpl2 dao) {
        ANRTrace.enter(12659);
        // Static so the anonymous adapters can reach the instance's converter explicitly through
        // DoodleMaterialDaoImpl2.this.
        FileObjectConverter fileObjectConverter = dao.converter;
        ANRTrace.exit(12659);
        return fileObjectConverter;
    }

    @Override
    public void insertDoodleMaterial(DoodleMaterial doodleMaterial) {
        ANRTrace.enter(12642);
        // Room's check runs before a blocking transaction is opened on this thread. It must come
        // before beginTransaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doodleMaterial);
            // This must be the last step inside try. Anything that throws after it would still
            // commit.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12642);
        }
    }

    @Override
    public void insertDoodleMaterials(DoodleMaterial... doodleMaterialArr) {
        ANRTrace.enter(12643);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(doodleMaterialArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12643);
        }
    }

    @Override
    public void deleteDoodleMaterial(DoodleMaterial doodleMaterial) {
        ANRTrace.enter(12644);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows deleted, and that number is dropped here. Deleting
            // a material that is not stored is therefore silent, not an error.
            this.deletionAdapter.handle(doodleMaterial);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12644);
        }
    }

    @Override
    public void deleteDoodleMaterials(DoodleMaterial... doodleMaterialArr) {
        ANRTrace.enter(12645);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(doodleMaterialArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12645);
        }
    }

    @Override
    public void updateDoodleMaterial(DoodleMaterial doodleMaterial) {
        ANRTrace.enter(12647);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(doodleMaterial);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12647);
        }
    }

    @Override
    public void updateDoodleMaterials(DoodleMaterial... doodleMaterialArr) {
        ANRTrace.enter(12646);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(doodleMaterialArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            ANRTrace.exit(12646);
        }
    }

    @Override
    public DoodleMaterial findMaterialByKey(String str) {
        DoodleMaterial doodleMaterial;
        ANRTrace.enter(12648);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from DOODLE_MATERIAL_DUFFLE where m_id = ?", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor must be closed and the query released on every path. The try/finally below
        // guarantees this even if a column lookup or a converter call throws.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Column positions are resolved by name once, before any row is read. If the table
            // lacks a column, the lookup throws and the method fails instead of reading the wrong
            // field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "m_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_new_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "ended_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "download_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "paid_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "PaidSort");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "CanEditColor");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "ListDisplay");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "Hot");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "HotSort");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "internalState");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "CategoryId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectState");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "NeedShow");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "localInsertTime");
            // moveToFirst returns false on an empty result, which is the case that produces the
            // null return.
            if (query.moveToFirst()) {
                doodleMaterial = new DoodleMaterial();
                doodleMaterial.setId(query.getString(columnIndexOrThrow));
                doodleMaterial.setIcon(query.getString(columnIndexOrThrow2));
                doodleMaterial.setName(query.getString(columnIndexOrThrow3));
                // The stored file text is parsed back through the same converter instance that
                // produced it on insert or update.
                doodleMaterial.setFile(this.converter.fromJson2(query.getString(columnIndexOrThrow4)));
                doodleMaterial.setNewState(query.getInt(columnIndexOrThrow5));
                doodleMaterial.setNewTime(query.getLong(columnIndexOrThrow6));
                doodleMaterial.setEndedAt(query.getLong(columnIndexOrThrow7));
                doodleMaterial.setDownloadType(query.getInt(columnIndexOrThrow8));
                doodleMaterial.setPaidType(query.getInt(columnIndexOrThrow9));
                doodleMaterial.setPaidSort(query.getInt(columnIndexOrThrow10));
                doodleMaterial.setSort(query.getInt(columnIndexOrThrow11));
                doodleMaterial.setDownloadState(query.getInt(columnIndexOrThrow12));
                doodleMaterial.setCanEditColor(query.getInt(columnIndexOrThrow13));
                doodleMaterial.setListDisplay(query.getInt(columnIndexOrThrow14));
                doodleMaterial.setHot(query.getInt(columnIndexOrThrow15));
                doodleMaterial.setHotSort(query.getInt(columnIndexOrThrow16));
                doodleMaterial.setInternalState(query.getInt(columnIndexOrThrow17));
                doodleMaterial.setCategoryId(query.getString(columnIndexOrThrow18));
                doodleMaterial.setCollectState(query.getInt(columnIndexOrThrow19));
                doodleMaterial.setCollectTime(query.getLong(columnIndexOrThrow20));
                doodleMaterial.setNeedShow(query.getInt(columnIndexOrThrow21));
                doodleMaterial.setLocalInsertTime(query.getLong(columnIndexOrThrow22));
            } else {
                doodleMaterial = null;
            }
            return doodleMaterial;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.exit(12648);
        }
    }

    @Override
    public List<String> keys() {
        ANRTrace.enter(12649);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select m_id from DOODLE_MATERIAL_DUFFLE", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // The list is pre-sized to the row count. An empty table yields an empty list, never
            // null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // The query selects a single column, so index 0 is m_id and no name lookup is
                // needed.
                arrayList.add(query.getString(0));
            }
            // This cleanup repeats in the catch path. Together the two copies act as a finally:
            // the cursor is closed and the query released whether the loop succeeds or throws.
            query.close();
            acquire.release();
            ANRTrace.exit(12649);
            return arrayList;
        } catch (Throwable th) {
            query.close();
            acquire.release();
            ANRTrace.exit(12649);
            // The original Throwable is rethrown unchanged after cleanup, so callers see the real
            // failure.
            throw th;
        }
    }

    @Override
    public List<DoodleMaterial> getAllMaterials() {
        ANRTrace.enter(12650);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from DOODLE_MATERIAL_DUFFLE", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "m_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_new_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "ended_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "download_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "paid_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "PaidSort");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "CanEditColor");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "ListDisplay");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "Hot");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "HotSort");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "internalState");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "CategoryId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectState");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "NeedShow");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "localInsertTime");
            // The list is sized from the cursor's row count before iteration, then filled one
            // entity per row in cursor order.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DoodleMaterial doodleMaterial = new DoodleMaterial();
                doodleMaterial.setId(query.getString(columnIndexOrThrow));
                doodleMaterial.setIcon(query.getString(columnIndexOrThrow2));
                doodleMaterial.setName(query.getString(columnIndexOrThrow3));
                // Each row's file text is parsed separately, so one malformed value makes the
                // whole call throw. The finally block still cleans up.
                doodleMaterial.setFile(this.converter.fromJson2(query.getString(columnIndexOrThrow4)));
                doodleMaterial.setNewState(query.getInt(columnIndexOrThrow5));
                doodleMaterial.setNewTime(query.getLong(columnIndexOrThrow6));
                doodleMaterial.setEndedAt(query.getLong(columnIndexOrThrow7));
                doodleMaterial.setDownloadType(query.getInt(columnIndexOrThrow8));
                doodleMaterial.setPaidType(query.getInt(columnIndexOrThrow9));
                doodleMaterial.setPaidSort(query.getInt(columnIndexOrThrow10));
                doodleMaterial.setSort(query.getInt(columnIndexOrThrow11));
                doodleMaterial.setDownloadState(query.getInt(columnIndexOrThrow12));
                doodleMaterial.setCanEditColor(query.getInt(columnIndexOrThrow13));
                doodleMaterial.setListDisplay(query.getInt(columnIndexOrThrow14));
                doodleMaterial.setHot(query.getInt(columnIndexOrThrow15));
                doodleMaterial.setHotSort(query.getInt(columnIndexOrThrow16));
                doodleMaterial.setInternalState(query.getInt(columnIndexOrThrow17));
                doodleMaterial.setCategoryId(query.getString(columnIndexOrThrow18));
                doodleMaterial.setCollectState(query.getInt(columnIndexOrThrow19));
                doodleMaterial.setCollectTime(query.getLong(columnIndexOrThrow20));
                doodleMaterial.setNeedShow(query.getInt(columnIndexOrThrow21));
                doodleMaterial.setLocalInsertTime(query.getLong(columnIndexOrThrow22));
                arrayList.add(doodleMaterial);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.exit(12650);
        }
    }

    @Override
    public List<DoodleMaterial> getAllMaterialRecords() {
        ANRTrace.enter(12651);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from DOODLE_MATERIAL_DUFFLE", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "m_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "icon");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_new_time");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "ended_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "download_type");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "paid_type");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "PaidSort");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "sort");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "downloadState");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "CanEditColor");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "ListDisplay");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "Hot");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "HotSort");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "internalState");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "CategoryId");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectState");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "DoodleCollectTime");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "NeedShow");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "localInsertTime");
            // One entity is built per row in cursor order, exactly as in getAllMaterials.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                DoodleMaterial doodleMaterial = new DoodleMaterial();
                doodleMaterial.setId(query.getString(columnIndexOrThrow));
                doodleMaterial.setIcon(query.getString(columnIndexOrThrow2));
                doodleMaterial.setName(query.getString(columnIndexOrThrow3));
                doodleMaterial.setFile(this.converter.fromJson2(query.getString(columnIndexOrThrow4)));
                doodleMaterial.setNewState(query.getInt(columnIndexOrThrow5));
                doodleMaterial.setNewTime(query.getLong(columnIndexOrThrow6));
                doodleMaterial.setEndedAt(query.getLong(columnIndexOrThrow7));
                doodleMaterial.setDownloadType(query.getInt(columnIndexOrThrow8));
                doodleMaterial.setPaidType(query.getInt(columnIndexOrThrow9));
                doodleMaterial.setPaidSort(query.getInt(columnIndexOrThrow10));
                doodleMaterial.setSort(query.getInt(columnIndexOrThrow11));
                doodleMaterial.setDownloadState(query.getInt(columnIndexOrThrow12));
                doodleMaterial.setCanEditColor(query.getInt(columnIndexOrThrow13));
                doodleMaterial.setListDisplay(query.getInt(columnIndexOrThrow14));
                doodleMaterial.setHot(query.getInt(columnIndexOrThrow15));
                doodleMaterial.setHotSort(query.getInt(columnIndexOrThrow16));
                doodleMaterial.setInternalState(query.getInt(columnIndexOrThrow17));
                doodleMaterial.setCategoryId(query.getString(columnIndexOrThrow18));
                doodleMaterial.setCollectState(query.getInt(columnIndexOrThrow19));
                doodleMaterial.setCollectTime(query.getLong(columnIndexOrThrow20));
                doodleMaterial.setNeedShow(query.getInt(columnIndexOrThrow21));
                doodleMaterial.setLocalInsertTime(query.getLong(columnIndexOrThrow22));
                arrayList.add(doodleMaterial);
            }
            // The list is returned only after every row has been mapped. The finally block then
            // closes the cursor and releases the query.
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.exit(12651);
        }
    }

    @Override
    public void removeAll(DoodleMaterial[] objArr) {
        ANRTrace.enter(12652);
        deleteDoodleMaterials((DoodleMaterial[]) objArr);
        ANRTrace.exit(12652);
    }

    @Override
    public void updateAll(DoodleMaterial[] objArr) {
        ANRTrace.enter(12653);
        updateDoodleMaterials((DoodleMaterial[]) objArr);
        ANRTrace.exit(12653);
    }

    @Override
    public void addAll(DoodleMaterial[] objArr) {
        ANRTrace.enter(12654);
        insertDoodleMaterials((DoodleMaterial[]) objArr);
        ANRTrace.exit(12654);
    }

    @Override
    public void remove(DoodleMaterial obj) {
        ANRTrace.enter(12655);
        deleteDoodleMaterial((DoodleMaterial) obj);
        ANRTrace.exit(12655);
    }

    @Override
    public void update(DoodleMaterial obj) {
        ANRTrace.enter(12656);
        updateDoodleMaterial((DoodleMaterial) obj);
        ANRTrace.exit(12656);
    }

    @Override
    public void add(DoodleMaterial obj) {
        ANRTrace.enter(12657);
        insertDoodleMaterial((DoodleMaterial) obj);
        ANRTrace.exit(12657);
    }

    @Override
    public DoodleMaterial find(String obj) {
        ANRTrace.enter(12658);
        DoodleMaterial findMaterialByKey = findMaterialByKey((String) obj);
        ANRTrace.exit(12658);
        return findMaterialByKey;
    }
}
