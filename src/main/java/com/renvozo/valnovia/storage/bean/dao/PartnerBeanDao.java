/*
 * Maps PartnerBean objects to the PARTNER_BEAN table, whose eight TEXT columns are keyed by the
 * text ID. Properties fixes each field's column index and name, and createTable and dropTable
 * manage the table itself. bindValues writes an entity into a statement by 1-based position, and
 * readEntity reads a cursor row back by 0-based offset, so all three must keep the same column
 * order. The string id serves as the key for inserts, updates and lookups, and attachEntity hands
 * each attached entity this DAO's session.
 */
package com.renvozo.valnovia.storage.bean.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvozo.valnovia.storage.bean.PartnerBean;
import com.res.ANRTrace;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PARTNER_BEAN".
*/
public class PartnerBeanDao extends AbstractDao<PartnerBean, String> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "PARTNER_BEAN";

    /**
     * Properties of entity PartnerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id;
        public final static Property Name;
        public final static Property Thumb;
        public final static Property Rights;
        public final static Property Test;
        public final static Property Test2;
        public final static Property Test3;
        public final static Property Test4;

        static {
            ANRTrace.e(51325);
            // Id is the only property flagged as primary key, so it is the value getKey, hasKey and
            // readKey work with.
            Id = new Property(0, String.class, "id", true, "ID");
            // The ordinal (the first argument) is the cursor offset readEntity uses, and it is one
            // less than the bind position in bindValues. For example, Thumb is ordinal 2, read at
            // offset + 2 and bound at index 3.
            Name = new Property(1, String.class, "name", false, "NAME");
            Thumb = new Property(2, String.class, "thumb", false, "THUMB");
            Rights = new Property(3, String.class, "rights", false, "RIGHTS");
            Test = new Property(4, String.class, "test", false, "TEST");
            Test2 = new Property(5, String.class, "test2", false, "TEST2");
            Test3 = new Property(6, String.class, "test3", false, "TEST3");
            Test4 = new Property(7, String.class, "test4", false, "TEST4");
            ANRTrace.a(51325);
        }
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * and attachEntity then passes null to each entity.
     */
    private DaoSession daoSession;


    public PartnerBeanDao(DaoConfig config) {
        super(config);
    }
    
    public PartnerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        ANRTrace.e(51533);
        // With ifNotExists true, a second call on an existing table does nothing; with false, it
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so a row for an entity with a null id is rejected:
        // bindValues leaves parameter 1 NULL and the constraint refuses it. The other seven
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PARTNER_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"THUMB\" TEXT," + // 2: thumb
                "\"RIGHTS\" TEXT," + // 3: rights
                "\"TEST\" TEXT," + // 4: test
                "\"TEST2\" TEXT," + // 5: test2
                "\"TEST3\" TEXT," + // 6: test3
                "\"TEST4\" TEXT);"); // 7: test4
        ANRTrace.a(51533);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        ANRTrace.e(51534);
        // Without ifExists, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PARTNER_BEAN\"";
        db.execSQL(sql);
        ANRTrace.a(51534);
    }

    protected final void bindValues(SQLiteStatement stmt, PartnerBean entity) {
        ANRTrace.e(51535);
        // Resets every parameter to NULL first, so a null field is stored as NULL instead of a
        // value left over from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        // Positions are 1-based and equal the Properties ordinal plus one: id 1, name 2, and so on
        // through test4 at 8.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String rights = entity.getRights();
        if (rights != null) {
            stmt.bindString(4, rights);
        }
 
        String test = entity.getTest();
        if (test != null) {
            stmt.bindString(5, test);
        }
 
        String test2 = entity.getTest2();
        if (test2 != null) {
            stmt.bindString(6, test2);
        }
 
        String test3 = entity.getTest3();
        if (test3 != null) {
            stmt.bindString(7, test3);
        }
 
        String test4 = entity.getTest4();
        if (test4 != null) {
            stmt.bindString(8, test4);
        }
        ANRTrace.a(51535);
    }

    /**
     * Same binding as the SQLiteStatement overload, but for the Database abstraction. Both
     * overloads must change together to keep the column order.
     */
    protected final void bindValues(DatabaseStatement stmt, PartnerBean entity) {
        ANRTrace.e(51535);
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String thumb = entity.getThumb();
        if (thumb != null) {
            stmt.bindString(3, thumb);
        }
 
        String rights = entity.getRights();
        if (rights != null) {
            stmt.bindString(4, rights);
        }
 
        String test = entity.getTest();
        if (test != null) {
            stmt.bindString(5, test);
        }
 
        String test2 = entity.getTest2();
        if (test2 != null) {
            stmt.bindString(6, test2);
        }
 
        String test3 = entity.getTest3();
        if (test3 != null) {
            stmt.bindString(7, test3);
        }
 
        String test4 = entity.getTest4();
        if (test4 != null) {
            stmt.bindString(8, test4);
        }
        ANRTrace.a(51535);
    }

    public String readKey(Cursor cursor, int offset) {
        ANRTrace.e(51537);
        // id is the first column, so the key sits at offset + 0. offset is where this entity's
        // columns begin in the cursor row.
        String string = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        ANRTrace.a(51537);
        return string;
    }    

    public PartnerBean readEntity(Cursor cursor, int offset) {
        ANRTrace.e(51538);
        // Builds a new PartnerBean from the eight columns in constructor order. A NULL column is
        // passed as null.
        PartnerBean entity = new PartnerBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumb
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rights
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // test
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // test2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // test3
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // test4
        );
        ANRTrace.a(51538);
        return entity;
    }
     
    public void readEntity(Cursor cursor, PartnerBean entity, int offset) {
        ANRTrace.e(51538);
        // Overwrites every field of an existing object from the row, with null for NULL columns,
        // so no earlier field value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThumb(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRights(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTest(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTest2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTest3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTest4(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        ANRTrace.a(51538);
    }


    public String getKey(PartnerBean entity) {
        ANRTrace.e(51540);
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            String oid = entity.getId();
            ANRTrace.a(51540);
            return oid;
        } else {
            ANRTrace.a(51540);
            return null;
        }
    }

    /**
     * Unlike getKey, a null entity here throws a NullPointerException.
     */
    public boolean hasKey(PartnerBean entity) {
        ANRTrace.e(51541);
        if (entity.getId() != null) {
            ANRTrace.a(51541);
            return true;
        } else {
            ANRTrace.a(51541);
            return false;
        }
    }

    /**
     * Returning true declares that stored PartnerBean rows can be updated through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        ANRTrace.e(51542);
        ANRTrace.a(51542);
        return true;
    }

    /** Returns the entity's id as its key; the row id is not used. */
    protected final String updateKeyAfterInsert(PartnerBean entity, long rowId) {
        ANRTrace.e(51539);
        String key = entity.getId();
        ANRTrace.a(51539);
        return key;
    }

    protected final void attachEntity(PartnerBean entity) {
        ANRTrace.e(51536);
        // Runs the base attachment first, then sets this DAO's session reference on the entity.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
        ANRTrace.a(51536);
    }

}
