/*
 * Holds the schema for the t_monitor_event SQLite table: column-name constants, three CREATE
 * statements, a DROP statement and static helpers that run DDL on a database the caller passes in.
 * createTable builds the table from CREATE_TABLE_V1, which has neither g_uuid nor error_code.
 * addGUuidColumn and addErrorCodeColumn add those two columns to a table that already exists. Each
 * helper wraps its statement in ANRTrace.enter and exit, with one id per method. The class keeps
 * no state, so the caller owns the database and any transaction around these calls.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

/**
 * Implementing BaseColumns brings in _ID ("_id"), which every CREATE string below uses as the
 * autoincrement primary key.
 */
public class MonitorEventTable implements BaseColumns {
    /**
     * These names are spliced into the CREATE strings. Changing a value only affects tables
     * created afterwards, because CREATE TABLE IF NOT EXISTS leaves an existing table and its old
     * column names alone.
     */
    public static final String TABLE_NAME = "t_monitor_event";
    public static final String APP_KEY = "app_key";
    public static final String SDK_VERSION = "sdk_version";
    public static final String APP_VERSION = "app_version";
    public static final String NETWORK = "network";
    public static final String CARRIER = "carrier";
    public static final String DEVICE_MODEL = "device_model";
    public static final String LANGUAGE = "language";
    public static final String CHANNEL = "channel";
    public static final String IMEI = "imei";
    public static final String ANDROID_ID = "android_id";
    public static final String ICCID = "iccid";
    public static final String G_UUID = "g_uuid";
    public static final String MAC_ADDR = "mac_addr";
    public static final String HTTP_CODE = "http_code";
    public static final String RESP_CODE = "resp_code";
    public static final String ELAPSE_TIME = "elapse_time";
    public static final String IS_CONNECT = "is_connect";
    public static final String TYPE = "type";
    public static final String EVENT_ID = "event_id";
    public static final String TIME = "time";
    public static final String PARAMS = "params";

    /**
     * error_code is not in CREATE_TABLE_V1; it appears only in V2/V3 or after addErrorCodeColumn
     * runs.
     */
    public static final String ERROR_CODE = "error_code";

    /**
     * Has 21 columns. The device and app fields and type are NOT NULL, so an insert that omits any
     * of them fails. The http_code, resp_code, elapse_time, is_connect, event_id, time and params
     * columns may hold NULL.
     */
    public static final String CREATE_TABLE_V1 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + APP_KEY
            + " TEXT NOT NULL,"
            + SDK_VERSION
            + " TEXT NOT NULL,"
            + APP_VERSION
            + " TEXT NOT NULL,"
            + NETWORK
            + " TEXT NOT NULL,"
            + CARRIER
            + " TEXT NOT NULL,"
            + DEVICE_MODEL
            + " TEXT NOT NULL,"
            + LANGUAGE
            + " TEXT NOT NULL,"
            + CHANNEL
            + " TEXT NOT NULL,"
            + IMEI
            + " TEXT NOT NULL,"
            + ANDROID_ID
            + " TEXT NOT NULL,"
            + ICCID
            + " TEXT NOT NULL,"
            + MAC_ADDR
            + " TEXT NOT NULL,"
            + HTTP_CODE
            + " INTEGER,"
            + RESP_CODE
            + " TEXT,"
            + ELAPSE_TIME
            + " DOUBLE,"
            + IS_CONNECT
            + " INTEGER,"
            + TYPE
            + " INTEGER NOT NULL,"
            + EVENT_ID
            + " TEXT,"
            + TIME
            + " DOUBLE,"
            + PARAMS
            + " TEXT)";

    /**
     * Compared with V1, adds g_uuid as TEXT NOT NULL after iccid and error_code at the end, for 23
     * columns. The quoted default '0' is stored as the integer 0 because the column has INTEGER
     * affinity.
     */
    public static final String CREATE_TABLE_V2 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + APP_KEY
            + " TEXT NOT NULL,"
            + SDK_VERSION
            + " TEXT NOT NULL,"
            + APP_VERSION
            + " TEXT NOT NULL,"
            + NETWORK
            + " TEXT NOT NULL,"
            + CARRIER
            + " TEXT NOT NULL,"
            + DEVICE_MODEL
            + " TEXT NOT NULL,"
            + LANGUAGE
            + " TEXT NOT NULL,"
            + CHANNEL
            + " TEXT NOT NULL,"
            + IMEI
            + " TEXT NOT NULL,"
            + ANDROID_ID
            + " TEXT NOT NULL,"
            + ICCID
            + " TEXT NOT NULL,"
            + G_UUID
            + " TEXT NOT NULL,"
            + MAC_ADDR
            + " TEXT NOT NULL,"
            + HTTP_CODE
            + " INTEGER,"
            + RESP_CODE
            + " TEXT,"
            + ELAPSE_TIME
            + " DOUBLE,"
            + IS_CONNECT
            + " INTEGER,"
            + TYPE
            + " INTEGER NOT NULL,"
            + EVENT_ID
            + " TEXT,"
            + TIME
            + " DOUBLE,"
            + PARAMS
            + " TEXT,"
            + ERROR_CODE
            + " INTEGER NOT NULL DEFAULT '0')";

    /**
     * Its text is the same as CREATE_TABLE_V2, so either string creates the same 23-column table.
     */
    public static final String CREATE_TABLE_V3 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + APP_KEY
            + " TEXT NOT NULL,"
            + SDK_VERSION
            + " TEXT NOT NULL,"
            + APP_VERSION
            + " TEXT NOT NULL,"
            + NETWORK
            + " TEXT NOT NULL,"
            + CARRIER
            + " TEXT NOT NULL,"
            + DEVICE_MODEL
            + " TEXT NOT NULL,"
            + LANGUAGE
            + " TEXT NOT NULL,"
            + CHANNEL
            + " TEXT NOT NULL,"
            + IMEI
            + " TEXT NOT NULL,"
            + ANDROID_ID
            + " TEXT NOT NULL,"
            + ICCID
            + " TEXT NOT NULL,"
            + G_UUID
            + " TEXT NOT NULL,"
            + MAC_ADDR
            + " TEXT NOT NULL,"
            + HTTP_CODE
            + " INTEGER,"
            + RESP_CODE
            + " TEXT,"
            + ELAPSE_TIME
            + " DOUBLE,"
            + IS_CONNECT
            + " INTEGER,"
            + TYPE
            + " INTEGER NOT NULL,"
            + EVENT_ID
            + " TEXT,"
            + TIME
            + " DOUBLE,"
            + PARAMS
            + " TEXT,"
            + ERROR_CODE
            + " INTEGER NOT NULL DEFAULT '0')";

    /**
     * IF EXISTS makes this a no-op on a database that has no t_monitor_event table.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /** 添加 error_code 列 */
    public static void addErrorCodeColumn(SQLiteDatabase db) {
        // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given; here
        // existing rows get 0. A second run fails with a duplicate-column error, so this must run
        // once per database.
        ANRTrace.enter(54091);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + ERROR_CODE + " INTEGER NOT NULL DEFAULT '0'");
        ANRTrace.exit(54091);
    }

    /** 添加 g_uuid 列 */
    public static void addGUuidColumn(SQLiteDatabase db) {
        // g_uuid is added as nullable TEXT, so rows already in the table get NULL. A table created
        // from V2/V3 declares the same column NOT NULL instead. Running this twice fails on the
        // duplicate column.
        ANRTrace.enter(54092);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + G_UUID + " TEXT");
        ANRTrace.exit(54092);
    }

    /**
     * 建表
     *
     * @param db {@link SQLiteDatabase}
     */
    public static void createTable(SQLiteDatabase db) {
        // A new table made here lacks g_uuid and error_code until the two add-column helpers run
        // against it.
        ANRTrace.enter(54090);
        db.execSQL(MonitorEventTable.CREATE_TABLE_V1);
        ANRTrace.exit(54090);
    }
}
