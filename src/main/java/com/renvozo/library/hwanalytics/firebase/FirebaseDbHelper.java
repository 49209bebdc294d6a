/*
 * Opens the local SQLite file at schema version 1 and creates the property table when the file is
 * first created.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.res.ANRTrace;

/**
 * 创建本地数据库
 */

public final class FirebaseDbHelper extends SQLiteOpenHelper {

    public FirebaseDbHelper(@NonNull Context context) {
        super(context, "temmoTofirebase.db", null, 1);
    }

    public void onCreate(@NonNull SQLiteDatabase db) {
        ANRTrace.begin(49378);
        // The whole text column is unique with ON CONFLICT REPLACE, so saving {"a":"1"} twice
        // keeps one row, but then saving {"a":"2"} adds a second row.
        db.execSQL("create table " + FirebasePropertyStore.TABLE_NAME + "(" + FirebasePropertyStore.PROPERTIES_COLUMN + " unique ON CONFLICT REPLACE)");
        ANRTrace.end(49378);
    }

    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        ANRTrace.begin(49379);
        ANRTrace.end(49379);
    }

}
