/*
 * Turns one string into a cursor with one row and one column, for code that expects a Cursor. Each
 * accessor wraps its body in ANRTrace begin and end calls with its own numeric id. Only getString
 * returns the stored value. The numeric getters return zero for any column index.
 */
package com.renvozo.library.analytics.zipper;

import android.database.AbstractCursor;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * Cursor with exactly one row exposing a string in the column "pack_data".
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class PackDataCursor extends AbstractCursor {

    /**
     * Stored as given, possibly null. getString returns it unchanged whatever index is asked for.
     */
    private final String value;

    PackDataCursor(String value) {
        this.value = value;
    }

    @Override
    public String[] getColumnNames() {
        try {
            ANRTrace.begin(52113);
            // AbstractCursor looks up column indexes from this array, so
            // getColumnIndex("pack_data") resolves to 0.
            return new String[]{"pack_data"};
        } finally {
            ANRTrace.end(52113);
        }
    }

    @Override
    public int getCount() {
        try {
            ANRTrace.begin(52112);
            // The count is fixed at one, so moveToFirst succeeds even when the stored value is
            // null.
            return 1;
        } finally {
            ANRTrace.end(52112);
        }
    }

    @Override
    public double getDouble(int i) {
        try {
            ANRTrace.begin(52119);
            return 0;
        } finally {
            ANRTrace.end(52119);
        }
    }

    @Override
    public float getFloat(int i) {
        try {
            ANRTrace.begin(52118);
            return 0;
        } finally {
            ANRTrace.end(52118);
        }
    }

    @Override
    public int getInt(int i) {
        try {
            ANRTrace.begin(52116);
            return 0;
        } finally {
            ANRTrace.end(52116);
        }
    }

    @Override
    public long getLong(int i) {
        try {
            ANRTrace.begin(52117);
            return 0;
        } finally {
            ANRTrace.end(52117);
        }
    }


    @Override
    public short getShort(int i) {
        try {
            ANRTrace.begin(52115);
            return 0;
        } finally {
            ANRTrace.end(52115);
        }
    }


    @Override
    public String getString(int i) {
        try {
            ANRTrace.begin(52114);
            return value;
        } finally {
            ANRTrace.end(52114);
        }
    }


    @Override
    public boolean isNull(int i) {
        try {
            ANRTrace.begin(52120);
            // Reports false for every column, including when the stored value is null.
            return false;
        } finally {
            ANRTrace.end(52120);
        }
    }
}
