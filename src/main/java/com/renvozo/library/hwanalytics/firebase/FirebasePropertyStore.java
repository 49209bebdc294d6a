/*
 * Process-wide SQLite store that keeps user properties as rows of JSON text. open creates the
 * database and a single-thread worker once. clearAll, saveProperties and queryProperties each
 * queue a task on that worker, so they run off the caller's thread in the order they were called.
 * Until open has run, all three return without effect.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.res.ANRTrace;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FirebasePropertyStore {

    private static SQLiteDatabase database;
    private static ExecutorService executor;
    public static final FirebasePropertyStore INSTANCE;
    /**
     * The task classes spell the table and column names as literals, so a rename here must also be
     * made there.
     */
    static final String PROPERTIES_COLUMN = "properties";
    static final String TABLE_NAME = "user_properties_tb";

    static {
        ANRTrace.begin(49619);
        INSTANCE = new FirebasePropertyStore();
        ANRTrace.end(49619);
    }

    private FirebasePropertyStore() {
    }

    public final void clearAll() {
        ANRTrace.begin(49617);
        SQLiteDatabase localDatabase = database;
        if (localDatabase != null) {
            ExecutorService localExecutorService = executor;
            if (localExecutorService != null) {
                // Inserts already queued run before this delete and are removed; saves queued
                // after it survive.
                localExecutorService.execute(new ClearPropertiesTask(localDatabase));
            }
        }
        ANRTrace.end(49617);
    }

    public final void open(@NonNull Context context) {
        ANRTrace.begin(49615);
        if (database == null) {
            // The helper creates the table the first time the database file is created.
            SQLiteDatabase localSQLiteDatabase = (new FirebaseDbHelper(context)).getReadableDatabase();
            database = localSQLiteDatabase;
            executor = Executors.newSingleThreadExecutor();
            ExecutorService localExecutorService = executor;
            if (localExecutorService != null) {
                // This is queued first, so the worker's priority is set before any store task
                // runs.
                localExecutorService.execute(ThreadPriorityTask.INSTANCE);
            }
        }
        ANRTrace.end(49615);
    }

    public final void saveProperties(@NonNull String properties) {
        ANRTrace.begin(49616);
        SQLiteDatabase db = database;
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put(PROPERTIES_COLUMN, properties);
            ExecutorService executor2 = executor;
            if (executor2 != null) {
                executor2.execute(new InsertPropertyTask(db, values));
            }
        }
        ANRTrace.end(49616);
    }

    public final void queryProperties(@Nullable Function1<? super List<String>, Unit> callback) {
        ANRTrace.begin(49618);
        SQLiteDatabase localDatabase = database;
        if (localDatabase != null) {
            ExecutorService localExecutorService = executor;
            if (localExecutorService != null) {
                // The callback runs on the worker thread; a null callback still runs the query but
                // delivers nothing.
                localExecutorService.execute(new QueryPropertiesTask(localDatabase, callback));
            }
        }
        ANRTrace.end(49618);
    }
}
