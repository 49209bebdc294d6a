package com.renvozo.room.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.renvozo.library.application.BaseApplication;

/**
 * Holds the app's one material database (MTBeautyplusDatabase), opened on first use. Callers
 * reach it as DBHelper.INSTANCE, DBHelper.Companion or statically; all are the same database.
 */
public final class DBHelper {

    public static final String DATABASE_NAME = "beautyplus_material.db";

    /**
     * Companion is the same object as INSTANCE, so either name reaches the same database.
     */
    public static final DBHelper INSTANCE = new DBHelper();
    public static final DBHelper Companion = INSTANCE;

    /**
     * Volatile so a thread that sees a non-null value also sees the fully built database.
     */
    private static volatile MTBeautyplusDatabase database;

    private DBHelper() {
    }

    /**
     * Opens the database on first call. A schema from an older version that has no migration
     * path here is rebuilt empty; the materials are then fetched again. The app's pages also read
     * it on the main thread (the montage dress-up page its groups and materials), so such reads
     * are allowed.
     */
    public static MTBeautyplusDatabase getDatabase() {
        // The volatile field is read once into a local, so the common case takes no lock.
        MTBeautyplusDatabase db = database;
        if (db == null) {
            synchronized (DBHelper.class) {
                // Checked again under the lock, so two first callers cannot build two databases.
                db = database;
                if (db == null) {
                    Context context = BaseApplication.getApplication();
                    db = Room.databaseBuilder(context, MTBeautyplusDatabase.class, DATABASE_NAME)
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build();
                    database = db;
                }
            }
        }
        return db;
    }

    public static MTBeautyplusDatabase getDataBase() {
        return getDatabase();
    }

    public static MTBeautyplusDatabase getDB() {
        return getDatabase();
    }

    public static MTBeautyplusDatabase getInstance() {
        return getDatabase();
    }

    /** Runs a raw query; the values are bound as parameters. */
    public static Cursor rawQuery(String sql, Object[] bindArgs) {
        return getDatabase().query(sql, bindArgs);
    }
}
