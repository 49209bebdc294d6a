/*
 * Orders cover event handlers by back-press weight, highest first. One shared instance is used,
 * and CoverContainer.sortTransactions passes it to the sort of its back-press list.
 */
package com.elrovio.camera.xcamera.cover;

import com.res.ANRTrace;

import java.util.Comparator;

final class BackPressComparator<T> implements Comparator {
    public static final BackPressComparator INSTANCE;

    static {
        ANRTrace.e(18021);
        INSTANCE = new BackPressComparator<>();
        ANRTrace.a(18021);
    }

    // a higher back-press weight sorts first
    public final int compareBackPressWeight(CoverEventHandler coverEventHandler, CoverEventHandler otherHandler) {
        ANRTrace.e(18020);
        int order;
        // Example: weights 5 and 2 give -1, so the handler with weight 5 comes earlier. Equal
        // weights give 0, so the stable list sort keeps their insertion order.
        if (coverEventHandler.getBackPressedWeight() == otherHandler.getBackPressedWeight()) {
            order = 0;
        } else if (coverEventHandler.getBackPressedWeight() > otherHandler.getBackPressedWeight()) {
            order = -1;
        } else {
            order = 1;
        }
        ANRTrace.a(18020);
        return order;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        ANRTrace.e(18019);
        // Both arguments must be CoverEventHandler instances, or the cast throws
        // ClassCastException.
        int compareBackPressWeight = compareBackPressWeight((CoverEventHandler) obj, (CoverEventHandler) obj2);
        ANRTrace.a(18019);
        return compareBackPressWeight;
    }
}
