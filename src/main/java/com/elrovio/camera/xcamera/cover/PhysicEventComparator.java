/*
 * Orders cover event handlers by physical key event weight, highest first. One shared instance is
 * used, and CoverContainer.sortTransactions passes it to the sort of its physical-event list.
 */
package com.elrovio.camera.xcamera.cover;

import com.res.ANRTrace;

import java.util.Comparator;

final class PhysicEventComparator<T> implements Comparator {
    public static final PhysicEventComparator INSTANCE;

    static {
        ANRTrace.e(35164);
        INSTANCE = new PhysicEventComparator<>();
        ANRTrace.a(35164);
    }

    // a higher physic key event weight sorts first
    public final int comparePhysicKeyWeight(CoverEventHandler coverEventHandler, CoverEventHandler otherHandler) {
        ANRTrace.e(35163);
        int order;
        // Example: weights 3 and 7 give 1, so the handler with weight 7 comes earlier. Equal
        // weights give 0, and the stable list sort keeps their insertion order.
        if (coverEventHandler.getPhysicKeyEventWeight() == otherHandler.getPhysicKeyEventWeight()) {
            order = 0;
        } else if (coverEventHandler.getPhysicKeyEventWeight() > otherHandler.getPhysicKeyEventWeight()) {
            order = -1;
        } else {
            order = 1;
        }
        ANRTrace.a(35163);
        return order;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        ANRTrace.e(35162);
        // Both arguments must be CoverEventHandler instances, or the cast throws
        // ClassCastException.
        int comparePhysicKeyWeight = comparePhysicKeyWeight((CoverEventHandler) obj, (CoverEventHandler) obj2);
        ANRTrace.a(35162);
        return comparePhysicKeyWeight;
    }
}
