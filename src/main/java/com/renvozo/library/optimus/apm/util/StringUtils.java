/*
 * Three helpers with the same behaviour: each returns the given string, or "" when it is null, and
 * none of them reads the context parameter.
 */
package com.renvozo.library.optimus.apm.util;

import android.content.Context;

import com.res.ANRTrace;

public class StringUtils {
    /**
     * For example, null gives "" and "abc" gives "abc"; an empty string is returned as it is.
     */
    public static String emptyIfNullFirst(Context context, String value) {
        ANRTrace.e(55311);
        if (value == null) {
            value = "";

        }
        ANRTrace.a(55311);
        return value;
    }

    public static String emptyIfNullSecond(Context context, String value) {
        ANRTrace.e(55309);
        if (value == null) {
            value = "";

        }
        ANRTrace.a(55309);
        return value;
    }

    public static String emptyIfNullThird(Context context, String value) {
        ANRTrace.e(55310);
        if (value == null) {
            value = "";
        }
        ANRTrace.a(55310);
        return value;
    }


}
