/*
 * Maps SubsShortBean objects to the SUBS_SHORT_BEAN table, keyed by the text SUB_ID, which is the
 * third column rather than the first. Two times are stored as required integers. Two string lists
 * are flattened to text on write and split back on read through StringListConverter instances held
 * by this DAO. Properties ordinals, bindValues positions and readEntity offsets must stay aligned,
 * and createTable and dropTable build and remove the schema.
 */
package com.renvozo.valnovia.storage.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvozo.valnovia.storage.bean.SubsShortBean;
import com.res.ANRTrace;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUBS_SHORT_BEAN".
*/
public class SubsShortBeanDao extends AbstractDao<SubsShortBean, String> {

    public static final String TABLENAME = "SUBS_SHORT_BEAN";

    /**
     * Properties of entity SubsShortBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property EndTime;
        public final static Property StartTime;
        public final static Property SubId;
        public final static Property Version;
        public final static Property MaterialIds;
        public final static Property ProductIds;

        static {
            ANRTrace.e(51346);
            // EndTime and StartTime are primitive long, so they have no null case and are bound
            // and read directly. SubId at ordinal 2 is the only property marked as primary key.
            EndTime = new Property(0, long.class, "endTime", false, "END_TIME");
            StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
            SubId = new Property(2, String.class, "subId", true, "SUB_ID");
            Version = new Property(3, String.class, "version", false, "VERSION");
            // MaterialIds and ProductIds are declared as String because the column holds the
            // converter's text form. The entity side holds Lists.
            MaterialIds = new Property(4, String.class, "materialIds", false, "MATERIAL_IDS");
            ProductIds = new Property(5, String.class, "productIds", false, "PRODUCT_IDS");
            ANRTrace.a(51346);
        }
    }


    public SubsShortBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SubsShortBeanDao(DaoConfig config, DaoSession daoSession) {
        // The session is only passed to the base class. No field keeps it, and attachEntity is not
        // overridden here.
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        ANRTrace.e(51429);
        // With ifNotExists true, an existing table is left alone; with false, creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The primary key is the third column, so readKey reads offset + 2 and getKey returns
        // subId. END_TIME and START_TIME are NOT NULL, which matches the long values that are
        // always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBS_SHORT_BEAN\" (" + //
                "\"END_TIME\" INTEGER NOT NULL ," + // 0: endTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"SUB_ID\" TEXT PRIMARY KEY NOT NULL ," + // 2: subId
                "\"VERSION\" TEXT," + // 3: version
                "\"MATERIAL_IDS\" TEXT," + // 4: materialIds
                "\"PRODUCT_IDS\" TEXT);"); // 5: productIds
        ANRTrace.a(51429);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        ANRTrace.e(51430);
        // Without ifExists, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBS_SHORT_BEAN\"";
        db.execSQL(sql);
        ANRTrace.a(51430);
    }

    protected final void bindValues(SQLiteStatement stmt, SubsShortBean entity) {
        ANRTrace.e(51431);
        // Resets all six parameters to NULL, so a null subId, version or list is stored as NULL
        // instead of a value left from an earlier bind.
        stmt.clearBindings();
 
        // Primitive longs cannot be null, so both times are bound unconditionally at positions 1
        // and 2.
        stmt.bindLong(1, entity.getEndTime());
        stmt.bindLong(2, entity.getStartTime());
 
        String subId = entity.getSubId();
        // A null subId leaves parameter 3 NULL, which the PRIMARY KEY NOT NULL column rejects on
        // insert.
        if (subId != null) {
            stmt.bindString(3, subId);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        List materialIds = entity.getMaterialIds();
        // Only a null list stays NULL. An empty list is still passed to the converter and its
        // string result is bound.
        if (materialIds != null) {
            stmt.bindString(5, materialIdsConverter.convertListToString(materialIds));
        }
 
        List productIds = entity.getProductIds();
        if (productIds != null) {
            stmt.bindString(6, productIdsConverter.convertListToString(productIds));
        }
        ANRTrace.a(51431);
    }

    /**
     * Same binding as the SQLiteStatement overload, for the Database abstraction. Keep both
     * overloads in step.
     */
    protected final void bindValues(DatabaseStatement stmt, SubsShortBean entity) {
        ANRTrace.e(51431);
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getEndTime());
        stmt.bindLong(2, entity.getStartTime());
 
        String subId = entity.getSubId();
        if (subId != null) {
            stmt.bindString(3, subId);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(4, version);
        }
 
        List materialIds = entity.getMaterialIds();
        if (materialIds != null) {
            stmt.bindString(5, materialIdsConverter.convertListToString(materialIds));
        }
 
        List productIds = entity.getProductIds();
        if (productIds != null) {
            stmt.bindString(6, productIdsConverter.convertListToString(productIds));
        }
        ANRTrace.a(51431);
    }

    public String readKey(Cursor cursor, int offset) {
        ANRTrace.e(51432);
        // For example, with offset 0 the key comes from cursor column 2.
        String string = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        ANRTrace.a(51432);
        return string;
    }    

    public SubsShortBean readEntity(Cursor cursor, int offset) {
        ANRTrace.e(51433);
        SubsShortBean entity = new SubsShortBean( //
            cursor.getLong(offset + 0), // endTime
            cursor.getLong(offset + 1), // startTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // version
            cursor.isNull(offset + 4) ? null : materialIdsConverter.convertStringToList(cursor.getString(offset + 4)), // materialIds
            cursor.isNull(offset + 5) ? null : productIdsConverter.convertStringToList(cursor.getString(offset + 5)) // productIds
        );
        ANRTrace.a(51433);
        return entity;
    }
     
    public void readEntity(Cursor cursor, SubsShortBean entity, int offset) {
        ANRTrace.e(51433);
        // Overwrites all six fields of the given object in place, in the same column order as the
        // constructor form.
        entity.setEndTime(cursor.getLong(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setSubId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVersion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMaterialIds(cursor.isNull(offset + 4) ? null : materialIdsConverter.convertStringToList(cursor.getString(offset + 4)));
        entity.setProductIds(cursor.isNull(offset + 5) ? null : productIdsConverter.convertStringToList(cursor.getString(offset + 5)));
        ANRTrace.a(51433);
    }


    public String getKey(SubsShortBean entity) {
        ANRTrace.e(51435);
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            String oid = entity.getSubId();
            ANRTrace.a(51435);
            return oid;
        } else {
            ANRTrace.a(51435);
            return null;
        }
    }

    /**
     * Unlike getKey, a null entity here throws a NullPointerException.
     */
    public boolean hasKey(SubsShortBean entity) {
        ANRTrace.e(51436);
        if (entity.getSubId() != null) {
            ANRTrace.a(51436);
            return true;
        } else {
            ANRTrace.a(51436);
            return false;
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        ANRTrace.e(51437);
        ANRTrace.a(51437);
        return true;
    }

    /** Returns the entity's sub id as its key; the row id is not used. */
    protected final String updateKeyAfterInsert(SubsShortBean entity, long rowId) {
        ANRTrace.e(51434);
        // The key is the subId field itself, so rowId plays no part in it.
        String key = entity.getSubId();
        ANRTrace.a(51434);
        return key;
    }

    /**
     * One converter per list column. bindValues and readEntity each use the matching converter for
     * column 5 or column 6.
     */
    private final SubsShortBean.StringListConverter materialIdsConverter = new SubsShortBean.StringListConverter();
    private final SubsShortBean.StringListConverter productIdsConverter = new SubsShortBean.StringListConverter();
}
