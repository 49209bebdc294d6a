/*
 * Wraps one arbitrary object as a single-column cursor that has one row for a non-null value and
 * none for null. A typed getter returns the value only when the index is not above 0 and the boxed
 * type matches exactly. Otherwise it returns zero, so an Integer read through getLong gives 0 and
 * is not widened. getString instead falls back to toString for any non-String object. Every
 * accessor brackets its work with ANRTrace begin and end calls.
 */
package com.renvozo.library.analytics.zipper;

import android.database.AbstractCursor;

import androidx.annotation.RestrictTo;

import com.res.ANRTrace;

/**
 * Cursor exposing one value in the column "single"; it has no row when the value is null.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SingleValueCursor extends AbstractCursor {

    /**
     * Held as the original boxed object. The getters test its runtime class and never convert it,
     * except in getString.
     */
    private final Object value;

    SingleValueCursor(Object value) {
        this.value = value;
    }

    @Override
    public String[] getColumnNames() {
        try {
            ANRTrace.begin(52263);
            return new String[]{"single"};
        } finally {
            ANRTrace.end(52263);
        }
    }

    @Override
    public int getCount() {
        try {
            ANRTrace.begin(52262);
            // A null value gives zero rows, so AbstractCursor's moveToFirst returns false and a
            // caller iterating normally never reads it.
            return value != null ? 1 : 0;
        } finally {
            ANRTrace.end(52262);
        }
    }

    @Override
    public double getDouble(int i) {
        try {
            ANRTrace.begin(52269);
            // The only column is index 0, so any larger index reads as zero. A negative index is
            // not rejected here and goes on to the type test.
            if (i > 0) {
                return 0;
            }
            // This is an exact boxed-type match. For example, a Float 2.5f or an Integer 3 falls
            // through and returns 0 rather than being widened to a double.
            if (value instanceof Double) {
                return (Double) value;
            }
            return 0;
        } finally {
            ANRTrace.end(52269);
        }
    }

    @Override
    public float getFloat(int i) {
        try {
            ANRTrace.begin(52268);
            if (i > 0) {
                return 0;
            }
            if (value instanceof Float) {
                return (Float) value;
            }
            return 0;
        } finally {
            ANRTrace.end(52268);
        }
    }

    @Override
    public int getInt(int i) {
        try {
            ANRTrace.begin(52266);
            if (i > 0) {
                return 0;
            }
            if (value instanceof Integer) {
                return (Integer) value;
            }
            return 0;
        } finally {
            ANRTrace.end(52266);
        }
    }

    @Override
    public long getLong(int i) {
        try {
            ANRTrace.begin(52267);
            if (i > 0) {
                return 0;
            }
            if (value instanceof Long) {
                return (Long) value;
            }
            return 0;
        } finally {
            ANRTrace.end(52267);
        }
    }


    @Override
    public short getShort(int i) {
        try {
            ANRTrace.begin(52265);
            if (i > 0) {
                return 0;
            }
            if (value instanceof Short) {
                return (Short) value;
            }
            return 0;
        } finally {
            ANRTrace.end(52265);
        }
    }


    @Override
    public String getString(int i) {
        ANRTrace.begin(52264);
        // The early returns each call ANRTrace.end themselves, because this method uses no
        // try/finally.
        if (i > 0) {
            ANRTrace.end(52264);
            return null;
        }
        // Strings come back as they are. Any other type is rendered with toString, so an Integer
        // 42 becomes "42".
        if (value instanceof String) {
            ANRTrace.end(52264);
            return (String) value;
        }
        String text = value.toString();
        ANRTrace.end(52264);
        return text;
    }


    @Override
    public boolean isNull(int i) {
        try {
            ANRTrace.begin(52270);
            // True for any index above 0 and for a null value, matching the zero-row count in that
            // case.
            return i > 0 || value == null;
        } finally {
            ANRTrace.end(52270);
        }
    }
}
