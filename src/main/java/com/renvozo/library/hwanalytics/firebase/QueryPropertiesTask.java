/*
 * Reads the text of every row in the property table on the store's worker and passes the non-empty
 * values, as a list, to the callback on that same thread.
 */
package com.renvozo.library.hwanalytics.firebase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.res.ANRTrace;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

final class QueryPropertiesTask implements Runnable {

    final SQLiteDatabase database;

    final Function1 callback;

    QueryPropertiesTask(SQLiteDatabase database, Function1 callback2) {
        this.database = database;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        ANRTrace.begin(49487);
        // No ORDER BY is given, so rows come in whatever order SQLite returns them.
        Cursor cursor = database.query("user_properties_tb", null, null, null, null, null, null);
        ArrayList arrayList = new ArrayList();
        int index = cursor.getColumnIndex("properties");
        while (cursor.moveToNext()) {
            String content = cursor.getString(index);
            // Both null and empty strings are skipped.
            if (!TextUtils.isEmpty(content)) {
                arrayList.add(content);
            }

        }
        try {
            cursor.close();
        } catch (Throwable ignored) {
            // a failed close is ignored
        }
        Function1 localCallback = callback;
        if (localCallback != null) {
            // Invoked after the cursor is closed, with an empty list when the table has no rows.
            localCallback.invoke(arrayList);
        }
        ANRTrace.end(49487);
    }
}
