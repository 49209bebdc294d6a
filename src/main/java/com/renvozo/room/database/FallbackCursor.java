package com.renvozo.room.database;

import android.database.MatrixCursor;

/**
 * The empty result MTBeautyplusDatabase returns when a query fails: no rows, and any column the
 * reading code asks for, so it reads nothing instead of failing.
 */
public class FallbackCursor extends MatrixCursor {

    public FallbackCursor() {
        // One column named "_id" and no rows, so moveToFirst returns false.
        super(new String[]{"_id"}, 0);
    }

    @Override
    public int getColumnIndex(String columnName) {
        // Any name maps to column 0, never -1, so lookups of unknown columns do not fail.
        return 0;
    }

    @Override
    public int getColumnIndexOrThrow(String columnName) {
        return 0;
    }
}
