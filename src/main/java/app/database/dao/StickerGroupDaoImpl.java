/*
 * Stores and reads sticker group rows in the STICKER_MATERIAL_GROUP table through Room. The
 * constructor builds three statement adapters, one each for insert-or-replace, delete by GroupId
 * and full-row update by GroupId. Each adapter turns a StickerGroup into bound SQL, and the write
 * methods run them inside a transaction on the shared database. Reads acquire a pooled
 * RoomSQLiteQuery, map cursor rows into new StickerGroup objects by looking up all twenty columns
 * by name, then close the cursor and release the query. The short methods at the end only forward
 * to the named insert, delete, update and lookup methods. Every method opens with ANRTrace.begin
 * and ends with ANRTrace.end using the same id.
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

import com.renvozo.template.bean.StickerGroup;
import com.res.ANRTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the STICKER_MATERIAL_GROUP table.
 */
public final class StickerGroupDaoImpl implements StickerGroupDao {
    /**
     * Database shared by all three adapters and every query; it supplies the transactions and the
     * cursor calls.
     */
    private final RoomDatabase db;
    /**
     * Binds only GroupId for a DELETE with a single WHERE GroupId placeholder, so the other fields
     * of the passed group play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<StickerGroup> deletionAdapter;
    /**
     * Writes all twenty columns with INSERT OR REPLACE, so a row that conflicts on a unique
     * constraint is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<StickerGroup> insertionAdapter;
    /**
     * Same adapter type as deletion, but it binds twenty-one values: twenty for the SET list and
     * one more for the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<StickerGroup> updateAdapter;

    /**
     * Only stores the database and builds the three adapters; no SQL runs here. Each adapter pairs
     * a createQuery string with a bind method whose placeholder positions must match that string's
     * column order.
     */
    public StickerGroupDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<StickerGroup>(roomDatabase) {
            // Positions 1 to 20 follow the column list in createQuery one for one. For example,
            // position 9 carries getEnableTint into StickerEnableTint and position 18 carries
            // getAvailable into isAvailable. Reordering either side without the other writes
            // values into the wrong columns.
            public void bindInsertValues(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(19133);
                // Int getters are widened to long because SQLite statements bind integers only as
                // 64-bit values.
                supportSQLiteStatement.bindLong(1, (long) stickerGroup.getGroupId());
                // A null string needs an explicit bindNull; the same check is repeated for each of
                // the seven string fields.
                if (stickerGroup.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stickerGroup.getGroupName());
                }
                supportSQLiteStatement.bindLong(3, (long) stickerGroup.getGroupPaidState());
                supportSQLiteStatement.bindLong(4, (long) stickerGroup.getGroupTag());
                supportSQLiteStatement.bindLong(5, (long) stickerGroup.getInternalState());
                supportSQLiteStatement.bindLong(6, (long) stickerGroup.getDownloadType());
                if (stickerGroup.getGroupSceneImage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, stickerGroup.getGroupSceneImage());
                }
                if (stickerGroup.getGroupThumbnail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, stickerGroup.getGroupThumbnail());
                }
                supportSQLiteStatement.bindLong(9, (long) stickerGroup.getEnableTint());
                if (stickerGroup.getStickerCreator() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stickerGroup.getStickerCreator());
                }
                if (stickerGroup.getStickerBg() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stickerGroup.getStickerBg());
                }
                if (stickerGroup.getGroupCoverImage() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, stickerGroup.getGroupCoverImage());
                }
                // updateAt and localInsertTime are already long, so they bind without widening.
                supportSQLiteStatement.bindLong(13, stickerGroup.getUpdateAt());
                supportSQLiteStatement.bindLong(14, stickerGroup.getLocalInsertTime());
                if (stickerGroup.getDisplayIcon() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stickerGroup.getDisplayIcon());
                }
                supportSQLiteStatement.bindLong(16, (long) stickerGroup.getGroupSort());
                supportSQLiteStatement.bindLong(17, (long) stickerGroup.getCategoryId());
                supportSQLiteStatement.bindLong(18, (long) stickerGroup.getAvailable());
                supportSQLiteStatement.bindLong(19, (long) stickerGroup.getLockLocalState());
                supportSQLiteStatement.bindLong(20, (long) stickerGroup.getNeedShow());
                ANRTrace.end(19133);
            }

            // Entry point the adapter calls for each entity; it only delegates to
            // bindInsertValues.
            public void bind(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(19134);
                bindInsertValues(supportSQLiteStatement, stickerGroup);
                ANRTrace.end(19134);
            }

            // Lists twenty columns and twenty placeholders; keep the count and order equal to the
            // bind positions above.
            public String createQuery() {
                ANRTrace.begin(19132);
                ANRTrace.end(19132);
                return "INSERT OR REPLACE INTO `STICKER_MATERIAL_GROUP` (`GroupId`,`GroupName`,`GroupPaidState`,`GroupTag`,`InternalState`,`DownloadType`,`GroupSceneImage`,`GroupThumbnail`,`StickerEnableTint`,`StickerCreator`,`StickerBg`,`GroupCoverImage`,`updateAt`,`localInsertTime`,`displayIcon`,`GroupSort`,`CategoryId`,`isAvailable`,`LockLocalState`,`NeedShow`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StickerGroup>(roomDatabase) {
            public void bindDeleteValues(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(33898);
                // Only the key is bound, matching the single placeholder in the DELETE. A group
                // whose GroupId matches no row deletes nothing and raises no error.
                supportSQLiteStatement.bindLong(1, (long) stickerGroup.getGroupId());
                ANRTrace.end(33898);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(33899);
                bindDeleteValues(supportSQLiteStatement, stickerGroup);
                ANRTrace.end(33899);
            }

            public String createQuery() {
                ANRTrace.begin(33897);
                ANRTrace.end(33897);
                return "DELETE FROM `STICKER_MATERIAL_GROUP` WHERE `GroupId` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<StickerGroup>(roomDatabase) {
            // Binds positions 1 to 20 exactly as the insert adapter does for the SET list, then
            // binds position 21 for the WHERE clause.
            public void bindUpdateValues(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(38296);
                supportSQLiteStatement.bindLong(1, (long) stickerGroup.getGroupId());
                if (stickerGroup.getGroupName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, stickerGroup.getGroupName());
                }
                supportSQLiteStatement.bindLong(3, (long) stickerGroup.getGroupPaidState());
                supportSQLiteStatement.bindLong(4, (long) stickerGroup.getGroupTag());
                supportSQLiteStatement.bindLong(5, (long) stickerGroup.getInternalState());
                supportSQLiteStatement.bindLong(6, (long) stickerGroup.getDownloadType());
                if (stickerGroup.getGroupSceneImage() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, stickerGroup.getGroupSceneImage());
                }
                if (stickerGroup.getGroupThumbnail() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, stickerGroup.getGroupThumbnail());
                }
                supportSQLiteStatement.bindLong(9, (long) stickerGroup.getEnableTint());
                if (stickerGroup.getStickerCreator() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, stickerGroup.getStickerCreator());
                }
                if (stickerGroup.getStickerBg() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, stickerGroup.getStickerBg());
                }
                if (stickerGroup.getGroupCoverImage() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, stickerGroup.getGroupCoverImage());
                }
                supportSQLiteStatement.bindLong(13, stickerGroup.getUpdateAt());
                supportSQLiteStatement.bindLong(14, stickerGroup.getLocalInsertTime());
                if (stickerGroup.getDisplayIcon() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, stickerGroup.getDisplayIcon());
                }
                supportSQLiteStatement.bindLong(16, (long) stickerGroup.getGroupSort());
                supportSQLiteStatement.bindLong(17, (long) stickerGroup.getCategoryId());
                supportSQLiteStatement.bindLong(18, (long) stickerGroup.getAvailable());
                supportSQLiteStatement.bindLong(19, (long) stickerGroup.getLockLocalState());
                supportSQLiteStatement.bindLong(20, (long) stickerGroup.getNeedShow());
                // GroupId is bound a second time as the WHERE key. Because position 1 sets GroupId
                // to this same value, the key of the matched row stays the same. Example: a group
                // with GroupId 7 rewrites the row with GroupId 7; if no such row exists, zero rows
                // change.
                supportSQLiteStatement.bindLong(21, (long) stickerGroup.getGroupId());
                ANRTrace.end(38296);
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, StickerGroup stickerGroup) {
                ANRTrace.begin(38297);
                bindUpdateValues(supportSQLiteStatement, stickerGroup);
                ANRTrace.end(38297);
            }

            // OR ABORT makes a constraint violation fail this statement and undo its change. That
            // failure surfaces as an exception, and in the callers the surrounding transaction
            // then rolls back.
            public String createQuery() {
                ANRTrace.begin(38295);
                ANRTrace.end(38295);
                return "UPDATE OR ABORT `STICKER_MATERIAL_GROUP` SET `GroupId` = ?,`GroupName` = ?,`GroupPaidState` = ?,`GroupTag` = ?,`InternalState` = ?,`DownloadType` = ?,`GroupSceneImage` = ?,`GroupThumbnail` = ?,`StickerEnableTint` = ?,`StickerCreator` = ?,`StickerBg` = ?,`GroupCoverImage` = ?,`updateAt` = ?,`localInsertTime` = ?,`displayIcon` = ?,`GroupSort` = ?,`CategoryId` = ?,`isAvailable` = ?,`LockLocalState` = ?,`NeedShow` = ? WHERE `GroupId` = ?";
            }
        };
    }

    /**
     * Runs one insert in its own transaction. setTransactionSuccessful is reached only if insert
     * returns normally, so an exception makes endTransaction roll the insert back.
     */
    @Override
    public void insertGroup(StickerGroup stickerGroup) {
        ANRTrace.begin(17378);
        // Room check that rejects this blocking call when it is made from within a suspending
        // transaction, before any work starts.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(stickerGroup);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction is closed on both success and
            // failure; without it the transaction would stay open on this thread.
            this.db.endTransaction();
            ANRTrace.end(17378);
        }
    }

    /**
     * Deletes the row keyed by the group's GroupId. The row count returned by handle is discarded,
     * so callers cannot tell whether a row existed.
     */
    @Override
    public void deleteGroup(StickerGroup stickerGroup) {
        ANRTrace.begin(17380);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(stickerGroup);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            ANRTrace.end(17380);
        }
    }

    /**
     * Same transaction pattern as insertGroup, using the update adapter; a group with no matching
     * row changes nothing and raises no error.
     */
    @Override
    public void updateGroup(StickerGroup stickerGroup) {
        ANRTrace.begin(17383);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handle(stickerGroup);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            ANRTrace.end(17383);
        }
    }

    /**
     * Looks up one row by key and maps it into a fresh StickerGroup, or returns null when no row
     * matches.
     */
    @Override
    public StickerGroup getGroupById(Integer num) {
        StickerGroup stickerGroup;
        String str = "select * from STICKER_MATERIAL_GROUP where GroupId = ?";
        ANRTrace.begin(17384);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 1);
        // A null id is bound as NULL. In SQL, GroupId = NULL is never true, so the query finds no
        // row and the method returns null.
        if (num == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, (long) num.intValue());
        }
        this.db.assertNotSuspendingTransaction();
        // The false flag skips copying the cursor into memory, and null passes no cancellation
        // signal.
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            // Indices are looked up by column name, so the column order of select * does not
            // matter. A missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "GroupId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "GroupName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "GroupPaidState");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "GroupTag");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "InternalState");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "DownloadType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "GroupSceneImage");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "GroupThumbnail");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "StickerEnableTint");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "StickerCreator");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "StickerBg");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "GroupCoverImage");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "updateAt");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "localInsertTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "displayIcon");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "GroupSort");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "CategoryId");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isAvailable");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "LockLocalState");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "NeedShow");
            // Only the first row is read; any further rows are ignored.
            if (query.moveToFirst()) {
                stickerGroup = new StickerGroup();
                // Android's SQLite cursor returns 0 from getInt or getLong for a NULL cell and
                // null from getString. So NULL integer columns come back as 0, while NULL string
                // columns come back as null.
                stickerGroup.setGroupId(query.getInt(columnIndexOrThrow));
                stickerGroup.setGroupName(query.getString(columnIndexOrThrow2));
                stickerGroup.setGroupPaidState(query.getInt(columnIndexOrThrow3));
                stickerGroup.setGroupTag(query.getInt(columnIndexOrThrow4));
                stickerGroup.setInternalState(query.getInt(columnIndexOrThrow5));
                stickerGroup.setDownloadType(query.getInt(columnIndexOrThrow6));
                stickerGroup.setGroupSceneImage(query.getString(columnIndexOrThrow7));
                stickerGroup.setGroupThumbnail(query.getString(columnIndexOrThrow8));
                stickerGroup.setEnableTint(query.getInt(columnIndexOrThrow9));
                stickerGroup.setStickerCreator(query.getString(columnIndexOrThrow10));
                stickerGroup.setStickerBg(query.getString(columnIndexOrThrow11));
                stickerGroup.setGroupCoverImage(query.getString(columnIndexOrThrow12));
                stickerGroup.setUpdateAt(query.getLong(columnIndexOrThrow13));
                stickerGroup.setLocalInsertTime(query.getLong(columnIndexOrThrow14));
                stickerGroup.setDisplayIcon(query.getString(columnIndexOrThrow15));
                stickerGroup.setGroupSort(query.getInt(columnIndexOrThrow16));
                stickerGroup.setCategoryId(query.getInt(columnIndexOrThrow17));
                stickerGroup.setAvailable(query.getInt(columnIndexOrThrow18));
                stickerGroup.setLockLocalState(query.getInt(columnIndexOrThrow19));
                stickerGroup.setNeedShow(query.getInt(columnIndexOrThrow20));
            } else {
                stickerGroup = null;
            }
        } catch (Throwable th) {
            // On failure the cursor and pooled query are still closed and released before the
            // exception is rethrown. The normal path below repeats the same cleanup because this
            // try has no finally.
            query.close();
            acquire.release();
            ANRTrace.end(17384);
            throw th;
        }
        // Releasing returns the query to Room's pool, so acquire must not be touched after this
        // point.
        query.close();
        acquire.release();
        ANRTrace.end(17384);
        return stickerGroup;
    }

    /**
     * All groups are updated in a single transaction, so an exception on any element rolls back
     * the updates already made for earlier elements.
     */
    @Override
    public void updateGroups(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17382);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.updateAdapter.handleMultiple(stickerGroupArr);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            ANRTrace.end(17382);
        }
    }

    /**
     * Deletes each group by its GroupId in one transaction; as with updateGroups, the batch
     * succeeds or fails as a whole.
     */
    @Override
    public void deleteGroups(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17381);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handleMultiple(stickerGroupArr);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            ANRTrace.end(17381);
        }
    }

    @Override
    public List<StickerGroup> getAllGroups() {
        ANRTrace.begin(17386);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from STICKER_MATERIAL_GROUP", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "GroupId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "GroupName");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "GroupPaidState");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "GroupTag");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "InternalState");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "DownloadType");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "GroupSceneImage");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "GroupThumbnail");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "StickerEnableTint");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "StickerCreator");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "StickerBg");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "GroupCoverImage");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "updateAt");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "localInsertTime");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "displayIcon");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "GroupSort");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "CategoryId");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "isAvailable");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "LockLocalState");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "NeedShow");
            // Presized to the row count; an empty table yields an empty list, never null.
            List<StickerGroup> arrayList = new ArrayList<>(query.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (query.moveToNext()) {
                StickerGroup stickerGroup = new StickerGroup();
                stickerGroup.setGroupId(query.getInt(columnIndexOrThrow));
                stickerGroup.setGroupName(query.getString(columnIndexOrThrow2));
                stickerGroup.setGroupPaidState(query.getInt(columnIndexOrThrow3));
                stickerGroup.setGroupTag(query.getInt(columnIndexOrThrow4));
                stickerGroup.setInternalState(query.getInt(columnIndexOrThrow5));
                stickerGroup.setDownloadType(query.getInt(columnIndexOrThrow6));
                stickerGroup.setGroupSceneImage(query.getString(columnIndexOrThrow7));
                stickerGroup.setGroupThumbnail(query.getString(columnIndexOrThrow8));
                stickerGroup.setEnableTint(query.getInt(columnIndexOrThrow9));
                stickerGroup.setStickerCreator(query.getString(columnIndexOrThrow10));
                stickerGroup.setStickerBg(query.getString(columnIndexOrThrow11));
                stickerGroup.setGroupCoverImage(query.getString(columnIndexOrThrow12));
                stickerGroup.setUpdateAt(query.getLong(columnIndexOrThrow13));
                stickerGroup.setLocalInsertTime(query.getLong(columnIndexOrThrow14));
                stickerGroup.setDisplayIcon(query.getString(columnIndexOrThrow15));
                stickerGroup.setGroupSort(query.getInt(columnIndexOrThrow16));
                stickerGroup.setCategoryId(query.getInt(columnIndexOrThrow17));
                stickerGroup.setAvailable(query.getInt(columnIndexOrThrow18));
                stickerGroup.setLockLocalState(query.getInt(columnIndexOrThrow19));
                stickerGroup.setNeedShow(query.getInt(columnIndexOrThrow20));
                arrayList.add(stickerGroup);
            }
            return arrayList;
        } finally {
            // This finally runs after the returned list has been fully built, so closing the
            // cursor here does not affect the result.
            query.close();
            acquire.release();
            ANRTrace.end(17386);
        }
    }

    @Override
    public List<Integer> keys() {
        ANRTrace.begin(17385);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select GroupId from STICKER_MATERIAL_GROUP", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, acquire, false, null);
        try {
            List<Integer> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                Integer num;
                // Column 0 is the only selected column. A NULL cell becomes a null element rather
                // than the 0 that getInt would give.
                if (query.isNull(0)) {
                    num = null;
                } else {
                    num = Integer.valueOf(query.getInt(0));
                }
                arrayList.add(num);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
            ANRTrace.end(17385);
        }
    }

    @Override
    public void remove(StickerGroup stickerGroup) {
        ANRTrace.begin(17390);
        deleteGroup((StickerGroup) stickerGroup);
        ANRTrace.end(17390);
    }

    @Override
    public void insertGroups(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17379);
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.insertionAdapter.insert(stickerGroupArr);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            ANRTrace.end(17379);
        }
    }

    @Override
    public void addAll(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17389);
        insertGroups((StickerGroup[]) stickerGroupArr);
        ANRTrace.end(17389);
    }

    @Override
    public void removeAll(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17387);
        deleteGroups((StickerGroup[]) stickerGroupArr);
        ANRTrace.end(17387);
    }

    @Override
    public void update(StickerGroup stickerGroup) {
        ANRTrace.begin(17391);
        updateGroup((StickerGroup) stickerGroup);
        ANRTrace.end(17391);
    }

    @Override
    public void add(StickerGroup stickerGroup) {
        ANRTrace.begin(17392);
        insertGroup((StickerGroup) stickerGroup);
        ANRTrace.end(17392);
    }

    @Override
    public void updateAll(StickerGroup[] stickerGroupArr) {
        ANRTrace.begin(17388);
        updateGroups((StickerGroup[]) stickerGroupArr);
        ANRTrace.end(17388);
    }

    @Override
    public StickerGroup find(Integer num) {
        ANRTrace.begin(17393);
        StickerGroup groupById = getGroupById((Integer) num);
        ANRTrace.end(17393);
        return groupById;
    }
}
