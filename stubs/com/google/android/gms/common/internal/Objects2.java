/*
 * Stand-in for Google Play services' object helpers (com.google.android.gms.common.internal), which
 * no registry serves: null-tolerant equality and hashing over several fields.
 */
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
