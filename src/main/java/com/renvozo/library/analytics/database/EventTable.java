/*
 * Holds the t_event table name, column names and SQL text that DatabaseHelper runs to rebuild the
 * table, add its param-cleanup trigger and upgrade older files. An event row links to its session
 * through session_id, and to its t_param rows through event_id plus its own _id.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

public class EventTable implements BaseColumns {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_event";

    /**
     * 列名，下面为列名
     */
    public static final String COLUMN_SESSION_ID = "session_id"; // 会话ID
    public static final String COLUMN_EVENT_ID = "event_id";
    public static final String COLUMN_START_TIME = "start_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_EVENT_TYPE = "event_type";

    public static final String TRIGGER_AUTO_DELETE_PARAM_NAME = "trigger_auto_delete_param";

    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + "(" +
            _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," +
            COLUMN_SESSION_ID + " TEXT NOT NULL" + "," +
            COLUMN_EVENT_ID + " TEXT NOT NULL" + "," +
            COLUMN_START_TIME + " INTEGER NOT NULL" + "," +
            COLUMN_END_TIME + " INTEGER NOT NULL" + "," +
            COLUMN_DURATION + " DOUBLE DEFAULT 0" + "," +
            COLUMN_EVENT_TYPE + " TEXT NOT NULL DEFAULT '1')";

    public static final String LATEST_CREATE_TABLE_SQL = CREATE_TABLE_SQL;

    /**
     * When an event row is deleted, removes the t_param rows that carry its event_id and its _id
     * as event_minor_id. It also fires when the t_session trigger deletes events.
     */
    public static final String CREATE_TRIGGER_SQL = "CREATE TRIGGER " + TRIGGER_AUTO_DELETE_PARAM_NAME + " AFTER DELETE ON " + TABLE_NAME + " " +
            "BEGIN DELETE FROM t_param" +
            " WHERE event_id = OLD." + COLUMN_EVENT_ID + " " +
            "AND event_minor_id = OLD." + _ID + "; END";

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Upgrade step for old version 8. SQLite adds a NOT NULL column only with a non-null default,
     * so existing events get event type '1'.
     */
    public static void addEventTypeColumn(SQLiteDatabase db) {
        ANRTrace.begin(54216);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_EVENT_TYPE + " TEXT NOT NULL DEFAULT '1'");
        ANRTrace.end(54216);
    }
}
