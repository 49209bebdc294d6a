/*
 * Describes the t_session SQLite table and the triggers that tie other tables' rows to a session.
 * Each session row carries a session_id, start and end times and an open or closed state. The
 * app_version, network and ab_codes columns are in the CREATE strings and can also be added later
 * by the helper methods. Four AFTER DELETE triggers remove rows in t_event, t_launch, t_page and
 * t_wifi whose session_id equals the deleted row's, so deleting a session cascades. The wifi
 * trigger takes its table and column names from WifiTable, and addAbCodesColumn is the only code
 * shown that creates a trigger.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

/**
 * _ID comes from BaseColumns and is the autoincrement key; session_id is a separate text column
 * with no UNIQUE constraint.
 */
public class SessionTable implements BaseColumns {
    public static final String TABLE_NAME = "t_session";
    public static final String SESSION_ID = "session_id";
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final String STATE = "state";
    public static final String APP_VERSION = "app_version";
    public static final String NETWORK = "network";
    public static final String AB_CODES = "ab_codes";

    /**
     * These are the values of the state column. Through the column default, a new row starts as
     * STATE_OPEN (0).
     */
    public static final int STATE_OPEN = 0;
    public static final int STATE_CLOSED = 1;

    /**
     * Trigger names. CREATE TRIGGER here has no IF NOT EXISTS, so creating a trigger whose name is
     * already taken throws.
     */
    public static final String TRIGGER_AUTO_DELETE_WIFI = "trigger_auto_delete_wifi";

    public static final String TRIGGER_AUTO_DELETE_EVENT = "trigger_auto_delete_event";
    public static final String TRIGGER_AUTO_DELETE_LAUNCH = "trigger_auto_delete_launch";
    public static final String TRIGGER_AUTO_DELETE_PAGE = "trigger_auto_delete_page";

    /**
     * Only session_id and start_time are required. end_time stays NULL until it is set, and
     * STATE_OPEN joins into the text as "DEFAULT 0".
     */
    public static final String CREATE_TABLE_V1 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SESSION_ID
            + " TEXT NOT NULL,"
            + START_TIME
            + " INTEGER NOT NULL,"
            + END_TIME
            + " INTEGER DEFAULT NULL,"
            + STATE
            + " INTEGER DEFAULT "
            + STATE_OPEN
            + ","
            + APP_VERSION
            + " TEXT,"
            + NETWORK
            + " TEXT,"
            + AB_CODES
            + " TEXT)";

    /**
     * Its text is the same as CREATE_TABLE_V1.
     */
    public static final String CREATE_TABLE_V2 = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + "("
            + _ID
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + SESSION_ID
            + " TEXT NOT NULL,"
            + START_TIME
            + " INTEGER NOT NULL,"
            + END_TIME
            + " INTEGER DEFAULT NULL,"
            + STATE
            + " INTEGER DEFAULT "
            + STATE_OPEN
            + ","
            + APP_VERSION
            + " TEXT,"
            + NETWORK
            + " TEXT,"
            + AB_CODES
            + " TEXT)";

    /**
     * OLD is the deleted t_session row. Every t_event row with that session_id is removed,
     * including rows that also match another session row sharing the same id.
     */
    public static final String CREATE_TRIGGER_EVENT = "CREATE TRIGGER "
            + TRIGGER_AUTO_DELETE_EVENT
            + " AFTER DELETE ON "
            + TABLE_NAME
            + " BEGIN DELETE FROM "
            + "t_event"
            + " WHERE "
            + "session_id"
            + " = OLD."
            + SESSION_ID
            + "; END";
    /**
     * Same cascade as the event trigger, applied to t_launch.
     */
    public static final String CREATE_TRIGGER_LAUNCH = "CREATE TRIGGER "
            + TRIGGER_AUTO_DELETE_LAUNCH
            + " AFTER DELETE ON "
            + TABLE_NAME
            + " BEGIN DELETE FROM "
            + "t_launch"
            + " WHERE "
            + "session_id"
            + " = OLD."
            + SESSION_ID
            + "; END";
    /**
     * Same cascade again, applied to t_page.
     */
    public static final String CREATE_TRIGGER_PAGE = "CREATE TRIGGER "
            + TRIGGER_AUTO_DELETE_PAGE
            + " AFTER DELETE ON "
            + TABLE_NAME
            + " BEGIN DELETE FROM "
            + "t_page"
            + " WHERE "
            + "session_id"
            + " =  OLD."
            + SESSION_ID
            + "; END";

    /** 删除 session 行时同步删除 t_wifi 表中对应行的 trigger */
    public static final String CREATE_TRIGGER_WIFI = "CREATE TRIGGER "
            + TRIGGER_AUTO_DELETE_WIFI
            + " AFTER DELETE ON "
            + TABLE_NAME
            + " BEGIN DELETE FROM "
            + WifiTable.TABLE_NAME
            + " WHERE "
            + WifiTable.SESSION_ID
            + " =  OLD."
            + SESSION_ID
            + "; END";

    /**
     * In SQLite, dropping t_session also drops the triggers attached to it.
     */
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Uses two statements because SQLite's ALTER TABLE adds one column per statement. Both columns
     * are nullable, so existing rows read NULL. If the second statement fails outside a
     * transaction, only app_version remains added.
     */
    public static void addAppVersionAndNetworkColumns(SQLiteDatabase db) {
        ANRTrace.enter(54132);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + APP_VERSION + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + NETWORK + " TEXT");
        ANRTrace.exit(54132);
    }

    /**
     * Besides adding the column, this creates the t_wifi cleanup trigger. A repeat call fails on
     * the duplicate column before it reaches the trigger.
     */
    public static void addAbCodesColumn(SQLiteDatabase db) {
        ANRTrace.enter(54133);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + AB_CODES + " TEXT");
        db.execSQL(CREATE_TRIGGER_WIFI);
        ANRTrace.exit(54133);
    }
}
