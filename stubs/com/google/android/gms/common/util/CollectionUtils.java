/*
 * Stand-in for Google Play services' common classes (com.google.android.gms.common), which no
 * registry serves: the members the app calls. Play services are not on this device.
 */
package com.google.android.gms.common.util;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
