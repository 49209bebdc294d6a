/*
 * Inserts one prepared row into the property table on the store's worker. Because the column is
 * unique with ON CONFLICT REPLACE, inserting text that is already stored replaces that row.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.res.ANRTrace;

final class InsertPropertyTask implements Runnable {

    final SQLiteDatabase database;

    final ContentValues values;

    InsertPropertyTask(SQLiteDatabase database, ContentValues values) {
        this.database = database;
        this.values = values;
    }

    @Override
    public final void run() {
        ANRTrace.begin(49557);
        database.insert("user_properties_tb", null, values);
        ANRTrace.end(49557);
    }
}
