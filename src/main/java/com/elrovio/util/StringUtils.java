/*
 * Compares two strings and tolerates null: the identity check makes two nulls equal, exactly one
 * null gives false, and otherwise String.equals decides.
 */
package com.elrovio.util;

import com.res.ANRTrace;

public class StringUtils {
    public static boolean equalsNullSafe(String a, String b) {
        ANRTrace.e(25929);
        boolean result;
        if (a == b) {
            result = true;
            ANRTrace.a(25929);
            return result;
        } else if (a == null || b == null) {
            result = false;
            ANRTrace.a(25929);
            return result;
        } else {
            result = a.equals(b);
            ANRTrace.a(25929);
            return result;
        }
    }
}
