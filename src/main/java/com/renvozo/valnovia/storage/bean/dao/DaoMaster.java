/*
 * Ties the schema version to the two table DAOs and hands out sessions over one database. An
 * OpenHelper opens the database at SCHEMA_VERSION and calls createAllTables when the database is
 * first created. DevOpenHelper handles an upgrade by dropping both tables and recreating them
 * empty, so stored rows are lost. A DaoMaster built over the opened database registers both DAO
 * classes, and each newSession call wraps that database and the registered DAO configurations in a
 * new DaoSession.
 */
package com.renvozo.valnovia.storage.bean.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.res.ANRTrace;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 10): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the open helper and to AbstractDaoMaster. Raising it sends an existing
     * database at a lower version through onUpgrade, which in DevOpenHelper wipes both tables.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ANRTrace.e(51481);
        // With ifNotExists false, as onCreate passes, a table that already exists makes the CREATE
        // statement fail with a SQL error. Passing true makes repeated calls harmless.
        PartnerBeanDao.createTable(db, ifNotExists);
        SubsShortBeanDao.createTable(db, ifNotExists);
        ANRTrace.a(51481);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ANRTrace.e(51482);
        // With ifExists true, as onUpgrade passes, a missing table is skipped instead of failing
        // the upgrade.
        PartnerBeanDao.dropTable(db, ifExists);
        SubsShortBeanDao.dropTable(db, ifExists);
        ANRTrace.a(51482);
    }
    
    /**
     * Opens or creates the named database through a DevOpenHelper, so a schema version bump erases
     * its data, then returns a Session-scoped session. The helper itself is not kept.
     */
    public static DaoSession newDevSession(Context context, String name) {
        ANRTrace.e(51483);
        // getWritableDb runs onCreate or onUpgrade as needed before the DaoMaster registers its
        // DAOs against the database.
        DaoMaster daoMaster = new DaoMaster(new DevOpenHelper(context, name).getWritableDb());
        DaoSession daoSession = daoMaster.newSession();
        ANRTrace.a(51483);
        return daoSession;
    }

    /**
     * WARNING: Drops all table on Upgrade!
    */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            ANRTrace.e(51377);
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping must come before onCreate, which creates the tables without IF NOT EXISTS
            // and would fail on a leftover table. Example: a database at version 9 opened with
            // version 10 logs the change, drops PARTNER_BEAN and SUBS_SHORT_BEAN, then recreates
            // both empty.
            dropAllTables(db, true);
            onCreate(db);
            ANRTrace.a(51377);
        }
    }

    /**
     * Base helper that pins the database version to SCHEMA_VERSION and builds both tables on first
     * creation. DevOpenHelper supplies the upgrade handling shown here.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's Database interface and delegates to the
        // other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // registerDaoClass adds each DAO's configuration to daoConfigMap, which newSession passes
        // to every DaoSession it builds.
        registerDaoClass(PartnerBeanDao.class);
        registerDaoClass(SubsShortBeanDao.class);
    }
    
    public DaoSession newSession() {
        ANRTrace.e(51484);
        // Session identity scope ties entity identity to this one session. Each call builds a
        // separate session over the same db and daoConfigMap.
        DaoSession daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        ANRTrace.a(51484);
        return daoSession;
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        ANRTrace.e(51485);
        DaoSession daoSession = new DaoSession(db, type, daoConfigMap);
        ANRTrace.a(51485);
        return daoSession;
    }

    public AbstractDaoSession d(IdentityScopeType type) {
        ANRTrace.e(51485);
        // Returns the same session newSession(type) builds, typed as AbstractDaoSession.
        DaoSession daoSession = newSession(type);
        ANRTrace.a(51485);
        return daoSession;
    }

    public AbstractDaoSession c() {
        ANRTrace.e(51486);
        // Returns the same session newSession() builds, typed as AbstractDaoSession.
        DaoSession daoSession = newSession();
        ANRTrace.a(51486);
        return daoSession;
    }
    
}
