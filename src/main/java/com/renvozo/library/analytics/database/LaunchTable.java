/*
 * Holds the t_launch table name, column names and SQL that DatabaseHelper uses to rebuild the
 * table and upgrade older files. Launch rows link to t_session by session_id, and a session
 * trigger deletes them together with their session.
 */
package com.renvozo.library.analytics.database;

import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.res.ANRTrace;

public class LaunchTable implements BaseColumns {
    /**
     * 表名
     */
    public static final String TABLE_NAME = "t_launch";

    /**
     * 列名，下面为列名
     */
    public static final String COLUMN_START_TIME = "start_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_SESSION_ID = "session_id";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_SOURCE = "source";

    /**
     * source is the one column that is neither NOT NULL nor given a default, so a launch inserted
     * without it stores NULL.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " +
            TABLE_NAME + "(" +
            _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + "," +
            COLUMN_START_TIME + " INTEGER NOT NULL" + "," +
            COLUMN_END_TIME + " INTEGER NOT NULL" + "," +
            COLUMN_SESSION_ID + " TEXT NOT NULL" + ", " +
            COLUMN_DURATION + " DOUBLE DEFAULT 0" + "," +
            COLUMN_SOURCE + " TEXT )";

    public static final String LATEST_CREATE_TABLE_SQL = CREATE_TABLE_SQL;

    public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS " + TABLE_NAME;

    /**
     * Upgrade step for old version 12. The column has no default, so rows that existed before the
     * step read NULL in source.
     */
    public static void addSourceColumn(SQLiteDatabase db) {
        ANRTrace.begin(54199);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SOURCE + " TEXT");
        ANRTrace.end(54199);
    }
}
