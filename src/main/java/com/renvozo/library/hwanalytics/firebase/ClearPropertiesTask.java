/*
 * Deletes every row of the property table, since a null where clause matches all rows. It runs on
 * the store's worker, in order with queued inserts and queries.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.database.sqlite.SQLiteDatabase;

import com.res.ANRTrace;

final class ClearPropertiesTask implements Runnable {

    final SQLiteDatabase database;

    ClearPropertiesTask(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final void run() {
        ANRTrace.begin(49526);
        database.delete("user_properties_tb", null, null);
        ANRTrace.end(49526);
    }
}
